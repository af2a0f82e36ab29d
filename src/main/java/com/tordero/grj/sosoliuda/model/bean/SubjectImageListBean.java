/*
 * Holds one image string in the imges field.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class SubjectImageListBean {

    public String imges;
}
