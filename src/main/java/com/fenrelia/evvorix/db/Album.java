/*
 * Holds one saved programme or topic per row, together with what a list needs to show it (poster,
 * name, counts, score, tags, description) and, for playback, where it stopped. Companion supplies
 * the typeId strings that keep the history and the favourite lists apart in one table, and
 * playIndex with playTime form the resume point.
 */
package com.fenrelia.evvorix.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Rows of the "album" table, mapped by the afinal ORM: a watched (history) or favourite programme
 * or topic. typeId tells which list the row belongs to (one of the Companion constants), and a
 * contentId appears at most once per typeId. saveTime is text that starts with yyyy-MM-dd, so it
 * sorts and compares as a date.
 */
@Table(name = "album")
public final class Album {

    /**
     * The only Companion object: its constructor is private, so these strings are reached only
     * through Album.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * The typeId values: watch history, favourite videos, favourite topics and favourite news.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getDB_RECORD_TYPE() {
            return "record";
        }

        public final String getDB_FAV_VIDEO() {
            return "fav_video";
        }

        public final String getDB_FAV_TOPIC() {
            return "fav_topic";
        }

        public final String getDB_FAV_NEWS() {
            return "fav_news";
        }
    }

    /**
     * Primary key of the row; the programme itself is identified by contentId together with
     * typeId, not by this id.
     */
    @Id(column = "id")
    private int id;

    private String contentId;
    private String name;
    /**
     * Holds one of the strings returned by Companion's getters, e.g. "fav_video" for a favourite
     * video, so one contentId can have a row in each list.
     */
    private String typeId;
    private String programType;
    private String type;
    private String saveTime;
    private String trySee;
    private String posterUrl;
    private int volumnCount;
    private int updateCount;
    private String updateTime;
    private String alias;
    private String director;
    private float score;
    private String tags;
    private String description;
    private String releaseTime;
    private int seriesNumber;
    /**
     * Zero-based index of the episode last played.
     */
    private int playIndex;
    /**
     * Playback position in milliseconds.
     */
    private long playTime;

    public final String getContentId() {
        return contentId;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Compare this with the Companion getters' values to tell which list a row belongs to.
     */
    public final String getTypeId() {
        return typeId;
    }

    public final void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public final String getProgramType() {
        return programType;
    }

    public final void setProgramType(String programType) {
        this.programType = programType;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getSaveTime() {
        return saveTime;
    }

    public final void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public final String getTrySee() {
        return trySee;
    }

    public final void setTrySee(String trySee) {
        this.trySee = trySee;
    }

    public final String getPosterUrl() {
        return posterUrl;
    }

    public final void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public final void setVolumnCount(int volumnCount) {
        this.volumnCount = volumnCount;
    }

    public final int getUpdateCount() {
        return updateCount;
    }

    public final void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public final void setDirector(String director) {
        this.director = director;
    }

    public final void setScore(float score) {
        this.score = score;
    }

    public final void setTags(String tags) {
        this.tags = tags;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public final int getSeriesNumber() {
        return seriesNumber;
    }

    public final void setSeriesNumber(int seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public final int getPlayIndex() {
        return playIndex;
    }

    public final void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public final long getPlayTime() {
        return playTime;
    }

    /**
     * Together with playIndex this is the resume point; e.g. playIndex 2 and playTime 90000 mean
     * the third episode at one minute thirty seconds.
     */
    public final void setPlayTime(long playTime) {
        this.playTime = playTime;
    }
}
