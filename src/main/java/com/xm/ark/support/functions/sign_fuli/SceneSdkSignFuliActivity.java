/*
 * Activity that hosts SceneSdkSignFragment in its container. onCreate sets up the status bar and
 * layout, and resolves an ad path from the intent extras. It then sets the action bar title and
 * back button. Last, it adds the fragment, configured with that ad path and the intent's
 * start-from string.
 */
package com.xm.ark.support.functions.sign_fuli;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentTransaction;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.sign_fuli.fragment.SceneSdkSignFragment;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

public class SceneSdkSignFuliActivity extends BaseActivity {
    private static final String actionBarTitle = StringDecryptor.decrypt("");
    private com.xm.ark.base.common.ad.SceneAdPath adPath;

    @Override // com.xm.ark.base.BaseActivity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, -1, Color.parseColor(StringDecryptor.decrypt("")));
        setContentView(R.layout.activity_scene_sdk_sign_fuli);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra, or one of another Parcelable type, leaves adPath null; the default
            // created below then ensures the fragment always gets a non-null path.
            Parcelable parcelable = bundle.getParcelable(StringDecryptor.decrypt(""));
            if (parcelable instanceof com.xm.ark.base.common.ad.SceneAdPath) {
                adPath = (com.xm.ark.base.common.ad.SceneAdPath) parcelable;
            }
        }
        if(adPath == null){
            adPath = new com.xm.ark.base.common.ad.SceneAdPath();
        }
        // The source is set after the fallback, so it replaces any activity source the incoming
        // path carried.
        adPath.setActivitySource(StringDecryptor.decrypt(""));
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), findViewById(R.id.sign_fuli_fade_status));
        CommonActionBar common_action_bar = findViewById(R.id.sign_fuli_actionbar);
        common_action_bar.setTitle(actionBarTitle);
        common_action_bar.setBackButtonOnClickListener(new CloseClickListener(this));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        SceneSdkSignFragment fragment = SceneSdkSignFragment.newInstance();
        fragment.setIsHideStatusBar(false);
        // The empty string is used only when getIntent() is null; an intent without this extra
        // still passes null.
        fragment.setStartFrom(getIntent() != null ? getIntent().getStringExtra(StringDecryptor.decrypt(""))
                : "");
        fragment.setAdPath(adPath);
        fragmentTransaction.add(R.id.sign_fuli_container, fragment);
        // commitAllowingStateLoss lets the add go through even after state has been saved, but the
        // transaction may then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
