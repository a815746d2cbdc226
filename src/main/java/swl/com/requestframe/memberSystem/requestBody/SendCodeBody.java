/*
 * Holds the phone, area code and type of a request to send a code.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class SendCodeBody {
    private String phone;
    private String areaCode;
    private String type;


    public SendCodeBody(String phone, String areaCode, String type) {
        this.phone = phone;
        this.areaCode = areaCode;
        this.type = type;
    }


    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Returns the type field. getCheckCode and setCheckCode both read and write type, so
     * setCheckCode("x") replaces the type given to the constructor.
     */
    public String getCheckCode() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCheckCode(String checkCode) {
        this.type = checkCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
