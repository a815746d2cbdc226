package com.fenrelia.evvorix.fragment;

import android.content.Context;
import android.os.Bundle;

import com.fenrelia.evvorix.db.VodDao;

import java.util.Timer;

/**
 * Creates its VodDao and Timer in onCreate, so they are null before that.
 */
public class DbTimerFragment extends RxArgFragment {
    protected Context context5;
    protected Timer timer;
    protected VodDao vodDao;

    @Override
    protected void lazyLoad() {
        if (!(viewCreated && !visibleToUser)) return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context5 = getActivity();
        vodDao = new VodDao(context5);
        timer = new Timer();
    }
}
