/*
 * Carries the payload of a successful activation: the user name, the user token and a list of
 * PortalCodeList entries. It is Serializable so it can be handed on whole, which for the list also
 * needs PortalCodeList to be serializable.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class ActivateResultData implements Serializable {
    private String userName;
    private String userToken;
    private List<PortalCodeList> portalCodeList;

    public List<PortalCodeList> getPortalCodeList() {
        return portalCodeList;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setPortalCodeList(List<PortalCodeList> portalCodeList) {
        this.portalCodeList = portalCodeList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        return "userName='" + userName + "'"
                + "userToken="+ userToken + "'" ;
    }
}
