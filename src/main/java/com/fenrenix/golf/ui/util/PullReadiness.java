package com.fenrenix.golf.ui.util;

/**
 * PullToRefreshViewBase 控件下拉就绪接口，在控件实现此接口来判断是否到达顶部
 */
public interface PullReadiness {

    /**
     * 控件开始下拉就绪
     * @return true表示控件就绪，否则控件就没有就绪
     */
    boolean isReadyForPullStart();

    /**
     * 控件结束下拉就绪
     * @return true表示控件就绪，否则控件就没有就绪
     */
    boolean isReadyForPullEnd();

}
