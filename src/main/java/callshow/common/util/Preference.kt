package callshow.common.util

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's shared preferences under [name], reading [default] until a value is
 * written: `var shown by Preference("shown", false)`. Holds Boolean, Int, Long, Float and String.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)

    @Suppress("UNCHECKED_CAST")
    private fun read(): T = with(prefs()) {
        when (default) {
            is Boolean -> getBoolean(name, default)
            is Int -> getInt(name, default)
            is Long -> getLong(name, default)
            is Float -> getFloat(name, default)
            is String -> getString(name, default) ?: default
            else -> throw IllegalArgumentException("Preference can't hold the value $default")
        } as T
    }

    private fun write(value: T) = with(prefs().edit()) {
        when (value) {
            is Boolean -> putBoolean(name, value)
            is Int -> putInt(name, value)
            is Long -> putLong(name, value)
            is Float -> putFloat(name, value)
            is String -> putString(name, value)
            else -> throw IllegalArgumentException("Preference can't hold the value $value")
        }.apply()
    }

    private fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        const val FILE_NAME = "callshow_common_preference"
    }
}
