/*
 * Adds a CommentAgreeData payload; the inherited toString prints only the code and message.
 */
package swl.com.requestframe.memberSystem.response;

public class CommentAgreeResponse extends BaseResponse {
    private CommentAgreeData data;

    public CommentAgreeData getData() {
        return data;
    }

    public void setData(CommentAgreeData data) {
        this.data = data;
    }
}
