package com.google.android.ads.nativetemplates

/**
 * An ad layout that remembers whether the last touch on it ended inside it, so a click reported
 * for an ad shared by several layouts can be credited to the one that was tapped.
 */
interface CheckTouchableLayout {
    fun checkClicked(): Boolean

    fun resetTouch()
}
