/*
 * Holds the shared user token, name and portal code plus type, contentId and an optional
 * programType, and draws a random start and end position at construction. The first two
 * constructors draw a window six positions wide, and the third takes its width from number. The
 * draw happens only in the constructors, so setStart and setEnd overwrite it without any range
 * check.
 */
package swl.com.requestframe.requestBody;

public class SimilarRecommendBody extends BaseRequestBody {

    private String type;
    private String contentId;
    private String programType;
    private int start;
    private int end;

    public SimilarRecommendBody(String userToken, String userName, String portalCode, String type, String contentId) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        //随机取1-44之间的起始位置
        start = (int) (Math.random() * 44.0) + 1;
        // Math.random() returns a value in [0,1), so start ranges from 1 to 44 and end from 7 to
        // 50. For example, a draw of 0.5 gives (int)22.0 + 1 = 23 and end 29.
        end = start + 6;
    }

    /**
     * Same as the five-argument form except that it also stores programType. The five-argument
     * constructor leaves programType null.
     */
    public SimilarRecommendBody(String userToken, String userName, String portalCode, String type, String contentId, String programType) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        this.programType = programType;
        //随机取1-44之间的起始位置
        start = (int) (Math.random() * 44.0) + 1;
        end = start + 6;
    }

    public SimilarRecommendBody(String userToken, String userName, String portalCode, String type, String contentId, String programType, int number) {
        this.userToken = userToken;
        this.userName = userName;
        this.portalCode = portalCode;
        this.type = type;
        this.contentId = contentId;
        this.programType = programType;
        //随机取起始位置，取number条
        start = (int) (Math.random() * (50 - number)) + 1;
        end = start + number;
    }

    public String getContentId() {
        return contentId;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public String getPortalCode() {
        return portalCode;
    }

    public String getProgramType() {
        return programType;
    }

    public int getStart() {
        return start;
    }

    public String getType() {
        return type;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    @Override
    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setType(String type) {
        this.type = type;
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
