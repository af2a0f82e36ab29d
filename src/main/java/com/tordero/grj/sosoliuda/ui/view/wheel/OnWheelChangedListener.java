package com.tordero.grj.sosoliuda.ui.view.wheel;

/**
 * 当前地址变化的回调方法
 */
public interface OnWheelChangedListener {
    /**
     * 当前地址发生变化后，更新当前的地址内容
     * @param wheel 发生变化的滚轮
     * @param oldValue 旧值
     * @param newValue 新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
