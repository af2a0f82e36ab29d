/*
 * Holds five public String fields used as the toy attached to ToyBean's commodity and menu
 * entries; toString renders each as name='value', printing null for unset fields.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ToyBean1 {
    public String id;
    public String type;
    public String itemtitle;
    public String subjectid;
    public String itemstate;

    @Override
    public String toString() {
        return "ToyBean1{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", itemtitle='" + itemtitle + '\'' +
                ", subjectid='" + subjectid + '\'' +
                ", itemstate='" + itemstate + '\'' +
                '}';
    }
}
