/*
 * Builds a centred dialog with no title bar that holds one text field, and wires its close and
 * save buttons to the EditItemDialog$1 and EditItemDialog$2 handlers. Callers construct it with a
 * title, call setListener, then show it. The save handler later reads contentEdit and calls
 * listener, so those two fields are package-visible rather than private.
 */
package com.xm.ark.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.R;

public class EditItemDialog extends Dialog {
    EditText contentEdit;
    OnSaveListener listener;
    private ImageView closeView;
    private TextView saveView;
    private View rootView;
    private TextView titleView;

    public interface OnSaveListener {
        void onSave(String str);
    }

    public EditItemDialog(Context context, String title) {
        super(context, R.style.NormalDialogStyle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before the
        // setContentView call below.
        requestWindowFeature(1);
        this.rootView = View.inflate(context, R.layout.dialog_edit_item, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -2 is WRAP_CONTENT and gravity 17 is Gravity.CENTER, so the window takes the size of its
        // layout and sits in the middle of the screen.
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
        setContentView(this.rootView, layoutParams);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.closeView = (ImageView) this.rootView.findViewById(R.id.iv_close);
        this.contentEdit = (EditText) this.rootView.findViewById(R.id.et_content);
        this.saveView = (TextView) this.rootView.findViewById(R.id.tv_save);
        WindowManager wm = (WindowManager) getContext().getSystemService(StringDecryptor.decrypt("WlpYXFlE"));
        if (wm != null) {
            Point size = new Point();
            wm.getDefaultDisplay().getRealSize(size);
            // The maximum height is half the display's real width: a display 1080 px wide gives
            // 540 px.
            this.contentEdit.setMaxHeight(size.x / 2);
        }
        this.titleView.setText(StringDecryptor.decrypt("xIiu0JiX3pC034+r"));
        this.contentEdit.setHint(StringDecryptor.decrypt("xZyB0Iig3bWW"));
        this.saveView.setText(StringDecryptor.decrypt("yYyr3Zur"));
        this.closeView.setOnClickListener(new EditItemDialog$1(this));
        this.saveView.setOnClickListener(new EditItemDialog$2(this));
        // This replaces the decoded default title set above, so the caller's title is the one
        // shown.
        this.titleView.setText(title);
    }

    /**
     * Call this before the user taps save, because the save handler calls the listener without a
     * null check.
     */
    public void setListener(OnSaveListener listener) {
        this.listener = listener;
        for (int i = 0; i < 10; i++) {
        }
    }
}
