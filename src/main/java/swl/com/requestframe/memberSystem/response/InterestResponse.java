/*
 * Adds one InterestData under data to the return fields inherited from BaseResponse, with a plain
 * getter and setter and no toString of its own.
 */
package swl.com.requestframe.memberSystem.response;

public class InterestResponse extends BaseResponse {
    private InterestData data;

    public InterestData getData() {
        return data;
    }

    public void setData(InterestData data) {
        this.data = data;
    }
}
