package swl.com.requestframe.entity.weichat;

import java.io.Serializable;

/**
 * WeChat user info response: the user's openid and nickname, under WeChat's names.
 */
public class WeChatInfoBean implements Serializable {
    /**
     * The field names are WeChat's JSON keys as they stand. Renaming them breaks the mapping of
     * the response.
     */
    private String openid;
    private String nickname;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }
}
