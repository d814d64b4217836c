/*
 * Forwards long presses on an edit item's content text to EditItemView.copyContent.
 */
package com.xm.ark.debugtools.view;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final EditItemView itemView;

    public LongClickListener(EditItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final boolean onLongClick(View view) {
        itemView.copyContent(view);
        // Returning false marks the long press as not consumed, so the view may still perform a
        // normal click when the press ends.
        return false;
    }
}
