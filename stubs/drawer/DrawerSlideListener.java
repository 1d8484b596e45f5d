// Stands in for androidx DrawerLayout.DrawerListener (slide callback only).
package drawer;

public interface DrawerSlideListener {
    void onDrawerSlide(float slideOffset);
}
