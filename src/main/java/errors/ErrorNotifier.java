package errors;

import android.app.Activity;
import android.widget.Toast;

import fast.lucky.usa.freevpn.R;

/** The notice shown when no app can handle a drawer or share action. */
public final class ErrorNotifier {
    public static void show(Activity activity) {
        Toast.makeText(activity, R.string.error_notice, Toast.LENGTH_SHORT).show();
    }
}
