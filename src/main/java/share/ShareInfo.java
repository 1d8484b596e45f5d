package share;

/** The store link that the share texts carry. */
public final class ShareInfo {
    public static final String appLink = "https://play.google.com/store/apps/details?id=fast.lucky.usa.freevpn";
}
