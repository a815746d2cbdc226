/*
 * Screen for redeeming an activation code. submit sends the entered code through
 * ApiClient.exchangeCode and keeps a loading indicator up. On success, handleExchangeData totals
 * days from the returned products, fetches the member's current vip and svip times, and starts a
 * ToastTimer whose finish sets RESULT_OK and closes the screen. A checkbox toggles whether the
 * submit button can be clicked. Both requests are bound to the activity lifecycle, and onPause
 * dismisses a timer that has not yet finished.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.ToastTimer;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.ActivationDialog;
import com.fenrelia.evvorix.view.ActivationView;
import com.fenrelia.evvorix.view.CustomTypefaceTextView;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.entity.orderResponse.AuthInfo;
import swl.com.requestframe.entity.orderResponse.ExchangeData;
import swl.com.requestframe.entity.orderResponse.ExchangeResponse;
import swl.com.requestframe.memberSystem.response.MemberInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;

/**
 * 激活码激活页面
 * */
public class ActivationCodeActivity extends BaseActivity{

    @BindView(R.id.atv_view)
    ActivationView mAtvView;

    @BindView(R.id.vip_select_iv)
    ImageView mSelect;

	@BindView(R.id.btnSubmit)
	Button btnSubmit;

    @BindView(R.id.title)
    CustomTypefaceTextView mTitle;

    /**
     * Starts true to match the checked icon and the clickable submit button; the click listener
     * keeps all three in step.
     */
    private boolean agreeChecked = true;
    /**
     * Kept so the timer listener can reach this activity, because inside the anonymous listener
     * this refers to the listener.
     */
    private ActivationCodeActivity activityRef;

	private ToastTimer countDownTimer; //倒计时器

    public void back(View view) {
        finish();
    }

	//协议页面
	public void gotoPolicy(View view){
        Intent intent = new Intent(this,UserPolicyActivity.class);
        intent.putExtra("type","vip_policy");
        startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation_code);
        activityRef = this;
        setupAgreeToggle();
	}

    private void setupAgreeToggle() {
        // For any account type other than 2, the title switches to the activation_vip string; type
        // 2 keeps the layout's title.
        if (App.instance.getAccountType() != 2) {
            mTitle.setText(this.getResources().getString(R.string.activation_vip));
        }
        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeChecked) {
                    agreeChecked = false;
                    mSelect.setBackgroundResource(R.drawable.register_disagree);
                    // Unchecking makes the button unclickable, so submit cannot run until the box
                    // is checked again.
                    btnSubmit.setClickable(false);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_activation_enable));
                } else { // 未勾选
                    agreeChecked = true;
                    mSelect.setBackgroundResource(R.drawable.register_agree);
                    btnSubmit.setClickable(true);
                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.btn_activation));
                }
            }
        });
    }

    /**激活码激活*/
	public void submit(View view) {
		// An empty code does nothing at all: no request is sent and no message is shown.
		if (!TextUtils.isEmpty(mAtvView.getNum())) {
			// The loading indicator stays up through both requests; only onError here, or the
			// member-info success or error callbacks, dismiss it.
			UiUtil.showCustomLoadingText(this,R.string.activation);
            ApiClient.getInstance().exchangeCode(mAtvView.getNum())
                    .compose(this.<ExchangeResponse>bindToLifecycle())
                    .subscribe(new Subscriber<ExchangeResponse>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    UiUtil.dismissLoading();
					// A ResultException carries the server's return code, which is mapped to a
					// message; any other failure shows the generic network-error dialog.
					if (e instanceof  ResultException) {
						String code = ((ResultException) e).getReturnCode();
						String codeMsg = UiUtil.getExchangeErrorMessage(context, code);
						new ActivationDialog(context, codeMsg).show();
					} else {
						new ActivationDialog(context, getResources().getString(R.string.activation_net_error)).show();
					}

                }
                @Override
                public void onNext(ExchangeResponse exchangeBaseResult) {
					// onNext leaves the loading indicator showing, because the member-info request
					// that follows still has to finish.
					handleExchangeData(exchangeBaseResult.getData());
                }
            });

		}
	}

	/**
	 * 处理兑换返回的数据信息
	 */
	private void handleExchangeData(final ExchangeData data) {
        // Each svip product adds 3 and each vip product adds 4, and other codes add nothing. For
        // example, one svip and two vip entries give 3 + 4 + 4 = 11.
        int totalDays = 0;
		for  (AuthInfo authInfo : data.getAuthInfoList()) {
            if (TextUtils.equals(authInfo.getProductCode(), "svip")) {
                totalDays += 3;
            } else if (TextUtils.equals(authInfo.getProductCode(), "vip")){
                totalDays += 4;
            }
		}
        // A final copy is needed so the anonymous subscriber below can capture the total.
        final int finalDays = totalDays;
        ApiClient.getInstance().getMemberApi().getMemberInfo(App.instance.getUserId(), App.instance.getUserToken())
                .compose(this.<MemberInfoResponse>bindToLifecycle())
                .filter(new Func1<MemberInfoResponse, Boolean>() {
                            @Override
                            public Boolean call(MemberInfoResponse response) {
                                // Responses with a return code other than "0" are passed to the
                                // error handler, which dismisses the loading indicator.
                                if (!"0".equals(response.getReturnCode())) {
                                    throw new IllegalStateException(response.getReturnCode());
                                }
                                return true;
                            }
                        }
                )
                .map(new Func1<MemberInfoResponse, MemberInfoData>() {
                         @Override
                         public MemberInfoData call(MemberInfoResponse response) {
                             return response.getData();
                         }
                     }
                )
                .subscribe(new Action1<MemberInfoData>() {
                    @Override
                    public void call(MemberInfoData memberInfoData) {
                        UiUtil.dismissLoading();
                        // Passes the member's current vip and svip times, together with the total
                        // from the exchange, to the timer.
                        startActivationCountdown(memberInfoData.getVipTime(), memberInfoData.getSvipTime(), finalDays);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiUtil.dismissLoading();
                        new ActivationDialog(context, getResources().getString(R.string.activation_net_error)).show();
                    }
                });
	}

    private void startActivationCountdown(int vipTimes, int svipTimes, int exchangeDays) {
        // When the timer finishes, the listener sets RESULT_OK and closes the screen, so the
        // starting activity receives a success result.
        countDownTimer = new ToastTimer(3000, 1000, vipTimes, svipTimes, exchangeDays, context,
                new ToastTimer.TimerListener() {
                    @Override
                    public void onTimerFinished() {
                        activityRef.setResult(RESULT_OK, new Intent());
                        activityRef.finish();
                    }
                });
        countDownTimer.start();
    }

    @Override
    protected void onPause() {
        // countDownTimer stays null until a redemption succeeds, hence the null check. Leaving the
        // screen while the timer is still running dismisses it.
        if (countDownTimer != null) {
            if (!countDownTimer.isFinished()) {
                countDownTimer.dismiss();
            }
        }
        super.onPause();
    }
}
