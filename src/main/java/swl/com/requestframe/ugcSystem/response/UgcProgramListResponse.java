/*
 * Holds one page of UgcProgram beans with totalSize and pageNum inside the response's data field.
 * Printing the response prints the data, which prints both counters and then the list through the
 * list's toString.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcProgram;

public class UgcProgramListResponse extends BaseResponse {

    private UgcProgramListData data;

    public UgcProgramListData getData() {
        return data;
    }

    public void setData(UgcProgramListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcProgramListResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so creating one needs an enclosing UgcProgramListResponse instance.
     */
    public class UgcProgramListData {
        /**
         * Both counters are ints and read 0 until set, so 0 cannot tell a sent zero from a missing
         * value.
         */
        private int totalSize;
        private int pageNum;
        /**
         * The getter returns this reference itself, not a copy.
         */
        private List<UgcProgram> programList;

        public int getPageNum() {
            return pageNum;
        }

        public List<UgcProgram> getProgramList() {
            return programList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setProgramList(List<UgcProgram> programList) {
            this.programList = programList;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        @Override
        public String toString() {
            return "UgcProgramListData{" +
                    "totalSize=" + totalSize +
                    ", pageNum=" + pageNum +
                    ", programList=" + programList +
                    '}';
        }
    }
}
