package swl.com.requestframe.entity.orderResponse;

import java.io.Serializable;

/**
 * One product granted by an exchange code.
 */
public class AuthInfo implements Serializable {
    private String productCode;

    /**
     * There is no setter. productCode is null unless the response supplies it.
     */
    public String getProductCode() {
        return productCode;
    }
}
