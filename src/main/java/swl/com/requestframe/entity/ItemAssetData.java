/*
 * Models one asset as a flat set of fields: descriptive text, counts, a score, charging and
 * package details, three lists of ItemAssetSimpleProgram and a poster list. ItemProgramData wraps
 * it, and because it implements Serializable it can go through Java serialization together with
 * that wrapper. Every accessor only stores or returns a field, with no checks, conversion or
 * copying, so any list handed out is the live list held here. Unset object fields are null,
 * numbers are 0 and the boolean is false.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * String-typed flags such as hasPositive, hasTidbits, hasTrailer, restricted, subtitleFlag and
 * cacheFlag are kept exactly as given, and nothing here parses them or compares them against fixed
 * values.
 */
public class ItemAssetData implements Serializable {
    /**
     * contentId is a string, and nothing here checks it for null or emptiness.
     */
    private String contentId;
    private String type;
    private String name;
    /**
     * duration, size and releaseTime are plain strings, so this class fixes no unit, format or
     * time zone for them.
     */
    private String duration;
    private String hasPositive;
    private String hasTidbits;
    private String hasTrailer;
    /**
     * loveCount and whetherLoveCount are separate fields. Changing the count never touches the
     * boolean, so a caller that updates one must update the other itself.
     */
    private int loveCount;
    private String restricted;
    private String programType;
    /**
     * volumnCount keeps this spelling in getVolumnCount, setVolumnCount and toString, so renaming
     * it means changing all of them together.
     */
    private int volumnCount;
    private int updateCount;
    private String alias;
    private String director;
    private String actorDisplay;
    private String language;
    private String subtitleFlag;
    private String ageScope;
    private String originalCountry;
    /**
     * score is a float, so a value such as 8.7f is held approximately but still prints as 8.7 in
     * toString.
     */
    private float score;
    private String releaseTime;
    private String viewPoint;
    /**
     * keyWords and tags are single strings, unlike the tag list in FilterGenreData, and any
     * separator inside them is left to the caller.
     */
    private String keyWords;
    private String tags;
    private String description;
    private String vipType;
    /**
     * The three program lists share one element type. Which entries go into which list is decided
     * by whoever fills this object, since nothing here sorts or moves them.
     */
    private List<ItemAssetSimpleProgram> simpleProgramList;
    private List<ItemAssetSimpleProgram> trailerProgramList;
    private List<ItemAssetSimpleProgram> tidbitProgramList;
    /**
     * posterList is read by both getPosterList and getPoster, which return the same reference, and
     * setPosterList is its only writer.
     */
    private List<ShelvePoster> posterList;

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    /**
     * Read through isWhetherLoveCount, the JavaBeans is-prefix form for a boolean, so bean tools
     * see a property named whetherLoveCount.
     */
    private boolean whetherLoveCount;
    private String size;
    private String cacheFlag;
    /**
     * programIndex defaults to 0, so an unset value cannot be told apart from an explicit 0.
     */
    private int programIndex;
    /**
     * chargeCycle and chargeUnit are stored separately and never combined here, so a cycle of 3
     * with some unit string is just two independent values.
     */
    private int chargeCycle;
    private String chargeUnit;
    /**
     * Prices are floats, and 0.1f is not exact in binary, so sums or equality tests over
     * referencePrices and packagePrice carry that rounding.
     */
    private float referencePrices;//参考价格
    private String productCode;//价格产品代码
    private String orderAdEN;//产品英文名称
    private String orderAdZH;//产品中文名称
    /**
     * packageCode and packageName are set independently, and nothing checks that a name belongs to
     * the code beside it.
     */
    private String packageCode;//包信息
    private String packageName;
    private String currencySymbol;//币种符号
    /**
     * packagePrice sits apart from referencePrices, and nothing here relates the two amounts.
     */
    private float packagePrice;
    private int mmsUid;

    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getAgeScope() {
        return ageScope;
    }

    public String getAlias() {
        return alias;
    }

    public String getCacheFlag() {
        return cacheFlag;
    }

