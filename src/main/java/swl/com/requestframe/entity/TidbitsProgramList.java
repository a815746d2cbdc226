/*
 * Holds one program entry from a tidbits response as plain fields, and can be serialized because
 * it implements Serializable. Setters store their arguments unchanged, and getters return the
 * stored values or the field defaults. Many fields match ShelveAsset in name, but loveCount here
 * is an int rather than a long. The poster list can be read through two getters, and toString
 * prints every field.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class TidbitsProgramList implements Serializable {
    /**
     * Like all the String fields here, it stays null until set.
     */
    private String contentId;
    private String name;
    private String duration;
    private String model;
    /**
     * An int here, while ShelveAsset uses a long, so copying a value from there needs a cast and
     * can overflow beyond 2147483647.
     */
    private int loveCount;
    private String restricted;
    private String programType;
    private String alias;
    private String director;
    private String actorDisplay;
    private String language;
    private String originalCountry;
    /**
     * An unset score reads as 0.0.
     */
    private float score;
    private String releaseTime;
    private String viewPoint;
    private String keyWords;
    private String tags;
    private String description;
    private String vipType;
    /**
     * Stays null until setPosterList is called. getPoster and getPosterList both return this same
     * reference, so changes made through either one are shared.
     */
    private List<ShelvePoster> posterList;
    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Reads the cacheFlag field declared near the end of the class.
     */
    public String getCacheFlag() {
        return cacheFlag;
    }

    public String getContentId() {
        return contentId;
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

    public String getKeyWords() {
        return keyWords;
    }

    public String getLanguage() {
        return language;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getOriginalCountry() {
        return originalCountry;
    }

    /**
     * Returns the same posterList reference as getPosterList.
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

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getRestricted() {
        return restricted;
    }

    public float getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public String getVipType() {
        return vipType;
    }

    /**
     * Reads the field declared below the setters; it is false when unset.
     */
    public boolean isWhetherLoveCount() {
        return whetherLoveCount;
    }

    public void setActorDisplay(String actorDisplay) {
        this.actorDisplay = actorDisplay;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
    }

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setWhetherLoveCount(boolean whetherLoveCount) {
        this.whetherLoveCount = whetherLoveCount;
    }

    /**
     * These two fields are declared after the methods, but they behave like the other instance
     * fields and have the defaults false and null.
     */
    private boolean whetherLoveCount;
    /**
     * Unlike the other fields it is only set through setCacheFlag, and it is printed last by
     * toString.
     */
    private String cacheFlag;

    @Override
    public String toString() {
        // Builds one line by string concatenation, so a null field prints as "null". posterList
        // prints through each ShelvePoster's toString, and the fields appear in declaration order.
        return "TidbitsProgramList{" +
                "contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", model='" + model + '\'' +
                ", loveCount=" + loveCount +
                ", restricted='" + restricted + '\'' +
                ", programType='" + programType + '\'' +
                ", alias='" + alias + '\'' +
                ", director='" + director + '\'' +
                ", actorDisplay='" + actorDisplay + '\'' +
                ", language='" + language + '\'' +
                ", originalCountry='" + originalCountry + '\'' +
                ", score=" + score +
                ", releaseTime='" + releaseTime + '\'' +
                ", viewPoint='" + viewPoint + '\'' +
                ", keyWords='" + keyWords + '\'' +
                ", tags='" + tags + '\'' +
                ", description='" + description + '\'' +
                ", vipType='" + vipType + '\'' +
                ", posterList=" + posterList +
                ", whetherLoveCount=" + whetherLoveCount +
                ", cacheFlag='" + cacheFlag + '\'' +
                '}';
    }
}
