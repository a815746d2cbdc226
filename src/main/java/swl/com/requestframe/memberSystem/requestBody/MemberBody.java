/*
 * Carries a member's profile and password fields. The constructors cover an empty form, a
 * password-change form, a profile-only form and two combined forms, and any field not passed stays
 * null, or 0 for uid. The uid field is read and written through getId and setId, and toString
 * labels it id.
 */
package swl.com.requestframe.memberSystem.requestBody;

public class MemberBody {
    /**
     * Defaults to 0 with the no-argument constructor until setId is called.
     */
    private  int uid;
    private String nickName;
    private String gender;
    private String birthday;
    private String area;
    private String password;
    private String oldPassWD;

    public MemberBody() {
    }

    /**
     * Password-change form: nickName, gender, birthday and area stay null.
     */
    public MemberBody(int uid, String password, String oldPassWD) {
        this.uid = uid;
        this.password = password;
        this.oldPassWD = oldPassWD;
    }

    public MemberBody(int uid, String nickName, String gender, String birthday, String area) {
        this.uid = uid;
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.area = area;
    }


    /**
     * Skips birthday. With six arguments birthday stays null, while the seven-argument form below
     * sets it. All but the first parameter are Strings, so the argument count alone decides which
     * one runs.
     */
    public MemberBody(int uid, String nickName, String gender, String area, String password, String oldPassWD) {
        this.uid = uid;
        this.nickName = nickName;
        this.gender = gender;
        this.area = area;
        this.password = password;
        this.oldPassWD = oldPassWD;
    }

    public MemberBody(int uid, String nickName, String gender, String birthday, String area, String password, String oldPassWD) {
        this.uid = uid;
        this.nickName = nickName;
        this.gender = gender;
        this.birthday = birthday;
        this.area = area;
        this.password = password;
        this.oldPassWD = oldPassWD;
    }

    public String getArea() {
        return area;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOldPassWD() {
        return oldPassWD;
    }

    public String getPassword() {
        return password;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int uid) {
        this.uid = uid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOldPassWD(String oldPassWD) {
        this.oldPassWD = oldPassWD;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // Includes all seven fields. uid is printed unquoted under the label id, for example
        // id=12, and the String fields are quoted.
        return "MemberBody{" +
                "id=" + uid +
                ", nickName='" + nickName + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", area='" + area + '\'' +
                ", password='" + password + '\'' +
                ", oldPassWD='" + oldPassWD + '\'' +
                '}';
    }
}
