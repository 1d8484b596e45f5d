// Stands in for Material NavigationMenuPresenter: header, menu view and top padding.
package navigation;

import android.view.View;
import android.view.ViewGroup;

public class NavMenuPresenter {
    public int paddingTopDefault;
    public ViewGroup headerLayout;
    public boolean behindStatusBar = true;
    public View menuView;
}
