/*
 * Treats null, zero-length text, empty collections and maps, and zero-length arrays as empty. Any
 * other object, including 0 or false, counts as not empty.
 */
package com.tordero.grj.sosoliuda.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * description 判断对象是否为空：null、空字符串、空集合、空Map、空数组
 */
public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection also covers arrays of primitives such as int[], which an instanceof check for
        // Object[] would not match.
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
