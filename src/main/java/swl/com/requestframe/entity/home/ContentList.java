/*
 * Gson-mapped record for one entry of a recommendation's content list, reached through
 * RecommendList.getContentList. It holds several optional payloads side by side: a column, an
 * asset, a channel, poster and asset lists, and text fields. Nothing here ties the type string to
 * which payload is filled, so readers must null-check whichever field they use. toString joins
 * every field for logging.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ShelvePoster;
import swl.com.requestframe.entity.TodayProgramChannel;

/**
 * 内容列表
 */
public class ContentList {
    /**
     * Kept as a raw string; this class never branches on it or checks it against the payload
     * fields.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("column")
    @Expose
    private ChildColumn column;
    @SerializedName("asset")
    @Expose
    private Asset asset;
    @SerializedName("channel")
    @Expose
    private TodayProgramChannel channel;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * remark and channelList are Object, so Gson puts generic maps, lists, strings or doubles
     * here, depending on the JSON.
     */
    @SerializedName("remark")
    @Expose
    private Object remark;
    @SerializedName("posterList")
    @Expose
    private List<ShelvePoster> posterList;
    /**
     * posterList and assetList have no initial value, so a missing key leaves them null.
     */
    @SerializedName("assetList")
    @Expose
    private List<AssetList> assetList;
    @SerializedName("contentEn")
    @Expose
    private String contentEn;
    @SerializedName("descEn")
    @Expose
    private String descEn;
    @SerializedName("contentZh")
    @Expose
    private String contentZh;
    @SerializedName("channelList")
    @Expose
    private Object channelList;

    public Asset getAsset() {
        return asset;
    }

    public List<AssetList> getAssetList() {
        return assetList;
    }

    public TodayProgramChannel getChannel() {
        return channel;
    }

    public Object getChannelList() {
        return channelList;
    }

    public ChildColumn getColumn() {
        return column;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getContentZh() {
        return contentZh;
    }

    public String getDescEn() {
        return descEn;
    }

    public String getDescription() {
        return description;
    }

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public Object getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public void setAssetList(List<AssetList> assetList) {
        this.assetList = assetList;
    }

    public void setChannel(TodayProgramChannel channel) {
        this.channel = channel;
    }

    public void setChannelList(Object channelList) {
        this.channelList = channelList;
    }

    public void setColumn(ChildColumn column) {
        this.column = column;
    }

    public void setContentEn(String contentEn) {
        this.contentEn = contentEn;
    }

    public void setContentZh(String contentZh) {
        this.contentZh = contentZh;
    }

    public void setDescEn(String descEn) {
        this.descEn = descEn;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString, so output grows with the
        // poster and asset lists. Unset quoted fields show as 'null'.
        return "ContentList{" +
                "type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", column=" + column +
                ", asset=" + asset +
                ", channel=" + channel +
                ", description=" + description +
                ", remark=" + remark +
                ", posterList=" + posterList +
                ", assetList=" + assetList +
                ", contentEn='" + contentEn + '\'' +
                ", descEn='" + descEn + '\'' +
                ", contentZh='" + contentZh + '\'' +
                ", channelList=" + channelList +
                '}';
    }
}
