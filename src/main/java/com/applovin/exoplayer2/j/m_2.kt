/*
 * Offers four orderings under one Comparator chosen by kind. Arguments are cast per kind on every
 * compare, so the elements must match the chosen kind's type.
 */
package com.applovin.exoplayer2.j

import app.model.Album
import app.model.FileItem
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData

import java.io.File
import java.util.Locale

// Comparator whose ordering is selected by kind.
class m_2(val kind: Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return when (kind) {
            0 -> {
                c_2.c((p0 as Int), (p1 as Int))
            }

            1 -> {
                // Descending by the uppercased parent folder of imgThumb.
                File((p1 as Album).imgThumb).parent.uppercase(Locale.ROOT)
                    .compareTo(File((p0 as Album).imgThumb).parent.uppercase(Locale.ROOT))
            }

            // The larger dateModified sorts first, because p1 is the receiver of compareTo.
            2 -> {
                (p1 as FileItem).dateModified.compareTo((p0 as FileItem).dateModified)
            }

            else -> {
                SlowMotionData.Segment.a((p0 as SlowMotionData.Segment),(p1 as SlowMotionData.Segment))
            }
        }
    }
}
