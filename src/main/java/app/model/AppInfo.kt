/*
 * Data holder that pairs an icon Drawable with a name, a file path and a package name; toString
 * prints all four.
 */
package app.model

import android.graphics.drawable.Drawable

data class AppInfo(
    val iconApp: Drawable,
    val nameApp: String,
    val filePath: String,
    val packageNameApp: String
) {
    override fun toString(): String {
        return "ModelAppInfo(iconApp=$iconApp, nameApp='$nameApp', filePath='$filePath', packageNameApp='$packageNameApp')"
    }
}
