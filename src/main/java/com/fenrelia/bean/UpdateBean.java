package com.fenrelia.bean;

/**
 * The update the server offers: its version and where to download the package.
 */
public class UpdateBean {
    /**
     * Compared with the installed versionCode; only a larger value counts as an update.
     */
    private int versionCode;
    private String versionName;
    private String url;
    /** 1 when the update must be installed before the app can be used. */
    private int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
