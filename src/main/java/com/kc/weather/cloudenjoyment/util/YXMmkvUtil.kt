/*
 * Stores app settings in the private SharedPreferences file "yx_mmkv". Setters write with apply,
 * and getters read the stored value or a default.
 */
package com.kc.weather.cloudenjoyment.util

import android.content.Context
import android.content.SharedPreferences
import com.kc.weather.cloudenjoyment.app.YXMyApplication

/**
 * The app's persisted key-value store. MMKV needs native code that cannot load here, so
 * SharedPreferences does the work.
 */
object YXMmkvUtil {
    /**
     * Looked up on each access. Android returns the same preferences object for the same file
     * name.
     */
    private val preferences: SharedPreferences
        get() = YXMyApplication.instance.getSharedPreferences("yx_mmkv", Context.MODE_PRIVATE)

    /**
     * apply updates the in-memory values at once and writes to disk later, so a read right after a
     * set sees the new value.
     */
    @JvmStatic
    fun set(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    @JvmStatic
    fun set(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun set(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    @JvmStatic
    fun setLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    @JvmStatic
    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    /**
     * A missing boolean reads false, here and nowhere else. A missing int reads 0.
     */
    @JvmStatic
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    @JvmStatic
    fun getInt(key: String): Int = preferences.getInt(key, 0)

    /**
     * getString and getLong return the caller's default when the key is missing.
     */
    @JvmStatic
    fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)

    /** Removes every stored value. */
    @JvmStatic
    fun clearAll() = preferences.edit().clear().apply()
}
