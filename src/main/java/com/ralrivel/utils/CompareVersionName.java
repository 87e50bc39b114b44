package com.ralrivel.utils;

public class CompareVersionName {

    /**
     * Compares dot-separated version numbers: -1 when remote is newer than local, 0 when equal,
     * 1 when remote is older. Missing parts count as 0 ("1.2" equals "1.2.0").
     */
    public static int compareVersion(String local, String remote) {
        String[] a = local.split("\\.");
        String[] b = remote.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? LangUtils.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? LangUtils.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
