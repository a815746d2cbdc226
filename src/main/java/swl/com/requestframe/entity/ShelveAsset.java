/*
 * Holds the data for one asset as plain fields with getters and setters, and can be serialized
 * because it implements Serializable. Nothing is computed or checked: every setter stores its
 * argument as given, and every getter returns the stored value or the field default. Two string
 * constants, "0" and "1", are declared here, and a static accessor exposes the first. The poster
 * list can be read through two getters, and toString flattens most fields into one line for
 * logging.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that id, and objects serialized before the change will then fail to
 * deserialize.
 */
public class ShelveAsset implements Serializable {
    /**
     * Both constants are Strings rather than ints, so compare them with equals, not ==.
     */
    public static final String SHELVE_DRAMA = "0";
    public static final String SHELVE_PROGRAM = "1";

    /**
     * Static, so it can be called without an instance; it always returns SHELVE_DRAMA, which is
     * "0".
     */
    public static String getShelveDrama() {
        return SHELVE_DRAMA;
    }

    private String contentId;
    private String name;
    private String actorDisplay;
    private String type;
    private String programType;
    /**
     * An int, so it reads as 0 when it was never set; 0 cannot be told apart from a real count of
     * zero.
     */
    private int volumnCount;
    private int updateCount;
    private String alias;
    private String vipType;
    private String duration;
    private String director;
    /**
     * A float, so scores lose precision beyond about seven significant digits, and an unset score
     * reads as 0.0.
     */
    private float score;
    private String updateTime;
    private String descEn;
    private String tags;
    private String releaseTime;
    private String contentEn;
    private String contentZh;
    private String viewPoint;
    private String description;
    private long loveCount;
    /**
     * An unset value reads as false.
     */
    private boolean whetherLoveCount;
    /**
     * Stays null until setPosterList is called. Both getPoster and getPosterList return this same
     * reference, so a caller that edits the list changes this object.
     */
    private List<ShelvePoster> posterList;
    private String subtitleFlag;
    private String playUrl;
    /**
     * The accessors are isOver and setOver, so JavaBeans-style tools see a property called over.
     * The field name isOver is what field-based mapping and toString use.
     */
    private boolean isOver;
    /**
     * A long, so it is 0 when unset.
     */
    private long playPosition;
    private String packageCode;
    private String packageName;
    private float packagePrice;
    private String currencySymbol;
    private String currencyCode;
    private float referencePrices;

    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getAlias() {
        return alias;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentZh() {
        return contentZh;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDescEn() {
        return descEn;
    }

    public String getDescription() {
        return description;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public long getLoveCount() {
        return loveCount;
    }

    public String getName() {
        return name;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public float getPackagePrice() {
        return packagePrice;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Same result as getPosterList: both return the one posterList field.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
    }

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public String getProgramType() {
        return programType;
    }

    public float getReferencePrices() {
        return referencePrices;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public float getScore() {
        return score;
    }

    /**
     * Reads the size field declared after the setters near the end of the class; in Java a field's
     * position in the class does not affect its use.
     */
    public int getSize() {
        return size;
    }

    public String getSubtitleFlag() {
        return subtitleFlag;
    }

    public String getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public String getVipType() {
        return vipType;
    }

    public int getVolumnCount() {
        return volumnCount;
    }

    public boolean isOver() {
        return isOver;
    }

    public boolean isWhetherLoveCount() {
        return whetherLoveCount;
    }

    public void setActorDisplay(String actorDisplay) {
        this.actorDisplay = actorDisplay;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentZh(String contentZh) {
        this.contentZh = contentZh;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLoveCount(long loveCount) {
        this.loveCount = loveCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The parameter is named over, but the value goes into the isOver field.
     */
    public void setOver(boolean over) {
        isOver = over;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(float packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setReferencePrices(float referencePrices) {
        this.referencePrices = referencePrices;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSubtitleFlag(String subtitleFlag) {
        this.subtitleFlag = subtitleFlag;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public void setWhetherLoveCount(boolean whetherLoveCount) {
        this.whetherLoveCount = whetherLoveCount;
    }

    /**
     * Declared after the methods, but it is still an ordinary instance field that defaults to 0.
     */
    private int size;

    @Override
    public String toString() {
        // Joins the fields by string concatenation, and a null field prints as "null". size is
        // wrapped in quotes even though it is an int, and posterList prints through each
        // ShelvePoster's own toString. packageName does not appear in the output.
        return "ShelveAsset{" +
                "contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", actorDisplay='" + actorDisplay + '\'' +
                ", type='" + type + '\'' +
                ", programType='" + programType + '\'' +
                ", volumnCount=" + volumnCount +
                ", updateCount=" + updateCount +
                ", alias='" + alias + '\'' +
                ", vipType='" + vipType + '\'' +
                ", duration='" + duration + '\'' +
                ", director='" + director + '\'' +
                ", score=" + score +
                ", updateTime='" + updateTime + '\'' +
                ", descEn='" + descEn + '\'' +
                ", size='" + size + '\'' +
                ", tags='" + tags + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", contentEn='" + contentEn + '\'' +
                ", contentZh='" + contentZh + '\'' +
                ", viewPoint='" + viewPoint + '\'' +
                ", description='" + description + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", referencePrices=" + referencePrices +
                ", loveCount=" + loveCount +
                ", whetherLoveCount=" + whetherLoveCount +
                ", posterList=" + posterList +
                ", packagePrice=" + packagePrice +
                ", subtitleFlag='" + subtitleFlag + '\'' +
                ", playUrl='" + playUrl + '\'' +
                ", isOver=" + isOver +
                ", playPosition=" + playPosition +
                '}';
    }
}
