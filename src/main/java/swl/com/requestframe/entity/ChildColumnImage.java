package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Image of a child column; no field of it is read.
 */
public class ChildColumnImage implements Serializable {
}
