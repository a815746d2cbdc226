package swl.com.requestframe.cyhd.heartBeat;

/**
 * Told when the heartbeat fails, with the server's return code.
 */
public interface IHeartBeatView {
    /**
     * This is the only callback here. Success has no method, so an implementer learns only of
     * failures.
     */
    void onFailHeartBeat(String returnCode);
}
