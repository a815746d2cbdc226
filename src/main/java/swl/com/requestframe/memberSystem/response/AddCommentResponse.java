package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Response of the add-comment call; no field of it is read.
 */
public class AddCommentResponse implements Serializable {
}
