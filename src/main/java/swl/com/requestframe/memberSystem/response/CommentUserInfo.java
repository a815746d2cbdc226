/*
 * Holds the author fields attached to a comment: uid, username, icon and an isvip value. The
 * accessors pass values through unchanged, and toString lists all four.
 */
package swl.com.requestframe.memberSystem.response;

public class CommentUserInfo {
    private int uid;
    private String username;
    private String icon;
    /**
     * An int rather than a boolean, so it can hold any number; no code here limits it to 0 or 1.
     */
    private int isvip;

    public String getIcon() {
        return icon;
    }

    public int getIsvip() {
        return isvip;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return "CommentUserInfo{" +
                "uid=" + uid +
                ", username='" + username + '\'' +
                ", icon='" + icon + '\'' +
                ", isvip=" + isvip +
                '}';
    }
}
