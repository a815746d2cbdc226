package swl.com.requestframe.cyhd.live;

import java.io.Serializable;

/**
 * Play URL description of a live channel, decrypted from SlbDesResult.
 */
public class GetLivePlayUrlV2Result implements Serializable {
    /**
     * There is no setter, so playUrl stays null unless the decrypted JSON carries it.
     */
    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }
}
