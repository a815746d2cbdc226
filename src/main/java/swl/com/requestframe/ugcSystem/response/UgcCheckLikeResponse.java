package swl.com.requestframe.ugcSystem.response;

import java.io.Serializable;

/**
 * Response of the UGC like check; no field of it is read.
 */
public class UgcCheckLikeResponse implements Serializable {
}
