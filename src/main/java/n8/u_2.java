package n8;

/** Result of an interstitial load; ad is null whenever success is false. */
public interface u_2 {
    void k(boolean success, Object ad);
}
