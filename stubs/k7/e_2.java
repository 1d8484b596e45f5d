// Stands in for Firebase's ComponentFactory.
package k7;

import j.y3_2;

public interface e_2 {
    Object a(y3_2 container);
}
