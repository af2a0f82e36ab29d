/*
 * Holds the temporary STS credentials for a short-video upload; toString prints only the key id
 * and expriedTime, leaving out the secret and the token.
 */
package com.tordero.grj.sosoliuda.upload;

/**
 * description 短视频上传的临时授权（阿里云STS）
 */
public class AuthInfo {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String expriedTime;

    @Override
    public String toString() {
        return "AuthInfo{accessKeyId=" + accessKeyId + ", expriedTime=" + expriedTime + "}";
    }
}
