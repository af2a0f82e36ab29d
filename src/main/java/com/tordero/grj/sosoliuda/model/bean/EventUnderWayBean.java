package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class EventUnderWayBean implements Serializable {
    private String isSoon;
    private String isCanYu;

    public String getIsSoon() {
        return isSoon;
    }

    public String getIsCanYu() {
        return isCanYu;
    }
}
