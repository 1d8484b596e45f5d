// Stands in for Firebase datatransport's SchedulerConfig.Flag.
package scheduling;

/**
 * The real Flag also has NETWORK_UNMETERED and DEVICE_CHARGING.
 */
public enum ScheduleFlag {
    DEVICE_IDLE
}
