/*
 * Abstract base that gives subclasses a shared activity field to act through.
 */
package com.fenrelia.evvorix.base;

import android.app.Activity;

public abstract class BaseActivityHolder {
    protected Activity activity;

    public BaseActivityHolder() {
    }
}
