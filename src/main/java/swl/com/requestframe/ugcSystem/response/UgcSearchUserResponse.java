/*
 * Holds one page of user search results as UgcUserInfo beans, with totalSize and pageNum, inside
 * the response's data field. toString at each level nests, so printing the response prints every
 * user bean.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcUserInfo;

public class UgcSearchUserResponse extends BaseResponse {

    private UgcSearchUserData data;

    public UgcSearchUserData getData() {
        return data;
    }

    public void setData(UgcSearchUserData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcSearchUserResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so an instance needs an existing UgcSearchUserResponse.
     */
    public class UgcSearchUserData {
        /**
         * The int counters default to 0 until their setters run.
         */
        private int totalSize;
        private int pageNum;
        /**
         * Null until setUserList runs, and then printed as userList=null.
         */
        private List<UgcUserInfo> userList;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public List<UgcUserInfo> getUserList() {
            return userList;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setUserList(List<UgcUserInfo> userList) {
            this.userList = userList;
        }

        @Override
        public String toString() {
            // Prints the counters before the list, e.g. UgcSearchUserData{totalSize=0, pageNum=0,
            // userList=null} for a fresh instance.
            return "UgcSearchUserData{" +
                    "totalSize=" + totalSize +
                    ", pageNum=" + pageNum +
                    ", userList=" + userList +
                    '}';
        }
    }
}
