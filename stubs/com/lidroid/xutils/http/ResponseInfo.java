// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: a successful response.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
