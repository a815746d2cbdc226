/*
 * Holds the four values a heartbeat request carries (user id, session token, device MAC and
 * package name); only the token can change after construction, through setUserToken.
 */
package swl.com.requestframe.cyhd.heartBeat;

/**
 * Heartbeat request of a logged-in user.
 */
public class HeartBeatBean {
    private String userId;
    private String userToken;
    private String mac;
    private String packageName;

    public HeartBeatBean(String userId, String userToken, String mac, String packageName) {
        this.userId = userId;
        this.userToken = userToken;
        this.mac = mac;
        this.packageName = packageName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
