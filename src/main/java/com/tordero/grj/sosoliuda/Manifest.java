/*
 * Holds two permission name strings scoped to the app package so code can refer to them by
 * constant.
 */
package com.tordero.grj.sosoliuda;

  public final class Manifest {    
  public static final class permission {    
    public static final String C2D_MESSAGE="com.tordero.grj.sosoliuda.permission.C2D_MESSAGE";    
    public static final String MIPUSH_RECEIVE="com.tordero.grj.sosoliuda.permission.MIPUSH_RECEIVE";    
           
}    
 }
