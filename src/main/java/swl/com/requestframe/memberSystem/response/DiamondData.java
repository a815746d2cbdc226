/*
 * Holds an account type and two expiry values, svipTime and vipTime, as ints. Nothing is converted
 * or checked here, so the ints come back exactly as set and default to 0.
 */
package swl.com.requestframe.memberSystem.response;

public class DiamondData {
    private int svipTime;//	svip到期时间
    private String accoutType;//	账户状态
    private int vipTime;//	会员到期时间

    public String getAccoutType() {
        return accoutType;
    }

    public int getSvipTime() {
        return svipTime;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setAccoutType(String accoutType) {
        this.accoutType = accoutType;
    }

    public void setSvipTime(int svipTime) {
        this.svipTime = svipTime;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }
}
