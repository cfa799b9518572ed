/*
 * Adapts a single stored target object to six callback interfaces from different libraries. Each
 * override casts a to the type that its interface expects and passes the call's arguments to that
 * type, returning the result unchanged. One instance therefore serves only the interface that
 * matches its target: calling any other interface's method throws ClassCastException at the cast.
 */
package androidx.room.rxjava3

import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand

import app.dialog.TransparentDialog

import com.applovin.impl.privacy.a.a_2
import com.sollelor.fileminer.recovery.ui.main.MainActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

// Forwards each callback to the target object passed in [a].
class b_2 (@JvmField val a : Any?) :
    com.applovin.impl.privacy.a.c_2.a_2,
    TransparentDialog.ConfirmListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>{

    override fun onConfirm() {
        (a as MainActivity).requestAllFilesAccess()

    }

    override fun execute(): Any? {
      // Whatever the helper returns becomes the result of the critical section.
      return  Uploader.i(a as Uploader)
    }

    override fun handle(provider: Provider<Any?>?) {
        // The provider is forwarded as given, including null.
        CrashlyticsNativeComponentDeferredProxy.a(a as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun onFlowCompleted(result: a_2?) {
        com.applovin.impl.privacy.a.c_2.d(a as com.applovin.impl.privacy.a.c_2, result)
    }

    override fun perform(view: View?, cmd: AccessibilityViewCommand.CommandArguments?): Boolean {
       // The helper's Boolean is reported as whether the accessibility command was handled.
       return BottomSheetDragHandleView.a(a as BottomSheetDragHandleView, view, cmd)
    }

    override fun then(task: Task<Any?>?): Any? {
         // The helper's value becomes the continuation's result for the task.
         return SessionReportingCoordinator.a(a as SessionReportingCoordinator, task)
    }
}
