package com.fenrelia.evvorix.bean;

/**
 * A country or region with its calling code; szm is the first letter it is listed under, and
 * firstSZM marks the first country of its letter.
 */
public class NationBean {
    private String code;
    private String country;
    private String szm;
    /**
     * This has meaning only when entries with the same szm sit together. It is then true on the
     * first entry of each such run.
     */
    private boolean firstSZM;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getSzm() {
        return szm;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public boolean isFirstSZM() {
        return firstSZM;
    }

    public void setFirstSZM(boolean firstSZM) {
        this.firstSZM = firstSZM;
    }
}
