/*
 * Holds one page of followed users: UgcAttentionListData carries totalSize, pageNum and a list of
 * UgcFollowUser beans inside the response. toString on the response calls down into the data's
 * toString, which in turn uses the list's own toString, so one call prints the whole page.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcFollowUser;

public class UgcAttentionListResponse extends BaseResponse {

    private UgcAttentionListData data;

    public UgcAttentionListData getData() {
        return data;
    }

    public void setData(UgcAttentionListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcAttentionListResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so new needs an enclosing UgcAttentionListResponse.
     */
    public class UgcAttentionListData {
        /**
         * totalSize and pageNum are ints, so they read 0 until set, and 0 does not show whether a
         * value was sent.
         */
        private int totalSize;
        private int pageNum;
        private List<UgcFollowUser> attentionList;

        public List<UgcFollowUser> getAttentionList() {
            return attentionList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setAttentionList(List<UgcFollowUser> attentionList) {
            this.attentionList = attentionList;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        @Override
        public String toString() {
            return "UgcAttentionListData{" +
                    "totalSize=" + totalSize +
                    ", pageNum=" + pageNum +
                    ", attentionList=" + attentionList +
                    '}';
        }
    }
}
