/*
 * Mirrors the sizes of five recovered-file lists from the shared activity view model into five
 * count labels on the fragment's binding. observeData starts one collector per flow each time the
 * fragment reaches CREATED, and all of them are cancelled when it drops below that state, so
 * callers must run it from a coroutine.
 */
package recycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ContentBinding
import com.sollelor.fileminer.recovery.ui.main.recycle.RecycleFragment
import kotlinx.coroutines.launch

class RecycleObserverDataCoroutine(private val fragment: RecycleFragment)
{
    // Keeps the count labels in sync with the view model's lists while the fragment is at least CREATED.
    suspend fun observeData() {

        // repeatOnLifecycle suspends until the lifecycle is destroyed, so observeData does not
        // return before then.
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {

            // Each flow needs its own launch because collect suspends; sequential collects would
            // stall the later labels. A null list shows "0" through orEmpty.
            launch { fragment.activityViewModel.recoveredImagesFlow.collect{
                    list->
                (fragment.binding as ContentBinding).firstRecycledCount.text = list.orEmpty().size.toString()
            } }

            launch { fragment.activityViewModel.recoveredVideosFlow.collect { list->
                (fragment.binding as ContentBinding).secondRecycledCount.text = list.orEmpty().size.toString()
            } }

            launch { fragment.activityViewModel.recoveredAudiosFlow.collect { list->
                (fragment.binding as ContentBinding).thirdRecycledCount.text = list.orEmpty().size.toString()
            } }

            launch { fragment.activityViewModel.recoveredDocumentsFlow.collect { list->
                (fragment.binding as ContentBinding).fourthRecycledCount.text = list.orEmpty().size.toString()
            } }

            launch { fragment.activityViewModel.recoveredZipsFlow.collect { list->
                (fragment.binding as ContentBinding).fifthRecycledCount.text = list.orEmpty().size.toString()
            } }

        }
    }
}
