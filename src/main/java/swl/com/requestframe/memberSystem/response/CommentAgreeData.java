package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Payload of the comment agree call; no field of it is read.
 */
public class CommentAgreeData implements Serializable {
}
