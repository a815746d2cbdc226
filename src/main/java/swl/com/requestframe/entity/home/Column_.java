/*
 * Gson-mapped holder for one column entry of the home reply; Data keeps a list of these under
 * "columns". Each field is bound to its JSON key by @SerializedName, and @Expose keeps it in play
 * when Gson is built with excludeFieldsWithoutExposeAnnotation. The getters and setters read and
 * write the fields directly, with no checks or conversions.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import swl.com.requestframe.entity.ShelvePoster;

public class Column_ {
    /**
     * The Object-typed fields (alias, orderFlag, recmdTitle, remark, timeNotice, trySee) accept
     * any JSON shape. Gson fills them with its generic types such as String, Double, LinkedTreeMap
     * or ArrayList, so check the runtime type before casting.
     */
    @SerializedName("alias")
    @Expose
    private Object alias;
    @SerializedName("brief")
    @Expose
    private String brief;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * id, parentId and sequence are boxed Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("orderFlag")
    @Expose
    private Object orderFlag;
    @SerializedName("parentId")
    @Expose
    private Integer parentId;
    /**
     * The list starts as null and stays null when "posterList" is absent or JSON null, so
     * null-check it before iterating.
     */
    @SerializedName("posterList")
    @Expose
    private List<ShelvePoster> posterList = null;
    @SerializedName("recmdTitle")
    @Expose
    private Object recmdTitle;
    @SerializedName("remark")
    @Expose
    private Object remark;
    /**
     * Unboxing a missing sequence into an int, for example when sorting, throws
     * NullPointerException.
     */
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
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

    public Object getAlias() {
        return alias;
    }

    public String getBrief() {
        return brief;
    }

    public String getCode() {
        return code;
    }

    public Integer getId() {
        return id;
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

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public Object getRecmdTitle() {
        return recmdTitle;
    }

    public Object getRemark() {
        return remark;
    }

    public Integer getSequence() {
        return sequence;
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

    public void setAlias(Object alias) {
        this.alias = alias;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setRecmdTitle(Object recmdTitle) {
        this.recmdTitle = recmdTitle;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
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
}
