// Stands in for CardView's CardViewImpl interface, which the card-padding code implements.
package widget;

public interface CardDecorator {
}
