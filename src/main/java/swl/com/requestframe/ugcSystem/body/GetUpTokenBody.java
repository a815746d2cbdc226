/*
 * Carries twelve values in one mutable object: an int uid and eleven Strings. The constructor
 * fills every field, and each field has a getter and a setter that only read or replace it. No
 * field is checked or derived from another, so a value comes back exactly as it was passed in,
 * null included.
 */
package swl.com.requestframe.ugcSystem.body;

public class GetUpTokenBody {
    /**
     * This is the only primitive field, so it can never be null; every other field defaults to
     * null only if null is passed in or set later.
     */
    private int uid;
    private String nickName;
    private String userCode;
    private String userToken;
    private String videoTitle;
    private String tagsId;
    private String videoTags;
    private String description;
    private String videoType;
    private String ageScope;
    private String topicId;
    private String bgmId;

    /**
     * Arguments are positional, and the eleven after uid are all String. Swapping two of them, for
     * example tagsId and videoTags, still compiles and silently stores each value in the wrong
     * field, so call sites must keep this exact order.
     */
    public GetUpTokenBody(int uid, String nickName, String userCode, String userToken, String videoTitle, String tagsId, String videoTags, String description, String videoType, String ageScope, String topicId, String bgmId) {
        this.uid = uid;
        this.nickName = nickName;
        this.userCode = userCode;
        this.userToken = userToken;
        this.videoTitle = videoTitle;
        this.tagsId = tagsId;
        this.videoTags = videoTags;
        this.description = description;
        this.videoType = videoType;
        this.ageScope = ageScope;
        this.topicId = topicId;
        this.bgmId = bgmId;
    }

    public String getAgeScope() {
        return ageScope;
    }

    public String getBgmId() {
        return bgmId;
    }

    public String getDescription() {
        return description;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTagsId() {
        return tagsId;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getUid() {
        return uid;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getVideoTags() {
        return videoTags;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * This setter and the ones after it assign directly with no validation, so empty or null
     * strings replace the earlier value unchanged.
     */
    public void setAgeScope(String ageScope) {
        this.ageScope = ageScope;
    }

    public void setBgmId(String bgmId) {
        this.bgmId = bgmId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTagsId(String tagsId) {
        this.tagsId = tagsId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setVideoTags(String videoTags) {
        this.videoTags = videoTags;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }
}
