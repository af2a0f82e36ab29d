// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: the request methods.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        POST
    }
}
