/*
 * Shows a list of phone accounts, one row per handle, for the user to pick from. The constructor
 * keeps the caller's list as given and looks up the telecom service once. onCreateViewHolder
 * inflates each row. Binding passes through the untyped RecyclerView override into the typed
 * overload, which fills in the slot number and account label. Row clicks are passed by position to
 * the listener set through setOnItemClickListener.
 */
package com.quavafen.callmodule.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.callmodule.R;
import com.quavafen.callmodule.util.SystemUtil;
import com.quavafen.callshow.StringDecryptor;

import java.util.List;

/**
 * 多号码列表
 */

public class PhoneSelectAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private final List<PhoneAccountHandle> mPhoneList;
    private final TelecomManager mTelecomManager;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The system service name comes from StringDecryptor, and the result is cast to
     * TelecomManager, so a service of another type throws ClassCastException here.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhoneSelectAdapter(List<PhoneAccountHandle> phoneList, Context context) {
        mPhoneList = phoneList;
        mContext = context;
        mTelecomManager = (TelecomManager)mContext.getSystemService(StringDecryptor.decrypt(""));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView makes no bind calls in that case.
        int count = mPhoneList != null ? mPhoneList.size() : 0;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return count;
    }

    /**
     * RecyclerView calls this untyped override, and the cast assumes every holder came from
     * onCreateViewHolder.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
        // Overload resolution on the PhoneViewHolder static type picks the typed method below, so
        // this call does not recurse.
        onBindViewHolder((PhoneViewHolder) phoneViewHolder, position);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull PhoneViewHolder holder, final int position) {
        PhoneAccountHandle handle = mPhoneList.get(position);
        PhoneAccount account = mTelecomManager.getPhoneAccount(handle);
        // The slot index is zero-based but shown one-based: slot 0 displays "1" and slot 1
        // displays "2".
        int slot = SystemUtil.getSimSlotIndex(handle.getId(), mContext);
        holder.mTvPhoneId.setText(String.valueOf(slot + 1));
        holder.mTvPhoneType.setText(account.getLabel());

        // Each bind sets a fresh listener that captures that bind's position, so a recycled row
        // rebound to position 3 reports 3.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no listener registered, the click is only reported to analytics.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @NonNull
    @Override
    public PhoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, and viewType is ignored
        // since every row uses one layout.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_phone_select, parent, false);
        PhoneViewHolder holder = new PhoneViewHolder(itemView);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return holder;
    }

    public static class PhoneViewHolder extends RecyclerView.ViewHolder {

        TextView mTvPhoneId;
        TextView mTvPhoneType;
        View mItemView;

        public PhoneViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvPhoneId = itemView.findViewById(R.id.tv_phone_id);
            mTvPhoneType = itemView.findViewById(R.id.tv_phone_type);
            mItemView = itemView;
        }
    }

    /**
     * Receives the position captured when the clicked row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Click handlers read this field at click time, so a replacement also applies to rows that are
     * already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
