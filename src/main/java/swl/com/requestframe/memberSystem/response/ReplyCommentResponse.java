/*
 * Pairs the common reply fields from BaseResponse with the single reply returned by the
 * reply-comment call.
 */
package swl.com.requestframe.memberSystem.response;

public class ReplyCommentResponse extends BaseResponse {
    private ReplyCommentData data;

    public ReplyCommentData getData() {
        return data;
    }

    public void setData(ReplyCommentData data) {
        this.data = data;
    }
}
