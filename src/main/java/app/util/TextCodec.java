package app.util;

public final class TextCodec {
    /** Hands a hidden string on unchanged: it is not decoded. */
    public static String decode(String hidden) {
        return hidden;
    }
}