    public int getChargeCycle() {
        return chargeCycle;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public String getContentId() {
        return contentId;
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

    public String getHasPositive() {
        return hasPositive;
    }

    public String getHasTidbits() {
        return hasTidbits;
    }

    public String getHasTrailer() {
        return hasTrailer;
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

    public String getName() {
        return name;
    }

    public String getOrderAdEN() {
        return orderAdEN;
    }

    public String getOrderAdZH() {
        return orderAdZH;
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
     * Returns the same posterList field as getPosterList, so either getter sees a change made
     * through the list returned by the other.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
    }

    public String getProductCode() {
        return productCode;
    }

    public int getProgramIndex() {
        return programIndex;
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

    public String getRestricted() {
        return restricted;
    }

    public float getScore() {
        return score;
    }

    public List<ItemAssetSimpleProgram> getSimpleProgramList() {
        return simpleProgramList;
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

    public List<ItemAssetSimpleProgram> getTidbitProgramList() {
        return tidbitProgramList;
    }

    public List<ItemAssetSimpleProgram> getTrailerProgramList() {
        return trailerProgramList;
    }

    public String getType() {
        return type;
    }

    public int getUpdateCount() {
        return updateCount;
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

    public boolean isWhetherLoveCount() {
        return whetherLoveCount;
    }

    public void setActorDisplay(String actorDisplay) {
        this.actorDisplay = actorDisplay;
    }

    public void setAgeScope(String ageScope) {
        this.ageScope = ageScope;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCacheFlag(String cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setChargeCycle(int chargeCycle) {
        this.chargeCycle = chargeCycle;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public void setHasPositive(String hasPositive) {
        this.hasPositive = hasPositive;
    }

    public void setHasTidbits(String hasTidbits) {
        this.hasTidbits = hasTidbits;
    }

    public void setHasTrailer(String hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Accepts any int, including negative values, because there is no range check.
     */
    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderAdEN(String orderAdEN) {
        this.orderAdEN = orderAdEN;
    }

    public void setOrderAdZH(String orderAdZH) {
        this.orderAdZH = orderAdZH;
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

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProgramIndex(int programIndex) {
        this.programIndex = programIndex;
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

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Keeps the caller's list reference without copying. Passing null makes getSimpleProgramList
     * return null rather than an empty list.
     */
    public void setSimpleProgramList(List<ItemAssetSimpleProgram> simpleProgramList) {
        this.simpleProgramList = simpleProgramList;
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

    public void setTidbitProgramList(List<ItemAssetSimpleProgram> tidbitProgramList) {
        this.tidbitProgramList = tidbitProgramList;
    }

    public void setTrailerProgramList(List<ItemAssetSimpleProgram> trailerProgramList) {
        this.trailerProgramList = trailerProgramList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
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

    /**
     * Sets only the boolean and leaves loveCount as it was.
     */
    public void setWhetherLoveCount(boolean whetherLoveCount) {
        this.whetherLoveCount = whetherLoveCount;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order, with string values in single
        // quotes. A null string shows as name='null', a null list shows as simpleProgramList=null,
        // and list entries print through their own toString. For example, loveCount 12 and score
        // 8.5f appear as loveCount=12 and score=8.5.
        return "ItemAssetData{" +
                "contentId='" + contentId + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", duration='" + duration + '\'' +
                ", hasPositive='" + hasPositive + '\'' +
                ", hasTidbits='" + hasTidbits + '\'' +
                ", hasTrailer='" + hasTrailer + '\'' +
                ", loveCount=" + loveCount +
                ", restricted='" + restricted + '\'' +
                ", programType='" + programType + '\'' +
                ", volumnCount=" + volumnCount +
                ", updateCount=" + updateCount +
                ", alias='" + alias + '\'' +
                ", director='" + director + '\'' +
                ", actorDisplay='" + actorDisplay + '\'' +
                ", language='" + language + '\'' +
                ", subtitleFlag='" + subtitleFlag + '\'' +
                ", ageScope='" + ageScope + '\'' +
                ", originalCountry='" + originalCountry + '\'' +
                ", score=" + score +
                ", releaseTime='" + releaseTime + '\'' +
                ", viewPoint='" + viewPoint + '\'' +
                ", keyWords='" + keyWords + '\'' +
                ", tags='" + tags + '\'' +
                ", description='" + description + '\'' +
                ", vipType='" + vipType + '\'' +
                ", simpleProgramList=" + simpleProgramList +
                ", trailerProgramList=" + trailerProgramList +
                ", tidbitProgramList=" + tidbitProgramList +
                ", posterList=" + posterList +
                ", whetherLoveCount=" + whetherLoveCount +
                ", size='" + size + '\'' +
                ", cacheFlag='" + cacheFlag + '\'' +
                ", programIndex=" + programIndex +
                ", chargeCycle=" + chargeCycle +
                ", chargeUnit='" + chargeUnit + '\'' +
                ", referencePrices=" + referencePrices +
                ", productCode='" + productCode + '\'' +
                ", orderAdEN='" + orderAdEN + '\'' +
                ", orderAdZH='" + orderAdZH + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", packageName='" + packageName + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", packagePrice=" + packagePrice +
                ", mmsUid=" + mmsUid +
                '}';
    }
}
