package prefs

import android.content.Context

/**
 * Flags and strings the app keeps in its own preferences file, prefs_name_file_recover (the
 * screens that read the passcode and the security answer open the same file).
 */
object PrefsHelper {
    private const val FILE = "prefs_name_file_recover"

    @JvmStatic
    fun getBoolean(context: Context, key: String): Boolean =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, false)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
