/*
 * Maps one record to and from JSON through Gson. Each field's @SerializedName gives the exact JSON
 * key, which here always equals the field name, and @Expose marks the field for inclusion when
 * Gson is built to honour only exposed fields. After binding, values are read through getters and
 * can be changed through setters, with no validation. Every field is a reference type (String,
 * Integer or Object), so a key missing from the JSON leaves null rather than a default. The class
 * defines no toString, equals or hashCode.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Column {
    @SerializedName("alias")
    @Expose
    private String alias;
    /**
     * blackList is a String here but an Object in Asset, so values do not move between the two
     * without conversion.
     */
    @SerializedName("blackList")
    @Expose
    private String blackList;
    /**
     * brief, categoryCode, orderFlag, recmdTitle, remark, timeNotice, trySee and updater are typed
     * Object. Gson fills them with whatever JSON shape arrives (a String, a number as Double, a
     * map or a list), so callers must check the type before casting.
     */
    @SerializedName("brief")
    @Expose
    private Object brief;
    @SerializedName("categoryCode")
    @Expose
    private Object categoryCode;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * createTime and updateTime stay raw Strings, and no date parsing happens in this class.
     */
    @SerializedName("createTime")
    @Expose
    private String createTime;
    @SerializedName("creater")
    @Expose
    private String creater;
    /**
     * firstColumnId, id, parentId, portalId and sequence are boxed Integers. A missing key leaves
     * null, and unboxing one into an int (for example int i = column.getId()) then throws
     * NullPointerException.
     */
    @SerializedName("firstColumnId")
    @Expose
    private Integer firstColumnId;
    /**
     * fixed, show, specialFlag, releaseStatus and level are Strings, not booleans or numbers, so
     * tests on them compare text exactly as the JSON sent it.
     */
    @SerializedName("fixed")
    @Expose
    private String fixed;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orderFlag")
    @Expose
    private Object orderFlag;
    @SerializedName("parentId")
    @Expose
    private Integer parentId;
    @SerializedName("portalId")
    @Expose
    private Integer portalId;
    @SerializedName("recmdTitle")
    @Expose
    private Object recmdTitle;
    @SerializedName("releaseStatus")
    @Expose
    private String releaseStatus;
    @SerializedName("remark")
    @Expose
    private Object remark;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    @SerializedName("show")
    @Expose
    private String show;
    @SerializedName("specialFlag")
    @Expose
    private String specialFlag;
    @SerializedName("timeNotice")
    @Expose
    private Object timeNotice;
    @SerializedName("trySee")
    @Expose
    private Object trySee;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("updateTime")
    @Expose
    private String updateTime;
    @SerializedName("updater")
    @Expose
    private Object updater;
    /**
     * version is kept as a String, so any ordering of versions is left to the caller.
     */
    @SerializedName("version")
    @Expose
    private String version;

    public String getAlias() {
        return alias;
    }

    public String getBlackList() {
        return blackList;
    }

    public Object getBrief() {
        return brief;
    }

    public Object getCategoryCode() {
        return categoryCode;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreater() {
        return creater;
    }

    public Integer getFirstColumnId() {
        return firstColumnId;
    }

    public String getFixed() {
        return fixed;
    }

    public Integer getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Object getOrderFlag() {
        return orderFlag;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getPortalId() {
        return portalId;
    }

    public Object getRecmdTitle() {
        return recmdTitle;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }

    public Object getRemark() {
        return remark;
    }

    public Integer getSequence() {
        return sequence;
    }

    public String getShow() {
        return show;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public Object getTimeNotice() {
        return timeNotice;
    }

    public Object getTrySee() {
        return trySee;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Object getUpdater() {
        return updater;
    }

    public String getVersion() {
        return version;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBlackList(String blackList) {
        this.blackList = blackList;
    }

    public void setBrief(Object brief) {
        this.brief = brief;
    }

    public void setCategoryCode(Object categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setFirstColumnId(Integer firstColumnId) {
        this.firstColumnId = firstColumnId;
    }

    public void setFixed(String fixed) {
        this.fixed = fixed;
    }

    /**
     * Setters change only this object. Gson fills fields by reflection rather than through these
     * methods, so logic added to a setter would not run during parsing.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderFlag(Object orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setPortalId(Integer portalId) {
        this.portalId = portalId;
    }

    public void setRecmdTitle(Object recmdTitle) {
        this.recmdTitle = recmdTitle;
    }

    public void setReleaseStatus(String releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public void setTimeNotice(Object timeNotice) {
        this.timeNotice = timeNotice;
    }

    public void setTrySee(Object trySee) {
        this.trySee = trySee;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdater(Object updater) {
        this.updater = updater;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
