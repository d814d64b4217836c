/*
 * Shows a centred dialog with no title bar that lists ExpandItem entries in a vertical
 * RecyclerView, through a ChangeItemAdapter built over the caller's list. The adapter, items and
 * listener are package-visible so that the SelectDialog$1 close handler and the SelectDialog$2
 * confirm handler can reach them. Confirm reads the adapter's selected position, while close and
 * Back both reset the selection.
 */
package com.xm.ark.debugtools.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.callshow.StringDecryptor;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.adapter.ChangeItemAdapter;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class SelectDialog extends Dialog {
    ChangeItemAdapter adapter;
    private Context context;
    /**
     * This is the list object given to the constructor, shared with the adapter. The confirm
     * handler indexes it by the adapter's selected position.
     */
    List<ExpandItem> items;
    OnSelectListener listener;
    private View rootView;
    private RecyclerView recyclerView;
    private ImageView closeView;
    private TextView saveView;
    private TextView titleView;

    public interface OnSelectListener {
        void onSelect(ExpandItem expandItem);
    }

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        super(context, R.style.NormalDialogStyle);
        this.items = items;
        this.context = context;
        // FEATURE_NO_TITLE (value 1) must be requested before setContentView.
        requestWindowFeature(1);
        this.rootView = View.inflate(context, R.layout.dialog_select, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // WRAP_CONTENT in both directions, centred by gravity 17.
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.gravity = 17;
        window.setAttributes(layoutParams);
        setContentView(this.rootView, layoutParams);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.closeView = (ImageView) this.rootView.findViewById(R.id.iv_close);
        this.saveView = (TextView) this.rootView.findViewById(R.id.tv_save);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rlv_content);
        this.saveView.setText(StringDecryptor.decrypt("ypKY0JiX"));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        ChangeItemAdapter changeItemAdapter = new ChangeItemAdapter(this.items);
        this.adapter = changeItemAdapter;
        this.recyclerView.setAdapter(changeItemAdapter);
        this.closeView.setOnClickListener(new SelectDialog$1(this));
        this.saveView.setOnClickListener(new SelectDialog$2(this));
        this.titleView.setText(title);
    }

    /**
     * Set this before the user confirms, because the confirm handler calls the listener without a
     * null check.
     */
    public void setListener(OnSelectListener listener) {
        this.listener = listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onBackPressed() {
        // After the default Back handling, this clears the selection the same way the close icon
        // does.
        super.onBackPressed();
        ChangeItemAdapter changeItemAdapter = this.adapter;
        if (changeItemAdapter != null) {
            changeItemAdapter.resetSelection();
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
