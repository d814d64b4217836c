@file:JvmName("BaiBianCallSettings")

package unnamed

import com.obraren.tool.utils.MmkvStore

// The prank call's settings (BaiBianCallFragment's dialogs write them, BaiBianCallActivity reads them), kept in MMKV.

/** Delay before the prank call rings, in milliseconds. */
var timestamp: Long
    get() = MmkvStore.getLong("baibian_call_delay", 0L)
    set(value) = MmkvStore.putLong("baibian_call_delay", value)

/** The prank call rings (the ring dialog's mute switch is off). */
var enabled: Boolean
    get() = MmkvStore.getBoolean("baibian_call_ring", true)
    set(value) = MmkvStore.putBoolean("baibian_call_ring", value)

/** The prank call vibrates. */
var debugMode: Boolean
    get() = MmkvStore.getBoolean("baibian_call_vibrate", false)
    set(value) = MmkvStore.putBoolean("baibian_call_vibrate", value)

/** The caller's name shown on the prank call. */
var carrier: String
    get() = MmkvStore.getString("baibian_call_user", "")
    set(value) = MmkvStore.putString("baibian_call_user", value)

/** The caller's number shown on the prank call. */
var serviceNumber: String
    get() = MmkvStore.getString("baibian_call_number", "")
    set(value) = MmkvStore.putString("baibian_call_number", value)

/** The caller's home place shown on the prank call. */
var city: String
    get() = MmkvStore.getString("baibian_call_city", "")
    set(value) = MmkvStore.putString("baibian_call_city", value)
