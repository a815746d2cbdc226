/*
 * Reply carrying danmaku entries: the return code and error message from BaseResponse and a list
 * of DanmakuData. Each entry holds ids, the user name, dtsend, dtpos and con. Unlike most beans
 * here it defines no toString.
 */
package swl.com.requestframe.entity;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class DanmakuBean extends BaseResponse {

    /**
     * data is a List here, not a single object as in the other replies, and it is null until
     * setData runs.
     */
    private List<DanmakuData> data;

    public List<DanmakuData> getData() {
        return data;
    }

    public void setData(List<DanmakuData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each DanmakuData holds a reference to a DanmakuBean and is
     * created as bean.new DanmakuData().
     */
    public class DanmakuData {
        private String barrageId;
        private String programId;
        private String userId;
        private String userName;
        private String dtsend;
        /**
         * dtpos is the only int field and reads 0 when never set; dtsend stays a string.
         */
        private int dtpos;
        private String con;

        public String getBarrageId() {
            return barrageId;
        }

        public String getCon() {
            return con;
        }

        public int getDtpos() {
            return dtpos;
        }

        public String getDtsend() {
            return dtsend;
        }

        public String getProgramId() {
            return programId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setBarrageId(String barrageId) {
            this.barrageId = barrageId;
        }

        public void setCon(String con) {
            this.con = con;
        }

        public void setDtpos(int dtpos) {
            this.dtpos = dtpos;
        }

        public void setDtsend(String dtsend) {
            this.dtsend = dtsend;
        }

        public void setProgramId(String programId) {
            this.programId = programId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
