// Stands in for the ad SDK's load-callback base type.
package s7;

public abstract class k1_2 {
}
