/*
 * Copies the value shown in a copy row, or shows a warning toast when it is empty.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;

import unnamed.EventTracker;

class CopyItemClickListener implements View.OnClickListener {
    final CopyItemView view;

    CopyItemClickListener(CopyItemView f) {
        view = f;
    }

    @SuppressLint("ShowToast")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reads the text on screen, so whatever bind or the update listener last wrote is what
        // gets copied.
        String content = view.contentView.getText().toString();
        // An empty value shows a short toast and passes nothing on.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(view.context,
                    StringDecryptor.decrypt("yYmE14q/3qSK34yK0IqX1aS51rCo1piB06WsTg=="), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Non-empty text goes to EventTracker.copyText with the view's stored context,
            // followed by a confirming short toast.
            EventTracker.copyText(view.context, content);
            Toast.makeText(view.context,
                    StringDecryptor.decrypt("yYmE14q/3YeB04m+07CA1rCA1r+H1r6/0K6H1ImwyKCQRg=="),
                    Toast.LENGTH_SHORT).show();

        }

        // Every tap is reported to the auto-track helper, whether or not text was copied.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


}
