/*
 * Pairs a parent column title with the ChildColumnImage posters shown under it. The only
 * constructor takes both, and the setters let either be replaced later. It is Serializable, which
 * for the list also needs ChildColumnImage to be serializable.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义的子栏目图片实体类
 */
public class CustomChildColumnImage implements Serializable {
    /**
     * 大栏目标题
     */
    private String parentName;
    /**
     * 展示大栏目下所有的海报集合
     */
    private List<ChildColumnImage> imageList;

    /**
     * Keeps the list reference it is given rather than a copy, so later edits the caller makes to
     * that list show up in getImageList.
     */
    public CustomChildColumnImage(String parentName, List<ChildColumnImage> imageList) {
        this.parentName = parentName;
        this.imageList = imageList;
    }

    public List<ChildColumnImage> getImageList() {
        return imageList;
    }

    public String getParentName() {
        return parentName;
    }

    public void setImageList(List<ChildColumnImage> imageList) {
        this.imageList = imageList;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }
}
