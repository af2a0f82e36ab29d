/*
 * Holds one settings reply: a status block plus a single record whose setkey and setvalue are
 * Strings, so a numeric setting has to be parsed by the caller and null handled there.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class DaShangMaxResponse {

    public SysSettingsResponseBean sys_settings_response;

    public static class SysSettingsResponseBean {

        public String code;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
        public SyssettingsmodelBean syssettingsmodel;

        public static class SyssettingsmodelBean {

            public String id;
            public String setkey;
            public String settingsname;
            public String setvalue;
        }
    }
}
