// Stands in for the User Messaging Platform's ConsentRequestParameters.
package z6;

public class b_2 {
    public boolean a;
    public Object b;
    public Object c;
}
