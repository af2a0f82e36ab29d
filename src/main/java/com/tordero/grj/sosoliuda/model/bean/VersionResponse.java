/*
 * Wraps one record, versionmodel, in VersionDetail. VersionDetail is a non-static inner class, so
 * creating one needs an enclosing VersionResponse instance.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class VersionResponse {
    public class VersionDetail{
        public  String createtime;
        public   int id;
        public   String andriodupdate;
        public   String vcontent;
        public   String vfilename;//文件全名
        public   String vfileurl;  //下载地址
        public   String vno;//版本号
        public   int vstatus;
    }
    public VersionDetail versionmodel;

}
