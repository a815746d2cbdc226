/*
 * Serves as the base class for the app's screens. In onCreate it applies the saved language, and
 * it sets the shared context field only after super.onCreate, so the toast helpers need onCreate
 * to have run. The int overload of setContentView inflates the layout and then binds the
 * subclass's annotated views. Between onResume and onPause it listens for due live reservations
 * and shows them in a LiveOrderDialog. fixInputMethodLeak uses reflection to clear
 * InputMethodManager's view fields.
 */
package com.fenrelia.evvorix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.util.LanguageUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.view.LiveOrderDialog;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public abstract class BaseActivity extends RxAppCompatActivity implements View.OnClickListener{

    protected Context context;
    private Toast toast;

    /**
     * A due live reservation (AlarmUtil's "live_alarm_reminder"), shown over the running screen;
     * the "program_time" extra is the channel code.
     */
    private BroadcastReceiver liveAlarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            // The message fills the string's two placeholders with the advance name and the
            // channel name, in that order.
            String text = getString(R.string.live_order_alarm_content,
                    intent.getStringExtra("live_alarm_advance_name"), intent.getStringExtra("live_alarm_channel_name"));
            new LiveOrderDialog(BaseActivity.this, text, intent.getStringExtra("live_alarm_program_time"),
                    intent.getStringExtra("live_alarm_start_time")).show();
        }
    };

    // Clears InputMethodManager's hidden view references that still point at the given context
    public void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // These are private field names inside InputMethodManager. A name that does not exist on
        // the running platform throws, and the catch below skips it.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};

        for (String param :  arr) {
            try {
                Field f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                Object obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View destView = (View) obj_get;
                    // A view in mLastSrvView is cleared whatever context it belongs to. The other
                    // three fields are cleared only when their view's context is the given one.
                    if (destView.getContext() == destContext || param.equals("mLastSrvView")) {
                        f.set(imm, null);
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable means one missing or inaccessible field is logged and the
                // loop still goes on to the remaining names.
                Logger.e(context.getPackageName(), e.getLocalizedMessage());
            }
        }
    }
    /**
     * 长时间的提示
     *
     * @param tips
     */
    public void showShortToast(String tips) {

        // Despite the method's name, this always shows the long duration.
        showToast(tips, Toast.LENGTH_LONG);
    }

    /**
     * 提示，可选择时长
     *
     * @param tips
     * @param type
     */
    public void showToast(String tips, int type) {

        // Cancelling the previous toast means rapid calls replace each other instead of queueing
        // up.
        if (toast != null) toast.cancel();

        // Any value other than LENGTH_LONG falls back to short; for example, 5 becomes
        // LENGTH_SHORT.
        if (type != Toast.LENGTH_LONG)
            type = Toast.LENGTH_SHORT;

        toast = Toast.makeText(context, tips, type);
        toast.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language chosen in SettingLanguageActivity, with the country that screen pairs it
        // with, applied before the views are made; none chosen keeps the system's.
        String language = LanguageUtil.getLanguage(this, "");
        if (!language.isEmpty()) {
            LanguageUtil.setLanguage(this, language, "zh".equals(language) ? "CN" : "US");
        }
        // The locale is set before super.onCreate so that resources and inflated views use the
        // chosen language.
        super.onCreate(savedInstanceState);
        context = this;

    }

    /**
     * This is an empty default, so subclasses can call super.onClick and handle their own ids.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation fills subclasses' @BindView fields. Only this int overload
        // binds, so layouts set any other way leave those fields null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The receiver is registered here and unregistered in onPause, so reminders appear only
        // while this screen is in the foreground.
        registerReceiver(liveAlarmReceiver, new IntentFilter("live_alarm_reminder"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // This matches the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, which is why the two calls must stay paired.
        unregisterReceiver(liveAlarmReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
