/*
 * Lists the products an exchange code granted as AuthInfo entries, returned by the getter exactly
 * as held.
 */
package swl.com.requestframe.entity.orderResponse;

import java.io.Serializable;
import java.util.List;

/**
 * What an exchange (activation) code granted.
 */
public class ExchangeData implements Serializable {
    private List<AuthInfo> authInfoList;

    public List<AuthInfo> getAuthInfoList() {
        return authInfoList;
    }
}
