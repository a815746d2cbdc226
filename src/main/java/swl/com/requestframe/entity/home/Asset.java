/*
 * Holds one content item's descriptive, pricing and availability data as a plain mutable record,
 * with the nested SimpleProgramListEntity describing each entry of simpleProgramList. Values enter
 * only through the setters and leave through the getters. None of these accessors validates,
 * converts or copies anything, so readers get exactly what a writer stored, shared list references
 * included. String, Object and List fields stay null until set. toString flattens most fields into
 * one line for logging.
 */
package swl.com.requestframe.entity.home;

import java.io.Serializable;
import java.util.List;

import swl.com.requestframe.entity.ShelvePoster;

/**
 * 描述:资源实体
 */

public class Asset implements Serializable {
    /**
     * Primitive int, so an item whose id was never set reads back as 0 rather than null, and code
     * cannot tell an explicit 0 from a missing value.
     */
    private int id;
    private String contentId;
    private String name;
    private String type;
    private String director;
    private String alias;
    private String duration;
    private String programType;
    /**
     * volumnCount and updateCount are separate ints with no link enforced between them. Nothing
     * checks that one stays within the other, and both default to 0.
     */
    private int volumnCount;
    private int updateCount;
    /**
     * status, vipType and restricted are free text, and no code here limits them to a fixed set of
     * values.
     */
    private String status;
    private String vipType;
    private String tags;
    private String actorDisplay;
    private String description;
    private String language;
    private String keyWords;
    private String viewPoint;
    /**
     * releaseTime and updateTimeParam are kept as raw Strings, with no parsing or date format
     * check here.
     */
    private String releaseTime;
    /**
     * score is a double while the two prices below are float. A float such as 9.9f widens to
     * 9.899999618530273 when copied into a double, so keep the types in mind when moving values
     * between them.
     */
    private double score;
    /**
     * referencePrices and packagePrice are floats, which hold about seven significant digits.
     * Amounts are stored as given with no rounding, and currencySymbol is a separate String that
     * no code here ties to them.
     */
    private float referencePrices;
    private float packagePrice;
    private String currencySymbol;
    /**
     * hasPositive, hasTidbits and hasTrailer are Strings, not booleans, so any flag test has to
     * compare text, and null means never set.
     */
    private String hasPositive;
    private String hasTidbits;
    private String hasTrailer;
    private String size;
    private String subtitleFlag;
    private String originalCountry;
    private String restricted;


    /**
     * Holds whatever list reference setPosterList received, and getPosterList hands that same list
     * back. Adding to or clearing it through either side changes this Asset.
     */
    private List<ShelvePoster> posterList;

    private String updateTimeParam;
    private String descEn;
    /**
     * cacheFlag, loveCount, model and blackList are typed Object, so the getters return whatever
     * was stored and callers must check the runtime type before casting. AssetList types loveCount
     * as int and cacheFlag as String, so values do not move between the two classes without
     * conversion.
     */
    private Object cacheFlag;
    private Object loveCount;
    private Object model;
    /**
     * Read back through both getWhetherLoveCount and isWhetherLoveCount, and defaults to false.
     */
    private boolean whetherLoveCount;
    private Object blackList;

    /**
     * Follows the same sharing rule as posterList: the stored list is returned as is, and it is
     * null if never set.
     */
    private List<SimpleProgramListEntity> simpleProgramList;

