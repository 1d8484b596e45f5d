package v2ray;

/** Commands sent to V2rayVPNService in the "COMMAND" extra. */
public enum V2rayCommand {
    START_SERVICE,
    STOP_SERVICE
}
