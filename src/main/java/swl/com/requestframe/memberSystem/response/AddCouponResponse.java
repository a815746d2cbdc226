/*
 * Holds the result of a coupon request: a return code, an error message and one DataEntity with
 * the coupon's details. It keeps its own returnCode and errorMessage rather than extending
 * BaseResponse. It has no toString, so printing it gives Object's class-name-and-hash form.
 */
package swl.com.requestframe.memberSystem.response;

public class AddCouponResponse {
    private String returnCode;// API返回码
    private String errorMessage;// API错误信息
    /**
     * Null until setData is called, so callers that read coupon fields must check it first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested type, so it can be created without an AddCouponResponse instance. Every getter
     * and setter passes its field through unchanged and checks nothing.
     */
    public static class DataEntity {
        private String detail;// 详情
        private String status;// 状态
        private String invalidTime;// 失效时间
        private String effecTime;// 生效时间
        /**
         * Defaults to 0 when never set, which cannot be told apart from a real count of 0.
         */
        private int sum;// 数量
        /**
         * Held as a double, so a value such as 0.1 is stored only approximately, and an exact
         * equality test against it can fail by a tiny fraction.
         */
        private double minConsume;// 最低消费
        private String title;// 标题
        private String couponCode;// 券码
        private String packageType;// 类型

        public String getCouponCode() {
            return couponCode;
        }

        public String getDetail() {
            return detail;
        }

        public String getEffecTime() {
            return effecTime;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public double getMinConsume() {
            return minConsume;
        }

        public String getPackageType() {
            return packageType;
        }

        public String getStatus() {
            return status;
        }

        public int getSum() {
            return sum;
        }

        public String getTitle() {
            return title;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setEffecTime(String effecTime) {
            this.effecTime = effecTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public void setMinConsume(double minConsume) {
            this.minConsume = minConsume;
        }

        public void setPackageType(String packageType) {
            this.packageType = packageType;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
