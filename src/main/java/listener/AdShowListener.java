package listener;

/** Told when the rewarded ad of the connection-time offer was watched. */
public interface AdShowListener {
    void onAdShown();
}
