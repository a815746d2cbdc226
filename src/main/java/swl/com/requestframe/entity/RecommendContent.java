/*
 * Holds one recommended item: id, name, a type code, a URL, text fields, a poster list, a view
 * point and a program type, while five string constants name the codes "0" to "4". Both getPoster
 * and getPosterList return the same list reference, and toString prints every field.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 *  recommendContent
 */
public class RecommendContent implements Serializable {

    /**
     * The codes are Strings, so comparisons must use equals rather than ==. Nothing in this class
     * checks that type holds one of them.
     */
    public static final String DRAMA = "0";
    public static final String PROGRAM = "1";
    public static final String CHANNEL = "2";
    public static final String COLUMN = "3";
    public static final String LINK = "4";

    private String contentId;
    private String name;
    private String type;
    private String url;
    private String description;
    private String remark;
    private List<ShelvePoster> posterList;
    private String viewPoint;
    private String programType;

    public String getContentId() {
        return contentId;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same list object as getPosterList, so a change made through either is visible
     * through both. It is null until setPosterList runs.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
    }

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public String getProgramType() {
        return programType;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's list without copying, so later edits by the caller change this item's
     * posters.
     */
    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    /**
     * posterList prints through the List's toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "RecommendContent{" +
                "contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", remark='" + remark + '\'' +
                ", posterList=" + posterList +
                ", viewPoint='" + viewPoint + '\'' +
                ", programType='" + programType + '\'' +
                '}';
    }
}
