/*
 * Checked exception for an upload begun without valid authorization; its message joins the error
 * code and the text.
 */
package com.tordero.grj.sosoliuda.upload;

/**
 * description 上传时还没有有效的授权信息；消息是"错误码: 说明"
 */
public class InvalidAuthInfoException extends Exception {

    public InvalidAuthInfoException(String code, String message) {
        super(code + ": " + message);
    }
}
