/*
 * Dialog fragment that invites the user to add a home screen widget. A caller builds a DialogBean
 * through Builder and passes it to show, which also stores a dismiss callback. onCreateView
 * inflates the layout, and onViewCreated fills the image, texts and checkbox from the bean,
 * keeping the layout's defaults for values that are missing. The add button reports an event, asks
 * AppWidgetUtils to add the widget shortcut and dismisses, while the close icon only dismisses.
 * Every dismissal reaches onDismiss, which persists the never-show opt-out when the checkbox is
 * ticked and then calls the stored callback.
 */
package com.xm.ark.support.functions.widget;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.statistics.StatisticsReporter;
import com.xm.ark.support.R;

public class WidgetGuideDialog extends BaseDialog {

    /**
     * Bound in onViewCreated and read in onDismiss, so the view must have been created before the
     * dialog is dismissed.
     */
    private CheckBox checkBox;

    /**
     * Content to display, set by show. onViewCreated replaces a null value with an empty bean, so
     * the getters never run on null.
     */
    private DialogBean bean;

    /**
     * The callback passed to show. It may be null, and onDismiss then skips it.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Snapshot of the Builder's values. A zero imgRes or a null or empty text means the layout's
     * own image or text stays in place.
     */
    public static class DialogBean {
        @DrawableRes
        private int imgRes = 0;
        private String title = null, desc = null, btnText = null, checkBoxText = null;

        private DialogBean(Builder builder) {
            this.imgRes = builder.imgRes;
            this.title = builder.title;
            this.desc = builder.desc;
            this.btnText = builder.btnText;
            this.checkBoxText = builder.checkBoxText;
        }

        /**
         * Empty bean with imgRes 0 and all texts null, so the dialog shows the layout exactly as
         * inflated.
         */
        private DialogBean() {
        }

        @DrawableRes
        public int getImgRes() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return imgRes;
        }

        public String getTitle() {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return title;
        }

        public String getDesc() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return desc;
        }

        public String getBtnText() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return btnText;
        }

        public String getCheckBoxText() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return checkBoxText;
        }
    }

    /**
     * Every setter returns the builder for chaining. build copies the current values into a new
     * DialogBean, so later setter calls do not change beans that were already built.
     */
    public static final class Builder {
        private String title, desc, btnText, checkBoxText;
        @DrawableRes
        private int imgRes;

        public DialogBean build() {
            DialogBean bean = new DialogBean(this);
            for (int i = 0; i < 10; i++) {
            }
            return bean;
        }

        public Builder setTitle(String title) {
            this.title = title;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public Builder setImgRes(@DrawableRes int imgRes) {
            this.imgRes = imgRes;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setBtnText(String text) {
            this.btnText = text;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public Builder setCheckBoxText(String checkBoxText) {
            this.checkBoxText = checkBoxText;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCornerBkgEnable();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        View contentView = inflater.inflate(R.layout.dialog_widget_guide, container, false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        String TAG = NewAppWidget.TAG;
        Logger.logInfo(TAG, StringDecryptor.decrypt(""));
        // The flag is written before the callback runs, so a callback that reads WidgetSpUtil
        // already sees the never-show state.
        if (checkBox.isChecked()) {
            Logger.logInfo(TAG, StringDecryptor.decrypt(""));
            WidgetSpUtil.getInstance(getContext()).setNeverShow();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A clickable content view consumes taps on the card itself instead of passing them on to
        // its parent.
        view.findViewById(R.id.content_view).setClickable(true);
        // Covers a dialog instance that did not go through show, where bean is still null.
        if (bean == null) {
            bean = new DialogBean();
        }
        int imgRes = bean.getImgRes();
        // Only a positive resource id replaces the layout's image. The default 0 means no image
        // was chosen.
        if (imgRes > 0) {
            ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(imgRes);
        }
        checkBox = view.findViewById(R.id.checkbox);
        TextView btn = view.findViewById(R.id.tv_btn);
        // setTextIfNotEmpty leaves a view untouched when its text is null or empty, so unset
        // builder fields keep the layout's text.
        setTextIfNotEmpty(bean.getTitle(), view.findViewById(R.id.tv_title));
        setTextIfNotEmpty(bean.getDesc(), view.findViewById(R.id.tv_desc));
        setTextIfNotEmpty(bean.getBtnText(), btn);
        setTextIfNotEmpty(bean.getCheckBoxText(), checkBox);
        btn.setOnClickListener(v -> {
            onAddWidgetClick(v);
        });
        // The close icon only dismisses. The dismiss still runs onDismiss, so the checkbox state
        // and the callback are handled the same way as for the add button.
        view.findViewById(R.id.iv_close).setOnClickListener(new DismissClickListener(this));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    private void setTextIfNotEmpty(String text, TextView textView) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onAddWidgetClick(View v) {
        // The order is: report the event, request the widget shortcut using the clicked view's
        // context, then dismiss. The dismiss triggers onDismiss and the stored callback.
        StatisticsReporter.getInstance(getContext()).reportEventWithParams(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));
        AppWidgetUtils.addAppWidgetShortCuts(v.getContext());
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * A null builder yields an empty bean, so the layout defaults are shown. The callback becomes
     * the dismiss listener and runs on every dismissal. The simple class name is used as the
     * fragment tag.
     */
    public static void show(FragmentManager fm, Builder builder, WidgetApi.CheckCallback checkCallback) {
        WidgetGuideDialog dialog = new WidgetGuideDialog();
        dialog.bean = builder == null ? new DialogBean() : builder.build();
        dialog.dismissListener = checkCallback;
        dialog.show(fm, WidgetGuideDialog.class.getSimpleName());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
