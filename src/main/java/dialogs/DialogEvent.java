/*
 * Declares an empty class with no fields, methods or constructors.
 */
package dialogs;

public class DialogEvent {
}
