/*
 * Holds a page of station messages with a total_item count; each message has a title, content,
 * type, id, url, read flag, creation time and an ext string.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SystemNotifyResponse {

    public StationMessages station_messages;
    public int total_item;

    public static class StationMessages {
        public List<StationMessage> station_message;


    }

    /**
     * Declared beside StationMessages rather than inside it, so it is referenced as
     * SystemNotifyResponse.StationMessage.
     */
    public static class StationMessage {

        public String ext;
        public String title;
        public String create_time;
        public int type;
        public int id;

        public String url;
        public boolean is_read;
        public String content;
    }
}
