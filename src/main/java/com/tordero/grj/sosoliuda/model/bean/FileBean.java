/*
 * Wraps a list of image strings. setImglist keeps the caller's own list, not a copy.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class FileBean implements Serializable {
    public List<String> imglist;

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }
}
