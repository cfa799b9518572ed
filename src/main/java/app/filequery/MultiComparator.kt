package app.filequery

import app.model.FileItem
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.trackselection.BaseTrackSelection
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File

class MultiComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Kind 0 orders by size, smallest first. A null item counts as size 0.
        when (kind) {
            0 -> {
                val first = o1 as FileItem?
                val second = o2 as FileItem?
                return (first?.size ?: 0L).compareTo(second?.size ?: 0L)
            }

            // Kinds 1 to 3 delegate to library comparators. The operands must be of the type cast
            // for that kind, or the cast throws.
            1 -> {
                return BaseUrlExclusionList.a(o1 as BaseUrl, o2 as BaseUrl)
            }

            2 -> {
                return BaseTrackSelection.a(o1 as Format, o2 as Format)
            }

            else -> {
                return CrashlyticsReportPersistence.c(o1 as File, o2 as File)
            }
        }
    }
}
