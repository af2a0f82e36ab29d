/*
 * Holds a serializable spec option with an id, a value and three check flags; nothing here keeps
 * the flags exclusive.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class SpecInfo implements Serializable {

    public String id;
    public String value;
    public boolean isTypeCheck;
    public boolean isColorCheck;
    public boolean isSizeCheck;

}
