/*
 * Holds a user's step sum and target as ints; the four score values stay Strings and need parsing
 * before arithmetic.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class CarouselBean  implements Serializable{

    public String userid;
    public int sumstep;
    public int usertarget;
    public String residuescore;
    public String consumescore;
    public String sumscore;
    public String dayscore;

}