    /**
     * Static nested record for one entry of simpleProgramList. It repeats a subset of Asset's
     * per-item fields (contentId, name, duration, the three has- flags, viewPoint, cacheFlag) and
     * adds seriesNumber. Because it is static, it keeps no reference to an enclosing Asset and can
     * be built on its own.
     */
    public static class SimpleProgramListEntity {
        private String contentId;
        private String name;
        private String duration;
        private String hasPositive;
        private String hasTidbits;
        private String hasTrailer;
        /**
         * seriesNumber is an Object, so it may hold a number, text or anything else the caller
         * set. Compare it by runtime type rather than assuming an Integer.
         */
        private Object seriesNumber;
        private String viewPoint;
        private Object cacheFlag;

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setName(String name) {
            this.name = name;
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

        public void setSeriesNumber(Object seriesNumber) {
            this.seriesNumber = seriesNumber;
        }

        public void setViewPoint(String viewPoint) {
            this.viewPoint = viewPoint;
        }

        public void setCacheFlag(Object cacheFlag) {
            this.cacheFlag = cacheFlag;
        }

        public String getContentId() {
            return contentId;
        }

        public String getName() {
            return name;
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

        public Object getSeriesNumber() {
            return seriesNumber;
        }

        public String getViewPoint() {
            return viewPoint;
        }

        public Object getCacheFlag() {
            return cacheFlag;
        }

        /**
         * Prints all nine fields. seriesNumber and cacheFlag appear without quotes because they
         * are Objects, and null fields print as the word null.
         */
        @Override
        public String toString() {
            return "SimpleProgramListEntity{" +
                    "contentId='" + contentId + '\'' +
                    ", name='" + name + '\'' +
                    ", duration='" + duration + '\'' +
                    ", hasPositive='" + hasPositive + '\'' +
                    ", hasTidbits='" + hasTidbits + '\'' +
                    ", hasTrailer='" + hasTrailer + '\'' +
                    ", seriesNumber=" + seriesNumber +
                    ", viewPoint='" + viewPoint + '\'' +
                    ", cacheFlag=" + cacheFlag +
                    '}';
        }
    }

    public String getActorDisplay() {
        return actorDisplay;
    }

    public String getAlias() {
        return alias;
    }

    public Object getBlackList() {
        return blackList;
    }

    public Object getCacheFlag() {
        return cacheFlag;
    }

    public String getContentId() {
        return contentId;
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

    public String getHasPositive() {
        return hasPositive;
    }

    public String getHasTidbits() {
        return hasTidbits;
    }

    public String getHasTrailer() {
        return hasTrailer;
    }

    public int getId() {
        return id;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getLanguage() {
        return language;
    }

    public Object getLoveCount() {
        return loveCount;
    }

    public Object getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getOriginalCountry() {
        return originalCountry;
    }

    public float getPackagePrice() {
        return packagePrice;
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

    public String getRestricted() {
        return restricted;
    }

    public double getScore() {
        return score;
    }

    public List<SimpleProgramListEntity> getSimpleProgramList() {
        return simpleProgramList;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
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

    public String getUpdateTimeParam() {
        return updateTimeParam;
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
     * Returns the same field as isWhetherLoveCount below. Both names exist, so a change to one
     * accessor has to be mirrored in the other to keep them in step.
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

    public void setBlackList(Object blackList) {
        this.blackList = blackList;
    }

    public void setCacheFlag(Object cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public void setHasPositive(String hasPositive) {
        this.hasPositive = hasPositive;
    }

    public void setHasTidbits(String hasTidbits) {
        this.hasTidbits = hasTidbits;
    }

    public void setHasTrailer(String hasTrailer) {
        this.hasTrailer = hasTrailer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLoveCount(Object loveCount) {
        this.loveCount = loveCount;
    }

    public void setModel(Object model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
    }

    public void setPackagePrice(float packagePrice) {
        this.packagePrice = packagePrice;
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

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    /**
     * No range check is made, so negative values or NaN are stored as given.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public void setSimpleProgramList(List<SimpleProgramListEntity> simpleProgramList) {
        this.simpleProgramList = simpleProgramList;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public void setUpdateTimeParam(String updateTimeParam) {
        this.updateTimeParam = updateTimeParam;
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
     * Builds a one-line summary in an order different from the field declarations. descEn,
     * currencySymbol, packagePrice and subtitleFlag are left out, and the Object fields and size
     * print unquoted. The two lists print through their own toString, so each program entry shows
     * in SimpleProgramListEntity's format.
     */
    @Override
    public String toString() {
        return "Asset{" +
                "id=" + id +
                ", contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", volumnCount=" + volumnCount +
                ", updateCount=" + updateCount +
                ", alias='" + alias + '\'' +
                ", director='" + director + '\'' +
                ", score=" + score +
                ", updateTimeParam='" + updateTimeParam + '\'' +
                ", duration='" + duration + '\'' +
                ", hasPositive='" + hasPositive + '\'' +
                ", hasTidbits='" + hasTidbits + '\'' +
                ", hasTrailer='" + hasTrailer + '\'' +
                ", loveCount=" + loveCount +
                ", restricted='" + restricted + '\'' +
                ", referencePrices=" + referencePrices +
                ", actorDisplay='" + actorDisplay + '\'' +
                ", language='" + language + '\'' +
                ", originalCountry='" + originalCountry + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", viewPoint='" + viewPoint + '\'' +
                ", keyWords='" + keyWords + '\'' +
                ", tags='" + tags + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", programType='" + programType + '\'' +
                ", blackList=" + blackList +
                ", size=" + size +
                ", vipType='" + vipType + '\'' +
                ", whetherLoveCount=" + whetherLoveCount +
                ", model=" + model +
                ", cacheFlag=" + cacheFlag +
                ", posterList=" + posterList +
                ", simpleProgramList=" + simpleProgramList +
                '}';
    }
}
