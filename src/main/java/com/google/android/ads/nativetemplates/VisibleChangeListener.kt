/*
 * Callback that TemplateViewApplovin calls with each visibility change it receives.
 */
package com.google.android.ads.nativetemplates

import android.view.View

interface VisibleChangeListener {
    fun onVisibilityChanged(changedView: View, visibility: Int)
}
