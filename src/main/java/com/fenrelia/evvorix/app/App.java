package com.fenrelia.evvorix.app;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.bean.MemberInfo;
import com.fenrelia.evvorix.config.StoragePaths;
import com.fenrelia.evvorix.content.DownloadDatabaseListener;
import com.fenrelia.evvorix.db.UmengPush;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.TimeUtil;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import swl.com.requestframe.cyhd.RequestFrameApp;
import swl.com.requestframe.memberSystem.response.LoginInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoData;

/**
 * The application: one object reached as App.instance, App.getInstance() and
 * App.Companion.getInstance(). It holds the return code of the start-up login, the member session
 * (set when a member logs in) and the avatar drawable shared by the screens. Each arriving push is
 * stored as an UmengPush row, which the message centre lists.
 */
public class App extends RequestFrameApp {
    public static App instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public App getInstance() {
            return instance;
        }
    }

    public static App getInstance() {
        return instance;
    }

    /** The member login's answer: the member's id and token. */
    private LoginInfoData member;
    /** The return code of the start-up (device) login: "0" when the app's session is valid. */
    private String loginReturnCode;
    private MemberInfoData loginInfo;
    private boolean running;
    private Drawable drawable;

    @Override
    public void onCreate() {
        super.onCreate();
        // App.instance, getInstance() and Companion.getInstance() all read this field, so each of
        // them returns null until onCreate reaches this line.
        instance = this;
        // Task ids come from DownloadDatabaseListener, which hashes the target path alone. So the
        // id stored with a download matches the id FileDownloader gives the same path.
        FileDownloader.setupOnApplicationOnCreate(this).idGenerator(new DownloadDatabaseListener()).commit();
        // Downloads that name no folder of their own are saved under StoragePaths.offDataDir.
        FileDownloadUtils.setDefaultSaveRootPath(StoragePaths.offDataDir);
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The default handling still shows the notification, and storing comes after it. A
                // push whose extra has no numeric type makes the UmengPush constructor throw, so
                // that push leaves no row.
                super.dealWithNotificationMessage(context, msg);
                new VodDao(context).saveUmengPush(new UmengPush(msg.msg_id, msg.title, msg.text,
                        TimeUtil.getCurrentTime(), msg.extra));
            }
        });
    }

    /** The logged-in member's id (LoginInfoData.id); 0 without a member. */
    public int getUserId() {
        return member == null ? 0 : member.getId();
    }

    public String getUserToken() {
        return member == null ? null : member.getUserToken();
    }

    public String getLoginReturnCode() {
        return loginReturnCode;
    }

    public void setLoginReturnCode(String loginReturnCode) {
        this.loginReturnCode = loginReturnCode;
    }

    /** Whether a member is logged in. */
    public boolean isLoggedIn() {
        // Being logged in depends on member alone; updateLoginInfo never changes it.
        return member != null;
    }

    public MemberInfoData getLoginInfo() {
        return loginInfo;
    }

    /**
     * A member logged in (ApiClient.loginMember): the login's answer, also kept by InfoSet and
     * MemberInfo, and the member's info are the session the member screens read.
     */
    public void login(LoginInfoData member, MemberInfoData loginInfo) {
        this.member = member;
        this.loginInfo = loginInfo;
        InfoSet.setMemberInfo(member);
        MemberInfo.setMemberInfo(member);
    }

    /** The member logged out (UserCenterActivity): no member session, no cached avatar. */
    public void logout() {
        member = null;
        loginInfo = null;
        // The avatar drawable goes with the session, so the next member starts without the
        // previous one.
        drawable = null;
    }

    public void updateLoginInfo(MemberInfoData loginInfo) {
        this.loginInfo = loginInfo;
    }

    /** The member's account type (2 VIP, 4 expired SVIP, 3 and up full view); 0 without a member. */
    public int getAccountType() {
        // This is also 0 when a member is set but the member info is not.
        return loginInfo == null ? 0 : loginInfo.getAccoutType();
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(BitmapDrawable drawable) {
        this.drawable = drawable;
    }
}
