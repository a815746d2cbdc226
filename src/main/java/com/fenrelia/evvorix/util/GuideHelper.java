/*
 * Shows one-time coach-mark overlays. Each method reads a boolean preference that defaults to
 * true. If the flag is still true, it builds a GuideViewChild holding the guide text, wraps it in
 * a GuideView aimed at the anchor, shows it, and writes false under the same key. Tapping the text
 * hides the overlay. Nothing happens when context or anchor is null, and PreferencesUtils.clear
 * empties the file that holds these flags, so every guide shows again after it.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.view.View;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.GuideView;
import com.fenrelia.evvorix.view.GuideViewChild;

/**
 * Shows each guide only once; the shown state is kept in the preferences.
 */

public class GuideHelper {
    /**
     * Returns the shown GuideView so the caller can hide it, or null when the guide was skipped or
     * has already been seen.
     */
    public static GuideView showLandGuide(Context context, View anchor) {
        GuideView guideView = null;
        if (context != null && anchor != null) {
            // The cast works because a Boolean default sends getValue down its getBoolean path; a
            // key stored with another type would fail here.
            boolean isShow = (boolean) PreferencesUtils.getValue(context, "land_guide", true);
            if (isShow) {
                GuideViewChild notifyView = new GuideViewChild.Builder()
                        .mainText(R.string.guide_land_main)
                        .build(context);
                // The negative offset pulls the overlay back by 25 dp, as converted by
                // DensityUtil.dp2px.
                guideView = new GuideView.Builder(context)
                        .targetView(anchor)
                        .indicatorIcon(R.drawable.icon_notify_down_right)
                        .indicatorDirection(GuideView.Direction.LEFT)
                        .notifyView(notifyView)
                        .notifyDirection(GuideView.Direction.CENTER)
                        .offset(-DensityUtil.dp2px(context, 25.0F)).build().show();
                // The anonymous listener needs a final copy of the variable, because guideView is
                // reassigned from null.
                final GuideView finalGuideView = guideView;
                notifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalGuideView.hidden();
                    }
                });
                // Written as soon as the guide is shown, so the flag is spent whether or not the
                // user ever taps the text.
                PreferencesUtils.putValue(context, "land_guide", false);
            }
        }
        return guideView;
    }

    /**
     * listener is called on each tap, after the overlay is hidden, so it must not be null whenever
     * this guide actually shows.
     */
    public static void showCacheGuide(Context context, View anchor, final View.OnClickListener listener) {
        if (context != null && anchor != null) {
            boolean isShow = (boolean) PreferencesUtils.getValue(context, "cache_guide", true);
            if (isShow) {
                GuideViewChild notifyView = new GuideViewChild.Builder()
                        .mainText(R.string.guide_cache_main)
                        .secondText(R.string.guide_cache_second)
                        .build(context);
                // The text sits below the anchor and is shifted 5 dp sideways.
                final GuideView guideView = new GuideView.Builder(context)
                        .targetView(anchor)
                        .indicatorIcon(R.drawable.icon_notify_up_left)
                        .indicatorDirection(GuideView.Direction.RIGHT)
                        .notifyView(notifyView)
                        .notifyDirection(GuideView.Direction.BOTTOM)
                        .xOffset(DensityUtil.dp2px(context, 5.0F))
                        .build().show();
                notifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.hidden();
                        // Passes the tapped notify view, not the anchor, to the caller's listener.
                        listener.onClick(v);
                    }
                });
                PreferencesUtils.putValue(context, "cache_guide", false);
            }
        }
    }

    public static void showFindGuide(Context context, View anchor) {
        if (context != null && anchor != null) {
            boolean isShow = (boolean) PreferencesUtils.getValue(context, "find_guide", true);
            if (isShow) {
                // The find guide and the play guide show the same text resource and differ only in
                // their preference key and offsets: here 50 dp sideways plus 15 dp, and 20 dp in
                // showPlayGuide.
                GuideViewChild notifyView = new GuideViewChild.Builder()
                        .mainText(R.string.guide_praise_main)
                        .build(context);
                final GuideView guideView = new GuideView.Builder(context)
                        .targetView(anchor)
                        .indicatorIcon(R.drawable.icon_notify_up_left)
                        .indicatorDirection(GuideView.Direction.RIGHT)
                        .notifyView(notifyView)
                        .notifyDirection(GuideView.Direction.BOTTOM)
                        .xOffset(DensityUtil.dp2px(context, 50.0F))
                        .offset(DensityUtil.dp2px(context, 15.0F))
                        .build().show();
                notifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.hidden();
                    }
                });
                PreferencesUtils.putValue(context, "find_guide", false);
            }
        }
    }

    public static void showPlayGuide(Context context, View anchor) {
        if (context != null && anchor != null) {
            boolean isShow = (boolean) PreferencesUtils.getValue(context, "play_guide", true);
            if (isShow) {
                GuideViewChild notifyView = new GuideViewChild.Builder()
                        .mainText(R.string.guide_praise_main)
                        .build(context);
                final GuideView guideView = new GuideView.Builder(context)
                        .targetView(anchor)
                        .indicatorIcon(R.drawable.icon_notify_up_left)
                        .indicatorDirection(GuideView.Direction.RIGHT)
                        .notifyView(notifyView)
                        .notifyDirection(GuideView.Direction.BOTTOM)
                        .offset(DensityUtil.dp2px(context, 20.0F))
                        .build().show();
                notifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.hidden();
                    }
                });
                PreferencesUtils.putValue(context, "play_guide", false);
            }
        }
    }

    public static void showAreaGuide(Context context, View anchor) {
        if (context != null && anchor != null) {
            boolean isShow = (boolean) PreferencesUtils.getValue(context, "area_guide", true);
            if (isShow) {
                GuideViewChild notifyView = new GuideViewChild.Builder()
                        .mainText(R.string.guide_area_main)
                        .secondText(R.string.guide_area_second)
                        .build(context);
                // This is the only guide that places its text above the anchor (TOP); the others
                // use BOTTOM or CENTER.
                final GuideView guideView = new GuideView.Builder(context)
                        .targetView(anchor)
                        .indicatorIcon(R.drawable.icon_notify_down_left)
                        .indicatorDirection(GuideView.Direction.RIGHT)
                        .notifyView(notifyView)
                        .notifyDirection(GuideView.Direction.TOP)
                        .build().show();
                notifyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.hidden();
                    }
                });
                PreferencesUtils.putValue(context, "area_guide", false);
            }
        }
    }
}
