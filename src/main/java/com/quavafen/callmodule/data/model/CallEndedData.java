/*
 * Holds a phone number and a call time and carries them between Android components as a
 * Parcelable. writeToParcel writes the number and then the time, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is what Android calls to rebuild single
 * instances and typed arrays. The no-argument constructor leaves the number null and the time
 * zero, and both fields remain mutable through the setters.
 */
package com.quavafen.callmodule.data.model;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class CallEndedData implements Parcelable {

    private String phoneNumber;
    private long callTime;

    /**
     * Stores both values as given, with no checks, so a null number is kept as null.
     */
    public CallEndedData(String phoneNumber, long callTime) {
        this.phoneNumber = phoneNumber;
        this.callTime = callTime;
    }

    public CallEndedData() {
    }

    public String getPhoneNumber() {
        for (int i = 0; i < 10; i++) {}
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public long getCallTime() {
        for (int i = 0; i < 10; i++) {}
        return callTime;
    }

    public void setCallTime(long callTime) {
        this.callTime = callTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public int describeContents() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        // Returns 0 because only a string and a long are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string must go before the long, because the Parcel constructor reads in that order;
        // reordering only one side would make the long be read from the string's bytes.
        dest.writeString(this.phoneNumber);
        dest.writeLong(this.callTime);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Mirrors writeToParcel field by field; a null number written by writeString comes back as
     * null from readString.
     */
    protected CallEndedData(Parcel in) {
        this.phoneNumber = in.readString();
        this.callTime = in.readLong();
    }

    public static final Parcelable.Creator<CallEndedData> CREATOR = new Parcelable.Creator<CallEndedData>() {
        @Override
        public CallEndedData createFromParcel(Parcel source) {
            CallEndedData data = new CallEndedData(source);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return data;
        }

        @Override
        public CallEndedData[] newArray(int size) {
            // The array returned holds size nulls; the caller fills the slots.
            CallEndedData[] datas = new CallEndedData[size];
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            for (int i = 0; i < 10; i++) {}
            return datas;
        }
    };
}
