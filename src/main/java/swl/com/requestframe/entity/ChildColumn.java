/*
 * Describes one child column of a column page: ids linking it to its parent, display texts, a type
 * code, ordering values, flags, posters and the assets it holds. The four TYPE_ constants give
 * string codes for the type field. The class is Serializable so it can be handed on whole, which
 * also needs ShelvePoster and Asset to be serializable. ColumnContentsData carries these in its
 * childColumnList.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

import swl.com.requestframe.entity.home.Asset;

public class ChildColumn implements Serializable {
    /**
     * Type codes are strings, not ints, so a match must use equals, as in
     * TYPE_VOD.equals(column.getType()). A type of "5" or null matches none of them.
     */
    public static final String TYPE_LIVE = "1";

    public static final String TYPE_PLAYBACK = "2";

    public static final String TYPE_VOD = "3";

    public static final String TYPE_SUBJECT = "4";

    private int id;
    /**
     * parentId is an int and reads 0 when never set, which can't be told apart from a real parent
     * id of 0.
     */
    private int parentId;
    private String name;
    private String brief;
    private String briefEn;
    private String timeNotice;
    private String recmdTitle;
    /**
     * Nothing here checks that type holds one of the TYPE_ codes.
     */
    private String type;
    private String orderFlag;
    /**
     * sequence is an int, so sorting by it with Integer.compare orders 1, 2, 10 numerically,
     * unlike the string fields.
     */
    private int sequence;
    private String remark;
    private String alias;
    private String trySee;
    private String specialFlag;
    private String code;
    private List<ShelvePoster> posterList;
    private List<Asset> assetList;

    public String getAlias() {
        return alias;
    }

    public List<Asset> getAssetList() {
        return assetList;
    }

    public String getBrief() {
        return brief;
    }

    public String getBriefEn() {
        return briefEn;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Same as getPosterList: both return the posterList reference.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
    }

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public String getRecmdTitle() {
        return recmdTitle;
    }

    public String getRemark() {
        return remark;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSpecialFlag() {
        return specialFlag;
    }

    public String getTimeNotice() {
        return timeNotice;
    }

    public String getTrySee() {
        return trySee;
    }

    public String getType() {
        return type;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller are visible through
     * getAssetList.
     */
    public void setAssetList(List<Asset> assetList) {
        this.assetList = assetList;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setBriefEn(String briefEn) {
        this.briefEn = briefEn;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setRecmdTitle(String recmdTitle) {
        this.recmdTitle = recmdTitle;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSpecialFlag(String specialFlag) {
        this.specialFlag = specialFlag;
    }

    public void setTimeNotice(String timeNotice) {
        this.timeNotice = timeNotice;
    }

    public void setTrySee(String trySee) {
        this.trySee = trySee;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ChildColumn{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", name='" + name + '\'' +
                ", brief='" + brief + '\'' +
                ", briefEn='" + briefEn + '\'' +
                ", timeNotice='" + timeNotice + '\'' +
                ", recmdTitle='" + recmdTitle + '\'' +
                ", type='" + type + '\'' +
                ", orderFlag='" + orderFlag + '\'' +
                ", sequence=" + sequence +
                ", remark='" + remark + '\'' +
                ", alias='" + alias + '\'' +
                ", trySee='" + trySee + '\'' +
                ", specialFlag='" + specialFlag + '\'' +
                ", code='" + code + '\'' +
                ", posterList=" + posterList +
                ", assetList=" + assetList +
                '}';
    }
}
