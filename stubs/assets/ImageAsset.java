// Stands in for Lottie's LottieImageAsset: an image of an animation and its loaded bitmap.
package assets;

import android.graphics.Bitmap;

public class ImageAsset {
    public Bitmap bitmap;
}
