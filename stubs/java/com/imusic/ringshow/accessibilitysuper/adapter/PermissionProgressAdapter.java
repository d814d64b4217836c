// Stand-in for the accessibility permission-fix kit com.imusic.ringshow.accessibilitysuper, which no registry serves:
// the list of permissions on its progress page: one row per permission, its name and whether it is granted.
package com.imusic.ringshow.accessibilitysuper.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.imusic.ringshow.accessibilitysuper.permissionfix.AccessibilityPermissionChecker;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionProgressAdapter extends RecyclerView.Adapter<PermissionProgressAdapter.Holder> {
    private final List<?> permissions;

    public PermissionProgressAdapter(List<?> permissions) {
        this.permissions = permissions;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        text.setTextSize(15);
        text.setPadding(32, 24, 32, 24);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = permissions.get(position);
        Context context = holder.text.getContext();
        int id = permissionId(item);
        boolean granted = AccessibilityPermissionChecker.checkPermission(context, id, 1) == AccessibilityPermissionChecker.STATUS_GRANTED;
        holder.text.setText(name(item) + (granted ? "  \u2713" : "  \u2026"));
    }

    @Override
    public int getItemCount() {
        return permissions == null ? 0 : permissions.size();
    }

    private static int permissionId(Object item) {
        Object value = call(item, "getPermissionId");
        if (!(value instanceof Integer)) value = call(item, "getId");
        return value instanceof Integer ? (Integer) value : -1;
    }

    private static String name(Object item) {
        Object value = call(item, "getName");
        return value != null ? value.toString() : String.valueOf(item);
    }

    private static Object call(Object item, String method) {
        try {
            Method m = item.getClass().getMethod(method);
            return m.invoke(item);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
