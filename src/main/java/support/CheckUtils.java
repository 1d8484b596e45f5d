package support;

import com.evrovex.lucky.utils.AppUtils;

public final class CheckUtils {
    /**
     * Reads a value stored by ConsentUtils.savePreference (hex digits of Base64 text). Anything
     * that is not such a value, e.g. a default like "{}", is returned unchanged.
     */
    public static String decode(String value) {
        try {
            return AppUtils.decodeResponse(value);
        } catch (Exception e) {
            return value;
        }
    }

    /** Drops the stack frames up to the last one of the named class, as Kotlin's Intrinsics do. */
    public static void sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
    }

    /** Throws Kotlin's NullPointerException for a null non-null parameter of the calling method. */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            StackTraceElement caller = Thread.currentThread().getStackTrace()[2];
            NullPointerException e = new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
            sanitizeStackTrace(CheckUtils.class.getName(), e);
            throw e;
        }
    }
}
