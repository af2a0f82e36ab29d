/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class MySellOutResponse {
}
