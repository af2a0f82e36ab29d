// Stand-in for the Baidu walk navigation's guidance icons (f.a.c): a(kind) gives the up and down
// image ids of a turn guidance kind; the stand-in has no guidance kinds and so no images.
package com.baidu.platform.comapi.walknavi.f.a;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;

public class c {

    public static int[] a(RouteGuideKind kind) {
        return new int[2];
    }
}
