package com.xm.ark.debugtools.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * The choices of a debug "change" row; tapping one selects it.
 */
public class ChangeItemAdapter extends RecyclerView.Adapter<ChangeItemAdapter.ItemHolder> {
    final List<ExpandItem> items;
    int selectedPosition = -1;

    public ChangeItemAdapter(List<ExpandItem> items) {
        this.items = items;
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect) {
                    selectedPosition = i;
                }
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Drops a selection that was not saved.
     */
    public void resetSelection() {
        if (items == null) {
            return;
        }
        for (ExpandItem item : items) {
            item.isSelect = false;
        }
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ExpandItem item = items.get(position);
        holder.textView.setText(item.showTitle() + "\n" + item.data());
        holder.textView.setBackgroundColor(item.isSelect ? Color.parseColor("#FFE0B2") : Color.WHITE);
        holder.textView.setOnClickListener(new ChangeItemAdapter$1(this, position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ItemHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
