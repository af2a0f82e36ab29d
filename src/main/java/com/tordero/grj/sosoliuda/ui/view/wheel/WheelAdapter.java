package com.tordero.grj.sosoliuda.ui.view.wheel;

/**
 * 适配器的接口类
 */
public interface WheelAdapter {
    /**
     * 返回对应位置Item的文字
     * @param index 要获取的Item的位置
     * @return Item的文字
     */
    String getItem(int index);
    
    /**
     * 返回Item的总数目，即最大的Item位置 + 1
     * @return Item的总数目
     */
    int getItemsCount();
    
    /**
     * 获取标签的最长长度
     * @return 标签的最长长度
     */
    int getMaximumLength();
}
