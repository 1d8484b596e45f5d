// Stands in for Material's EdgeTreatment (R8 merged it with other classes under a kind number).
package shape;

public class EdgeStyle {
    public final int kind;
    public final Object owner;

    public EdgeStyle(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
