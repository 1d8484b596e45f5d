// Stands in for ViewPager's PageTransformer: moves a page by its position relative to the current one.
package core;

import android.view.View;

public interface PageTransformer {
    void transformPage(View page, float position);
}
