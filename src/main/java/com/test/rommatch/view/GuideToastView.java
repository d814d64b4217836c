/*
 * Builds a guide overlay from an inflated layout holding three alternative panels, and fills it
 * with this app's label and icon, a caller-supplied logo and a permission name. showLayout picks
 * the normal or vivo panel and resets the step counter. Each nextStep call then switches to the hw
 * panel, filling it on the first call and afterwards toggling between its group1 and group2
 * sections. Every public setter returns this so calls can be chained.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecryptor;
import com.test.rommatch.R;
import com.test.rommatch.util.AutoPermissionManager;

import unnamed.EventTracker;
import unnamed.AppInfoUtils;

public class GuideToastView extends FrameLayout {

    /**
     * After any showLayout or nextStep call, exactly one of the three panels below is visible.
     */
    private View normalLayout;

    private View vivoLayout;

    private View hwLayout;

    private TextView content;

    /**
     * logo and logoTips always show the same drawable, both set by setLogo.
     */
    private ImageView logo;
    private ImageView logoTips;
    private TextView appNameTips;
    private TextView appName;
    private TextView permissionNameTips;
    private TextView permissionName;

    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated exactly once. Attaching it
     * to this view with attachToRoot true is what lets the findViewById calls below find its
     * children.
     */
    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);
        content = findViewById(R.id.content);
        logo = findViewById(R.id.logo);
        logoTips = findViewById(R.id.logo_tips);
        appNameTips = findViewById(R.id.appNameTips);
        appName = findViewById(R.id.appName);
        permissionNameTips = findViewById(R.id.permissionNameTips);
        permissionName = findViewById(R.id.permissionName);
        // The local appName shadows the field, so the TextView is reached as this.appName. The
        // label is shown alone and also wrapped with fixed text in appNameTips.
        String appName = AppInfoUtils.getAppLabel(context, context.getPackageName());
        appNameTips.setText(StringDecryptor.decrypt("") + appName + StringDecryptor.decrypt(""));
        this.appName.setText(appName);
    }

    /**
     * Resetting step to 0 makes the next nextStep call refill the hw panel rather than just
     * toggling its groups.
     */
    public GuideToastView showLayout(boolean isVivo) {
        step = 0;
        hwLayout.setVisibility(GONE);
        if(isVivo) {
            normalLayout.setVisibility(GONE);
            vivoLayout.setVisibility(VISIBLE);
        }else {
            normalLayout.setVisibility(VISIBLE);
            vivoLayout.setVisibility(GONE);
        }
        return this;
    }

    public GuideToastView setLogo(Drawable drawable) {
        logo.setImageDrawable(drawable);
        logoTips.setImageDrawable(drawable);
        return this;
    }

    /**
     * The same text goes to content and permissionName, and is wrapped between two fixed strings
     * into permissionNameTips.
     */
    public GuideToastView setContent(CharSequence content) {
        this.content.setText(content);
        this.permissionNameTips.setText(StringDecryptor.decrypt("") + content + StringDecryptor.decrypt(""));
        this.permissionName.setText(content);
        return this;
    }

    /**
     * A value of 0 means the hw panel has not been filled since the last showLayout. A value of 1
     * means nextStep shows group1 next, and 2 means it shows group2 next.
     */
    private int step = 0;

    /**
     * Call sequence after showLayout: the first call fills the panel and shows group1 (step
     * becomes 2), the next shows group2 (step 1), the next group1 (step 2), and so on,
     * alternating.
     */
    public GuideToastView nextStep() {
        normalLayout.setVisibility(GONE);
        vivoLayout.setVisibility(GONE);
        hwLayout.setVisibility(VISIBLE);
        if (step == 0) {
            String name = AppInfoUtils.getAppLabel(getContext(), getContext().getPackageName());
            Drawable app = AppInfoUtils.getAppIcon(getContext(), getContext().getPackageName());
            TextView tipsTv1 = findViewById(R.id.tips_tv1);
            String tipsTvStr1 = StringDecryptor.decrypt("") + name + StringDecryptor.decrypt("");

            // start and end are the positions of two marker substrings. start + 1 leaves the
            // character at start uncoloured, and if either marker is missing the plain string is
            // shown instead.
            int start = tipsTvStr1.indexOf(StringDecryptor.decrypt(""));
            int end = tipsTvStr1.indexOf(StringDecryptor.decrypt(""));

            if(start >= 0 && end >= 0) {
                SpannableString spannableString1 = new SpannableString(tipsTvStr1);
                // The colour comes from the shared AutoPermissionManager permission style,
                // converted by EventTracker.toColor, so both tips use the same highlight.
                spannableString1.setSpan(new ForegroundColorSpan(EventTracker.toColor(AutoPermissionManager.getInstance().getPermissionStyle())), start + 1, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tipsTv1.setText(spannableString1);
            }else {
                tipsTv1.setText(tipsTvStr1);
            }

            // The second tip always gets a coloured span over the single character at index 8
            // (range 8 to 9, end exclusive), so this string needs at least nine characters.
            String tipsTvStr2 = StringDecryptor.decrypt("");
            TextView tipsTv2 = findViewById(R.id.tips_tv2);
            SpannableString spannableString2 = new SpannableString(tipsTvStr2);
            spannableString2.setSpan(new ForegroundColorSpan(EventTracker.toColor(AutoPermissionManager.getInstance().getPermissionStyle())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsTv2.setText(spannableString2);


            // The app name and icon are shown, then the four switches are set to off, on, on, on,
            // each with four colours parsed from strings.
            TextView tvAppName = findViewById(R.id.tv_app_name);
            ImageView ivAppIcon = findViewById(R.id.iv_app_icon);
            tvAppName.setText(name);
            ivAppIcon.setImageDrawable(app);

            ((Switch) findViewById(R.id.switch_btn_1)).setChecked(false);
            ((Switch) findViewById(R.id.switch_btn_2)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_3)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_4)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_1)).setColors(Color.parseColor(StringDecryptor.decrypt("")),
                    Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")));
            ((Switch) findViewById(R.id.switch_btn_2)).setColors(Color.parseColor(StringDecryptor.decrypt("")),
                    Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")));
            ((Switch) findViewById(R.id.switch_btn_3)).setColors(Color.parseColor(StringDecryptor.decrypt("")),
                    Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")));
            ((Switch) findViewById(R.id.switch_btn_4)).setColors(Color.parseColor(StringDecryptor.decrypt("")),
                    Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")), Color.parseColor(StringDecryptor.decrypt("")));

            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            step = 2;
        } else if (step == 1) {
            hwLayout.findViewById(R.id.group1).setVisibility(VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(GONE);
            step = 2;
        } else if (step == 2) {
            hwLayout.findViewById(R.id.group1).setVisibility(GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(VISIBLE);
            step = 1;
        }
        return this;
    }

}
