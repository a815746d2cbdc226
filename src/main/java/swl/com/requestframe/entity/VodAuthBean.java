package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Response of the VOD play auth call; no field of it is read.
 */
public class VodAuthBean implements Serializable {
}
