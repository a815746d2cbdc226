/*
 * Models one program entry, the element type of the simple, trailer and tidbit lists in
 * ItemAssetData. It holds descriptive strings, an int seriesNumber, price and package fields, a
 * poster list and two booleans, isPlayed and isCache. It implements Serializable, and every
 * accessor just stores or returns a field without checks or copies. As a result, unset objects are
 * null, numbers are 0 and booleans are false.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class ItemAssetSimpleProgram implements Serializable {
    private String contentId;
    /**
     * playUrl has a getter but no setter here, so no method of this class writes it, and a fresh
     * instance returns null.
     */
    private String playUrl;
    private String name;
    private String alias;
    private String releaseTime;
    private String vipType;
    private String duration;
    private String hasPositive;
    private String hasTidbits;
    private String hasTrailer;
    /**
     * seriesNumber defaults to 0 when never set, which reads the same as an explicit 0.
     */
    private int seriesNumber;
    private String viewPoint;
    /**
     * The string cacheFlag and the boolean isCache below are independent, and setCacheFlag and
     * setCache each write only their own field.
     */
    private String cacheFlag;//缓存标识
    /**
     * posterList is returned by both getPoster and getPosterList, and setPosterList is its only
     * writer.
     */
    private List<ShelvePoster> posterList;
    /**
     * referencePrices and packagePrice are floats, so an amount such as 0.1f is approximate and
     * any equality test on them carries rounding.
     */
    private float referencePrices;//参考价格
    private String productCode;//价格产品代码
    /**
     * chargeCycle and chargeUnit are separate values, and nothing here joins them or checks them
     * against each other.
     */
    private int chargeCycle;//价格包周期
    private String chargeUnit;
    private String orderAdEN;//产品英文名称
    private String orderAdZH;//产品中文名称
    /**
     * programModel, programType and subtitleFlag are raw strings, and this class gives them no
     * fixed set of values.
     */
    private String programModel;
    private String subtitleFlag;

    private String monthProductCode;//包月产品的code
    /**
     * The accessors isPlayed and setPlayed follow JavaBeans boolean naming, so bean tools see this
     * as a property named played, not isPlayed.
     */
    private boolean isPlayed;//是否已经播放
    /**
     * In the same way, isCache and setCache make a bean property named cache.
     */
    private boolean isCache;//是否是离线节目

    private String programType;
    private String packageCode;//包信息
    private String packageName;
    private String currencySymbol;//币种符号
    /**
     * packagePrice is independent of referencePrices, and no code here derives one from the other.
     */
    private float packagePrice;

    public String getAlias() {
        return alias;
    }

    public String getPlayUrl() {
        return playUrl;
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

    public String getMonthProductCode() {
        return monthProductCode;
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
     * Returns the same list reference as getPosterList, so a change made through either is seen by
     * both.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProgramModel() {
        return programModel;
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

    public int getSeriesNumber() {
        return seriesNumber;
    }

    public String getSubtitleFlag() {
        return subtitleFlag;
    }

    public String getViewPoint() {
        return viewPoint;
    }

    public String getVipType() {
        return vipType;
    }

    public boolean isCache() {
        return isCache;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Writes only the boolean isCache and leaves cacheFlag unchanged.
     */
    public void setCache(boolean cache) {
        isCache = cache;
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

    public void setMonthProductCode(String monthProductCode) {
        this.monthProductCode = monthProductCode;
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
     * Writes isPlayed only, and no other field changes with it.
     */
    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProgramModel(String programModel) {
        this.programModel = programModel;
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

    public void setSeriesNumber(int seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public void setSubtitleFlag(String subtitleFlag) {
        this.subtitleFlag = subtitleFlag;
    }

    public void setViewPoint(String viewPoint) {
        this.viewPoint = viewPoint;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    /**
     * Keeps the caller's list without copying, so passing null makes both poster getters return
     * null.
     */
    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    @Override
    public String toString() {
        // Prints fields as name=value with strings in single quotes, so a null name shows as
        // name='null' and seriesNumber 5 shows as seriesNumber=5. playUrl, monthProductCode and
        // packageName are not part of the output.
        return "ItemAssetSimpleProgram{" +
                "contentId='" + contentId + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", vipType='" + vipType + '\'' +
                ", duration='" + duration + '\'' +
                ", hasPositive='" + hasPositive + '\'' +
                ", hasTidbits='" + hasTidbits + '\'' +
                ", hasTrailer='" + hasTrailer + '\'' +
                ", seriesNumber=" + seriesNumber +
                ", viewPoint='" + viewPoint + '\'' +
                ", cacheFlag='" + cacheFlag + '\'' +
                ", posterList=" + posterList +
                ", referencePrices=" + referencePrices +
                ", productCode='" + productCode + '\'' +
                ", chargeCycle=" + chargeCycle +
                ", chargeUnit='" + chargeUnit + '\'' +
                ", orderAdEN='" + orderAdEN + '\'' +
                ", orderAdZH='" + orderAdZH + '\'' +
                ", programModel='" + programModel + '\'' +
                ", subtitleFlag='" + subtitleFlag + '\'' +
                ", isPlayed=" + isPlayed +
                ", isCache=" + isCache +
                ", programType='" + programType + '\'' +
                ", packageCode='" + packageCode + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", packagePrice=" + packagePrice +
                '}';
    }
}
