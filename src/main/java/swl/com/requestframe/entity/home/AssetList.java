/*
 * Holds one content entry for a list as a plain mutable record: each field is filled through its
 * setter and read back unchanged through its getter, with no validation or derived values. It
 * overlaps heavily with Asset but types several shared fields differently (cacheFlag String,
 * loveCount and size int, updateTime Object), so copying between them needs explicit conversion.
 * Unlike Asset, it is not declared Serializable. toString joins the fields into one line for logs.
 */
package swl.com.requestframe.entity.home;

import java.util.List;

import swl.com.requestframe.entity.ShelvePoster;

public class AssetList {
    private String contentId;
    private String name;
    /**
     * contentEn and contentZh are plain Strings alongside name. No code here picks between them or
     * falls back from one to another.
     */
    private String contentEn;
    private String contentZh;
    private String actorDisplay;
    private String type;
    private String duration;
    private String programType;
    /**
     * The int counts default to 0 when never set, which is indistinguishable from a real zero.
     */
    private int volumnCount;
    private int updateCount;
    private String alias;
    private String director;
    /**
     * score is a double stored without range checks, so values such as -1 or NaN pass through
     * unchanged.
     */
    private double score;
    private String viewPoint;
    /**
     * Declared String and set through a String setter, but getCacheFlag returns it as Object, so
     * callers wanting text must cast it or call toString.
     */
    private String cacheFlag;
    /**
     * updateTime is typed Object while releaseTime is a String. The stored value comes back as
     * whatever type was set, with no date parsing.
     */
    private Object updateTime;
    private String releaseTime;
    private String tags;
    private String description;
    private String subtitleFlag;
    /**
     * The setter keeps the caller's list reference and the getter returns it directly, so edits
     * through either one change this entry. It is null until set.
     */
    private List<ShelvePoster> posterList;
    private String vipType;
    private boolean whetherLoveCount;
    /**
     * referencePrices and packagePrice are floats, with about seven significant digits, stored
     * without rounding. currencySymbol is separate text that no code here ties to either price.
     */
    private float referencePrices;
    /**
     * productCode, packageCode and packageName are independent Strings, and nothing checks that
     * they belong together.
     */
    private String productCode;
    private String packageCode;
    private String packageName;
    private String currencySymbol;
    private float packagePrice;
    /**
     * loveCount, size and mmsUid are primitive ints, so unset values read as 0. Asset types
     * loveCount as Object and size as String.
     */
    private int loveCount;
    private int size;
    private int mmsUid;

    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Widens the String field to Object, so a caller doing (String) getCacheFlag() gets the stored
     * text or null.
     */
    public Object getCacheFlag() {
        return cacheFlag;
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

    public String getCurrencySymbol() {
        return currencySymbol;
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

    public int getLoveCount() {
        return loveCount;
    }

    public int getMmsUid() {
        return mmsUid;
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

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public String getProductCode() {
        return productCode;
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

    public double getScore() {
        return score;
    }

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

    public Object getUpdateTime() {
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

    /**
     * Reads the same field as isWhetherLoveCount below, so keep both in step if either changes.
     */
    public boolean getWhetherLoveCount() {
        return whetherLoveCount;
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

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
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

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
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

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public void setMmsUid(int mmsUid) {
        this.mmsUid = mmsUid;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Null is accepted and makes getPosterList return null, so readers must null-check before
     * iterating.
     */
    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    public void setScore(double score) {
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

    public void setUpdateTime(Object updateTime) {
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
     * Lists every field except releaseTime. cacheFlag is wrapped in quotes while numeric and list
     * fields are not, a null String prints as null inside the quotes, and posterList prints
     * through the list's own toString.
     */
    @Override
    public String toString() {
        return "AssetList{" +
                "contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", contentEn='" + contentEn + '\'' +
                ", contentZh='" + contentZh + '\'' +
                ", actorDisplay='" + actorDisplay + '\'' +
                ", type='" + type + '\'' +
                ", duration='" + duration + '\'' +
                ", programType='" + programType + '\'' +
                ", volumnCount=" + volumnCount +
                ", updateCount=" + updateCount +
                ", alias='" + alias + '\'' +
                ", director='" + director + '\'' +
                ", score=" + score +
                ", viewPoint='" + viewPoint + '\'' +
                ", updateTime=" + updateTime +
                ", posterList=" + posterList +
                ", tags='" + tags + '\'' +
                ", description='" + description + '\'' +
                ", subtitleFlag='" + subtitleFlag + '\'' +
                ", vipType='" + vipType + '\'' +
                ", loveCount=" + loveCount +
                ", whetherLoveCount=" + whetherLoveCount +
                ", size=" + size +
                ", cacheFlag='" + cacheFlag + '\'' +
                ", referencePrices=" + referencePrices +
                ", productCode='" + productCode + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", packageName='" + packageName + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", packagePrice=" + packagePrice +
                ", mmsUid=" + mmsUid +
                '}';
    }
}
