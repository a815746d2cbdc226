/*
 * One titled group of bookmarks: a time name, its alias and the BookMarkBean entries filed under
 * it. BookMark holds a list of these groups.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class BookMarkItem {
    private String timeName;
    private String timeNameAlias;
    /**
     * Null until setBookMarkList runs, so code that iterates it should check for null first.
     */
    private List<BookMarkBean> bookMarkList;

    public List<BookMarkBean> getBookMarkList() {
        return bookMarkList;
    }

    public String getTimeName() {
        return timeName;
    }

    public String getTimeNameAlias() {
        return timeNameAlias;
    }

    public void setBookMarkList(List<BookMarkBean> bookMarkList) {
        this.bookMarkList = bookMarkList;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public void setTimeNameAlias(String timeNameAlias) {
        this.timeNameAlias = timeNameAlias;
    }

    @Override
    public String toString() {
        return "BookMarkItem{" +
                "timeName='" + timeName + '\'' +
                ", timeNameAlias='" + timeNameAlias + '\'' +
                ", bookMarkList=" + bookMarkList +
                '}';
    }
}
