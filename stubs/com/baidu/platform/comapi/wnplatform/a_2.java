// Stand-in for the Baidu walk navigation's platform singleton (wnplatform.a_2): c() is the
// navigation mode; the stand-in engine runs only the plain mode 0.
package com.baidu.platform.comapi.wnplatform;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public int c() {
        return 0;
    }
}
