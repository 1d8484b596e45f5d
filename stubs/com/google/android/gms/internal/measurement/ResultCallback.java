// Stands in for the measurement SDK's result receiver: takes one Bundle and lets a caller wait for it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ResultCallback {
    private final CountDownLatch latch = new CountDownLatch(1);
    private Bundle result;

    public void send(Bundle bundle) {
        result = bundle;
        latch.countDown();
    }

    public Bundle await(long timeoutMs) {
        try {
            latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return result;
    }

    public static Object getResult(Bundle bundle, Class cls) {
        if (bundle == null || bundle.get("r") == null) {
            return null;
        }
        return cls.cast(bundle.get("r"));
    }
}
