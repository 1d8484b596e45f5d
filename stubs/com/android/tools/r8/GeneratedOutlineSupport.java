// Stands in for an R8-outlined string helper.
package com.android.tools.r8;

public class GeneratedOutlineSupport {
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
