/*
 * Declares an empty type with no fields or methods.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class WithDrawRecordBean {
}
