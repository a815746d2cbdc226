/*
 * Serializable record for rows of the afinal table links, with id marked as the primary key
 * column. The other fields are plain properties, each read and written through a matching getter
 * and setter with no validation.
 */
package com.fenrelia.evvorix.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "links")
public final class Links implements Serializable {

    /**
     * The int id defaults to 0 until setId is called.
     */
    @Id(column = "id")
    private int id;

    private String title;
    private String name;
    private String contentId;
    private String fileUrl;
    /**
     * position defaults to 0 and accepts any int.
     */
    private int position;
    /**
     * recordTime is a long and saveTime a String; nothing here converts between them or checks
     * their format.
     */
    private long recordTime;
    private String saveTime;

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getName() {
        return name;
    }

    public final String getContentId() {
        return contentId;
    }

    public final String getFileUrl() {
        return fileUrl;
    }

    public final int getPosition() {
        return position;
    }

    public final long getRecordTime() {
        return recordTime;
    }

    public final String getSaveTime() {
        return saveTime;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public final void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public final void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
}
