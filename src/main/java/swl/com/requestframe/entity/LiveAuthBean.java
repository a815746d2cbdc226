/*
 * Adds a LiveAuthData payload to the returnCode and errorMessage inherited from BaseResponse.
 */
package swl.com.requestframe.entity;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class LiveAuthBean extends BaseResponse {
    private LiveAuthData data;

    public LiveAuthData getData() {
        return data;
    }

    public void setData(LiveAuthData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Reads the inherited fields directly, so BaseResponse must keep them at least protected
        // for this subclass in another package.
        return "LiveAuthBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
