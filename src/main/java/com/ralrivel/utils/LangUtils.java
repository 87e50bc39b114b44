/*
 * Null-tolerant emptiness checks for strings and collections, plus an int parser that falls back
 * to 0.
 */
package com.ralrivel.utils;

import java.util.Collection;

public class LangUtils {

    public static boolean isEmpty(String s) {
        // Null counts as empty but whitespace does not, so " " is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    /** The number, or 0 when the text is not one. */
    public static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // Null gives 0 too, since Integer.parseInt(null) throws this exception. So "abc" and
            // "0" both return 0.
            return 0;
        }
    }
}
