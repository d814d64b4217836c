/*
 * Starts the flash lamp on incoming calls and stops it otherwise. The first phone-state broadcast
 * that carries a state registers one process-wide CallStateListener with TelephonyManager; later
 * broadcasts only refresh the context field. When the listener sees ringing, onCallRinging reads a
 * stored contact id from MmkvStore. With no id every call flashes; with an id and the call
 * permissions, checkContactPhone runs on a background thread and flashes only if one of that
 * contact's numbers matches the caller. Every other call state resets FlashLampManager.
 */
package com.xm.module_flash.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import callshow.common.util.PermissionRequester;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tool.utils.ThreadUtils2;
import com.obraren.tool.utils.MmkvStore;

import unnamed.FlashSchedule;
import unnamed.FlashLampManager;

public class PhoneReceiver extends BroadcastReceiver {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Static so the listener outlives any one receiver instance and is registered only once per
     * process; it stays bound to the receiver that created it, whose context field is what later
     * lookups use.
     */
    private static CallStateListener phoneListener;
    private Context context = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        this.context = context;
        // Broadcasts without EXTRA_STATE are ignored, and once phoneListener is set the
        // TelephonyManager already delivers call states to it, so registration happens a single
        // time.
        if (!TextUtils.isEmpty(state) && PhoneReceiver.phoneListener == null) {
            PhoneReceiver.phoneListener = new CallStateListener();
            // 注册电话状态监听器
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Thread.currentThread().getName();
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:  // 该状态表示电话呼入，即电话到来( 包括来电、未接、无应答)
                    // The outer receiver is passed so the static helper can reach its context
                    // field.
                    onCallRinging(PhoneReceiver.this, incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:  // 该状态表示摘机（接听或拨出）
                case TelephonyManager.CALL_STATE_IDLE:  //  该状态表示空闲状态，即不出现电话拨出、未接、无应答的状态
                // Answering, dialing out, hanging up and any unknown state all end the flash.
                default:
                    FlashLampManager.reset();
                    break;
            }
        }
    }

    private static void onCallRinging(PhoneReceiver phoneReceiver, String incomingNumber) {
        int key = FlashSchedule.CALL;
        String contractId = MmkvStore.getString("key_flash_contract_id", "");
        // An empty stored id means no contact filter: the lamp flashes for every incoming call.
        if (!TextUtils.isEmpty(contractId)) {
            // Without the call permissions the contact lookup does not run, so no flash starts for
            // this call.
            if (PermissionRequester.hasPermissions(phoneReceiver.context, PermissionRequester.getCallPermissions())) {
                // 有权限
                ThreadUtils2.runInBackground(() -> phoneReceiver.checkContactPhone(contractId, incomingNumber));
            }
        } else {
            FlashLampManager.startByKey("call");
        }
    }

    public void checkContactPhone(String contactId, String incomingNumber) {
        // Looks up the contact row by its _id, which as the primary key matches at most one row.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                "_id = ?",
                new String[]{contactId},
                null
        );
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int hasPhoneNumberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
                do {
                    int hasNumber = cursor.getInt(hasPhoneNumberColumnIndex);
                    // Only a contact flagged as having phone numbers is queried in the phone data
                    // table.
                    if (hasNumber > 0) {
                        Cursor phonesCursor = context.getContentResolver().query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{contactId},
                                null
                        );
                        try {
                            if (phonesCursor != null && phonesCursor.moveToFirst()) {
                                int phoneNumberIndex = phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                do {
                                    String phoneNumber = phonesCursor.getString(phoneNumberIndex);
                                    // Spaces are stripped from the stored number but the caller
                                    // number is compared as given, so "138 0013 8000" matches only
                                    // an incomingNumber of exactly "13800138000"; the first match
                                    // starts the flash and leaves the inner loop.
                                    if (phoneNumber.replace(" ", "").equals(incomingNumber)) {
                                        FlashLampManager.startByKey("call");
                                        break;
                                    }
                                } while (phonesCursor.moveToNext());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (phonesCursor != null) phonesCursor.close();
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
