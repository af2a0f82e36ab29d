package io.rong.imkit;

import java.io.Serializable;

/**
 * A topic subject shared into a chat card (the subjectInfo key); every field is a string.
 */
public class SubjectMsgInfo implements Serializable {
    public String subject_id;
    public String subject_name;
    public String subject_content;
    public String subject_bgImage;
    public String subject_date;
}
