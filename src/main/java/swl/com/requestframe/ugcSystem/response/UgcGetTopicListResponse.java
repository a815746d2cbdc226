/*
 * Holds one page of topic summaries: UgcGetTopicListData carries totalSize, pageNum and a list of
 * TopicList entries, each with an id, sort value, title and people count. The three classes nest
 * as inner classes, so each needs an instance of its enclosing class to be created. The response
 * toString prints the data through its own toString.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class UgcGetTopicListResponse extends BaseResponse {
    private UgcGetTopicListData data;

    public UgcGetTopicListData getData() {
        return data;
    }

    public void setData(UgcGetTopicListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcGetTopicListResponse{" +
                "data=" + data +
                '}';
    }

    public class UgcGetTopicListData {
        /**
         * Both counters read 0 until their setters run.
         */
        private int totalSize;
        private int pageNum;
        /**
         * Null until setTopicLists runs; the getter returns the stored list itself, not a copy.
         */
        private List<TopicList> topicLists;

        public int getPageNum() {
            return pageNum;
        }

        public List<TopicList> getTopicLists() {
            return topicLists;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setTopicLists(List<TopicList> topicLists) {
            this.topicLists = topicLists;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        @Override
        public String toString() {
            // Prints only topicLists, so totalSize and pageNum do not appear in the logged text,
            // e.g. UgcGetTopicListData{topicLists=null} when nothing is set.
            return "UgcGetTopicListData{" +
                    "topicLists=" + topicLists +
                    '}';
        }

        public class TopicList {
            private String id;
            private int sort;
            private String title;
            private int peopleCount;

            public String getId() {
                return id;
            }

            public int getPeopleCount() {
                return peopleCount;
            }

            public int getSort() {
                return sort;
            }

            public String getTitle() {
                return title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPeopleCount(int peopleCount) {
                this.peopleCount = peopleCount;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            @Override
            public String toString() {
                // String fields print in single quotes and ints bare, so an unset entry prints as
                // TopicList{id='null', sort=0, title='null', peopleCount=0}.
                return "TopicList{" +
                        "id='" + id + '\'' +
                        ", sort=" + sort +
                        ", title='" + title + '\'' +
                        ", peopleCount=" + peopleCount +
                        '}';
            }
        }
    }
}
