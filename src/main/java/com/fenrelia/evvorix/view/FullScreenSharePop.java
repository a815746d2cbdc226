/*
 * Full-screen popup that shares a formatted message and a picture to several social apps. The
 * constructor builds the message, inflates the root layout, sets up the window and wires the
 * clicks, in that order, because initPop needs rootView to exist first. The shade and each share
 * row route their clicks to onClick. Some rows first check that the app is installed. Each then
 * calls a new ShareManager and, in most cases, dismisses the popup.
 */
package com.fenrelia.evvorix.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.social.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.fenrelia.evvorix.util.Logger;

/**
 * 全屏播放器的分享Pop
 */
public class FullScreenSharePop extends PopupWindow implements View.OnClickListener {
    private View view_shade;
    private LinearLayout rl_share_wx_contact;
    private LinearLayout rl_share_wx_friends;

    private LinearLayout rl_share_weibo;
    private LinearLayout rl_share_facebook;
    private LinearLayout rl_share_twitter;
    private LinearLayout rl_share_ins;

    /**
     * Built once in the constructor and passed to every share call.
     */
    private String content;
    private Context context;
    private String pictureUrl;
    private View rootView;

    public FullScreenSharePop(Context context, String title, String pictureUrl) {
        this.context = context;
        this.pictureUrl = pictureUrl;
        // The resource's format placeholders are filled with the title first and the store page
        // address second.
        this.content = String.format(App.instance.getResources().getString(R.string.share_content), title, "https://play.google.com/store/apps/details?id=com.fenrelia.evvorix");
        initRootView();
        initPop();
        initView();
    }

    /**
     * 校验应用是否安装
     */
    public boolean checkInstall(String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed; the catch then shows a short toast, so a false result has already been
            // reported to the user.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
            Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public void initPop() {
        // rootView must already be set by initRootView, or the popup gets no content.
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable plus a non-null background drawable lets the popup take key events such as
        // back and be dismissed by them.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.OrderPopupAnimation);
    }

    public void initRootView() {
        // A null root means the layout's root element keeps no parent layout params; the popup
        // size comes from setWidth and setHeight instead.
        rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_fullscreen_share, null);
        initView();
    }

    public void initView() {

        ((TextView) rootView.findViewById(R.id.tv_share_title)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
        ((TextView) rootView.findViewById(R.id.tv_share_wx)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
        ((TextView) rootView.findViewById(R.id.tv_share_friend)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
        ((TextView) rootView.findViewById(R.id.tv_share_ins)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
        ((TextView) rootView.findViewById(R.id.tv_share_weibo)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
        ((TextView) rootView.findViewById(R.id.tv_share_facebook)).setTextColor(context.getResources().getColor(R.color.color_ffffff));
        ((TextView) rootView.findViewById(R.id.tv_share_twitter)).setTextColor(context.getResources().getColor(R.color.color_ffffff));

        view_shade = rootView.findViewById(R.id.view_shade);
        // A tap on the shade view reaches onClick and dismisses the popup.
        view_shade.setOnClickListener(this);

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
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; each share row and the shade view registered this popup as
        // listener in initView.
        switch (v.getId()) {
            case R.id.share_cancel:
            case R.id.view_shade:
                dismiss();
                break;

            case R.id.rl_share_wx_contact:
                Logger.log("Test", "rl_share_wx_contact");
                // Session scene sends to a chat; the popup is dismissed only when the install
                // check passes, so it stays open after the not-installed toast.
                if (checkInstall("com.tencent.mm")) {
                    new ShareManager().shareToWeChat(SendMessageToWX.Req.WXSceneSession, content, pictureUrl);
                    dismiss();
                }
                break;

            case R.id.rl_share_wx_friends:
                if (checkInstall("com.tencent.mm")) {
                    // Timeline scene posts to the moments feed instead of a chat, with the same
                    // content and picture.
                    new ShareManager().shareToWeChat(SendMessageToWX.Req.WXSceneTimeline, content, pictureUrl);
                    dismiss();
                }
                break;

            case R.id.rl_share_weibo:
                if (checkInstall("com.sina.weibo")) {
                    // The Weibo share needs the context as well as the message and picture.
                    new ShareManager().shareWeibo(context, content, pictureUrl);
                    dismiss();
                }
                break;

            // Facebook, Twitter and Instagram skip checkInstall and pass the popup itself to shareViaApp.
            // Only Facebook and Instagram dismiss here.
            case R.id.rl_share_facebook:
                // The popup itself, the target app name and an image MIME type go to shareViaApp
                // together with the message and picture.
                new ShareManager().shareViaApp(this, context, "facebook", "image/jpeg", content, pictureUrl);
                dismiss();
                break;

            case R.id.rl_share_twitter:
                new ShareManager().shareViaApp(this, context, "twitter", "image/jpeg", content, pictureUrl);
                break;

            case R.id.rl_share_ins:
                new ShareManager().shareViaApp(this, context, "instagram", "image/jpeg", content, pictureUrl);
                dismiss();
                break;
        }
    }
}
