/*
 * Callback contract through which a dialog hands its events, with one or two payload objects, back
 * to callers.
 */
package com.tordero.grj.sosoliuda.utils;

import android.view.KeyEvent;

public interface OnDialogClick {
    void setOnqueding(Object object);
    void setOnqueding(Object object,Object object2);
    void setOnquxiao(Object object);
    boolean onKeyDown( int keyCode, KeyEvent event ,Object object);
}
