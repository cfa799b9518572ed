package com.applovin.exoplayer2.h

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment

import kotlinx.coroutines.launch
import recovering.RecoverFilesWorker

import kotlin.jvm.internal.Ref

// Runs one of several deferred callbacks, selected by kind, with the four captured values.
class h0_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : Runnable
{
    // Values are cast only when a branch runs, so a mismatched kind and value set fails here with
    // ClassCastException.
    override fun run() {
        when (kind) {
            2 -> {
                with(first as RecoveringFragment) {
                    // Stopped or left within the delay: nothing to recover into.
                    if (!isAdded) return
                    // This cast is unchecked, so element types are not verified here. A
                    // non-String element only fails later, when it is read as a path.
                    val piclist = (second as List<*>) as List<String>
                    // The ObjectRef holders are read through element at run time. The worker
                    // therefore gets the strings held when this runs, not when the runnable was
                    // built.
                    val folder = third as Ref.ObjectRef<String>
                    val typeFile = fourth as Ref.ObjectRef<String>
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when this runs.
                    val context: Context = requireContext()
                    val job = viewModel.viewModelScope.launch {
                        RecoverFilesWorker(viewModel, context, folder.element, typeFile.element, piclist).run()
                    }
                    // The job is stored before start(), so recoveryJob already refers to it when
                    // its work begins. Assigning only replaces any earlier reference and does not
                    // cancel that job.
                    viewModel.recoveryJob = job
                    job.start()

                }
            }

        }

    }
}
