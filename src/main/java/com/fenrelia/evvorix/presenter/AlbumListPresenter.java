/*
 * Reads stored album records for three time ranges and hands each list to the matching view
 * callback. Each loader runs its query through Observable.fromCallable and the
 * computation-to-main-thread transformer, then calls back on success. Failures are only printed,
 * and the view gets no callback for them. deleteAlbum removes an album's record and its links
 * directly on the calling thread.
 */
package com.fenrelia.evvorix.presenter;

import android.content.Context;

import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.rx.SchedulerTransformers;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

public class AlbumListPresenter {
    private VodDao vodDao;
    private Context context;
    private AlbumListView view;

    public AlbumListPresenter(Context context, AlbumListView view) {
        this.context = context;
        this.view = view;
        // The DAO is created once per presenter and shared by all of its loaders and deletes.
        vodDao = new VodDao(context);
    }

    public void loadTodayAlbums() {
        Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                // The three loaders differ only in the time-area argument, which is 0, 1 or 2.
                // Results are sorted by saveTime with the newest first.
                return vodDao.queryAlbumByTimeArea(Album.Companion.getDB_RECORD_TYPE(), 0, "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.computationToMainThread()).subscribe(new Action1<List<Album>>() {
            @Override
            public void call(List<Album> albums) {
                view.onTodayAlbums(albums);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread. The record of the album-record type is deleted
     * first, then its links by the same album code.
     */
    public void deleteAlbum(String albumCode) {
        vodDao.deleteByAlbum(albumCode, Album.Companion.getDB_RECORD_TYPE());
        vodDao.deleteLinksByAlbumCode(albumCode);
    }

    public void loadWeekAlbums() {
        Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                // Same query as loadTodayAlbums, with time area 1.
                return vodDao.queryAlbumByTimeArea(Album.Companion.getDB_RECORD_TYPE(), 1, "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.computationToMainThread()).subscribe(new Action1<List<Album>>() {
            @Override
            public void call(List<Album> albums) {
                view.onWeekAlbums(albums);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    public void loadEarlierAlbums() {
        Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                // Same query again, with time area 2.
                return vodDao.queryAlbumByTimeArea(Album.Companion.getDB_RECORD_TYPE(), 2, "saveTime", "DESC");
            }
        }).compose(SchedulerTransformers.computationToMainThread()).subscribe(new Action1<List<Album>>() {
            @Override
            public void call(List<Album> albums) {
                view.onEarlierAlbums(albums);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 本地
     */
    public interface AlbumListView {
        /**
         * Each callback receives the list for one time range. Only a successful query calls it.
         */
        void onTodayAlbums(List<Album> albums);

        void onWeekAlbums(List<Album> albums);

        void onEarlierAlbums(List<Album> albums);
    }
}
