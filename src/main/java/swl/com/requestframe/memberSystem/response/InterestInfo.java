package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Interest entry of a member; no field of it is read.
 */
public class InterestInfo implements Serializable {
}
