// Stands in for Material's EdgeTreatment (R8 merged it with other classes under a kind number).
package shape;

public class EdgeStyle {
    public EdgeStyle(int kind, Object owner) {
    }
}
