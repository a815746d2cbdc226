/*
 * Gives picture-taking activities one lazily created TakePhoto, with the activity as both host and
 * result listener. The activity's onCreate, onSaveInstanceState and onActivityResult calls are
 * forwarded to it before the base class handles them. The empty result methods let subclasses
 * override only the outcomes they need.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * An activity that takes pictures with TakePhoto: the results come back through the
 * TakeResultListener methods, which subclasses override.
 */
public abstract class BaseTakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    /**
     * The TakePhoto is created on first use and then reused, so every caller and forwarded
     * lifecycle call reaches the same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creating and restoring the instance here runs before super.onCreate, so the saved state
        // is restored before subclass setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first and turns its own requests into takeSuccess, takeFail or
        // takeCancel calls.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * By default, nothing happens on success, failure or cancel.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
