// Stands in for an ad SDK callback type that is only named (rewardedads.LoadState).
package k7;

public interface a_2 {
}
