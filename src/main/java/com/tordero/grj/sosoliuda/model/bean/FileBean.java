package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FileBean implements Serializable {
    private List<String> imglist;

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }
}
