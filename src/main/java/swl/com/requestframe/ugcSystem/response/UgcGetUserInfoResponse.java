/*
 * Wraps a single UgcUserInfo bean directly as the response data, with no nested holder; toString
 * prints it through the bean's own toString, or data=null when unset.
 */
package swl.com.requestframe.ugcSystem.response;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcUserInfo;

public class UgcGetUserInfoResponse extends BaseResponse {

    private UgcUserInfo data;

    public UgcUserInfo getData() {
        return data;
    }

    public void setData(UgcUserInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcGetUserInfoResponse{" +
                "data=" + data +
                '}';
    }
}
