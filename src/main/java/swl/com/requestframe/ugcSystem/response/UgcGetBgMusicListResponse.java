/*
 * Holds one page of background music entries as UgcBgMusic beans, with totalSize and pageNum,
 * inside the response's data field. The response toString calls the data's toString, which prints
 * both counters and then the list.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcBgMusic;

public class UgcGetBgMusicListResponse extends BaseResponse {

    private UgcGetBgMusicListData data;

    public UgcGetBgMusicListData getData() {
        return data;
    }

    public void setData(UgcGetBgMusicListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcGetBgMusicListResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Inner class, so creating one needs an existing UgcGetBgMusicListResponse.
     */
    public class UgcGetBgMusicListData {
        /**
         * Both counters are ints and read 0 until set, so 0 can mean either sent as zero or never
         * set.
         */
        private int totalSize;
        private int pageNum;
        /**
         * Null until setBgMusicList runs, and then printed as bgMusicList=null.
         */
        private List<UgcBgMusic> bgMusicList;

        public List<UgcBgMusic> getBgMusicList() {
            return bgMusicList;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setBgMusicList(List<UgcBgMusic> bgMusicList) {
            this.bgMusicList = bgMusicList;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        @Override
        public String toString() {
            return "UgcGetBgMusicListData{" +
                    "totalSize=" + totalSize +
                    ", pageNum=" + pageNum +
                    ", bgMusicList=" + bgMusicList +
                    '}';
        }
    }
}
