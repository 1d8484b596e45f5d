// Stands in for Play services' TaskCompletionSource.
package com.google.android.gms.tasks;

import androidx.emoji2.text.r_2;

public class TaskCompletionSource {
    public final r_2 task = new r_2(0);
}
