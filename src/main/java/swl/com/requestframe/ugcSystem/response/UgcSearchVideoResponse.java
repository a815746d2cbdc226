/*
 * Holds one page of video search results: UgcSearchVideoData carries totalSize, pageNum and a
 * returnList of SearchVideo entries inside the response. Each SearchVideo holds contentId, title,
 * nickName, iconUrl and imgUrl strings plus likeCount and uid ints. The three classes are nested
 * non-static inner classes, so each needs an enclosing instance to be created, and their toString
 * methods nest, so printing the response prints every entry.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class UgcSearchVideoResponse extends BaseResponse {

    private UgcSearchVideoData data;

    public UgcSearchVideoData getData() {
        return data;
    }

    public void setData(UgcSearchVideoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcSearchVideoResponse{" +
                "data=" + data +
                '}';
    }

    public class UgcSearchVideoData {
        /**
         * Both counters read 0 until set.
         */
        private int totalSize;
        private int pageNum;
        /**
         * Named returnList here, unlike the program, user and comment lists in the sibling
         * responses; null until setReturnList runs.
         */
        private List<SearchVideo> returnList;

        public int getPageNum() {
            return pageNum;
        }

        public List<SearchVideo> getReturnList() {
            return returnList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setReturnList(List<SearchVideo> returnList) {
            this.returnList = returnList;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        @Override
        public String toString() {
            // Prints the counters, then the list through the list's toString, which for the
            // standard java.util lists calls each SearchVideo's toString.
            return "UgcSearchVideoData{" +
                    "totalSize=" + totalSize +
                    ", pageNum=" + pageNum +
                    ", returnList=" + returnList +
                    '}';
        }

        /**
         * Creating one needs a UgcSearchVideoData instance, written as data.new SearchVideo().
         */
        public class SearchVideo {
            private String contentId;
            private String title;
            private String nickName;
            private String iconUrl;
            /**
             * likeCount and uid are ints, so a missing value reads 0 and cannot be told apart from
             * a real 0.
             */
            private int likeCount;
            private int uid;
            private String imgUrl;

            public String getContentId() {
                return contentId;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getNickName() {
                return nickName;
            }

            public String getTitle() {
                return title;
            }

            public int getUid() {
                return uid;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            @Override
            public String toString() {
                // Strings print in single quotes and ints bare, so a fresh entry prints as
                // SearchVideo{contentId='null', title='null', nickName='null', iconUrl='null',
                // likeCount=0, uid=0, imgUrl='null'}.
                return "SearchVideo{" +
                        "contentId='" + contentId + '\'' +
                        ", title='" + title + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", iconUrl='" + iconUrl + '\'' +
                        ", likeCount=" + likeCount +
                        ", uid=" + uid +
                        ", imgUrl='" + imgUrl + '\'' +
                        '}';
            }
        }
    }
}
