package swl.com.requestframe.entity.home;

import java.io.Serializable;

/**
 * Body of a home module; no field of it is read.
 */
public class Body implements Serializable {
}
