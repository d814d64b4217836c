/*
 * RecyclerView adapter for the top-level grid. It holds a list of debug models, inflates one tile
 * per position, and binds each tile to show the model's title on a rounded background in the
 * model's color. Each bind also attaches a fresh DebugModelClickListener for that model, so a tap
 * either runs the model's action or opens its detail page.
 */
package com.xm.ark.debugtools.adapter;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.List;

public class DebugToolPageAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as is rather than copied, so later changes to it must be followed
     * by a notify call.
     */
    private List<DebugModel> models;

    /**
     * Only stores the list and does not notify, so the caller must call notifyDataSetChanged
     * afterward, as DebugToolPageActivity does.
     */
    public void setModels(List<DebugModel> models) {
        this.models = models;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view itself; the parent
     * is still passed so the tile gets layout params from it.
     */
    public DebugToolViewHolder createViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debug_tool_page, parent, false);
        DebugToolViewHolder viewHolder = new DebugToolViewHolder(rootView);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DebugToolViewHolder viewHolder = createViewHolder(parent);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DebugToolViewHolder viewHolder = (DebugToolViewHolder) holder;
        // RecyclerView only asks for positions below getItemCount, so the index stays within the
        // list.
        DebugModel debugModel = models.get(position);
        viewHolder.bind(debugModel);
        // 绑定事件
        viewHolder.itemView.setOnClickListener(new DebugModelClickListener(debugModel,viewHolder));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setModels is called, counts as empty, so the grid shows nothing
        // instead of failing.
        int count = models == null ? 0 : models.size();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return count;
    }

    /**
     * Caches the tile's title view and a corner size in pixels, both worked out once per holder.
     */
    static class DebugToolViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private int padding;

        DebugToolViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            // Converts 8dp to pixels with the system display metrics, truncated to int; at a
            // density of 2.0 this gives 16 px, used below as every corner radius.
            padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, Resources.getSystem().getDisplayMetrics());
        }


        void bind(DebugModel model) {
            this.titleView.setText(model.showTitle);
            // 设置色值
            int color = model.color;
            GradientDrawable drawable = new GradientDrawable();
            // setCornerRadii takes four x/y pairs (top-left, top-right, bottom-right,
            // bottom-left), so eight equal entries round all four corners the same.
            float[] radius = new float[8];
            radius[0] = padding;
            radius[1] = padding;
            radius[2] = padding;
            radius[3] = padding;
            radius[4] = padding;
            radius[5] = padding;
            radius[6] = padding;
            radius[7] = padding;
            drawable.setCornerRadii(radius);
            drawable.setColor(color);
            // A zero-width stroke draws no visible border, leaving only the filled color.
            drawable.setStroke(0,color);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            this.itemView.setBackground(drawable);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

    }
}
