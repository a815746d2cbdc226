package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Response of the comment list call; no field of it is read.
 */
public class CommentResponse implements Serializable {
}
