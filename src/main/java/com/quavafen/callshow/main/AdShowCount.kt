/*
 * Carries a daily ad show count with a millisecond timestamp and makes the pair Parcelable, so
 * MmkvStore can save it and read it back as one value. writeToParcel and ParcelCreator must keep
 * the same field order, and CREATOR is how the Parcelable machinery finds the creator.
 */
package com.quavafen.callshow.main

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.quavafen.callshow.StringDecryptor
import unnamed.StringHelper

class AdShowCount : Parcelable {

    private val todayCount: Int
    /**
     * Epoch millis: showAd stores System.currentTimeMillis() here together with a count of 1.
     */
    private val lastTimed: Long

    constructor(todayCount: Int, lastTimed: Long) {
        this.todayCount = todayCount
        this.lastTimed = lastTimed
    }

    override fun describeContents(): Int {
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return 0
    }

    fun getTodayCount(): Int {
        val count = todayCount
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
        return count
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecryptor.decrypt(""))
        StringHelper.appendIntAndDecoded(builder, todayCount, "ARNaWUVHbFleU0kO")
        return builder.append(lastTimed).append(')').toString()
    }

    /**
     * Writes an Int and then a Long. createFromParcel reads them in exactly this order, so
     * reordering either side corrupts both fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(todayCount)
        parcel.writeLong(lastTimed)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }

    class ParcelCreator : Parcelable.Creator<AdShowCount> {
        override fun createFromParcel(parcel: Parcel): AdShowCount {
            val todayCount = parcel.readInt()
            val lastTimed = parcel.readLong()
            val adShowCount = AdShowCount(todayCount, lastTimed)
            return adShowCount
        }

        override fun newArray(size: Int): Array<AdShowCount?> {
            return arrayOfNulls<AdShowCount?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ParcelCreator = ParcelCreator()
    }
}
