/*
 * Header view for pull-to-refresh lists, showing an arrow, a progress spinner and a text label. A
 * controller switches it among three states: pulled flips the arrow back to its rest angle,
 * released flips it half a turn, and refreshing swaps the arrow for the spinner. Each state shows
 * the label stored for it, and the label setters change only those stored strings, except
 * setReleaseLabel, which also updates the visible text.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrenix.golf.R;

/**
 * 下拉刷新头视图
 */
public class PullToRefreshHeader extends FrameLayout {
    private final Animation flipToPulledAnimation;//旋转动画
    private final Animation flipToReleasedAnimation;//旋转动画
    private final ImageView arrowImage;//进度图标
    private final ProgressBar progressBar;//进度
    private final TextView textView;//进度文本

    private String  pullLabel;//下拉提示
    private String refreshingLabel;//刷新提示
    private String  releaseLabel;//释放提示

    /**
     * 下拉刷新头视图
     *
     * @param context  环境变量
     * @param mode     模式
     * @param releaseLabel 释放提示
     * @param pullLabel 下拉提示
     * @param refreshingLabel 刷新提示
     */
    public PullToRefreshHeader(Context context, int mode, String releaseLabel, String pullLabel, String
            refreshingLabel) {
        super(context);
        // Inflates straight into this frame, so the returned group is this view and lookups search
        // its new children.
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);
        textView = (TextView)header.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
        final Interpolator interpolator = new LinearInterpolator();//插值器
        // Half-turn clockwise-to-counterclockwise flip about the arrow's centre, 150 ms, linear.
        flipToReleasedAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipToReleasedAnimation.setInterpolator(interpolator);
        flipToReleasedAnimation.setDuration(150);
        // fillAfter keeps the arrow at its end angle after the animation, so the released pose
        // holds until the next state change.
        flipToReleasedAnimation.setFillAfter(true);
        flipToPulledAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipToPulledAnimation.setInterpolator(interpolator);
        flipToPulledAnimation.setDuration(150);
        flipToPulledAnimation.setFillAfter(true);
        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        // Mode 2 starts with an up arrow; any other mode uses the down arrow.
        switch (mode) {
            case 2:
                arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * 下拉状态
     */
    public void showPulledState() {
        textView.setText(pullLabel);
        progressBar.setVisibility(View.INVISIBLE);
        arrowImage.setVisibility(View.VISIBLE);
        // Clearing first drops a kept end pose so the new animation starts cleanly.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipToPulledAnimation);
    }

    /**
     * 刷新状态
     */
    public void showRefreshingState() {
        textView.setText(refreshingLabel);
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 释放状态
     */
    public void showReleasedState() {
        textView.setText(releaseLabel);
        progressBar.setVisibility(View.INVISIBLE);
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipToReleasedAnimation);
    }

    /**
     * 设置下拉提示
     * @param pullLabel 下拉提示
     */
    public void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    /**
     * 设置刷新中提示
     * @param refreshingLabel 刷新中提示
     */
    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    /**
     * 设置释放提示
     * @param releaseLabel 释放提示
     */
    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
        textView.setText(releaseLabel);
    }

    /**
     * 设置文本颜色
     * @param color 颜色
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

}
