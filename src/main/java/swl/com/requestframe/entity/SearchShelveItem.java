/*
 * Holds one search result: identity and type codes, descriptive text such as director, cast,
 * country, release time and tags, a poster list, pricing values with a currency symbol, and
 * package details. Numeric fields are primitives, so unset prices, counts and score read as 0
 * rather than null. Accessors store and return values with no checks, getPoster and getPosterList
 * return the same list, and toString prints most fields in one line.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class SearchShelveItem implements Serializable {

    /**
     * type and programType are two separate string fields. Nothing here relates them, so each must
     * be set on its own.
     */
    private String type;
    private String contentId;
    private String name;
    private String director;
    private String actorDisplay;
    private String originalCountry;
    private String releaseTime;
    private String tags;
    private String programType;
    /**
     * The setter keeps the caller's list, so edits the caller makes after setPosterList change
     * this item.
     */
    private List<ShelvePoster> posterList;
    /**
     * Float prices keep about seven significant digits, so a value such as 19.99 is held only
     * approximately and sums of prices can drift. Round when formatting for display.
     */
    private float referencePrices;
    private String vipType;
    private String productCode;
    private String alias;
    private String subtitleFlag;
    /**
     * updateCount and volumnCount are ints with no range check, so negative or zero values pass
     * through unchanged.
     */
    private int updateCount;
    /**
     * score defaults to 0.0f, which cannot be told apart from a real score of zero.
     */
    private float score;
    /**
     * duration and size are strings, so any units or number format come from whoever sets them.
     */
    private String duration;
    private int volumnCount;
    private String size;
    /**
     * packageCode, packageName, currencySymbol and packagePrice are independent fields. A price
     * may be set with no symbol, which gives a bare number.
     */
    private String packageCode;
    private String packageName;
    private String currencySymbol;
    private float packagePrice;
    /**
     * Primitive boolean defaulting to false. Its accessors are isWhetherLoveCount and
     * setWhetherLoveCount, so JavaBeans tools see a property named whetherLoveCount.
     */
    private boolean whetherLoveCount;

    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getAlias() {
        return alias;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDirector() {
        return director;
    }

    public String getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getOriginalCountry() {
        return originalCountry;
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

    /**
     * Returns the same list as getPosterList, so bean tools that follow getter names see two
     * properties, poster and posterList, over one list.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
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

    public float getScore() {
        return score;
    }

    public String getSize() {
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

    public String getVipType() {
        return vipType;
    }

    public int getVolumnCount() {
        return volumnCount;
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

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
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

    public void setScore(float score) {
        this.score = score;
    }

    public void setSize(String size) {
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
     * Prints every field except packageName and whetherLoveCount. size is printed without quotes
     * while the other strings are quoted, and null fields print as null.
     */
    @Override
    public String toString() {
        return "SearchShelveItem{" +
                "type='" + type + '\'' +
                ", contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", director='" + director + '\'' +
                ", actorDisplay='" + actorDisplay + '\'' +
                ", originalCountry='" + originalCountry + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", tags='" + tags + '\'' +
                ", programType='" + programType + '\'' +
                ", posterList=" + posterList +
                ", referencePrices=" + referencePrices +
                ", vipType='" + vipType + '\'' +
                ", productCode='" + productCode + '\'' +
                ", alias='" + alias + '\'' +
                ", subtitleFlag='" + subtitleFlag + '\'' +
                ", updateCount=" + updateCount +
                ", score=" + score +
                ", duration='" + duration + '\'' +
                ", volumnCount=" + volumnCount +
                ", size=" + size +
                ", packageCode='" + packageCode + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", packagePrice=" + packagePrice +
                '}';
    }

}
