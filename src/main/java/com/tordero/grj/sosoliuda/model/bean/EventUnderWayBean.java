/*
 * Carries two string flags, isSoon and isCanYu, each null until set, so compare them null-safely.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class EventUnderWayBean implements Serializable {
    public String isSoon;
    public String isCanYu;

    public String getIsSoon() {
        return isSoon;
    }

    public String getIsCanYu() {
        return isCanYu;
    }
}
