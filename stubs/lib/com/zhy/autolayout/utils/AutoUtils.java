// Stand-in for AutoLayout's AutoUtils, written from this app's calls; not the library's code.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given in pixels of the design screen to the real screen: a width by
 * screenWidth / design_width, a height by screenHeight / design_height. The design size is read
 * from the application's manifest meta-data "design_width" and "design_height"; without them a
 * value is returned as it is.
 */
public class AutoUtils {
    private static int designWidth;
    private static int designHeight;
    private static boolean designRead;

    public static int getPercentWidthSize(int designSize) {
        readDesignSize();
        // Without a design size the value comes back unscaled, whereas the library throws.
        if (designWidth <= 0) {
            return designSize;
        }
        return (int) ((long) designSize * Resources.getSystem().getDisplayMetrics().widthPixels / designWidth);
    }

    public static int getPercentHeightSize(int designSize) {
        readDesignSize();
        if (designHeight <= 0) {
            return designSize;
        }
        return (int) ((long) designSize * Resources.getSystem().getDisplayMetrics().heightPixels / designHeight);
    }

    /**
     * Scales the view's own fixed width and height, margins and padding, taken as design pixels.
     * Its children are left as they are.
     */
    public static void autoSize(View view) {
        // The library's autoSize scales only the width and height, and only once per view. This
        // one also scales margins and padding, and does it again on every call.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = getPercentWidthSize(lp.width);
            }
            if (lp.height > 0) {
                lp.height = getPercentHeightSize(lp.height);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(getPercentWidthSize(mlp.leftMargin), getPercentHeightSize(mlp.topMargin),
                        getPercentWidthSize(mlp.rightMargin), getPercentHeightSize(mlp.bottomMargin));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(getPercentWidthSize(view.getPaddingLeft()), getPercentHeightSize(view.getPaddingTop()),
                getPercentWidthSize(view.getPaddingRight()), getPercentHeightSize(view.getPaddingBottom()));
    }

    /** Reads the design size from the running application's manifest, once it is there. */
    private static void readDesignSize() {
        if (designRead) {
            return;
        }
        try {
            // the library takes the application at start-up; the app never hands it one, so it is
            // taken from the running process
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                return;
            }
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width");
                designHeight = meta.getInt("design_height");
            }
            designRead = true;
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            designRead = true;
        }
    }
}
