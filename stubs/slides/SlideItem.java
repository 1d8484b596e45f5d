// Stands in for the image slider's SlideModel.
package slides;

public class SlideItem {
    public int imageRes;
    public String imageUrl;
    public String title;
    public int scaleType;
}
