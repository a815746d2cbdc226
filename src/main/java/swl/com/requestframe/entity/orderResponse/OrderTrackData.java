/*
 * Holds a user's orders as one list of OrderInfo entries, returned by its getter exactly as held.
 */
package swl.com.requestframe.entity.orderResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The orders of a user.
 */
public class OrderTrackData implements Serializable {
    private List<OrderInfo> orderInfoList;

    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }
}
