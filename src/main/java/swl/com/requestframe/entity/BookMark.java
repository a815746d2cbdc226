/*
 * Groups bookmarks for a reply: totalSize plus a list of BookMarkItem groups, each holding its own
 * BookMarkBean list.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class BookMark {
    private int totalSize;
    private List<BookMarkItem> bookMark;

    public List<BookMarkItem> getBookMark() {
        return bookMark;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setBookMark(List<BookMarkItem> bookMark) {
        this.bookMark = bookMark;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "BookMark{" +
                "totalSize=" + totalSize +
                ", bookMark=" + bookMark +
                '}';
    }
}
