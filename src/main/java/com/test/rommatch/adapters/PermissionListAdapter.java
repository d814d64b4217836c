package com.test.rommatch.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * The rows of the permission repair list: each permission's icon and name, and (when asked for) whether
 * it is on. A status of 1 is "on" (the repair's and the progress page's mark).
 */
public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.Holder> {

    private static final int STATUS_GRANTED = 1;

    private final List<AutoPermission> permissions;
    private final boolean showStatus;

    public PermissionListAdapter(List<AutoPermission> permissions, boolean showStatus) {
        this.permissions = permissions;
        this.showStatus = showStatus;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AutoPermission permission = permissions.get(position);
        if (permission.getIcon() != 0) {
            holder.icon.setImageResource(permission.getIcon());
        }
        holder.name.setText(permission.getName());
        holder.status.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        holder.status.setText(permission.getStatus() == STATUS_GRANTED ? R.string.permission_status_on : R.string.permission_status_off);
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView status;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.permission_item_icon);
            name = view.findViewById(R.id.permission_item_name);
            status = view.findViewById(R.id.permission_item_status);
        }
    }
}
