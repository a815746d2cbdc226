/*
 * Holds one page of comments: a total count, a page number and the comments on that page.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class CommentData {
    /**
     * Set independently of commentList, so it can exceed commentList.size(). Nothing here computes
     * one from the other or checks pageNum against it.
     */
    private int totalSize;
    private int pageNum;
    private List<CommentInfo> commentList;

    public List<CommentInfo> getCommentList() {
        return commentList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setCommentList(List<CommentInfo> commentList) {
        this.commentList = commentList;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String toString() {
        return "CommentData{" +
                "totalSize=" + totalSize +
                ", pageNum=" + pageNum +
                ", commentList=" + commentList +
                '}';
    }
}
