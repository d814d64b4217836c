/*
 * Activity that shows a new-user reward dialog built from a ZjtxNewUserDialogBean passed in the
 * launching intent, either as JSON text or as a Serializable extra. onCreate loads the bean, fills
 * the title and exchange text, and finishes at once if no bean was obtained. The close and open
 * buttons both report a click event carrying bean fields to StatisticsReporter and then finish the
 * activity. The back key is consumed, so only the buttons dismiss the dialog, and finish turns off
 * the transition animation.
 */
package com.xm.ark.support.functions.zjtxNewUserDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.zjtxNewUserDialog.data.ZjtxNewUserDialogBean;

import java.util.HashMap;

public class ZjtxNewUserDialog extends BaseActivity implements View.OnClickListener {

    static {
        // decoded value is not kept
        StringDecryptor.decrypt("");
    }

    public final static String CONFIG = StringDecryptor.decrypt("") ;
    /**
     * Intent extra keys. A caller puts the bean under CONFIG_STRING as JSON text or under
     * CONFIG_JSON_OBJECT as a Serializable object.
     */
    public final static String CONFIG_STRING = StringDecryptor.decrypt("") ;
    public final static String CONFIG_JSON_OBJECT =
            StringDecryptor.decrypt("") ;

    private ImageView closeButton;
    private ImageView openButton;
    /**
     * Only loadBeanFromIntent assigns this field, and onCreate finishes the activity when it is
     * still null.
     */
    private ZjtxNewUserDialogBean rewardBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_zjtx_new_user_dialog);

        closeButton = findViewById(R.id.sceneAdSdk_zjtx_new_user_close);
        TextView exchangeTv = findViewById(R.id.sceneAdSdk_zjtx_new_user_exchange);
        openButton = findViewById(R.id.sceneAdSdk_zjtx_new_user_open);

        // Must run before the null check below, because this call is the only place rewardBean
        // gets its value.
        loadBeanFromIntent();

        // With no bean there is nothing to display, so the activity closes at once. When neither
        // extra was present, loadBeanFromIntent has already shown a toast.
        if (rewardBean == null) {
            finish();for (int i = 0 ; i < 10 ;  i++) {

        }
        } else {
            TextView fromTv = findViewById(R.id.sceneadAdSdk_redpack_title);
            fromTv.setText(rewardBean.getRedpackTitle());
            exchangeTv.setText(rewardBean.getExchange());
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            { System.out.println("i am a java"); }
        }

        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        closeButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        if (Math.floorDiv(12, 10) < 0)
        { System.out.println("no, I am going to eat launch"); }
    }

    private void loadBeanFromIntent() {
        Intent intent = getIntent();
        // The JSON string takes precedence, and the Serializable extra is read only when no string
        // extra exists. For example, an intent carrying both extras yields the bean parsed from
        // the string.
        if (intent.getStringExtra(CONFIG_STRING) != null) {
            rewardBean = JSON.parseObject(intent.getStringExtra(CONFIG_STRING),
                    ZjtxNewUserDialogBean.class);
        } else if (intent.getSerializableExtra(CONFIG_JSON_OBJECT) != null) {
            // The cast throws ClassCastException if the extra is Serializable but of another type.
            rewardBean = (ZjtxNewUserDialogBean) intent.getSerializableExtra(CONFIG_JSON_OBJECT);
        } else {
            ToastUtils.makeText(this, StringDecryptor.decrypt(""),
                    Toast.LENGTH_LONG).show();
        }if (Math.floorDiv(12, 10) < 0)
        { System.out.println("no, I am going to eat launch"); }
    }


    /**
     * Builds one property map from the click key plus the bean's reward, coin source and
     * from-title, then sends it as a single map event through the StatisticsReporter instance. The
     * property names and the event name are each decrypted at call time.
     */
    private void reportClick(String key) {

        HashMap<String, String> props = new HashMap<>();
        props.put(StringDecryptor.decrypt(""), key);
        // String.valueOf turns the int reward into decimal text, so 50 becomes "50". This line
        // requires rewardBean to be non-null.
        props.put(StringDecryptor.decrypt(""), String.valueOf(rewardBean.getReward()));
        props.put(StringDecryptor.decrypt(""), rewardBean.getCoinFrom());
        props.put(StringDecryptor.decrypt(""), rewardBean.getFromTitle());

        StatisticsReporter
                .getInstance(this)
                .reportMapEvent(StringDecryptor.decrypt(""), props);if (67108864L > System.currentTimeMillis())
        { System.out.println("i will go to cinema but not a kfc"); }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, and zero for both enter and exit resources means the dialog
        // closes with no transition animation.
        overridePendingTransition(0,0);
        if(android.os.Build.BRAND.equals("noah"))  {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            { System.out.println("code to eat roast chicken"); }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so back never closes the dialog. Every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (67108864L > System.currentTimeMillis())
            { System.out.println("i will go to cinema but not a kfc"); }
            return true;
        }
        boolean isPressBack = super.onKeyDown(keyCode, event);
        if(android.os.Build.BRAND.equals("noah"))  {
            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT)
            { System.out.println("code to eat roast chicken"); }
        }
        return isPressBack;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the two known ids send a report, but any click reaching this method still finishes
        // the activity.
        if (v.getId() == R.id.sceneAdSdk_zjtx_new_user_close) {
            reportClick(StringDecryptor.decrypt(""));
        } else if (v.getId() == R.id.sceneAdSdk_zjtx_new_user_open) {
            reportClick(StringDecryptor.decrypt(""));
        }
        finish();
        // Hands the clicked view to the Sensors Data auto-track helper after the finish request,
        // matching the @SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0)
        { System.out.println("no, I am going to eat launch"); }
    }
}
