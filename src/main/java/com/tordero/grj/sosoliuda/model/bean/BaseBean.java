/*
 * Generic envelope: an int status, a payload of type T, and an error string.
 */
package com.tordero.grj.sosoliuda.model.bean;

@SuppressWarnings("ALL")
public class BaseBean<T> {
    public int status;
    public T data;
    public String error;
}
