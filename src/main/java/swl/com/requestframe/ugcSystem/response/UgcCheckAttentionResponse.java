/*
 * Carries one record about a follow relation as the data of a response: an id, creation and update
 * times kept as strings, and mid, uid and status as ints. The response toString delegates to the
 * data's toString, which lists all six fields.
 */
package swl.com.requestframe.ugcSystem.response;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class UgcCheckAttentionResponse extends BaseResponse {

    private UgcCheckAttentionData data;

    public UgcCheckAttentionData getData() {
        return data;
    }

    public void setData(UgcCheckAttentionData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcCheckAttentionResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so an instance can only be created through an existing
     * UgcCheckAttentionResponse.
     */
    public class UgcCheckAttentionData {
        private String id;
        /**
         * Times are held as raw strings; nothing here parses them, so any format the caller sets
         * is kept as given.
         */
        private String createTime;
        private String updateTime;
        /**
         * mid, uid and status are primitive ints, so an unset value reads 0 and cannot be told
         * apart from an explicit 0.
         */
        private int mid;
        private int uid;
        private int status;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public int getMid() {
            return mid;
        }

        public int getStatus() {
            return status;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public String toString() {
            return "UgcCheckAttentionData{" +
                    "id='" + id + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", mid=" + mid +
                    ", uid=" + uid +
                    ", status=" + status +
                    '}';
        }
    }
}
