// Stand-in for the RongCloud message library (io.rong.message): the shared base of the stand-in's
// message types, which keep their fields as one JSON object and encode to its UTF-8 text.
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

public abstract class FieldsMessage extends MessageContent {
    protected JSONObject fields;

    protected FieldsMessage() {
        fields = new JSONObject();
    }

    protected FieldsMessage(byte[] data) {
        try {
            fields = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            fields = new JSONObject();
        }
    }

    @Override
    public byte[] encode() {
        return fields.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected String get(String name) {
        return fields.isNull(name) ? null : fields.optString(name);
    }

    protected Uri getUri(String name) {
        String value = get(name);
        return value == null ? null : Uri.parse(value);
    }

    protected void put(String name, Object value) {
        try {
            fields.put(name, value instanceof Uri ? value.toString() : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public String getExtra() {
        return get("extra");
    }

    public void setExtra(String extra) {
        put("extra", extra);
    }
}
