/*
 * Shares text and an image to WeChat, Weibo or another installed app. The share_content_title
 * string is added to the content, and the image comes from the given file path, or a bundled logo
 * when the path is null or empty. The WeChat API is created lazily for each instance. The Weibo
 * API is created lazily in a static field shared by all instances. Each is registered before
 * sending.
 */
package com.fenrelia.evvorix.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.wxapi.WXEntryActivity;

import java.io.File;
import java.util.List;

public class ShareManager {
    public IWXAPI wxApi;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Static, so a Weibo API created by one ShareManager is reused by later instances and read
     * through getWeiboApi.
     */
    private static IWeiboShareAPI weiboApi;

    public static IWeiboShareAPI getWeiboApi() {
        return weiboApi;
    }

    private TextObject buildTextObject(String text) {
        TextObject textObject = new TextObject();
        // The title string comes directly before the text with no separator; text "X" becomes the
        // title followed by "X".
        text = App.instance.getResources().getString(R.string.share_content_title) + text;
        textObject.text = text;

        return textObject;
    }

    private void sendWeiboMessage(Context context, String text, String imagePath) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = buildTextObject(text);

        weiboMessage.imageObject = buildImageObject(imagePath);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction id that tells requests apart.
        // The context is cast to Activity without a check.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        weiboApi.sendRequest((Activity)context, request);
    }

    private ImageObject buildImageObject(String imagePath) {
        ImageObject productImage = new ImageObject();
        productImage.setImageObject(getShareBitmap(imagePath));

        return productImage;
    }

    /***
     * 获取分享的图标，没有图片地址时使用默认分享图标
     *
     * @param pictureUrl
     * @return
     */
    private File getShareImageFile(String pictureUrl) {
        // With no path, returns new_share_logo.jpg in an EVVORIX folder on external storage. It
        // creates the folder if needed and asks UiUtil.saveShareLogo to write the logo only when
        // the file is missing. A non-empty value is used directly as a local file path.
        Logger.log("ShareManager","pictureUrl:" + pictureUrl);
        File file;
        if (pictureUrl == null || "".equals(pictureUrl)) {
            File storageDir = new File(Environment.getExternalStorageDirectory(), "EVVORIX");
            if (!storageDir.exists()) {
                storageDir.mkdir();
            }
            File shareImage = new File(storageDir,"new_share_logo.jpg");
            if (!shareImage.exists()) {
                UiUtil.saveShareLogo(UiUtil.decodeSampledResource(App.instance.getResources(),R.mipmap.ic_logo,150,150));
            }
            file = new File(storageDir,"new_share_logo.jpg");
        } else {
            file = new File(pictureUrl);
        }
        return file;
    }

    public Bitmap getShareBitmap(String pictureUrl) {
        // Decodes with a 150 by 150 sampling target; a null or empty path uses the bundled
        // share_logo drawable instead.
        Bitmap bitmap;
        if (pictureUrl == null || "".equals(pictureUrl)) {
            bitmap = UiUtil.decodeSampledResource(App.instance.getResources(),R.drawable.share_logo,150,150);
        } else {
            bitmap = UiUtil.decodeSampledFile(pictureUrl, 150, 150);
        }
        return bitmap;
    }

    /***
     *
     * @param scene 分享到好友 or 朋友圈
     * @param content
     * @param imagePath
     */
    public void shareToWeChat(int scene, String content, String imagePath) {
        // Does nothing if WeChat is not installed. Otherwise sends a webpage message with a
        // thumbnail, and scene is copied into the request to choose where it goes.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(App.instance, APP_ID, false);
        }
        if (wxApi.isWXAppInstalled()) {
            wxApi.registerApp(APP_ID);
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "https://play.google.com/store/apps/details?id=com.fenrelia.evvorix";

            WXMediaMessage msg = new WXMediaMessage(webpage);
            // The session scene puts the title and the content in separate fields. Any other value puts them
            // together in one field.
            if(scene == SendMessageToWX.Req.WXSceneSession) {// 分享到好友
                msg.title = App.instance.getResources().getString(R.string.share_content_title);
                msg.description = content;
            } else { // 分享到朋友圈
                msg.title = App.instance.getResources().getString(R.string.share_content_title) + content;
            }
            Bitmap thumbBmp = getShareBitmap(imagePath);
            msg.setThumbImage(thumbBmp);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            // Called before sendReq so the mark is set before WeChat can answer.
            WXEntryActivity.markShareRequest();
            wxApi.sendReq(req);
        }
    }


    /**
     * @param content
     * @param imagePath （微博分享给一张图片）
     */
    public void shareWeibo(Context context, String content, String imagePath) {
        // Creates the shared Weibo API on first use, registers it on every call, then sends the
        // text and image message.
        if (weiboApi == null) {
            weiboApi = WeiboShareSDK.createWeiboAPI(App.instance, "YOUR_WEIBO_APP_KEY");
        }
        weiboApi.registerApp();
        sendWeiboMessage(context, content, imagePath);
    }

    /***
     * 分享到三方应用：
     * @param window
     * @param context
     * @param name
     * @param type
     * @param content
     * @param imagePath
     */

    public void shareViaApp(PopupWindow window, Context context, String name, String type, String content, String imagePath) {

        // Takes the first ACTION_SEND handler for the MIME type whose lower-cased package or
        // activity name contains name. name is not lower-cased, so capital letters in it never
        // match. The intent is sent to that activity through a chooser, and the popup closes only
        // then. No handlers or no match shows the uninstalled-app toast.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
        boolean found = false;
        if (!activityList.isEmpty()) {
            for (ResolveInfo info : activityList) {
                if (info.activityInfo.packageName.toLowerCase().contains(name) ||
                        info.activityInfo.name.toLowerCase().contains(name)) {
                    found = true;
                    intent.putExtra(Intent.EXTRA_TEXT, App.instance.getResources().getString(R.string.share_content_title) + content);
                    // The image is sent as a file URI from getShareImageFile, so with no path the
                    // stored logo file is shared.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(getShareImageFile(imagePath)));
                    intent.setPackage(info.activityInfo.packageName);
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    break;
                }
            }

            if (!found) {
                Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
                return;
            }

            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_title)));
            window.dismiss();

        } else {
            Toast.makeText(context, context.getString(R.string.share_uninstall_app), Toast.LENGTH_SHORT).show();
        }
    }
}
