// Stands in for androidx.core's ContentInfoCompat.Compat.
package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
