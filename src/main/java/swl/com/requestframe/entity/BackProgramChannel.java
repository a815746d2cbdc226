/*
 * Describes one channel in a playback program reply: its codes and names, text attributes such as
 * tags and keywords, its posters and its ProgramGuide entries. Every value is a string except the
 * two lists. It is Serializable so it can be passed whole, which also relies on ShelvePoster and
 * ProgramGuide being serializable.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class BackProgramChannel implements Serializable {
    private String channelCode;
    /**
     * channelNumber is a String, so ordering channels by it compares text, not numbers: "10" sorts
     * before "9".
     */
    private String channelNumber;
    private String name;
    private String alias;
    private String supportBusiness;
    private String restricted;
    private String keyWords;
    private String tags;
    private List<ShelvePoster> posterList;
    private List<ProgramGuide> backProgramList;

    public String getAlias() {
        return alias;
    }

    public List<ProgramGuide> getBackProgramList() {
        return backProgramList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same list as getPosterList, since both read posterList, so a change made through
     * one is seen through the other.
     */
    public List<ShelvePoster> getPoster() {
        return posterList;
    }

    public List<ShelvePoster> getPosterList() {
        return posterList;
    }

    public String getRestricted() {
        return restricted;
    }

    public String getSupportBusiness() {
        return supportBusiness;
    }

    public String getTags() {
        return tags;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Stores the caller's list reference as it is, so later edits to that list show up here.
     */
    public void setBackProgramList(List<ProgramGuide> backProgramList) {
        this.backProgramList = backProgramList;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterList(List<ShelvePoster> posterList) {
        this.posterList = posterList;
    }

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public void setSupportBusiness(String supportBusiness) {
        this.supportBusiness = supportBusiness;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
