package swl.com.requestframe.cyhd;

/**
 * Status flags of the live (cyhd) service.
 */
public class CyhdStatus {
    /** Set when the heartbeat is known to be failing. */
    public static boolean heartBeatAbnormal;
}
