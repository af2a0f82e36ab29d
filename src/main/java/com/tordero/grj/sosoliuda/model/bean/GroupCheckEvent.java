/*
 * Defines an empty marker type; only its class carries meaning.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class GroupCheckEvent {
}
