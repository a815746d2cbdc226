/*
 * Holds the result of checking a product activation code: a numeric status, the authorization time
 * and the product title. Each value is set and read through plain accessors, and nothing is
 * checked.
 */
package swl.com.requestframe.memberSystem.bean;

public class ActiveResult {
    private int status; // 验证产品激活码状态，1表示已经激活，0未激活，-1表示激活码非法
    private String auth_time; //Sn授权时间
    private String product_title; //激活产品的名称 status为0时不返回

    public String getAuth_time() {
        return auth_time;
    }

    public String getProduct_title() {
        return product_title;
    }

    public int getStatus() {
        return status;
    }

    public void setAuth_time(String auth_time) {
        this.auth_time = auth_time;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints all three fields. A null string appears as the text null inside the quotes, so a
        // result with no title prints product_title='null'.
        return "ActiveResult{" +
                "status=" + status +
                ", auth_time='" + auth_time + '\'' +
                ", product_title='" + product_title + '\'' +
                '}';
    }
}
