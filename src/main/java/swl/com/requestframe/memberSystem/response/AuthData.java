package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Payload of the member auth call; no field of it is read.
 */
public class AuthData implements Serializable {
}
