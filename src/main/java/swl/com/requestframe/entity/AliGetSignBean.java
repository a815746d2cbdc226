/*
 * Wraps the reply to the Ali payment request: a return code, an error message and an
 * AliGetSignData whose only field is the pay info string.
 */
package swl.com.requestframe.entity;

/**
 * 获取阿里支付支付信息
 */
public class AliGetSignBean {
    private String returnCode;
    private String errorMessage;
    private AliGetSignData data;

    public AliGetSignData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(AliGetSignData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Static nested class, so it can be created without an AliGetSignBean instance; it holds only
     * the pay info string.
     */
    public static class AliGetSignData {
        /**
         * 支付的信息
         */
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }
    }
}
