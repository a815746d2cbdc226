package swl.com.requestframe.ugcSystem.bean;

import java.io.Serializable;

/**
 * Background music entry of a UGC list; no field of it is read.
 */
public class UgcBgMusic implements Serializable {
}
