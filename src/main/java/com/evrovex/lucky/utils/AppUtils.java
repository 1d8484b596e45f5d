package com.evrovex.lucky.utils;

import android.content.Context;
import android.util.Base64;

import fast.lucky.usa.freevpn.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class AppUtils {
    public static int state;

    /** The panel API address at the given "getDom_index": a setting in the app's resources. */
    public static String apiUrl(Context context, int index) {
        return context.getResources().getStringArray(R.array.api_domains)[index];
    }

    /**
     * The panel answers with the hex digits of the Base64 text of its JSON, the same format that
     * ConsentUtils.savePreference stores. Throws when the body is not in that format.
     */
    public static String decodeResponse(String body) {
        byte[] bytes = new BigInteger(body.trim(), 16).toByteArray();
        int start = 0;
        while (start < bytes.length && bytes[start] == 0) {
            start++;
        }
        byte[] text = Arrays.copyOfRange(bytes, start, bytes.length);
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
