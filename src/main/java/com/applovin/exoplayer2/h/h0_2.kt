package com.applovin.exoplayer2.h

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope

import com.sollelor.fileminer.recovery.ui.main.recover.recovering.RecoveringFragment
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

import coroutines.CoroutineLauncher
import app.model.FileItem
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
            0 -> {
                q_2.a_2.e(first as q_2.a_2, second as q_2, third as j_2, fourth as m_2)
            }

            1 -> {
                com.applovin.impl.mediation.g_2.i(
                    (first as com.applovin.impl.mediation.g_2),
                    (second as ViewGroup),
                    (third as Lifecycle),
                    (fourth as Activity)
                )
            }

            2 -> {
                with(first as RecoveringFragment) {
                    // This cast is unchecked, so element types are not verified here. A
                    // non-FileItem element only fails later, when it is read as one.
                    val piclist = (second as List<*>) as List<FileItem>
                    // The ObjectRef holders are read through element at run time. The worker
                    // therefore gets the strings held when this runs, not when the runnable was
                    // built.
                    val folder = third as Ref.ObjectRef<String>
                    val typeFile = fourth as Ref.ObjectRef<String>
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when this runs.
                    val context: Context = requireContext()
                    val job = CoroutineLauncher.launch(
                        viewModel.viewModelScope,
                        null,
                        RecoverFilesWorker(context, viewModel, folder.element, typeFile.element, piclist, null),
                        3
                    )
                    // The job is stored before start(), so recoveringJob already refers to it when
                    // its work begins. Assigning only replaces any earlier reference and does not
                    // cancel that job.
                    viewModel.recoveringJob = job
                    job.start()

                }
            }

            3 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    (first as MediaSourceEventListener.EventDispatcher),
                    (second as MediaSourceEventListener),
                    (third as LoadEventInfo),
                    (fourth as MediaLoadData)
                )
            }

            4 -> {
                MediaSourceEventListener.EventDispatcher.a(
                    (first as MediaSourceEventListener.EventDispatcher),
                    (second as MediaSourceEventListener),
                    third as MediaSource.MediaPeriodId,
                    fourth as MediaLoadData
                )
            }

            else -> {
                // Every kind other than 0 to 4 uses this call.
                LevelPlayNativeAd.f(
                    (first as LevelPlayNativeAd),
                    (second as AdapterNativeAdData), (third as AdapterNativeAdViewBinder),
                    (fourth as AdInfo)
                )
            }
        }

    }
}
