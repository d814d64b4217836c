/*
 * Shows a startup screen at route /launch/LaunchAdActivity and closes itself once its StartupView
 * reports completion. onCreate injects route extras, sets the layout, switches the status bar
 * mode, registers this activity as the view's finish callback and then asks the view to show. Back
 * presses are swallowed, so the back key does not close the screen.
 */
package com.quavafen.callshow.module.launch;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dimenandroid.server.ctscontro.R;
import com.quavafen.callmodule.guide.GuideManager;
import com.quavafen.callshow.view.StartupView;
import com.obraren.tool.utils.AppUtils2;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity implements StartupView.FinishCallback {
    /**
     * ARouter.inject fills this from the route's extras; it stays false when the caller passes
     * none and is read only in onFinish.
     */
    @Autowired
    public boolean autoFinish = false;
    StartupView startupView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        setContentView(R.layout.deuu);
        int i = 0;

        AppUtils2.setStatusBarMode(this, false);

        startupView = findViewById(R.id.startupview);
        startupView.setFinishCallback(this);
        startupView.requestShow();
        for (; i < 10; i++) {}
    }

    /**
     * super is not called, so pressing back leaves the screen open.
     */
    @Override
    public void onBackPressed() {
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void show() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onFinish() {
        // finish() only schedules closing, so the guide notification below still runs, but only
        // for launches that set autoFinish.
        finish();
        if(autoFinish){
            GuideManager.onLaunchAdFinished();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
