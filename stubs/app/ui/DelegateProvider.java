// Stands in for androidx ActionBarDrawerToggle.DelegateProvider.
package app.ui;

public interface DelegateProvider {
}
