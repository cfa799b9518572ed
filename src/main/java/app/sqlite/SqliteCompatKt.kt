/*
 * SupportSQLiteDatabase stubs: the lock check always answers false, and the execSQL overload that
 * takes bind arguments throws on every call.
 */
package app.sqlite

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

internal fun SupportSQLiteDatabase.isDatabaseLocked(): Boolean {
    return false
}

// Always unsupported here.
internal fun SupportSQLiteDatabase.execSQL(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<out Any?>?) {
    throw UnsupportedOperationException()
}
