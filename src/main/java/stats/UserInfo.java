package stats;

/** What the panel tells about the user, sent with the analytics events. */
public final class UserInfo {
    public static String country;
}
