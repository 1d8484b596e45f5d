// Stands in for Lottie's LottieAnimationView: loads the composition from a raw resource and plays it over the composition's duration; it renders no frames.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
    public JSONObject composition;
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        // This parses on the calling thread, where Lottie's setAnimation loads the composition
        // asynchronously.
        try (InputStream input = getResources().openRawResource(rawRes)) {
            composition = new JSONObject(new String(input.readAllBytes(), StandardCharsets.UTF_8));
            double frames = composition.getDouble("op") - composition.getDouble("ip");
            animator.setDuration((long) (frames * 1000 / composition.getDouble("fr")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
    }

    public void playAnimation() {
        animator.start();
    }
}
