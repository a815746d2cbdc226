package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Payload of the heartbeat response: a fresh token for the session.
 */
public class HeartbeatData implements Serializable {
    private String userToken;

    /**
     * Null when the response has no userToken. Check it before storing it as the session's token.
     */
    public String getUserToken() {
        return userToken;
    }
}
