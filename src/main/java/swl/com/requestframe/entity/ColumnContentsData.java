/*
 * Holds the body of a column contents reply: the total size, the child columns and the base icons.
 * BaseIcon is an inner class tied to an enclosing instance, so icons are made from a
 * ColumnContentsData. The whole structure is Serializable so it can be passed as one object.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class ColumnContentsData implements Serializable {

    /**
     * totalSize is separate from the list sizes and reads 0 when never set; nothing keeps it in
     * step with childColumnList.size().
     */
    private int totalSize;
    private List<ChildColumn> childColumnList;
    /**
     * The element type is the inner BaseIcon, so outside code names it ColumnContentsData.BaseIcon
     * and creates one with data.new BaseIcon().
     */
    private List<BaseIcon> baseIconList;

    public List<BaseIcon> getBaseIconList() {
        return baseIconList;
    }

    public List<ChildColumn> getChildColumnList() {
        return childColumnList;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setBaseIconList(List<BaseIcon> baseIconList) {
        this.baseIconList = baseIconList;
    }

    public void setChildColumnList(List<ChildColumn> childColumnList) {
        this.childColumnList = childColumnList;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "ColumnContentsData{" +
                "totalSize=" + totalSize +
                ", childColumnList=" + childColumnList +
                ", baseIconList=" + baseIconList +
                '}';
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing
     * ColumnContentsData. That reference is serialized along with the icon, which works because
     * ColumnContentsData is itself Serializable.
     */
    public class BaseIcon implements Serializable {
        /**
         * id is an int and reads 0 until set; the other three values are strings.
         */
        private int id;
        private String iconCode;
        private String iconFirst;
        private String iconSecond;

        public String getIconCode() {
            return iconCode;
        }

        public String getIconFirst() {
            return iconFirst;
        }

        public String getIconSecond() {
            return iconSecond;
        }

        public int getId() {
            return id;
        }

        public void setIconCode(String iconCode) {
            this.iconCode = iconCode;
        }

        public void setIconFirst(String iconFirst) {
            this.iconFirst = iconFirst;
        }

        public void setIconSecond(String iconSecond) {
            this.iconSecond = iconSecond;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "BaseIcon{" +
                    "id=" + id +
                    ", iconCode='" + iconCode + '\'' +
                    ", iconFirst='" + iconFirst + '\'' +
                    ", iconSecond='" + iconSecond + '\'' +
                    '}';
        }
    }
}
