/*
 * Popup offering share targets for a title and a picture. The constructor formats the share text
 * from a localized template, the title and the store link, then inflates and binds the views.
 * Every target row and the cancel button route to onClick, which chooses the target by view id.
 * The WeChat and Weibo targets first check that the app is installed, and every dismissal restores
 * the window's full opacity.
 */
package com.fenrelia.evvorix.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.social.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class SharePop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View rootView;
    private LinearLayout rl_share_facebook;
    private LinearLayout rl_share_twitter;
    private LinearLayout rl_share_ins;
    private LinearLayout rl_share_wx_friends;
    private LinearLayout rl_share_wx_contact;
    private LinearLayout rl_share_weibo;
    private TextView share_cancel;
    private String pictureUrl;
    private String content;

    /**
     * content is built before the views because onClick forwards it unchanged to ShareManager, and
     * pictureUrl is forwarded as given.
     */
    public SharePop(Context context, String shareTitle, String pictureUrl) {
        this.context = context;
        this.pictureUrl = pictureUrl;

        content = String.format(App.instance.getResources().getString(R.string.share_content),
                shareTitle,
                "https://play.google.com/store/apps/details?id=com.fenrelia.evvorix");
        initRootView();
        initPop();
        initView();
    }

    /**
     * Requires context to be an Activity, or the cast throws. The alpha applies to the whole
     * Activity window, from 0.0 (transparent) to 1.0 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Returns true when the package manager finds the package. Otherwise it shows a toast and
     * returns false, and the callers share only on true. Example: without com.tencent.mm
     * installed, the WeChat friends row leaves the popup open.
     */
    public boolean checkInstall(String packagename) {
        boolean flag = true;
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            flag = false;
            Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    @Override
    public void dismiss() {
        // Always resets the alpha to 1 after closing, undoing any dimming applied with
        // backgroundAlpha, whichever click path closed the popup.
        super.dismiss();
        backgroundAlpha(1f);
    }

    public void initPop() {

        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Focusable, with an empty bitmap background, full width and wrap-content height.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.SharePopupAnimation);
    }

    public void initRootView() {
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
        rootView = mLayoutInflater.inflate(R.layout.pop_share, null);

        initView();
    }

    /**
     * Binds the six target rows and the cancel button, each with this popup as its click listener.
     */
    public void initView() {
        rl_share_wx_contact = rootView.findViewById(R.id.rl_share_wx_contact);
        rl_share_wx_contact.setOnClickListener(this);
        rl_share_wx_friends = rootView.findViewById(R.id.rl_share_wx_friends);
        rl_share_wx_friends.setOnClickListener(this);
        rl_share_ins = rootView.findViewById(R.id.rl_share_ins);
        rl_share_ins.setOnClickListener(this);
        rl_share_weibo = rootView.findViewById(R.id.rl_share_weibo);
        rl_share_weibo.setOnClickListener(this);
        rl_share_facebook = rootView.findViewById(R.id.rl_share_facebook);
        rl_share_facebook.setOnClickListener(this);
        rl_share_twitter = rootView.findViewById(R.id.rl_share_twitter);
        rl_share_twitter.setOnClickListener(this);
        share_cancel = rootView.findViewById(R.id.share_cancel);
        share_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_share_wx_friends:
                // The timeline scene is used for the friends target and the session scene for the contact target.
                if (checkInstall("com.tencent.mm")) {
                    new ShareManager().shareToWeChat(SendMessageToWX.Req.WXSceneTimeline, content, pictureUrl);
                    dismiss();
                }
                break;
            case R.id.rl_share_wx_contact:
                // For this target the popup is dismissed whether or not WeChat is installed, while
                // the friends and Weibo rows stay open when their app is missing.
                if (checkInstall("com.tencent.mm")) {
                    new ShareManager().shareToWeChat(SendMessageToWX.Req.WXSceneSession, content, pictureUrl);
                    dismiss();
                }
                dismiss();
                break;
            case R.id.rl_share_weibo:
                if (checkInstall("com.sina.weibo")) {
                    new ShareManager().shareWeibo(context, content, pictureUrl);
                    dismiss();
                }
                break;
            case R.id.rl_share_facebook:
                // Facebook, Twitter and Instagram skip the install check; shareViaApp receives this popup
                // along with the target name.
                new ShareManager().shareViaApp(this, context, "facebook", "image/jpeg", content, pictureUrl);
                dismiss();
                break;
            case R.id.rl_share_twitter:
                new ShareManager().shareViaApp(this, context, "twitter", "image/jpeg", content, pictureUrl);
                dismiss();
                break;
            case R.id.rl_share_ins:
                new ShareManager().shareViaApp(this, context, "instagram", "image/jpeg", content, pictureUrl);
                dismiss();
                break;
            case R.id.share_cancel:
                dismiss();
                break;
        }
    }
}
