package ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/** A dialog that shows the given view. */
public final class AddTimeDialog extends AlertDialog {
    public AddTimeDialog(Context context, View view) {
        super(context);
        setView(view);
    }
}
