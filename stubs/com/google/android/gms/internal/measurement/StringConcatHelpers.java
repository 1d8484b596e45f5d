// Stands in for the measurement SDK's outlined string-concatenation helpers.
package com.google.android.gms.internal.measurement;

public final class StringConcatHelpers {
    public static String concatNumber(String text, int number) {
        return text + number;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String surround(String first, String second, String third) {
        return first + second + third;
    }
}
