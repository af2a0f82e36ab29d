// Stands in for the hidden Android interface com.android.internal.util.Predicate, which Fresco calls and
// which the Android jar used here (android-all 15) no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
