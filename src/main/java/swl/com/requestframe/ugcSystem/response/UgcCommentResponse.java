/*
 * Holds one page of comments as UgcReply beans, together with totalSize and pageNum, inside the
 * response's data field. Printing the response prints the data through its toString, and that
 * prints the list through the list's own toString.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcReply;

public class UgcCommentResponse extends BaseResponse {

    private UgcCommentData data;

    public UgcCommentData getData() {
        return data;
    }

    public void setData(UgcCommentData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcCommentResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so building one needs an enclosing UgcCommentResponse instance.
     */
    public class UgcCommentData {
        private int totalSize;
        private int pageNum;
        /**
         * Null until setCommentList runs; the getter returns the stored reference itself, so
         * changes made through it show up in this object.
         */
        private List<UgcReply> commentList;

        public List<UgcReply> getCommentList() {
            return commentList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setCommentList(List<UgcReply> commentList) {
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
            return "UgcCommentData{" +
                    "totalSize=" + totalSize +
                    ", pageNum=" + pageNum +
                    ", commentList=" + commentList +
                    '}';
        }
    }
}
