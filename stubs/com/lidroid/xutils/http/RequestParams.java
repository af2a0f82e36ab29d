// Replaces xUtils 2 HTTP (com.lidroid.xutils), which no registry serves: the form fields of a request.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> bodyParameters = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        bodyParameters.add(new String[] {name, value});
    }

    public List<String[]> getBodyParameters() {
        return bodyParameters;
    }
}
