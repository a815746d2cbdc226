/*
 * Named recommendation schedule holding ContentList entries, mapped by Gson from "recommendCode",
 * "scheduleName" and "contentList". contentList starts null and remains null when the key is
 * absent, so loops over it must check it first.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendList {
    @SerializedName("recommendCode")
    @Expose
    private String recommendCode;
    @SerializedName("scheduleName")
    @Expose
    private String scheduleName;
    /**
     * Gson keeps the JSON array order, so index 0 is the first entry in the reply. toString prints
     * the whole list through each ContentList.toString, which can be long.
     */
    @SerializedName("contentList")
    @Expose
    private List<ContentList> contentList = null;

    public List<ContentList> getContentList() {
        return contentList;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setContentList(List<ContentList> contentList) {
        this.contentList = contentList;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    @Override
    public String toString() {
        return "RecommendList{" +
                "recommendCode='" + recommendCode + '\'' +
                ", scheduleName='" + scheduleName + '\'' +
                ", contentList=" + contentList +
                '}';
    }
}
