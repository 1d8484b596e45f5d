/*
 * Builds a form body by URL-encoding each key and value of a raw map as UTF-8, in the map's
 * iteration order. For example, {"a b": 1} becomes "a+b=1".
 */
package encoding;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class FormEncoder {
    /** The map as an x-www-form-urlencoded body: k1=v1&k2=v2. */
    public static String encode(Map map) {
        StringBuilder body = new StringBuilder();
        for (Object entry : map.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            // The '&' goes before every pair except the first, so an empty map gives "" and the
            // body never ends with '&'.
            if (body.length() > 0) {
                body.append('&');
            }
            // String.valueOf turns a null key or value into the text "null".
            body.append(URLEncoder.encode(String.valueOf(pair.getKey()), StandardCharsets.UTF_8));
            body.append('=');
            body.append(URLEncoder.encode(String.valueOf(pair.getValue()), StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
