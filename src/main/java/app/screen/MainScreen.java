package app.screen;

/** The activity that hosts the app's fragments. */
public interface MainScreen {
}
