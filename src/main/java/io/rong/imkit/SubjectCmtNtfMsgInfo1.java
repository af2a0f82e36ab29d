package io.rong.imkit;

import java.io.Serializable;

/**
 * What a SubjectCmtNotifyMessage1 carries: the commented subject and, for a circle's subject, its
 * group.
 */
public class SubjectCmtNtfMsgInfo1 implements Serializable {
    public String topicalid;
    public String groupid;
}
