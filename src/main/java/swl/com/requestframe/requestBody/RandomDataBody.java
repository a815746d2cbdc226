/*
 * Carries the shared user token, name and portal code, which go to the parent constructor, plus
 * one disPlaySize count exposed by a getter and a setter.
 */
package swl.com.requestframe.requestBody;

public class RandomDataBody extends BaseRequestBody {
    private int disPlaySize;

    public RandomDataBody(String userToken, String userName, String portalCode, int disPlaySize) {
        super(userToken, userName, portalCode);
        this.disPlaySize = disPlaySize;
    }

    public int getDisPlaySize() {
        return disPlaySize;
    }

    public void setDisPlaySize(int disPlaySize) {
        this.disPlaySize = disPlaySize;
    }
}
