// Stands in for one of Firebase's executor qualifier annotations.
package j7;

public @interface a_2 {
}
