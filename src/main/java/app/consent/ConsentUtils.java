/*
 * Static helpers used across the code: shape factories, a Kotlin function arity check, closing
 * with suppressed errors, non-null checks for provided values, hex-encoded preference storage,
 * memoizing value sources, merging task contexts, theme attribute lookup, result unwrapping and
 * summing ancestor elevations. The prefs and editor fields are shared static state and must be
 * assigned before getStringPref or savePreference is called.
 */
package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import com.google.android.gms.internal.measurement.StringConcatHelpers;

import java.io.Closeable;
import java.io.Serializable;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public abstract class ConsentUtils {
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;

    public static shape.EdgeStyle createDefaultEdgeTreatment() {
        return new shape.EdgeStyle(0, null);
    }

    /**
     * Only 1 gives a cut corner. 0 and every other value give a round corner; for example, i=2
     * yields RoundCorner.
     */
    public static corner.CornerStyle createCornerTreatment(int i) {
        if (i != 0) {
            return i != 1 ? new shape.RoundCorner() : new shape.CutCorner(7);
        }
        return new shape.RoundCorner();
    }

    /**
     * A null obj always passes. Otherwise obj must be a kotlin.Function whose arity equals i. Arity
     * comes from FunctionBase.getArity() when available, otherwise from the 0 to 3 argument
     * interfaces, and is -1 for anything else.
     */
    public static void checkFunctionCast(int i, Object obj) {
        if (obj != null && (!(obj instanceof kotlin.Function) || (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity()
                : obj instanceof Function0 ? 0
                : obj instanceof Function1 ? 1 : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : -1) != i)) {
            // The message names the object's actual class and the expected FunctionN type, built
            // from i.
            String typeName = StringConcatHelpers.concatNumber("kotlin.jvm.functions.Function", i);
            String message = StringConcatHelpers.concat(obj.getClass().getName(), " cannot be cast to ", typeName);
            ClassCastException classCastException = new ClassCastException(message);
            support.CheckUtils.sanitizeStackTrace(ConsentUtils.class.getName(), classCastException);
            throw classCastException;
        }
    }

    /**
     * A null closeable does nothing. With no cause, a close failure propagates as is. With a
     * cause, a close failure is attached to the cause as suppressed and not thrown, so the
     * original error stays the primary one.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ThrowableUtils.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows through the generic helper, so checked exceptions from close need no throws
            // clause.
            throw rethrow(thrown);
        }
    }

    public static final androidx.datastore.preferences.protobuf.i_2 hasher = new androidx.datastore.preferences.protobuf.i_2(0);

    /**
     * Throws when a provided value is null; checkNonNullValue below behaves the same way.
     */
    public static void checkNonNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static void checkNonNullValue(Object object) {
        if (object == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    public static String getStringPref(String pref, String defValue) {
        // prefs must be set first. The default value also passes through decode when the key is
        // missing.
        return support.CheckUtils.decode(prefs.getString(pref, defValue));
    }
    public static void savePreference(String pref, String value) {
        try{
            // Base64-encodes the value (with a trailing newline) and reads the UTF-8 bytes of that
            // text as one positive number. It then writes the number as lowercase hex, zero-padded
            // to at least 40 digits. For example, "A" becomes "QQ==\n", whose bytes give
            // 51513d3d0a, padded with 30 leading zeros.
            byte[] bytesOfMessage = Base64.encodeToString(value.getBytes(), Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
            value = String.format("%040x", new BigInteger(1,
                    bytesOfMessage));
        } catch(Exception ignored){}
        editor.putString(pref, value);
        // apply writes to storage asynchronously; the static editor is reused across calls.
        editor.apply();
    }

    public static suppliers.ValueSource memoize(suppliers.ValueSource source) {
        // Sources that already cache come back unchanged, so a source is never wrapped twice.
        // Serializable sources get a serializable wrapper so they stay serializable.
        if ((source instanceof suppliers.CachingSource) || (source instanceof suppliers.SerializableCachingSource)) {
            return source;
        }
        if (source instanceof Serializable) {
            return new suppliers.SerializableCachingSource(source);
        }
        suppliers.CachingSource cachingSource = new suppliers.CachingSource();
        cachingSource.delegate = source;
        return cachingSource;
    }

    public static contexts.TaskContext plusContext(contexts.TaskContext element, contexts.TaskContext context) {
        support.CheckUtils.checkParameter(context, "context");
        // An empty context gives back element alone. Otherwise context is folded, with element as
        // the starting value, using ContextCombiner.
        return context == contexts.EmptyTaskContext.INSTANCE ? element : (contexts.TaskContext) context.fold(element, contexts.ContextCombiner.INSTANCE);
    }

    public static TypedValue resolveThemeAttr(Context context, int i) {
        TypedValue typedValue = new TypedValue();
        // The true flag resolves references to their final value. The method returns null when the
        // theme doesn't define the attribute.
        if (context.getTheme().resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static final Object unwrapResult(Object obj) {
        // A Failure wrapper becomes Kotlin's failure value holding the same exception; any other
        // value passes through unchanged.
        return obj instanceof outcome.Failure ? ResultKt.createFailure(((outcome.Failure) obj).exception) : obj;
    }

    public static int getThemeAttrData(int i, Context context, String str) {
        TypedValue resolved = resolveThemeAttr(context, i);
        if (resolved != null) {
            return resolved.data;
        }
        // The message names both str and the attribute's resource name.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }

    /**
     * Runs only when the drawable has an enabled overlay provider. It walks up the parents until
     * one isn't a View and calls updateElevation only when the sum changes; for example, ancestors
     * at 2 and 4 give 6.
     */
    public static void setParentAbsoluteElevation(View view, shape.ElevatedDrawable drawable) {
        elevation.OverlayProvider overlayProvider = drawable.state.overlayProvider;
        if (overlayProvider != null && overlayProvider.enabled) {
            ViewParent parent = view.getParent();
            float total = 0.0f;
            // Sum the elevation of every ancestor view.
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                total += viewsupport.ViewApi.getElevation(parentView);
            }
            if (drawable.state.parentElevation != total) {
                drawable.state.parentElevation = total;
                drawable.updateElevation();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
