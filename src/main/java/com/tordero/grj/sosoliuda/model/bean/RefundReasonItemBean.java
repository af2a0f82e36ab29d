/*
 * Pairs a fixed reason text with a selection flag that starts false and can be toggled.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

/**
 * One choosable reason in the refund and cancel dialogs.
 */
public class RefundReasonItemBean implements Serializable {
    private String name;
    private boolean selected;

    /**
     * The name is set only here and has no setter, so it stays as given for the life of the item.
     */
    public RefundReasonItemBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
