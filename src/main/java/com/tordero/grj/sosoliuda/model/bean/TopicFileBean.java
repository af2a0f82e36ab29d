/*
 * Describes an uploaded topic file by a type code, a file id and an extension string, and is
 * Serializable. Three constructors set progressively more fields.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class TopicFileBean implements Serializable {

    public int file_type; // type:1.AppFile.FILE_TYPE_IMG, type:2.AppFile.FILE_TYPE_AUDIO, type:3.AppFile.FILE_TYPE_VIDEO
    public String file_uid; // 文件id
    public String file_ext; // 文件扩展


    /**
     * Leaves file_type at 0, which is none of the listed codes, until it is set.
     */
    public TopicFileBean() {
    }

    public TopicFileBean(int file_type, String file_uid) {
        this.file_type = file_type;
        this.file_uid = file_uid;
    }

    public TopicFileBean(int file_type, String file_uid, String file_ext) {
        this.file_type = file_type;
        this.file_uid = file_uid;
        this.file_ext = file_ext;
    }

    /**
     * Holds extra data for audio and video files. No field here has this type, and each
     * constructor leaves the field it skips at 0 or null.
     */
    public static class FileExt implements Serializable {
        public long audio_duration; //当文件为音频时有效，秒数
        public String cover_url; //当文件为视频和音频时有效，封面地址 FILE_TYPE_AUDIO

        public FileExt() {
        }

        /**
         * With one argument, null or a string picks this constructor, while a whole number picks
         * the long one below.
         */
        public FileExt(String cover_url) {
            this.cover_url = cover_url;
        }

        public FileExt(String cover_url,long audio_duration) {
            this.cover_url = cover_url;
            this.audio_duration = audio_duration;
        }

        public FileExt(long audio_duration) {
            this.audio_duration = audio_duration;
        }
    }

}
