// Stands in for Material's CutCornerTreatment (R8 merged it with other classes under a kind number).
package shape;

import corner.CornerStyle;

public class CutCorner extends CornerStyle {
    public CutCorner(int kind) {
    }
}
