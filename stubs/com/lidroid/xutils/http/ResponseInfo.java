// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: a successful response.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
