package com.obraren.toolmodularui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps between the cells of a grid list (and none on its outer edges). */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final float space;

    private GridSpaceItemDecoration(float space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (position < 0 || !(manager instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        int column = position % spanCount;
        int gap = Math.round(space);
        outRect.left = column * gap / spanCount;
        outRect.right = gap - (column + 1) * gap / spanCount;
        outRect.top = position >= spanCount ? gap : 0;
    }

    public static class Builder {
        private float space;

        public Builder(Context context) {
        }

        public Builder setSpace(float space) {
            this.space = space;
            return this;
        }

        public GridSpaceItemDecoration build() {
            return new GridSpaceItemDecoration(space);
        }
    }
}
