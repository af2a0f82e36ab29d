package com.tordero.grj.sosoliuda.upload;

import android.content.Context;

/**
 * 上传接口
 *
 */

public interface SnapVideoUploadApi {

    /**
     * 初始化上传类
     *
     * @param context 上下文对象
     */
    void init(Context context) throws InvalidAuthInfoException;

    /**
     * 设置授权信息
     */
    void setAuthInfo(AuthInfo authInfo);

    /**
     * 开始上传
     *
     * @param callback 上传回调
     */
    void upload(SnapVideoUploadCallback callback);

    /**
     * 继续上传
     */
    void resume();

    /**
     * 暂停上传
     */
    void pause();

    /**
     * 取消上传
     */
    void cancel();

    /**
     * 销毁上传，释放资源
     */
    void release();

    /**
     * 上传回调
     */
    SnapVideoUploadCallback getCallback();

}
