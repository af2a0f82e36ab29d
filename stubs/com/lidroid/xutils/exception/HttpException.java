// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: a failed request, with the
// HTTP status code when the server answered with an error (0 when it could not be reached).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
