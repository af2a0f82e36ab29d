// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: a failed request (the server
// could not be reached, or answered with an HTTP error status).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
