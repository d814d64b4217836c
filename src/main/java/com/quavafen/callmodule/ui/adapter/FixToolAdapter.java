package com.quavafen.callmodule.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.imusic.ringshow.accessibilitysuper.util.PermissionOpener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.data.model.PermissionItemInfo;
import com.quavafen.callmodule.ui.activity.FixToolActivity;
import com.quavafen.callshow.StringDecryptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;

/**
 * Expandable list of permission groups. Group titles and child lists are paired by index.
 */
public class FixToolAdapter extends BaseExpandableListAdapter {

    /**
     * The context is held weakly, so the adapter does not keep it alive. Every use must handle
     * get() returning null.
     */
    private WeakReference<Context> mContext;

    /**
     * Both lists are created here and only refilled by setData, so they stay non-null. They must
     * have the same length because every group position indexes both.
     */
    private List<String> mGroupList = new ArrayList<>();
    private List<List<PermissionItemInfo>> mChildList = new ArrayList<List<PermissionItemInfo>>();
    private OnPermissionClickOpenListener mOnPermissionClickOpenListener;

    private int mHeaderHeight;

    public FixToolAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }


    /**
     * Indicates whether all the items in this adapter are enabled. If the
     * value returned by this method changes over time, there is no guarantee
     * it will take effect.  If true, it means all items are selectable and
     * clickable.
     *
     * @return True if all items are enabled, false otherwise.
     */
    @Override
    public boolean areAllItemsEnabled() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return false;
    }

    /**
     * Gets the data associated with the given child within the given group.
     *
     * @param groupPosition The position of the group that contains the child
     * @param childPosition The position of the child (for which to get data)
     *                      within the group
     * @return The data of the child
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An out-of-range groupPosition throws from get() rather than reaching the null return.
        // Only a null entry for an existing group returns null.
        if (mChildList != null && mChildList.get(groupPosition) != null) {
            Object child = mChildList.get(groupPosition).get(childPosition);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return child;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    /**
     * Gets the ID for the given child within the given group.
     *
     * @param groupPosition The position of the group that contains the child
     * @param childPosition The position of the child (for which to get ID)
     *                      within the group
     * @return The ID of the child
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, so an ID follows the slot, not the item. This matches
        // hasStableIds() returning false.
        long childId = childPosition;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return childId;
    }

    /**
     * Gets a View that displays the data for the given child within the given
     * group.
     *
     * @param groupPosition The position of the group that contains the child
     * @param childPosition The position of the child (for which to get ID)
     *                      within the group
     * @param isLastChild   Whether the child is the last child within the group
     * @param convertView   the old view to reuse, if possible. You should check that this view is
     *                      non-null and of an appropriate type before using. If it is not possible to convert
     *                      this view to display the correct data, this method can create a new view.
     * @param parent        the parent that this view will eventually be attached to
     * @return the View corresponding to the child at the specified position
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null && mContext.get() != null) {
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.fix_tool_item_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            // A recycled row must have been inflated here, so that its tag is a ChildViewHolder.
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        PermissionItemInfo itemInfo = mChildList.get(groupPosition).get(childPosition);
        if (itemInfo != null) {
            childViewHolder.mIvIcon.setImageResource(itemInfo.getResId());
            childViewHolder.mTvTitle.setText(itemInfo.getName());
            // Listeners are replaced on every bind, so a recycled row reports the item it shows
            // now, not one it showed before.
            childViewHolder.mTvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
                    if (mOnPermissionClickOpenListener != null) {
                        mOnPermissionClickOpenListener.openClicked(itemInfo);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            childViewHolder.mIvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    EventTracker.trackEvent(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), "");
                    // The tick tap needs both a listener and a live context. It notifies first and
                    // then clears a stored flag only for permission ids 1, 3, 31, 32 and 100; any
                    // other id just notifies.
                    if (mOnPermissionClickOpenListener != null && mContext.get() != null) {
                        mOnPermissionClickOpenListener.openClicked(itemInfo);
                        if (itemInfo.getPermissionId() == 1) {
                            PermissionOpener.getInstance(mContext.get()).putBoolean(StringDecryptor.decrypt(""), false);
                        } else if (itemInfo.getPermissionId() == 3) {
                            PermissionOpener.getInstance(mContext.get()).putBoolean(StringDecryptor.decrypt(""), false);
                        } else if (itemInfo.getPermissionId() == 31) {
                            PermissionOpener.getInstance(mContext.get()).putBoolean(StringDecryptor.decrypt(""), false);
                        } else if (itemInfo.getPermissionId() == 32) {
                            PermissionOpener.getInstance(mContext.get()).putBoolean(StringDecryptor.decrypt(""), false);
                        } else if (itemInfo.getPermissionId() == 100) {
                            PermissionOpener.getInstance(mContext.get()).putBoolean(StringDecryptor.decrypt(""), false);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });

            // Both views are set on every bind because rows are recycled. Exactly one of the tick
            // and the open button is visible.
            if (itemInfo.isGranted()) {
                childViewHolder.mIvOk.setVisibility(View.VISIBLE);
                childViewHolder.mTvOpen.setVisibility(View.GONE);
            } else {
                childViewHolder.mIvOk.setVisibility(View.GONE);
                childViewHolder.mTvOpen.setVisibility(View.VISIBLE);
            }
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return convertView;
    }

    /**
     * Gets the number of children in a specified group.
     *
     * @param groupPosition the position of the group for which the children
     *                      count should be returned
     * @return the children count in the specified group
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // As in getChild, an out-of-range groupPosition throws instead of returning 0.
        if (mChildList != null && mChildList.get(groupPosition) != null) {
            int size = mChildList.get(groupPosition).size();
            for (int i = 0; i < 10; i++) {}
            return size;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    /**
     * Gets the combined ID of a child; always 0 in this adapter.
     *
     * @param groupId      a group identifier
     * @param childId      a child identifier
     * @return the combined ID of the child
     */
    @Override
    public long getCombinedChildId(long groupId, long childId) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }

    /**
     * Gets the combined ID of a group; always 0 in this adapter.
     *
     * @param groupId      a group identifier
     * @return the combined ID of the group
     */
    @Override
    public long getCombinedGroupId(long groupId) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return 0;
    }

    /**
     * Gets the data associated with the given group.
     *
     * @param groupPosition the position of the group
     * @return the data associated with the group
     */
    @Override
    public Object getGroup(int groupPosition) {
        Object group = mGroupList == null ? null : mGroupList.get(groupPosition);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return group;
    }

    /**
     * Gets the number of groups.
     *
     * @return the number of groups
     */
    @Override
    public int getGroupCount() {
        int count = mGroupList == null ? 0 : mGroupList.size();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return count;
    }

    /**
     * Gets the ID for the group at the given position. This group ID must be
     * unique across groups. The combined ID (see
     * {@link #getCombinedGroupId(long)}) must be unique across ALL items
     * (groups and all children).
     *
     * @param groupPosition the position of the group for which the ID is wanted
     * @return the ID associated with the group
     */
    @Override
    public long getGroupId(int groupPosition) {
        long groupId = groupPosition;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return groupId;
    }

    /**
     * Gets a View that displays the given group. This View is only for the
     * group--the Views for the group's children will be fetched using
     * {@link #getChildView(int, int, boolean, View, ViewGroup)}.
     *
     * @param groupPosition The position of the group for which the View is
     *                      returned
     * @param isExpanded    Whether the group is expanded or collapsed
     * @param convertView   The old view to reuse, if possible. You should check that this view is
     *                      non-null and of an appropriate type before using. If it is not possible to convert
     *                      this view to display the correct data, this method can create a new view.
     * @param parent        The parent that this view will eventually be attached to
     * @return the View corresponding to the group at the specified position
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is never reused. A fresh layout is inflated on every call because a position
        // may need either of two group layouts. If the context is gone, convertView is returned
        // unchanged and may be null.
        if (mContext.get() != null) {
                // Only the group whose title equals this string gets the "open" layout. All other
                // groups get the "unopen" layout with the tip text and a height measurement.
                if (StringDecryptor.decrypt("").equals(mGroupList.get(groupPosition))) {
                    convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.fix_tool_item_group_open, parent, false);
                } else {
                    convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.fix_tool_item_group_unopen, parent, false);
                    final View groupView = convertView;
                    // The height is read in a posted runnable because a just-inflated view reports
                    // 0 until it has been laid out. The last unopen group measured wins.
                    convertView.post(new Runnable() {
                        @Override
                        public void run() {
                            mHeaderHeight = groupView.getHeight();
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    });
                 TextView textView = convertView.findViewById(R.id.tv_tips);
                 // shouldShowOneKey is read at bind time, so a change shows only after the group
                 // is bound again.
                 textView.setText(StringDecryptor.decrypt(FixToolActivity.shouldShowOneKey ? "" : ""));
                }

            // Both group layouts must contain tv_num. It shows the size of that group's child
            // list, for example 3 for three permissions.
            TextView tvNum = convertView.findViewById(R.id.tv_num);
            tvNum.setText(String.valueOf(mChildList.get(groupPosition).size()));
        }
        for (int i = 0; i < 10; i++) {}
        return convertView;
    }

    // Falls back to 70dp until the unopened group header has been measured.
    public int getHeaderHeight() {
        // mHeaderHeight stays 0 until a posted measurement has run.
        if (mHeaderHeight == 0) {
            int height = EventTracker.dp2px(mContext.get(), 70);
            for (int i = 0; i < 10; i++) {}
            return height;
        } else {
            // The 12 is added in pixels, not dp: a measured 150 px header gives 162.
            int height = mHeaderHeight + 12;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return height;
        }
    }

    /**
     * Indicates whether the child and group IDs are stable across changes to the
     * underlying data.
     *
     * @return True if the same ID always refers to the same object.
     */
    @Override
    public boolean hasStableIds() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // IDs are positions, so they cannot stay with an item when the data changes.
        return false;
    }

    /**
     * Whether the child at the specified position is selectable.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child within the group
     * @return whether the child is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Rows do not react as a whole. Taps are handled only by the open and tick views inside
        // each row.
        return false;
    }

    /**
     * Whether there are no child lists.
     *
     * @return True if the child list is missing or empty.
     */
    @Override
    public boolean isEmpty() {
        // This counts child lists, not children. One group with an empty child list still makes
        // the adapter non-empty.
        boolean empty = mChildList == null || mChildList.isEmpty();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return empty;
    }

    /**
     * Called when a group is collapsed.
     *
     * @param groupPosition group being collapsed
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Called when a group is expanded.
     *
     * @param groupPosition group being expanded
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * Ignores the observer; nothing is registered.
     *
     * @param observer the observer passed in by the list view.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Both lists are copied, so later changes to the caller's lists do not show here. groupList
     * and childList must match by index, and a null argument makes addAll throw.
     */
    public void setData(List<String> groupList, List<List<PermissionItemInfo>> childList) {
        mGroupList.clear();
        mChildList.clear();
        mGroupList.addAll(groupList);
        mChildList.addAll(childList);
        notifyDataSetChanged();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Ignores the observer; nothing is unregistered.
     *
     * @param dataSetObserver the observer passed in by the list view.
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOnPermissionClickOpenListener(OnPermissionClickOpenListener onPermissionClickOpenListener) {
        mOnPermissionClickOpenListener = onPermissionClickOpenListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    static class GroupViewHolder {

        View itemView;
        TextView mTvOpenState;
        TextView mTvNum;

        public GroupViewHolder(View itemView) {
            this.itemView = itemView;
            mTvOpenState = itemView.findViewById(R.id.tv_open_state);
            mTvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * Views of a child row are looked up once when it is inflated, then kept in the row's tag.
     */
    static class ChildViewHolder {

        View itemView;
        ImageView mIvIcon;
        TextView mTvTitle;
        TextView mTvOpen;
        TextView mIvOk;

        public ChildViewHolder(View itemView) {
            this.itemView = itemView;
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTitle = itemView.findViewById(R.id.tv_coin_tip);
            mTvOpen = itemView.findViewById(R.id.tv_open);
            mIvOk = itemView.findViewById(R.id.iv_ok);
        }
    }

    /**
     * Receives the item whose open or tick view was tapped.
     */
    public interface OnPermissionClickOpenListener {
        void openClicked(PermissionItemInfo itemInfo);
    }

}
