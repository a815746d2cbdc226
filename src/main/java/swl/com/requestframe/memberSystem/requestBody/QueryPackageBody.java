/*
 * Holds the package type, uid and terminal type of a package query. All three are set by the
 * constructor and each can be replaced by a setter.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class QueryPackageBody {
    private String packageType;
    private int uid;
    private String terminalType;

    public QueryPackageBody(String packageType, int uid, String terminalType) {
        this.packageType = packageType;
        this.uid = uid;
        this.terminalType = terminalType;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public int getUid() {
        return uid;
    }

    public void setPackageType(String pakageType) {
        this.packageType = pakageType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // For type "A", uid 7 and terminal "TV" this yields QueryPackageBody{packageType='A',
        // uid=7, terminalType='TV'}; uid is the only value printed without quotes.
        return "QueryPackageBody{" +
                "packageType='" + packageType + '\'' +
                ", uid=" + uid +
                ", terminalType='" + terminalType + '\'' +
                '}';
    }
}
