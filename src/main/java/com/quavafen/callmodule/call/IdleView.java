/*
 * FrameLayout that inflates the idle call card and turns taps into callbacks on a single
 * UserActionListener. All three constructors run the same inflation, so the view behaves the same
 * whether built in code or from XML. Taps on the root area or the close button both mean close,
 * the call and SMS buttons map to their own actions, and the ad view reports through onAdClick.
 * Each callback is skipped while no listener is set.
 */
package com.quavafen.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.ui.view.AdView;

public class IdleView extends FrameLayout implements View.OnClickListener {
    private View rootView;
    private View idleView;
    private ImageView closeButton;
    private TextView phoneNumberText;
    private TextView callTimeText;
    private ImageView callButton;
    private ImageView smsButton;

    private UserActionListener listener;
    private AdView adView;

    public IdleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Inflating with a null parent and then adding the result makes the layout a child of this
        // FrameLayout, which is why the lookups below work through this view's findViewById.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_idle, null);
        addView(view);
        rootView = findViewById(R.id.root_view);
        idleView = findViewById(R.id.idle_view);
        closeButton = findViewById(R.id.btn_close);
        phoneNumberText = findViewById(R.id.tv_phone_number);
        callTimeText = findViewById(R.id.tv_call_time);
        callButton = findViewById(R.id.btn_call);
        smsButton = findViewById(R.id.btn_sms);

        rootView.setOnClickListener(this);
        // The inner card gets this listener but matches no branch in onClick, so a tap on it is
        // consumed and does not close the card the way a root tap does.
        idleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        adView = findViewById(R.id.fry_ad_AdView);
        adView.setOnClick(() -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Root and close share one branch, so tapping the root area dismisses the card exactly
        // like the close button.
        if (viewId == R.id.root_view || viewId == R.id.btn_close) {
            if (listener != null) {
                listener.actionClose();
            }
        } else if (viewId == R.id.btn_call) {
            if (listener != null) {
                listener.actionCall();
            }

        } else if (viewId == R.id.btn_sms) {
            if (listener != null) {
                listener.actionSms();
            }
        }

        // Tracking runs after dispatch for every click, including ones with no listener or no
        // matching id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to receive the four user actions; a later setOnUserActionListener
     * call replaces the previous listener.
     */
    public interface UserActionListener {
        void actionClose();

        void actionCall();

        void actionSms();

        void onAdClick();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
