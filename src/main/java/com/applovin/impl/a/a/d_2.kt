/*
 * A Runnable that, for action 1, hides five views at once by setting them to GONE: two ImageViews,
 * an ExoPlayer DefaultTimeBar and two TextViews passed as p1 to p5. Any other action does nothing.
 */
package com.applovin.impl.a.a

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.DefaultTimeBar

class d_2(
    @JvmField val p1: Any,
    @JvmField val p2: Any,
    @JvmField val p3: Any,
    @JvmField val p4: Any,
    @JvmField val p5: Any,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            1 -> {
                (p1 as ImageView).visibility = View.GONE
                (p2 as ImageView).visibility = View.GONE
                (p3 as DefaultTimeBar).visibility = View.GONE
                (p4 as TextView).visibility = View.GONE
                (p5 as TextView).visibility = View.GONE
            }
        }
    }
}
