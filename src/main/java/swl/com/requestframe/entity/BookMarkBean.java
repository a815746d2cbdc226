/*
 * Describes one bookmark entry: content, program and series identifiers, display names, two int
 * timing values, the playEnd and bookMarkTime strings, a picture address and a series number.
 * Every field goes through a plain getter and setter. toString prints all fifteen fields, and
 * BookMarkItem and BookMark reuse that text when they are printed.
 */
package swl.com.requestframe.entity;

public class BookMarkBean {
    /**
     * id is the only int identifier; the other ids are strings. id reads 0 until set.
     */
    private int id;
    private String contentId;
    private String type;
    private String platform;
    private String programContentId;
    private String seriesContentId;
    private String name;
    private String alias;
    /**
     * time and totalTime are plain ints with no range check. A ratio needs a cast to double, or
     * integer division gives 0 whenever time is below totalTime, for example 300 / 1200 = 0. With
     * int division, a totalTime of 0 throws ArithmeticException.
     */
    private int time;
    private int totalTime;
    /**
     * playEnd is a String, not a boolean, so tests on it must compare text.
     */
    private String playEnd;
    private String bookMarkTime;
    private String pictureUrl;
    private String programType;
    /**
     * seriesNumber is kept as text, so comparing two of them as strings puts "10" before "2".
     */
    private String seriesNumber;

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
    public String getProgramType() {
        return programType;
    }
    public String getSeriesContentId() {
        return seriesContentId;
    }
    public String getSeriesNumber() {
        return seriesNumber;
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
    public void setProgramType(String programType) {
        this.programType = programType;
    }
    public void setSeriesContentId(String seriesContentId) {
        this.seriesContentId = seriesContentId;
    }
    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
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
        return "BookMarkBean{" +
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
                ", programType='" + programType + '\'' +
                ", seriesNumber='" + seriesNumber + '\'' +
                '}';
    }
}
