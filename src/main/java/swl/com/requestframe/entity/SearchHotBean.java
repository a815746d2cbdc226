package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Response of the hot searches call; no field of it is read.
 */
public class SearchHotBean implements Serializable {
}
