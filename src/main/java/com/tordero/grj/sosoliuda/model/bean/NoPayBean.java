/*
 * Holds one int count, number_result, which reads 0 until setNumber_result is called.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class NoPayBean {

    private int number_result;


    public void setNumber_result(int number_result) {
        this.number_result = number_result;
    }


    public int getNumber_result() {
        return number_result;
    }
}
