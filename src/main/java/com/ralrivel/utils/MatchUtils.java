package com.ralrivel.utils;

public class MatchUtils {

    /** A mainland China mobile number: 11 digits, starting 13 to 19. */
    public static boolean isMobileNO(String mobile) {
        return mobile.matches("1[3-9]\\d{9}");
    }
}
