/*
 * Adds an OnlineOrderData payload to BaseResponse. toString prints only that payload and nothing
 * else from the object.
 */
package swl.com.requestframe.entity.orderResponse;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class OnlineOrderResponse extends BaseResponse{

    private OnlineOrderData data;

    public OnlineOrderData getData() {
        return data;
    }

    public void setData(OnlineOrderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OnlineOrderResponse{" +
                "data=" + data +
                '}';
    }
}
