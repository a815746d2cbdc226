package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Play address entry of a live auth response; no field of it is read.
 */
public class ShelveAddress implements Serializable {
}
