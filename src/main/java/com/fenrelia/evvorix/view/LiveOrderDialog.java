/*
 * Shows a centred confirm dialog for one live-program reminder, identified by a channel code and a
 * start time. Cancel, confirm and the back key all go through dealLiveOrderData. That path closes
 * the dialog, deletes the matching reminder row and posts a "live_order" BroadCastEvent on
 * EventBus so any subscriber can refresh. Confirm then also opens MainActivity on that channel.
 */
package com.fenrelia.evvorix.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.bean.event.BroadCastEvent;
import com.fenrelia.evvorix.db.VodDao;
import com.fenrelia.evvorix.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveOrderDialog extends Dialog implements View.OnClickListener {

    private TextView dialog_title;
    private TextView dialog_content;
    private TextView dialog_cancel;
    private TextView dialog_submit;

    private Context context;
    private String programCode, startTime;//频道CODE和开播时间

    /**
     * str becomes the dialog body text; the title and both button labels come from string
     * resources.
     */
    public LiveOrderDialog(Context context, String str, String programCode, String startTime) {
        super(context, R.style.OptionDialog);
        setContentView(R.layout.dialog_option);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        this.context = context;
        this.programCode = programCode;
        this.startTime = startTime;

        dialog_title = findViewById(R.id.dialog_title);
        dialog_content = findViewById(R.id.dialog_content);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_submit = findViewById(R.id.dialog_submit);
        dialog_title.setText(R.string.live_order_alarm_title);
        dialog_content.setText(str);
        dialog_cancel.setText(R.string.live_order_alarm_cancel);
        dialog_submit.setText(R.string.live_order_alarm_summit);
        dialog_cancel.setOnClickListener(this);
        dialog_submit.setOnClickListener(this);
        // Outside touches are ignored, so the dialog only closes through the two buttons or the
        // back key, and each of those clears the reminder.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the dialog is dismissed only inside
        // dealLiveOrderData, together with the reminder cleanup.
        dealLiveOrderData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dealLiveOrderData();
                break;
            case R.id.dialog_submit:
                // The reminder is removed and the dialog dismissed before playback starts, so the
                // same reminder is not offered again.
                dealLiveOrderData();
                startLivePlay(programCode);
                break;
        }
    }

    /**
     * Builds a fresh VodDao on the application context each call, so the delete does not depend on
     * the dialog's context staying alive.
     */
    private void dealLiveOrderData() {
        this.dismiss();
        new VodDao(context.getApplicationContext()).deleteLiveOrderByCodeAndTime(programCode, startTime);
        //发送广播通知更新
        EventBus.getDefault().post(new BroadCastEvent("live_order"));
    }

    private void startLivePlay(String str) {
        Intent intent = new Intent(context, MainActivity.class);
        // The channel code goes both into the intent and into preferences under the same key, and
        // time_coming is set to true for the receiving activity to read.
        intent.putExtra("live_last_play_chanel", str);
        intent.putExtra("time_coming", true);
        PreferencesUtils.putValue(context.getApplicationContext(), "live_last_play_chanel", str);
        context.startActivity(intent);
    }
}
