// Stands in for AppCompat's SubMenuBuilder.
package app.menu;

public class SubMenuBuilder extends MenuBuilder {
}
