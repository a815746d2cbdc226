/*
 * Holds two string fields, data and isFromCache, through plain getters and setters with no checks,
 * so any field never set stays null.
 */
package swl.com.requestframe.entity;

public class EncryptJsonBean {
    private String data;
    private String isFromCache;

    public String getData() {
        return data;
    }

    public String getIsFromCache() {
        return isFromCache;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIsFromCache(String isFromCache) {
        this.isFromCache = isFromCache;
    }
}
