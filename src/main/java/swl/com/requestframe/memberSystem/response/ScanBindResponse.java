/*
 * Models the scan-bind reply. It does not extend BaseResponse; instead it declares its own
 * returnCode and errorMessage, alongside a ScanBindInfo that holds two int fields.
 */
package swl.com.requestframe.memberSystem.response;

public class ScanBindResponse {


    /**
     * returnCode : 0
     * errorMessage : success
     * scanBindInfo : {"vipTime":2,"svipTime":0}
     */

    private String returnCode;
    private String errorMessage;
    private ScanBindInfo scanBindInfo;

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * returnCode is a String, so it can be compared directly against the string constants in
     * Response, such as SUCCESS.
     */
    public String getReturnCode() {
        return returnCode;
    }

    public ScanBindInfo getScanBindInfo() {
        return scanBindInfo;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public void setScanBindInfo(ScanBindInfo scanBindInfo) {
        this.scanBindInfo = scanBindInfo;
    }

    @Override
    public String toString() {
        return "ScanBindResponse{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", scanBindInfo=" + scanBindInfo +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing ScanBindResponse
     * and cannot be created with a plain new outside one. Its fields are public and have setters
     * but no getters, so callers read vipTime and svipTime directly.
     */
    public class ScanBindInfo {
        /**
         * vipTime : 2
         * svipTime : 0
         */

        public int vipTime;
        public int svipTime;

        public void setSvipTime(int svipTime) {
            this.svipTime = svipTime;
        }

        public void setVipTime(int vipTime) {
            this.vipTime = vipTime;
        }

        @Override
        public String toString() {
            return "ScanBindInfo{" +
                    "vipTime=" + vipTime +
                    ", svipTime=" + svipTime +
                    '}';
        }
    }
}
