// Stands in for Material's RoundedCornerTreatment.
package shape;

import corner.CornerStyle;

public class RoundCorner extends CornerStyle {
}
