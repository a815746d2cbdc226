/*
 * Gives subclasses a host context, a VodDao built on it and a Timer, all created in onCreate,
 * which uses getActivity, so the fragment must already be attached.
 */
package com.fenrelia.evvorix.fragment;

import android.content.Context;
import android.os.Bundle;

import com.fenrelia.evvorix.db.VodDao;

import java.util.Timer;

public class DbTimerFragment extends RxArgFragment {
    protected Context hostContext;
    protected Timer timer;
    protected VodDao vodDao;

    @Override
    protected void lazyLoad() {
        if (!(viewCreated && !visibleToUser)) return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
        vodDao = new VodDao(hostContext);
        timer = new Timer();
    }
}
