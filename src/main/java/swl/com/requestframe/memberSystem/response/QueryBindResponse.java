/*
 * Carries the reply that lists an account's third-party bindings. BaseResponse supplies the common
 * reply fields, and data holds one BindInfo per linked service. MemberService returns this type
 * from both its bind-query call and its unbind call.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.requestBody.Bind;

public class QueryBindResponse extends BaseResponse {
    private List<BindInfo> data;

    public List<BindInfo> getData() {
        return data;
    }

    public void setData(List<BindInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QueryBindResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * isBind is kept as a String, so checking the bound state means comparing text such as "1",
     * not an int; account is likewise plain text.
     */
    public static class BindInfo {
        // name =weChat qq weiBo
        private Bind.BindAccount name;
        // 0 未绑定 1 绑定
        private String isBind;
        private String account;

        public String getAccount() {
            return account;
        }

        public String getIsBind() {
            return isBind;
        }

        public Bind.BindAccount getName() {
            return name;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setIsBind(String isBind) {
            this.isBind = isBind;
        }

        public void setName(Bind.BindAccount name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "BindInfo{" +
                    "name='" + name + '\'' +
                    ", isBind='" + isBind + '\'' +
                    ", account='" + account + '\'' +
                    '}';
        }
    }
}
