/*
 * Carries the details of one topic as the data of a response: its id and title, a uid and
 * nickName, an icon address, a sort value, people and program counts, a description, and creation
 * and update times. The response toString delegates to the data's toString, which prints all
 * eleven fields, quoting the string ones and leaving the ints bare.
 */
package swl.com.requestframe.ugcSystem.response;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class UgcGetTopicInfoResponse extends BaseResponse {
    /**
     * Null until setData runs; toString then prints data=null.
     */
    private UgcGetTopicInfoData data;

    public UgcGetTopicInfoData getData() {
        return data;
    }

    public void setData(UgcGetTopicInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcGetTopicInfoResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so an instance must be created through an existing
     * UgcGetTopicInfoResponse.
     */
    public class UgcGetTopicInfoData {
        private String id;
        /**
         * uid, sort and the two counts are ints, so each reads 0 when never set, and 0 does not
         * show whether the value was sent.
         */
        private int uid;
        private String nickName;
        private String iconUrl;          //图标地址
        private String title;
        /**
         * Stored and printed only; no code here compares or orders by this value.
         */
        private int sort;
        private int peopleCount;
        private int programCount;
        private String description;
        /**
         * Both times are raw strings, kept exactly as set with no parsing or format check.
         */
        private String createTime;
        private String updateTime;

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPeopleCount() {
            return peopleCount;
        }

        public int getProgramCount() {
            return programCount;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPeopleCount(int peopleCount) {
            this.peopleCount = peopleCount;
        }

        public void setProgramCount(int programCount) {
            this.programCount = programCount;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null one prints as the quoted word,
            // e.g. title='null', while int fields print bare, e.g. sort=0.
            return "UgcGetTopicInfoData{" +
                    "id='" + id + '\'' +
                    ", uid=" + uid +
                    ", nickName='" + nickName + '\'' +
                    ", iconUrl='" + iconUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", sort=" + sort +
                    ", peopleCount=" + peopleCount +
                    ", programCount=" + programCount +
                    ", description='" + description + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    '}';
        }
    }
}
