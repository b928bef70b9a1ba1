/*
 * Draws an animated pie chart of eight score categories, with a two-row colored legend under it.
 * setText turns percentage strings into slice angles, labels and the hasData flag. startSweep runs
 * SweepAnimation, which grows each animated angle toward its target and invalidates the view.
 * onDraw then paints the slices from those angles. ArcPointCalculator finds the point where each
 * slice's label is drawn. The target angles are static, so every chart instance shares them.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class PinChart extends View {
    private Paint[] slicePaints;
    private SweepAnimation sweepAnimation;
    private RectF arcBounds;
    private int centerX;
    private int centerY;
    private boolean hasData;
    /**
     * Static target sweep angles in degrees, written by setText and read by onDraw and the
     * animation for every instance.
     */
    public static float[] sliceAngles = new float[8];
    //每个弧形动态的角度
    float[] animatedAngles = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private int[] percentages = new int[8];
    private int sliceWidth;
    private int defaultSize = 80;

    //显示文字标签
    private String[] labelsWithPercent = new String[]{"一杆进洞", "信天翁", "老鹰", "小鸟", "标准杆", "柏忌", "双柏忌", "其他"};
    private String[] labels = new String[]{"一杆进洞", "信天翁", "老鹰", "小鸟", "标准杆", "柏忌", "双柏忌", "其他"};

    private final String[] sliceColors = {
            "#6a71e5",
            "#f83f5d",
            "#51ca7b",
            "#64ef85",
            "#2cbae7",
            "#ffa500",
            "#ff5b3b",
            "#9fa0a4",};
    public static final Point ORIGIN = new Point(0, 0);

    private Point origin = ORIGIN;

    private int selectedIndex = -1;
    private int hoverIndex = -1;

    private boolean animateEnabled = true;

    //像素转换工具
    private int dpToPx(int dp) {
        // Converts dp to px and rounds to the nearest pixel: 10 dp at a density of 2 gives 20.5,
        // which truncates to 20.
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }

    private int spToPx(int sp) {
        return (int) ((sp * getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public PinChart(Context context) {
        super(context);
        initAnimation();
    }

    public PinChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    private void initAnimation() {
        sweepAnimation = new SweepAnimation();
        // The sweep runs for 2000 ms from zero to the full angles.
        sweepAnimation.setDuration(2000);
    }

    public void startSweep() {
        startAnimation(sweepAnimation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // The paints are rebuilt on every draw, because the label code below changes their color
        // to white.
        slicePaints = new Paint[sliceAngles.length];
        for (int i = 0; i < sliceAngles.length; i++) {
            slicePaints[i] = new Paint();
            slicePaints[i].setAntiAlias(true);
            slicePaints[i].setStyle(Paint.Style.FILL);
            slicePaints[i].setColor(Color.parseColor(sliceColors[i]));
        }
        // The pie is a circle whose diameter equals the view width, placed 10 dp below the top. At
        // a width of 400, the radius is 200, the legend cells are 100 wide, and the bounds run
        // from 10 dp down to 400 px plus 10 dp.
        int pieHeight = getWidth() / 2;
        centerX = getWidth() / 2;
        centerY = dpToPx(10) + pieHeight;
        sliceWidth = getWidth() / 4;
        arcBounds = new RectF();
        arcBounds.top = dpToPx(10);
        arcBounds.left = centerX - pieHeight;
        arcBounds.bottom = getWidth() + dpToPx(10);
        arcBounds.right = centerX + pieHeight;

        // Canvas arcs measure clockwise from 3 o'clock, so -180 starts the first slice at 9
        // o'clock. The start angle adds the full target angles of earlier slices, not the animated
        // ones. During the sweep, each slice therefore starts at its final place and grows
        // clockwise.
        float currentAngle = -180.0F;
        final ArcPointCalculator pt = new ArcPointCalculator();
        int yLablePercentage = 30;
        Rect rect = new Rect();
        for (int i = 0; i < sliceAngles.length; i++) {
            currentAngle += (i > 0) ? sliceAngles[(i - 1)] : 0;
            if (hasData) {
                canvas.drawArc(arcBounds, currentAngle, animatedAngles[i], true, slicePaints[i]);
                // Slices under 10 percent get no label, because the text would not fit inside
                // them.
                if (percentages[i] >= 10) {
                    //设置文字位于扇形中间
                    slicePaints[i].setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                    slicePaints[i].setAntiAlias(true);
                    slicePaints[i].setColor(Color.WHITE);
                    slicePaints[i].getTextBounds(labelsWithPercent[i], 0, labelsWithPercent[i].length(), rect);
                    slicePaints[i].setTextSize(spToPx(12));
                    // Puts the label at one third of the width from the center, on the slice's
                    // current middle: a slice starting at -180 with 90 degrees drawn has its label
                    // at -135, which is up and to the left.
                    pt.computePoint(centerX, centerY, getWidth() / 3, currentAngle + animatedAngles[i] / 2);
                    canvas.drawText(labels[i], pt.getX(), pt.getY(), slicePaints[i]);
                    // The percentage line is drawn a fixed 50 px below the name.
                    canvas.drawText(percentages[i] + "%", pt.getX(), pt.getY() + 50, slicePaints[i]);
                }
            } else {
                //无数据时
                Paint textPaint = new Paint();
                textPaint.setAntiAlias(true);
                textPaint.setTextSize(dpToPx(30));
                textPaint.setColor(Color.parseColor("#666666"));
                String text = "暂时没有数据";
                textPaint.getTextBounds(text, 0, text.length(), rect);
                canvas.drawText(text, getWidth() / 2 - textPaint.measureText(text) / 2, getWidth() / 2 + (rect.height() / 2), textPaint);
            }
            //绘制底部
            int reduceColumn = 0;
            int row = 0;
            if (i < 4) {
                reduceColumn = i;
            } else {
                reduceColumn = i - 4;
                row = 1;
            }
            slicePaints[i] = new Paint();
            slicePaints[i].setAntiAlias(true);
            slicePaints[i].setStyle(Paint.Style.FILL);
            slicePaints[i].setColor(Color.parseColor(sliceColors[i]));
            //画底部颜色
            canvas.drawRect(new RectF(sliceWidth * reduceColumn, getWidth() + dpToPx(20 + yLablePercentage * row), sliceWidth * (reduceColumn + 1) - dpToPx(1), getWidth() + dpToPx(yLablePercentage * row + 49)), slicePaints[i]);
            //底部文字
            slicePaints[i].setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            slicePaints[i].setAntiAlias(true);
            slicePaints[i].setColor(Color.WHITE);
            slicePaints[i].getTextBounds(labelsWithPercent[i], 0, labelsWithPercent[i].length(), rect);
            slicePaints[i].setTextSize(spToPx(13));
            String text = labelsWithPercent[i];
            int centerXLabel = sliceWidth * reduceColumn + sliceWidth / 2;
            // Centers the label horizontally in its cell and puts the baseline at half of a 30 dp
            // band plus half the text height.
            canvas.drawText(text, centerXLabel - (slicePaints[i].measureText(labelsWithPercent[i]) / 2), getWidth() + dpToPx(20 + yLablePercentage * row) + (dpToPx(30) / 2 + rect.height() / 2), slicePaints[i]);
        }

    }

    class ArcPointCalculator {
        private float x = 0.0F;
        private float y = 0.0F;

        public float getX() {
            return this.x;
        }

        /**
         * Turns a clockwise angle in degrees (screen y points down) into the point at that radius
         * from the center. Each branch is equivalent to cx + r·cos and cy + r·sin. Negative angles
         * go to the first branch, where cos and sin handle the sign: angle 0 with radius 100 gives
         * (cx + 100, cy).
         */
        public void computePoint(float cx, float cy, float radius, float angle) {
            float x = cx;
            float y = cy;

            if (angle < 90.0F) {
                x = cx + (float) Math.cos((float) (angle * Math.PI / 180.0D)) * radius;
                y = cy + (float) Math.sin((float) (angle * Math.PI / 180.0D)) * radius;
            } else if (angle == 90.0F) {
                x = cx;
                y = cy + radius;
            } else if ((angle > 90.0F) && (angle < 180.0F)) {
                x = cx - (float) Math.cos((float) ((180.0F - angle) * Math.PI / 180.0D)) * radius;
                y = cy + (float) Math.sin((float) ((180.0F - angle) * Math.PI / 180.0D)) * radius;
            } else if (angle == 180.0F) {
                x = cx - radius;
                y = cy;
            } else if ((angle > 180.0F) && (angle < 270.0F)) {
                x = cx - (float) Math.cos((float) ((angle - 180.0F) * Math.PI / 180.0D)) * radius;
                y = cy - (float) Math.sin((float) ((angle - 180.0F) * Math.PI / 180.0D)) * radius;
            } else if (angle == 270.0F) {
                x = cx;
                y = cy - radius;
            } else {
                x = cx + (float) Math.cos((float) ((360.0F - angle) * Math.PI / 180.0D)) * radius;
                y = cy - (float) Math.sin((float) ((360.0F - angle) * Math.PI / 180.0D)) * radius;
            }

            this.x = x;
            this.y = y;
        }

        public float getY() {
            return this.y;
        }

    }

    class SweepAnimation extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Scales each target by the animation progress: at 0.5, a 90-degree slice draws as 45.
            // The last step copies the exact targets so no rounding is left.
            if (interpolatedTime < 1.0f) {
                for (int i = 0; i < sliceAngles.length; i++) {
                    animatedAngles[i] = sliceAngles[i] * interpolatedTime;
                }
            } else {
                for (int i = 0; i < sliceAngles.length; i++) {
                    animatedAngles[i] = sliceAngles[i];
                }
            }
            // Requests a redraw so onDraw picks up the new animated angles.
            invalidate();
        }
    }

    /**
     * Each string is a percentage that becomes degrees at 3.6 per percent, so "25" becomes 90.
     * hasData only ever becomes true here. The stored percentage is truncated: "12.7" is shown as
     * 12.
     */
    public void setText(String[] s) {
        for (int i = 0; i < s.length; i++) {
            //将文字所占百分比改为角度
            sliceAngles[i] = (3.6F * (Float.parseFloat(s[i])));
            if (sliceAngles[i] != 0) {
                hasData = true;
            }
            percentages[i] = (int) Float.parseFloat(s[i]);
            labelsWithPercent[i] = labels[i] + percentages[i] + "%";
        }
        for (int i = 0; i < labelsWithPercent.length; i++) {
            Log.i("info", "=========" + labelsWithPercent[i].toString());
        }
    }

}
