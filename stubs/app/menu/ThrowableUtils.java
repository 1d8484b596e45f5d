// Stands in for AppCompat's MenuPresenter.Callback.
package app.menu;

public interface ThrowableUtils {
}
