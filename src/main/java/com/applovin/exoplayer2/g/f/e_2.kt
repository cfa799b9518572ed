/*
 * Bundles several orderings behind one Comparator, and kind fixes which one applies at
 * construction. Each compare call casts both arguments to that kind's type, so one instance may
 * only sort elements of that single type.
 */
package com.applovin.exoplayer2.g.f

import app.model.Album
import app.model.FileItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.CacheSpan
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor

import java.io.File
import java.util.Locale

// Comparator whose ordering is selected by kind.
class e_2(val kind: Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
        return when (kind) {
            0 -> {
                c_2.a_2.b((p0 as c_2.a_2),(p1 as c_2.a_2))
            }

            1 -> {
                com.applovin.exoplayer2.j.c_2.d((p0 as Int),(p1 as Int))
            }

            2 -> {
                // Descending by the parent folder of imgThumb after ROOT uppercasing: parents
                // /x/Camera and /x/Screens become /X/CAMERA and /X/SCREENS, and because p1 is the
                // receiver, Screens sorts first.
                File((p1 as Album).imgThumb).parent.uppercase(Locale.ROOT)
                    .compareTo(File((p0 as Album).imgThumb).parent.uppercase(Locale.ROOT))

            }

            // Ascending by name, ignoring case through uppercasing: Alpha.jpg sorts before
            // beta.jpg because ALPHA.JPG is less than BETA.JPG.
            3 -> {
                (p0 as FileItem).fileName.uppercase(Locale.ROOT)
                    .compareTo((p1 as FileItem).fileName.uppercase(Locale.ROOT))

            }

            4 -> {
                DefaultTrackSelector.a((p0 as Int),(p1 as Int))
            }

            else -> {
                // Kinds from 5 up, and negative kinds, reach this branch.
                LeastRecentlyUsedCacheEvictor.a((p0 as CacheSpan),(p1 as CacheSpan))
            }
        }
    }
}
