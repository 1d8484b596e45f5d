// Stands in for the denzcoskun ImageSlider: flips through its slides, loading each image from its URL, and reports taps to the item-click listener.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import slides.SlideItem;

public class ImageSlider extends ViewFlipper {
    private static final ImageView.ScaleType[] SCALE_TYPES = {ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_XY};
    public ItemClickListener itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setImageList(ArrayList<SlideItem> slides) {
        stopFlipping();
        removeAllViews();
        for (int position = 0; position < slides.size(); position++) {
            SlideItem slide = slides.get(position);
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(SCALE_TYPES[slide.scaleType]);
            page.addView(image);
            if (slide.imageRes != 0) {
                image.setImageResource(slide.imageRes);
            } else {
                load(image, slide.imageUrl);
            }
            if (slide.title != null) {
                TextView title = new TextView(getContext());
                title.setText(slide.title);
                page.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            final int index = position;
            page.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(index);
                }
            });
            addView(page);
        }
        if (slides.size() > 1) {
            startFlipping();
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * This downloads on a new thread with no cache and shows nothing on failure, where the library
     * loads through Picasso with its placeholder and error images.
     */
    private void load(ImageView image, String url) {
        new Thread(() -> {
            try (InputStream input = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                image.post(() -> image.setImageBitmap(bitmap));
            } catch (Exception ignored) {
            }
        }).start();
    }
}
