package swl.com.requestframe.entity.weichat;

import java.io.Serializable;

/**
 * WeChat access token response: the token and the signed-in user's openid, under WeChat's names.
 */
public class WeChatLoginBean implements Serializable {
    /**
     * access_token keeps WeChat's key spelling for parsing. getAccessToken exposes it under the
     * Java-style name.
     */
    private String access_token;
    private String openid;

    public String getAccessToken() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
