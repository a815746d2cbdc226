package swl.com.requestframe.cyhd.live;

import java.io.Serializable;

/**
 * Response of the live play URL call: data is the encrypted play URL description.
 */
public class SlbDesResult implements Serializable {
    /**
     * This came from a GET, which does not pass through the POST response decoding. Decrypt data
     * before reading it as GetLivePlayUrlV2Result.
     */
    private String data;

    public String getData() {
        return data;
    }
}
