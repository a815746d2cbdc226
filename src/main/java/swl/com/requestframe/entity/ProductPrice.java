package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * Price entry of an auth response; no field of it is read.
 */
public class ProductPrice implements Serializable {
}
