/*
 * Groups a recommendation code and a schedule name with the list of RecommendContent items they
 * carry.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 *  recommendDetail
 */
public class RecommendInfo implements Serializable {

    private String recommendCode;
    private String scheduleName;
    /**
     * Null until set. The setter keeps the caller's list reference, and toString prints the list
     * through each element's toString.
     */
    private List<RecommendContent> contentList;

    public List<RecommendContent> getContentList() {
        return contentList;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setContentList(List<RecommendContent> contentList) {
        this.contentList = contentList;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    /**
     * The whole contentList is included, so a long list gives a long string.
     */
    @Override
    public String toString() {
        return "RecommendInfo{" +
                "recommendCode='" + recommendCode + '\'' +
                ", scheduleName='" + scheduleName + '\'' +
                ", contentList=" + contentList +
                '}';
    }
}
