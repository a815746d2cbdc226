/*
 * Holds the shared user token, name and portal code plus a list of recommendCodeArr codes. The
 * varargs constructor copies the codes into a fresh ArrayList through the varargs setter, which
 * rejects a null or empty array. The List setter stores the given list as it is.
 */
package swl.com.requestframe.requestBody;

import java.util.ArrayList;
import java.util.List;

public class RecommendBody extends BaseRequestBody {

    private List<String> recommendCodeArr;

    /**
     * A call with no codes, such as new RecommendBody(t, n, p), throws IllegalArgumentException,
     * so this constructor cannot produce an instance with zero codes.
     */
    public RecommendBody(String userToken, String userName, String portalCode, String... recommendCodeArr) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        setRecommendCodeArr(recommendCodeArr);
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public List<String> getRecommendCodeArr() {
        return recommendCodeArr;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setRecommendCodeArr(List<String> recommendCodeArr) {
        this.recommendCodeArr = recommendCodeArr;
    }

    public void setRecommendCodeArr(String... recommendCodeArr) {
        // The field is replaced before the check, so a rejected call leaves an empty list behind
        // instead of the previous codes.
        this.recommendCodeArr = new ArrayList<>();
        if (recommendCodeArr == null || recommendCodeArr.length <= 0) {
            throw new IllegalArgumentException("推荐位code为空");
        } else {
            for (int i = 0; i < recommendCodeArr.length; i++) {
                this.recommendCodeArr.add(recommendCodeArr[i]);
            }
        }
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
