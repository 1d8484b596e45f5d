// Stands in for Play Core's internal logger.
package com.google.android.play.core.appupdate.internal;

import android.util.Log;

public class PlayCoreLogger {
    private final String tag;

    public PlayCoreLogger(String tag) {
        this.tag = tag;
    }

    public void error(String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }

    public void info(String format, Object[] args) {
        Log.i("PlayCore", tag + " : " + String.format(format, args));
    }
}
