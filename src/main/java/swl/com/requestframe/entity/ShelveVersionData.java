package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Payload of the shelve version response; no field of it is read.
 */
public class ShelveVersionData implements Serializable {
}
