package com.tordero.grj.sosoliuda.ui.view.wheel;

/**
 * <p>Wheel scrolled listener interface.</p>
 */
public interface OnWheelScrollListener {
    /**
     * 滚轮开始滚动
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
	 * 滚轮滚动结束状态
     * @param wheel the wheel view
     */
    void onScrollingFinished(WheelView wheel);
}
