package com.fenrelia.evvorix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.tsz.afinal.FinalDb;

/**
 * DAO for album (watch history and favourites), links (saved playback positions), live_channel
 * (favourite channels), live_order (programme reminders) and umeng_push (push messages). The
 * database is opened on the first getDb call, at schema version 1 in the app's database folder.
 * Values go into the SQL as bound parameters; finds return ArrayLists.
 */
public final class VodDao implements FinalDb.DbUpdateListener {

    private final int DB_VERSION = 1;
    private final String DATABASE_NAME = "EVVORIX_VOD.db";
    private Context ctx;
    private FinalDb db;

    public VodDao(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * 数据库升级回调,目前不做任何处理
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    private FinalDb getDb() {
        if (db == null) {
            // Opened lazily, so constructing the DAO touches no storage. Every method reaches the
            // database through getDb, never through the field.
            db = FinalDb.create(ctx, null, DATABASE_NAME, false, DB_VERSION, this);
        }
        return db;
    }

    /**
     * 保存观看记录或收藏: replaces the row of the same contentId and typeId, so the list holds each
     * programme once, with its latest saveTime and position.
     */
    public final void addAlbums(Album album) {
        // The delete runs before the save, so a failed save leaves no row rather than two. The
        // delete also raises the change flag, so the flag is set even if the save fails.
        deleteByAlbum(album.getContentId(), album.getTypeId());
        getDb().save(album);
        SqlObserver.setChangeSql(true);
    }

    /** Album changes raise SqlObserver's flag, on which the Mine page reloads its history strip. */
    public final void deleteByAlbum(String contentId, String typeId) {
        getDb().deleteByWhere(Album.class, "contentId = ? and typeId = ?", contentId, typeId);
        SqlObserver.setChangeSql(true);
    }

    /**
     * 是否已收藏: true when a row with this contentId and typeId exists.
     */
    public final boolean queryZJByAlbumCode(String contentId, String typeId) {
        return !getDb().findAllByWhere(Album.class, "contentId = ? and typeId = ?", contentId, typeId).isEmpty();
    }

    /**
     * @param orderBy column to sort on, e.g. "saveTime"
     * @param sort    "ASC" or "DESC"
     */
    public final List<Album> queryAllAlbumByType(String typeId, String orderBy, String sort) {
        // orderBy and sort are pasted into the SQL text, not bound, so they must be a column name
        // and ASC or DESC.
        return getDb().findAllByWhere(Album.class, "typeId = ? order by " + orderBy + " " + sort, typeId);
    }

    /**
     * 观看记录按时间分组: area 0 is today, 1 the six days before today, 2 anything older. saveTime
     * is compared as text with yyyy-MM-dd day starts.
     */
    public final List<Album> queryAlbumByTimeArea(String typeId, int area, String orderBy, String sort) {
        // Locale.US keeps the digits ASCII, so the strings compare as text the same way the stored
        // saveTime values do.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String today = format.format(calendar.getTime());
        // If today is day D, weekStart is D-6, so area 1 is D-6 up to but not including D: six
        // whole days. A saveTime with a time after the date, such as "yyyy-MM-dd HH:mm", still
        // sorts at or above its bare day.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        String weekStart = format.format(calendar.getTime());
        String order = " order by " + orderBy + " " + sort;
        // Any area other than 0 or 1 gets the older-than-weekStart rows.
        if (area == 0) {
            return getDb().findAllByWhere(Album.class, "typeId = ? and saveTime >= ?" + order, typeId, today);
        } else if (area == 1) {
            return getDb().findAllByWhere(Album.class, "typeId = ? and saveTime >= ? and saveTime < ?" + order,
                    typeId, weekStart, today);
        }
        return getDb().findAllByWhere(Album.class, "typeId = ? and saveTime < ?" + order, typeId, weekStart);
    }

    /**
     * 保存播放位置: one row per contentId and episode index (position), replaced on each save.
     */
    public final void addLinks(Links links) {
        // The position is bound as its decimal text, the same way queryLinkByContentID binds it.
        getDb().deleteByWhere(Links.class, "contentId = ? and position = ?", links.getContentId(),
                String.valueOf(links.getPosition()));
        getDb().save(links);
    }

    public final List<Links> queryLinkByContentID(String contentId, int position) {
        // The list is empty when nothing was saved for this episode.
        return getDb().findAllByWhere(Links.class, "contentId = ? and position = ?", contentId, String.valueOf(position));
    }

    public final void deleteLinksByAlbumCode(String contentId) {
        getDb().deleteByWhere(Links.class, "contentId = ?", contentId);
    }

    public final void saveLiveChannel(LiveChannel channel) {
        // Unlike addAlbums, no earlier row is removed first. deleteLiveChannelByCode removes every
        // row of the code.
        getDb().save(channel);
    }

    public final void deleteLiveChannelByCode(String channelCode) {
        getDb().deleteByWhere(LiveChannel.class, "channelCode = ?", channelCode);
    }

    /**
     * 收藏的频道, in the order they were added.
     */
    public final List<LiveChannel> queryAllLiveChannel() {
        return getDb().findAll(LiveChannel.class);
    }

    public final boolean queryLiveChannelByCode(String channelCode) {
        return !getDb().findAllByWhere(LiveChannel.class, "channelCode = ?", channelCode).isEmpty();
    }

    public final void saveLiveOrder(LiveOrder order) {
        getDb().save(order);
    }

    public final void deleteLiveOrderByCodeAndTime(String channelCode, String startTime) {
        getDb().deleteByWhere(LiveOrder.class, "channelCode = ? and startTime = ?", channelCode, startTime);
    }

    /**
     * 预约数: the number of reminders for this channel and start time.
     */
    public final int queryLiveOrderByCodeAndTime(String channelCode, String startTime) {
        // 0 means no reminder. saveLiveOrder does not check for an existing row, so the count can
        // exceed 1.
        return getDb().findAllByWhere(LiveOrder.class, "channelCode = ? and startTime = ?", channelCode, startTime).size();
    }

    /** Stores an arriving push once: a msgId already stored is not saved again. */
    public final void saveUmengPush(UmengPush push) {
        // The check and the save are two separate statements.
        if (getDb().findAllByWhere(UmengPush.class, "msgId = ?", push.getMsgId()).isEmpty()) {
            getDb().save(push);
        }
    }

    public final List<UmengPush> queryAllUmengPush() {
        return getDb().findAll(UmengPush.class);
    }

    public final List<UmengPush> queryAllUmengPushByType(String type, String orderBy, String sort) {
        // orderBy and sort are pasted into the SQL like in queryAllAlbumByType.
        return getDb().findAllByWhere(UmengPush.class, "type = ? order by " + orderBy + " " + sort, type);
    }

    public final List<UmengPush> queryAllUmengPushNotByType(String type, String orderBy, String sort) {
        return getDb().findAllByWhere(UmengPush.class, "type != ? order by " + orderBy + " " + sort, type);
    }

    /**
     * Writes the message back (e.g. its read flag) when a row with its msgId is still stored. The
     * message must come from one of the queries above, which fill in its row id.
     */
    public final void updateUmengPushIfExist(UmengPush push) {
        if (!getDb().findAllByWhere(UmengPush.class, "msgId = ?", push.getMsgId()).isEmpty()) {
            // Update finds the row by the id the query filled in, not by msgId.
            getDb().update(push);
        }
    }

    public final void deleteUmengPushByMsgId(String msgId) {
        getDb().deleteByWhere(UmengPush.class, "msgId = ?", msgId);
    }
}
