/*
 * Gives page JavaScript one method, which closes the Activity passed in.
 */
package com.fenrelia.evvorix.view;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * desc 网页调用的交互接口
 */

/*
 * 此处用public：javascript方法支持
 * JavascriptInterface:4.2之后的版本才能调用方法
 * */
public class Controller {
    private Activity mActivity;

    public Controller(Activity activity){
        mActivity = activity;
    }

    @JavascriptInterface
    public void dismiss(){
        mActivity.finish();// 关闭当前页面
    }
}
