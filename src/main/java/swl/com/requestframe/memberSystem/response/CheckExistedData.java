package swl.com.requestframe.memberSystem.response;

import java.io.Serializable;

/**
 * Payload of the account-exists check; no field of it is read.
 */
public class CheckExistedData implements Serializable {
}
