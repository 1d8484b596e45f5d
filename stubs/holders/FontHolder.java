// Stands in for the font-applying lambda of Material's CollapsingTextHelper; target is the helper.
package holders;

import text.FontTarget;

public class FontHolder {
    public final FontTarget target;

    public FontHolder(FontTarget target) {
        this.target = target;
    }
}
