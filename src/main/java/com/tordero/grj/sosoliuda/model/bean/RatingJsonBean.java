/*
 * Holds four integer ratings that the single constructor sets together, so every instance starts
 * with all four supplied; the fields stay public and can change afterward.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class RatingJsonBean {
    public int description;
    public int service;
    public int delivery;
    public int logistics;

    public RatingJsonBean(int description, int service, int delivery, int logistics){
        this.description = description;
        this.service = service;
        this.delivery = delivery;
        this.logistics = logistics;
    }
}
