package com.xm.ark.adcore.web.actionbarbutton.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页标题栏右侧按钮：按网页下发的列表生成图片/文字按钮，点击时在网页里执行对应脚本
 */
public class ActionBarButtonController {

    private final Context context;
    private final List<View> addedViews = new ArrayList<>();
    private ViewGroup container;

    public ActionBarButtonController(Context context) {
        this.context = context;
    }

    public void setButtons(ActionBarButtonList list, ViewGroup container, final WebView webView) {
        removeButtons();
        this.container = container;
        if (list == null || container == null || list.getButtons() == null) {
            return;
        }
        for (final ActionBarButtonBean bean : list.getButtons()) {
            View button = createButton(bean);
            button.setOnClickListener(v -> {
                bean.clearRedPoint();
                if (webView != null && !TextUtils.isEmpty(bean.getJavascript())) {
                    webView.evaluateJavascript(bean.getJavascript(), null);
                }
            });
            container.addView(button);
            addedViews.add(button);
        }
    }

    private View createButton(ActionBarButtonBean bean) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = PxUtils.dip2px(6);
        layout.setPadding(pad, 0, pad, 0);
        if (bean.getType() != ActionBarButtonBean.TYPE_TEXT && !TextUtils.isEmpty(bean.getSrc())) {
            ImageView image = new ImageView(context);
            int size = PxUtils.dip2px(22);
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(bean.getSrc()).into(image);
        }
        if (bean.getType() != ActionBarButtonBean.TYPE_IMG && !TextUtils.isEmpty(bean.getText())) {
            TextView text = new TextView(context);
            text.setText(bean.getText());
            text.setTextColor(Color.DKGRAY);
            layout.addView(text);
        }
        return layout;
    }

    private void removeButtons() {
        if (container != null) {
            for (View v : addedViews) {
                container.removeView(v);
            }
        }
        addedViews.clear();
    }

    public void destroy() {
        removeButtons();
        container = null;
    }
}
