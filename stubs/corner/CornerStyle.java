// Stands in for Material's CornerTreatment.
package corner;

public abstract class CornerStyle {
}
