/*
 * Selects one of five orderings by kind. On each call both arguments are cast to that kind's type,
 * and any kind above 3 or below 0 uses the File comparison.
 */
package com.applovin.exoplayer2.j

import app.model.FileItem
import com.applovin.exoplayer2.v
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

import java.io.File
import java.util.Locale

// Comparator whose ordering is selected by kind.
class l_2(val kind: Int) : Comparator<Any?> {
    override fun compare(p0: Any?, p1: Any?): Int {
       return when(kind){
            0 -> {
                b_2.a((p0 as v),(p1 as v))
            }
            // Reverse name order: p1 is compared to p0, so after uppercasing, ZED.PNG sorts before
            // APPLE.PNG.
            1 ->{
                (p1 as FileItem).fileName.uppercase(Locale.ROOT)
                    .compareTo((p0 as FileItem).fileName.uppercase(Locale.ROOT))
            }
            2 ->{
                DefaultTrackSelector.b((p0 as Int) ,(p1 as Int))
            }
            // Double.compareTo gives a total order: NaN sorts after every number, and -0.0 sorts
            // before 0.0.
            3 -> {
                (p0 as  Double).compareTo(p1 as Double)
            }

           else ->{
                CrashlyticsReportPersistence.a((p0 as File),(p1 as File))
            }
        }
    }
}
