package unnamed

import com.obraren.tool.utils.MmkvStore

// The fake call's settings, kept in the app's settings (MMKV): who calls (name, number, place), whether it rings
// and vibrates, and when it comes.

/** The caller's name shown on the fake call. */
var carrier: String
    get() = MmkvStore.getString("fake_call_carrier", "")
    set(value) = MmkvStore.putString("fake_call_carrier", value)

/** The caller's number. */
var serviceNumber: String
    get() = MmkvStore.getString("fake_call_number", "")
    set(value) = MmkvStore.putString("fake_call_number", value)

/** The caller's place. */
var city: String
    get() = MmkvStore.getString("fake_call_city", "")
    set(value) = MmkvStore.putString("fake_call_city", value)

/** Whether the fake call vibrates. */
var debugMode: Boolean
    get() = MmkvStore.getBoolean("fake_call_vibrate", true)
    set(value) = MmkvStore.putBoolean("fake_call_vibrate", value)

/** Whether the fake call rings (the mute switch is its opposite). */
var enabled: Boolean
    get() = MmkvStore.getBoolean("fake_call_ring", true)
    set(value) = MmkvStore.putBoolean("fake_call_ring", value)

/** How long after it is set the fake call comes (ms). */
var timestamp: Long
    get() = MmkvStore.getLong("fake_call_delay", 0L)
    set(value) = MmkvStore.putLong("fake_call_delay", value)
