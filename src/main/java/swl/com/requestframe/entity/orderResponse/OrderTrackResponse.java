/*
 * Order tracking reply that adds an OrderTrackData payload to BaseResponse. Its toString shows
 * only that payload.
 */
package swl.com.requestframe.entity.orderResponse;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class OrderTrackResponse extends BaseResponse {

    private OrderTrackData data;

    public OrderTrackData getData() {
        return data;
    }

    public void setData(OrderTrackData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OrderTrackResponse{" +
                "data=" + data +
                '}';
    }
}
