package util

/**
 * Writes numbers as decimal text, for the string builders in android.support.v4.media.e_2.
 */
object NumberText {
    @JvmStatic
    fun formatShort(value: Short): String = value.toString()

    @JvmStatic
    fun formatInt(value: Int): String = value.toString()
}
