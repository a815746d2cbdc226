/*
 * Holds returnCode, errorMessage and a LikeData payload that carries one int loveCount, and
 * toString nests the output of LikeData's own toString.
 */
package swl.com.requestframe.entity;

public class LikeBean {
    private String returnCode;
    private String errorMessage;
    private LikeData data;

    @Override
    public String toString() {
        // With loveCount 3 and both strings unset, this yields LikeBean{returnCode='null',
        // errorMessage='null', data=LikeData{loveCount=3}}, and a null data prints as data=null.
        return "LikeBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public LikeData getData() {
        return data;
    }

    public void setData(LikeData data) {
        this.data = data;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing LikeBean,
     * written as bean.new LikeData().
     */
    public class LikeData {
        private int loveCount;

        public int getLoveCount() {
            return loveCount;
        }

        public void setLoveCount(int loveCount) {
            this.loveCount = loveCount;
        }

        @Override
        public String toString() {
            return "LikeData{" +
                    "loveCount=" + loveCount +
                    '}';
        }
    }
}
