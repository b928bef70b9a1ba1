/*
 * A horizontal ruler that scrolls under a fixed centre line and reports the mark under that
 * centre. Mark i sits at content x = i * intervalDis, and scrollX + halfWidth is the centred
 * position; drags, flings and taps move scrollX, syncSelection turns it into selectedIndex, and
 * snapToSelected scrolls so that mark lands exactly in the centre. halfWidth, maxScroll and
 * halfCount are set in onSizeChanged, so scrolling and drawing depend on a size change having
 * happened. Flings finish with one snap signalled through needsSnap, which computeScroll checks
 * once the scroller stops.
 */
package com.fenrenix.golf.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.fenrenix.golf.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleRulerView extends View implements GestureDetector.OnGestureListener {
    /**
     * Set in onSizeChanged; label baselines sit at this y and tick lines stop textSize above it.
     */
    private int viewHeight;
    /**
     * Half the view width; adding it to scrollX gives the content x under the centre line.
     */
    float halfWidth;//半宽

    private float lineWidth;//线宽度
    private float textSize;//字体大小
    private int highlightColor = 0xFFFF0000;//当前选中文字颜色
    private int markTextColor = Color.parseColor("#333333");//刻度文字颜色
    private int markColor = Color.parseColor("#fd9057");//刻度颜色
    /**
     * -1 only until construction calls setSelectedIndex(0); afterwards the index under the centre
     * as given by clampIndex.
     */
    int selectedIndex = -1;//选中第几个
    /**
     * Pixel length of the whole range, computed without truncation in onSizeChanged.
     */
    private float maxScroll;//最大滑动距离
    private int maxIndex;//最大范围
    /**
     * Set by onFling so computeScroll snaps once the fling ends and onTouchEvent skips its own
     * snap on ACTION_UP; cleared by onDown and by computeScroll.
     */
    private boolean needsSnap = false;//是否需要手动居中
    /**
     * Marks that fit in half the width, rounded up; onDraw draws this many on each side of the
     * selection.
     */
    private int halfCount;//屏幕半个包含几个数据
    private Paint linePaint;
    private TextPaint textPaint;
    private float intervalValue = 1f;//每个间隔值;//刻度值
    float intervalDis = 0;//刻度距离

    private float maxValue;//数据最大值
    private float minValue;//数据最小值
    private GestureDetectorCompat gestureDetector;
    private OnValueChangeListener onValueChangeListener;

    private int retainLength = 0;//保留位数(0-3)
    private List<String> textList;//显示的文字列表
    /**
     * Indices whose tick lines are drawn in the alternate light grey colour.
     */
    private List<Integer> markList = new ArrayList<Integer>();
    private OverScroller scroller;
    private DisplayMetrics displayMetrics;

    public SimpleRulerView(Context context) {
        this(context, null);
    }

    public SimpleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    /**
     * Negative indices become 0 and indices above maxIndex become maxIndex - 1, while maxIndex
     * itself passes unchanged; with maxIndex 18, -3 gives 0, 20 gives 17 and 18 stays 18.
     */
    private int clampIndex(final int index) {
        int clampIndex = index < 0 ? 0 : index > maxIndex ? maxIndex - 1 : index;
        return clampIndex;
    }

    /**
     * Scrolls by the distance that puts the selected mark at the centre: with selectedIndex 8,
     * intervalDis 40, halfWidth 200 and scrollX 130 the delta is 320 - 130 - 200 = -10, ending at
     * scrollX 120.
     */
    private void snapToSelected() {
        int scrollX = getScrollX();
        //下面代码一定记得加getScrollX()
        float endX = selectedIndex * intervalDis - scrollX - halfWidth;

        scroller.startScroll(scrollX, 0, (int) endX, 0);

        // The invalidate makes computeScroll run, which steps the scroller each frame.
        postInvalidate();
    }

    /**
     * Sets density-scaled defaults (20dp between marks, 2dp lines, 14sp text), then lets XML
     * attributes override them; the styleable entries are read by position, so these indices must
     * match the attribute order of R.styleable.simpleRulerView.
     */
    private void initFromAttributes(AttributeSet attrs) {
        displayMetrics = getResources().getDisplayMetrics();
        this.intervalDis = 20 * displayMetrics.density;
        this.lineWidth = 2 * displayMetrics.density;
        this.textSize = 14 * displayMetrics.scaledDensity;
        TypedArray typedArray = attrs == null ? null : getContext().obtainStyledAttributes(attrs,
                R.styleable.simpleRulerView);
        if (typedArray != null) {
            highlightColor = typedArray.getColor(0, highlightColor);
            markTextColor = typedArray.getColor(8, markTextColor);
            markColor = typedArray.getColor(6, markColor);
            intervalValue = typedArray.getFloat(2, intervalValue);
            textSize = typedArray.getDimension(9, textSize);
            intervalDis = typedArray.getDimension(1, intervalDis);
            retainLength = typedArray.getInteger(5, 0);
        }
        // Min and max are still 0 here, so maxIndex starts at 0 until setMinValue and setMaxValue
        // run.
        updateMaxIndex();
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(lineWidth);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(textSize);
        this.gestureDetector = new GestureDetectorCompat(getContext(), this);
        this.scroller = new OverScroller(getContext(), new DecelerateInterpolator());
        setSelectedIndex(0);//默认显示第1个.

        this.textList = getTextList();
        this.minValue = getMinValue();
        this.maxValue = getMaxValue();
        this.markList = getList();
    }

    private void updateMaxIndex() {
        // maxIndex is the number of intervals in the range, truncated, so min 6, max 24 and
        // interval 1 give 18. The max, min and interval setters call this.
        maxIndex = (int) ((maxValue - minValue) / intervalValue);
    }

    private void startFling(int velocityX) {
        // Flings are damped to a third of the velocity and bounded to [-halfWidth, maxScroll -
        // halfWidth], the range that lets the first and last marks reach the centre, with a
        // quarter of halfWidth allowed as horizontal overscroll.
        scroller.fling(getScrollX(), 0, velocityX / 3, 0, (int) -halfWidth, (int) (maxScroll - halfWidth), 0, 0, (int)
                (halfWidth / 4), 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Used for the height: the default is the truncated text size times 6, so 42px text gives 252;
     * AT_MOST caps it at the spec size, EXACTLY raises it to at least the spec size, and
     * UNSPECIFIED keeps the default.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = (int) textSize * 6;//默认/高度
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(result, size);
                break;
            case MeasureSpec.EXACTLY:
                result = Math.max(result, size);
                break;
        }
        return result;
    }

    /**
     * Shared by computeScroll, onScroll and the runnable posted from setSelectedIndex to turn the
     * current scroll into a selection.
     */
    final void syncSelection() {
        updateSelectedIndex(getScrollX());
    }

    /**
     * Used for the width: AT_MOST and EXACTLY take the spec size, and UNSPECIFIED falls back to
     * the suggested minimum width.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = getSuggestedMinimumWidth();
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                result = getSuggestedMinimumWidth();
                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    /**
     * Picks the mark under the centre as round((scrollX + halfWidth) / intervalDis). With scrollX
     * 130, halfWidth 200 and intervalDis 40 that is 8.25, so 8. The listener fires only on a
     * change, only below maxIndex and only once textList is set (the sync posted by the
     * constructor can run after layout but before the text list arrives); it reads textList at
     * that index.
     */
    private void updateSelectedIndex(int scrollX) {

        int currentIndex = clampIndex(Math.round((int) (scrollX + halfWidth) / intervalDis));
        if (selectedIndex == currentIndex) {
            return;
        }
        selectedIndex = currentIndex;
        if (onValueChangeListener != null && textList != null && selectedIndex < maxIndex) {
            onValueChangeListener.onValueChanged(this, selectedIndex, textList.get(selectedIndex));
        }
    }

    /**
     * Each frame while the scroller runs, it applies the scroller's position, updates the
     * selection and requests another frame; once the scroller has stopped, a pending fling snap is
     * started exactly once.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            float currX = getScrollX();
            // The bounds check reads the scroll from before this frame's scrollTo, so the frame
            // that crosses a bound is still applied.
            if (currX < -halfWidth || currX > maxScroll - (halfWidth)) {
                scroller.abortAnimation();
            }
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            syncSelection();
            invalidate();
        } else if (needsSnap) {
            needsSnap = false;
            snapToSelected();
        }
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public float getIntervalDis() {
        return intervalDis;
    }

    public float getIntervalValue() {
        return intervalValue;
    }

    public List<Integer> getList() {
        return markList;
    }

    public int getMarkColor() {
        return markColor;
    }

    public int getMarkTextColor() {
        return markTextColor;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public OnValueChangeListener getOnValueChangeListener() {
        return onValueChangeListener;
    }

    public int getRetainLength() {
        return retainLength;
    }

    public List<String> getTextList() {
        return textList;
    }

    public int getmSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Stops a running fling where it is and cancels any pending snap, so a touch during a fling
     * takes over; blocking parent interception keeps an enclosing scroller from taking the
     * horizontal drag, and returning true lets the detector deliver the later events.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        if (!scroller.isFinished()) {
            scroller.forceFinished(false);
        }
        this.needsSnap = false;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only marks within halfCount of the selection are visited; with selectedIndex 8 and
        // halfCount 5 the loop covers 3 to 12.
        int min = selectedIndex - halfCount;
        min = Math.max(min, -halfCount * 2);
        int max = selectedIndex + halfCount;
        max = Math.min(max, maxIndex + halfCount * 2);
        if (selectedIndex == maxValue) {//如果是最大数，格式少移一半
            max += halfCount;
        } else if (selectedIndex == minValue) {
            min -= halfCount;
        }
        float startX = min * intervalDis;
        // Ticks stop textSize above the bottom to leave room for the labels drawn at the baseline
        // viewHeight.
        float intervalLineHeight = (viewHeight - textSize);
        //绘制刻度线
        for (int i = min; i < max; i++) {
            float currentIndex = i * 1f;
            int mode = i % 2;
            int flag = i % 6;
            //刻度
            if (currentIndex >= 0 && i < maxIndex) {
                //如果是特殊分数点位
                if (markList.contains(i)) {
                    linePaint.setColor(Color.parseColor("#cccccc"));
                } else {
                    linePaint.setColor(Color.parseColor("#fd9057"));
                }
                // Every sixth index (i % 6 == 0) gets a full-height 3dp line from either branch;
                // other indices get a lineWidth line five sixths as tall, so 12 is long and 13
                // short.
                if (mode == 0 && flag == 0) {//若果整点的，刻度长，有文字
                    linePaint.setStrokeWidth(3 * displayMetrics.density);
                    canvas.drawLine(startX, 0 + 0, startX, intervalLineHeight + 0, linePaint);
                } else if (mode != 0 && flag == 0) {
                    linePaint.setStrokeWidth(3 * displayMetrics.density);
                    canvas.drawLine(startX, 0, startX, intervalLineHeight, linePaint);
                } else {
                    linePaint.setStrokeWidth(lineWidth);
                    //普通刻度
                    canvas.drawLine(startX, 0, startX, intervalLineHeight / 6 * 5, linePaint);
                }
            }
            // 显示刻度对应的数字
            if (maxIndex > 0 && currentIndex >= 0 && i < maxIndex) {
                textPaint.setColor(markTextColor);
                if (selectedIndex == i) {//选中框数字
                    textPaint.setColor(markTextColor);
                }
                // Labels appear only on the long ticks; a non-empty textList supplies them by
                // index, with an empty string past its end, otherwise a time-like text is built
                // from minValue, with index 0 showing minValue followed by ":00".
                if (flag == 0) {
                    String text;
                    if (textList != null && textList.size() > 0) {
                        text = i < textList.size() ? textList.get(i) : "";
                    } else {
                        if (intervalValue * currentIndex == 0) {
                            text = minValue + ":00";
                        } else {
                            text = (int) (minValue + intervalValue * currentIndex / 0.6) + ":00";
                        }
                    }
                    canvas.drawText(text, 0, text.length(), startX, viewHeight, textPaint);
                }
            }
            // Advances in step with i, so startX is always i * intervalDis in content coordinates,
            // which the scroll offset then shifts on screen.
            startX += intervalDis;
        }
    }

    /**
     * A fling that begins outside the scroll bounds is refused, leaving the ACTION_UP snap in
     * onTouchEvent to pull the ruler back.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float currX = getScrollX();
        if (currX < -halfWidth || currX > maxScroll - (halfWidth)) {
            return false;
        }
        this.needsSnap = true;

        // Velocity is negated because scrollX moves opposite to the finger.
        startFling((int) -velocityX);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Width comes from measureHeight and height from measureWidth, so the text-based default is
     * applied to the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measuredWidth = this.measureHeight(widthMeasureSpec);
        int measuredHeight = this.measureWidth(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Drags follow the finger one to one inside the bounds; beyond them each drag distance is
     * doubled before scrolling.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        float currX = getScrollX();
        distanceX = (currX < -halfWidth || currX > maxScroll - halfWidth) ? distanceX * 2 : distanceX;
        scrollBy((int) distanceX, 0);
        syncSelection();
        return true;

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * Passes the scroll that would centre the tapped point, and updateSelectedIndex adds halfWidth
     * back: with scrollX 120, tap x 300 and halfWidth 200 the content x is 420, 420 / 40 = 10.5,
     * rounded to 11.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        playSoundEffect(SoundEffectConstants.CLICK);
        updateSelectedIndex((int) (getScrollX() + e.getX() - halfWidth));
        snapToSelected();
        return true;

    }

    /**
     * With width 400, range 6 to 24, interval 1 and 40px marks this gives halfWidth 200, maxScroll
     * 720 and halfCount 5; these values change only on a size change, not when the range setters
     * run.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            this.viewHeight = h;
            this.halfWidth = w / 2f;
            this.maxScroll = (this.maxValue - this.minValue) / this.intervalValue * intervalDis;
            this.halfCount = (int) Math.ceil(halfWidth / intervalDis);//屏幕可显示最大刻度数量
        }
    }

    /**
     * The detector runs first so onFling can set needsSnap before the ACTION_UP check; a release
     * after a plain drag then snaps here, while a release that starts a fling leaves the snap to
     * computeScroll.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        if (!this.needsSnap && MotionEvent.ACTION_UP == event.getAction()) {
            this.snapToSelected();
            eventConsumed = true;
        }
        return eventConsumed ? true : super.onTouchEvent(event);
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setIntervalDis(float intervalDis) {
        this.intervalDis = intervalDis;
    }

    public void setIntervalValue(float intervalValue) {
        this.intervalValue = intervalValue;
        this.updateMaxIndex();
        this.invalidate();
    }

    public void setList(List<Integer> list) {
        this.markList = list;
    }

    public void setMarkColor(int markColor) {
        this.markColor = markColor;
    }

    public void setMarkTextColor(int markTextColor) {
        this.markTextColor = markTextColor;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        this.updateMaxIndex();
        this.invalidate();
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        this.updateMaxIndex();
        this.invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public void setRetainLength(int retainLength) {
        if (retainLength < 0 || retainLength > 3) {
            throw new IllegalArgumentException("retainLength beyond expected,only support in [0,3]," + "but now " + "you set " + retainLength);
        }
        this.retainLength = retainLength;
        this.invalidate();
    }

    /**
     * The posted scroll reads intervalDis and halfWidth when it runs, by which time onSizeChanged
     * has normally set halfWidth.
     */
    public void setSelectedIndex(final int selectedIndex) {
        // The field is set at once, while the scroll and sync are posted to the view's
        // queue.
        this.selectedIndex = selectedIndex;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo((int) (selectedIndex * intervalDis - halfWidth), 0);
                syncSelection();
            }
        });
    }

    /**
     * The bounds are inclusive and the index is truncated: with min 6 and interval 0.5, a value of
     * 8.3 gives 4.6 and selects index 4.
     */
    public void setSelectedValue(float selectedValue) {
        if (selectedValue < minValue || selectedValue > maxValue) {
            throw new IllegalArgumentException("expected selectedValue in [" + minValue + "," + maxValue + "]," +
                    "but the " +
                    "selectedValue is" + " " + selectedValue);
        }
        this.setSelectedIndex((int) ((selectedValue - minValue) / intervalValue));
    }

    public void setTextList(List<String> textList) {
        this.textList = textList;
    }

    /**
     * Receives the new index and the textList entry at that index; it is called only when textList
     * is set and the index is below maxIndex.
     */
    public interface OnValueChangeListener {
        void onValueChanged(SimpleRulerView simpleRulerView, int position, String value);
    }
}
