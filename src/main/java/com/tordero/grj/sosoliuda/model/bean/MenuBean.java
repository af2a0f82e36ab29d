/*
 * Describes one menu entry: a title, two int icon values, a sort key, a pinned flag, a content
 * string and a hint count. The single constructor sets every field except hintNum, which starts at
 * 0 and changes only through setHintNum.
 */
package com.tordero.grj.sosoliuda.model.bean;

/**
 * 拓展panel里面menu的bean
 */

public class MenuBean {
    private String tilte;
    private int icon;
    private int iconinfo;
    private int sort;
    private boolean isTop;//是否固定到顶部

    private int hintNum = 0;//提示数量

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    /**
     * Argument order is tilte, icon, sort, isTop, content, then iconinfo last. Swapping any of the
     * int arguments icon, sort and iconinfo still compiles, so call sites must keep this order.
     */
    public MenuBean(String tilte, int icon, int sort, boolean isTop,String content,int iconinfo) {
        this.tilte = tilte;
        this.icon = icon;
        this.sort = sort;
        this.isTop = isTop;
        this.content=content;
        this.iconinfo = iconinfo;
    }

    @Override
    public String toString() {
        // Covers tilte, icon, sort, isTop and hintNum only; content and iconinfo do not appear in
        // the output.
        return "MenuBean{" +
                "tilte='" + tilte + '\'' +
                ", icon=" + icon +
                ", sort=" + sort +
                ", isTop=" + isTop +
                ", hintNum=" + hintNum +
                '}';
    }

    public int getHintNum() {
        return hintNum;
    }

    public void setHintNum(int hintNum) {
        this.hintNum = hintNum;
    }

    public String getTilte() {
        return tilte;
    }

    public void setTilte(String tilte) {
        this.tilte = tilte;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Getter isTop and setter setTop follow bean naming for the boolean field isTop.
     */
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getIconinfo() {
        return iconinfo;
    }

    public void setIconinfo(int iconinfo) {
        this.iconinfo = iconinfo;
    }
}
