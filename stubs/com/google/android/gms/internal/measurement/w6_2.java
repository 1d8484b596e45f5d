// Stands in for the measurement SDK's outlined string-concatenation helpers.
package com.google.android.gms.internal.measurement;

public final class w6_2 {
    public static String g(String text, int number) {
        return text + number;
    }

    public static String u(String first, String second, String third) {
        return first + second + third;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
