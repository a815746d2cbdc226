/*
 * Adds a TidbitsData payload to whatever fields it inherits from BaseResponse.
 */
package swl.com.requestframe.entity;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class TidbitsBean extends BaseResponse {
    private TidbitsData data;
    public TidbitsData getData() {
        return data;
    }

    public void setData(TidbitsData data) {
        this.data = data;
    }
}
