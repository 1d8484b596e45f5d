// Stands in for AppCompat's MenuBuilder, the menu a popup or panel presents.
package app.menu;

public class MenuBuilder {
}
