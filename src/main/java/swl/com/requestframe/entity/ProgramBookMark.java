/*
 * Stores one playback bookmark: identifiers for the content, its program and its series, display
 * names, a picture URL, and two int positions, time and totalTime. Every field is set and read
 * through plain accessors with no checks, and toString renders all thirteen fields in one line.
 */
package swl.com.requestframe.entity;

public class ProgramBookMark {

    /**
     * Primitive int, so an unset id reads as 0 rather than null, and callers cannot tell an unset
     * id from a real id of 0.
     */
    private int id;
    private String contentId;
    private String type;
    private String platform;
    /**
     * contentId, programContentId and seriesContentId are three separate strings. Nothing here
     * ties them together, so any of them may be null while the others are set.
     */
    private String programContentId;
    private String seriesContentId;
    private String name;
    private String alias;
    /**
     * time and totalTime default to 0 and have no unit or range check. A ratio such as time /
     * totalTime done in int math truncates, so 45 / 90 gives 0, and it divides by zero when
     * totalTime was never set.
     */
    private int time;
    private int totalTime;
    /**
     * playEnd is kept as a String, not a boolean, so its values are whatever the source supplies.
     */
    private String playEnd;
    private String bookMarkTime;
    private String pictureUrl;

    public String getAlias() {
        return alias;
    }

    public String getBookMarkTime() {
        return bookMarkTime;
    }

    public String getContentId() {
        return contentId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlayEnd() {
        return playEnd;
    }

    public String getProgramContentId() {
        return programContentId;
    }

    public String getSeriesContentId() {
        return seriesContentId;
    }

    public int getTime() {
        return time;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getType() {
        return type;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBookMarkTime(String bookMarkTime) {
        this.bookMarkTime = bookMarkTime;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayEnd(String playEnd) {
        this.playEnd = playEnd;
    }

    public void setProgramContentId(String programContentId) {
        this.programContentId = programContentId;
    }

    public void setSeriesContentId(String seriesContentId) {
        this.seriesContentId = seriesContentId;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ProgramBookMark{" +
                "id=" + id +
                ", contentId='" + contentId + '\'' +
                ", type='" + type + '\'' +
                ", platform='" + platform + '\'' +
                ", programContentId='" + programContentId + '\'' +
                ", seriesContentId='" + seriesContentId + '\'' +
                ", name='" + name + '\'' +
                ", alias='" + alias + '\'' +
                ", time=" + time +
                ", totalTime=" + totalTime +
                ", playEnd='" + playEnd + '\'' +
                ", bookMarkTime='" + bookMarkTime + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                '}';
    }
}
