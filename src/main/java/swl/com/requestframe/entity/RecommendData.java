/*
 * Carries the portal's recommendation schedules as one list, returned by its getter exactly as
 * held, possibly null.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The recommendation schedules of the portal.
 */
public class RecommendData implements Serializable {
    private List<RecommendInfo> recommendList;

    public List<RecommendInfo> getRecommendList() {
        return recommendList;
    }
}
