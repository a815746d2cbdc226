/*
 * Holds a single portal code and its type as strings, both null until set. The class is
 * Serializable, so both fields take part in Java serialization.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * 门户信息
 *
 */

public class PortalCodeList implements Serializable {
    private String portalCode;
    private String type;

    public String getPortalCode() {
        return portalCode;
    }

    public String getType() {
        return type;
    }

    public void setPortalCode(String portalCode) {
        this.portalCode = portalCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
