/*
 * Shows the user's coin total, today's reward and withdrawable money, and lets a logged-in user
 * with at least 10000 coins start a withdrawal. onCreate registers this activity on the default
 * EventBus, shows a loading dialog and asks the user service for fresh user info. The two
 * handleEvent subscribers then hide the dialog and refresh the views, on the main thread, from
 * UserEvent and WithdrawEvent results. coinCount is the shared field: both subscribers update it,
 * and onClick and showTotalCoin read it to gate withdrawal. If a tap sends a logged-out user to
 * login, onResume starts the withdrawal once a later resume finds the user logged in.
 */
package com.xm.ark.support.functions.withdraw;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.adcore.core.AdSdkLauncher;
import com.xm.ark.adcore.utils.common.RewardUnitHelper;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.common.account.CoinBean;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.withdraw.controller.WithdrawController;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    static {
        StringDecryptor.decrypt("");
    }

    /**
     * Makes onResume skip its login check on the resume that follows onCreate, so only a return
     * from another screen, such as login, can trigger a withdrawal.
     */
    private boolean firstResume = true;
    private View withdrawButton;
    /**
     * Latest coin balance, taken from user info or from a withdrawal result; below 10000,
     * withdrawing is refused.
     */
    private int coinCount;
    /**
     * Login state as last checked in onClick or onResume; onResume compares it with the current
     * state to detect a login that has just happened.
     */
    private boolean loggedIn;
    private TextView totalCoinTv;
    private TextView todayRewardTv;
    private TextView canWithdrawTv;

    /**
     * Replaces the reward-unit placeholder in the string resource with the current unit name, then
     * formats the pattern with the amount. An empty pattern skips the replacement but is still
     * formatted.
     */
    private void showTodayReward(int todayReward) {
        if (todayRewardTv != null) {
            Resources resources = getApplicationContext().getResources();
            String pattern = resources.getString(R.string.sceneadsdk_withdraw_total_reward_text);
            if (!TextUtils.isEmpty(pattern)) {
                String rewardUnit = RewardUnitHelper.getRewardUnit2();
                pattern = pattern.replaceAll(RewardUnitHelper.placeholderPattern, rewardUnit);
            }
            todayRewardTv.setText(String.format(pattern, todayReward));
        }
    }

    /**
     * Shows totalCoin as text, but picks the button background from the coinCount field, so
     * callers set coinCount first; for example 9999 gives the disabled drawable and 10000 the
     * enabled one.
     */
    private void showTotalCoin(int totalCoin) {
        if (totalCoinTv != null) {
            totalCoinTv.setText(String.valueOf(totalCoin));
        }
        if (withdrawButton != null) {
            if (coinCount < 10000) {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_withdraw_dialog_disable);
            } else {
                withdrawButton.setBackgroundResource(R.drawable.sceneadsdk_winning_dialog_double_reward_btn_bg);
            }
        }
    }

    /**
     * The loading dialog stays up until an event with code 2 or 3 reaches one of the subscribers
     * below.
     */
    private void startWithdraw() {
        showDialog();
        WithdrawController.getIns(this).withdraw();
    }

    /**
     * Formats the money into the can-withdraw string and enlarges only its first character to 24
     * dp with an AbsoluteSizeSpan.
     */
    private void showCanWithdraw(String money) {
        if (canWithdrawTv != null) {
            Resources resources = getApplicationContext().getResources();
            String string= String.format(resources.getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text),money);
            SpannableString ss1 =new SpannableString(string);//定义要显示的文本
            ss1.setSpan(new AbsoluteSizeSpan(24,true),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            canWithdrawTv.setText(ss1);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the closing transition animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Code 2 carries a UserInfoBean used to refresh coins, today's reward and balance; code 3 only
     * ends the loading dialog; other codes are ignored. Events that arrive after the activity is
     * destroyed are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UserEvent event) {
        if (event == null || isDestory()) {
            return;
        }
        switch (event.getWhat()) {
            case 2:
                hideDialog();
                UserInfoBean dataBean = (UserInfoBean) event.getData();
                if (dataBean != null) {
                    CoinBean newCoinBean = dataBean.getUserCoin();
                    if (newCoinBean != null) {
                        coinCount = newCoinBean.getCoin();
                        showTotalCoin(coinCount);
                        showTodayReward(newCoinBean.getTodayCoin());
                    }

                    // The balance is still shown when the user has no coin bean.
                    showCanWithdraw(String.valueOf(dataBean.getBalance()));
                }
                break;
            case 3:
                hideDialog();
                break;
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sceneadsdk_withdraw_dialog_close_btn) {
            finish();
        } else if (id == R.id.sceneadasdk_withdraw_dialog_withdraw_btn) {
            // Refreshed on every tap so onResume can later tell whether the user logged in after
            // being sent to login.
            loggedIn = AdSdkLauncher.hasUserIdentify();
            if (loggedIn) {
                if (coinCount >= 10000) {
                    startWithdraw();
                } else {
                    String rewardUnit2 = RewardUnitHelper.getRewardUnit2();
                    // Fills the refusal message with the reward unit and the 10000 threshold.
                    ToastUtils.makeText(this, String.format(StringDecryptor.decrypt(""), rewardUnit2, 10000), Toast.LENGTH_SHORT).show();
                }
            } else {
                AdSdkLauncher.gotoLogin();
            }
        }
        // Reports the click to the analytics helper for every view, including taps this method
        // ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_activity_withdraw);
        TextView titleTv=findViewById(R.id.withdraw_dialog_my_coin_title);
        RewardUnitHelper.applyRewardUnit(titleTv);
        findViewById(R.id.sceneadsdk_withdraw_dialog_close_btn).setOnClickListener(this);

        withdrawButton = findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn);
        withdrawButton.setOnClickListener(this);

        // One asset typeface is shared by the total-coin and can-withdraw views.
        Typeface mtypeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                StringDecryptor.decrypt(""));
        totalCoinTv = findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        totalCoinTv.setTypeface(mtypeface);

        todayRewardTv=findViewById(R.id.sceneadsdk_withdraw_today_reward_tv);
        // Placeholder values shown until user info arrives.
        showTodayReward(0);

        canWithdrawTv = findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv);
        canWithdrawTv.setTypeface(mtypeface);
        showCanWithdraw(StringDecryptor.decrypt(""));

        // Registers before the user-info request so the resulting UserEvent reaches this
        // subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        showDialog();
        IUserService service = ModuleService.getService(IUserService.class);
        service.getUserInfoFromNet(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a change from logged out to logged in since the last check starts a withdrawal. For
        // example, a tap while logged out sets loggedIn to false and opens login; returning logged
        // in then starts the withdrawal without a second tap.
        if (!firstResume) {
            boolean hasBeforeLogin = loggedIn;
            boolean nowLogin = AdSdkLauncher.hasUserIdentify();
            if (nowLogin && !hasBeforeLogin) {
                loggedIn = true;
                startWithdraw();
            }
        }
        firstResume = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WithdrawEvent event) {
        if (event == null || isDestory()) {
            return;
        }
        int type = event.getWhat();
        WithdrawBean data = (WithdrawBean) event.getData();
        switch (type) {
            case 2:
                hideDialog();
                if (data != null) {
                    coinCount = data.getRemainderCoin();
                    showTotalCoin(coinCount);
                    showCanWithdraw(String.valueOf(data.getExtractableMoney()));
                }
                break;
            case 3:
                hideDialog();
                break;
            default:
                break;
        }
    }
}
