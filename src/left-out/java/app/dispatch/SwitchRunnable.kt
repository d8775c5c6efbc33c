/*
 * Runs one of twenty-three small actions on an untyped target, picked by the integer kind each
 * time run() is called, so one Runnable class can be posted to handlers, executors or future
 * listeners for many unrelated components. Each branch casts target to the type it expects, so
 * pairing a kind with an object of another type throws ClassCastException. Kinds 0 to 21 have
 * their own branches, and every other value, negatives included, falls into the hover-exit branch
 * at the end. The constraint-tracking branch creates a second instance with kind 13 to cancel the
 * job it starts.
 */
package app.dispatch

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentDialog
import androidx.appcompat.widget.Toolbar
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.adjust.sdk.ActivityHandler
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.SearchActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.legacy.databinding.ViewProgressFullScreenBinding
import com.pelnorel.android.shard.misc.AudioRouter
import com.pelnorel.android.shard.misc.KeyboardHeightProvider
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Job
import java.util.concurrent.CopyOnWriteArrayList
import app.analytics.PlayerEvent
import app.guard.CriticalSectionTask

/**
 * Runnable that performs one of several small tasks on [target], chosen by [kind].
 */
class SwitchRunnable(val target: Any, val kind: Int) : Runnable {
    /**
     * Reads kind on every call and caches nothing between runs, so an instance posted twice
     * repeats its action.
     */
    override fun run() {
        when (kind) {

            0 -> {
                ComponentDialog.a(target as ComponentDialog)
            }
            1 -> {
                val initializer = target as WorkInitializer
                val section = CriticalSectionTask(initializer, 4)
                (initializer.d as SQLiteEventStore).w(section)
            }
            2 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.f

                // Pause is dispatched when b is zero, and c is set true so the second check can
                // see it in this same run.
                if (owner.b == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }

                // Stop needs a at zero and c true, which includes the case where the check above
                // just set c; d is set true only after stop is dispatched.
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            3 -> {
                val worker = target as CoroutineWorker
                // A future that is not cancelled leaves e untouched, so this branch only passes
                // cancellation on.
                if (worker.f.isCancelled) {
                    worker.e.cancel(null)
                }
            }
            4 -> {
                ActivityHandler.b(target as ActivityHandler)
            }
            5 -> {
                (target as Toolbar).o()
            }
            6 -> {
                val activity = target as SearchActivity
                CwProgressDialog.dismissProgressDialog(activity.supportFragmentManager)
            }
            7 -> {
                val activity = target as TimelineActivity
                val provider: KeyboardHeightProvider = activity.keyboardHeightProvider.value
                // When the popup is already showing, the branch does nothing, so repeated posts
                // never show it twice.
                if (!provider.isShowing) {
                    val parentView = provider.parentView
                    // A null window token means the parent view is not attached to a window yet,
                    // and showing a popup then fails with a bad-token error; a finishing activity
                    // is skipped as well.
                    if (parentView.windowToken != null && !provider.activity.isFinishing) {
                        // A ColorDrawable with color 0 is fully transparent, so the popup draws no
                        // background of its own.
                        provider.setBackgroundDrawable(ColorDrawable(0))
                        // Gravity 0 with offsets 0,0 anchors the popup at the top-left of the
                        // parent's window.
                        provider.showAtLocation(parentView, 0, 0, 0)
                    }
                }
            }
            8 -> {
                val binding = target as ViewProgressFullScreenBinding
                binding.progressFullScreenLoadingImage.visibility = View.VISIBLE
            }
            9 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.h
                // Listeners are called only when h was set before this run; the release and
                // clearing below happen either way.
                if (surface != null) {
                    for (listener in view.a as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                        listener.v()
                    }
                }
                view.g?.release()
                surface?.release()
                // Clearing both fields makes a repeat run skip the listeners, and the null-safe
                // calls above then release nothing.
                view.g = null
                view.h = null
            }
            10 -> {
                val notifier = target as ForegroundNotifier
                val wasSet = notifier.b
                // The result equals wasSet && !c: b=true, c=false stays true; b=true, c=true
                // becomes false; b=false stays false whatever c is.
                notifier.b = (!wasSet || !notifier.c) && wasSet
            }
            11 -> {
                (target as CarouselLayoutManager).v0()
            }
            12 -> {
                val worker = target as ConstraintTrackingWorker
                // Once h is cancelled nothing more happens; every other path ends by setting h or
                // by handing completion to the delegate's listener.
                if (!worker.h.isCancelled) {
                    val className = worker.inputData.getString(
                        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    Logger.get()
                    // A null or empty class name cannot be turned into a worker, so the else
                    // branch below completes h with failure.
                    if (className != null && className.isNotEmpty()) {
                        // The factory builds the worker named in the input data; a null return
                        // ends the work with failure.
                        worker.i = worker.workerFactory.a(worker.applicationContext, className, worker.e)
                        if (worker.i == null) {
                            worker.h.set(ListenableWorker.Result.failure())
                        } else {
                            val workManager = WorkManagerImpl.getInstance(worker.applicationContext)
                            val workSpecDao = workManager.c.t()
                            val workId = worker.id.toString()
                            val workSpec = (workSpecDao as WorkSpecDao_Impl).i(workId)

                            // The work spec stored for this worker's id supplies the constraints;
                            // without it the work fails.
                            if (workSpec == null) {
                                worker.h.set(ListenableWorker.Result.failure())
                            } else {
                                val trackers = workManager.j
                                val constraintsTracker = WorkConstraintsTracker(trackers)
                                val dispatcher = (workManager.d as WorkManagerTaskExecutor).b
                                // The listener added next runs on SynchronousExecutor, so the job
                                // is cancelled inline on whichever thread completes h.
                                val job = WorkConstraintsTrackerKt.a(constraintsTracker, workSpec, dispatcher, worker)
                                // Cancel the constraint listening job once the worker's future completes.
                                worker.h.addListener(SwitchRunnable(job, 13), SynchronousExecutor())
                                // Constraints are checked once here: if already met, the delegate
                                // starts now; otherwise the result is retry, and WorkManager runs
                                // the work again later.
                                if (constraintsTracker.a(workSpec)) {
                                    try {
                                        val innerFuture = worker.i!!.startWork()
                                        // The delegate's future and the worker go to TaskRunnable
                                        // with kind 16, which runs on the worker's background
                                        // executor once that future finishes.
                                        innerFuture.addListener(TaskRunnable(16, worker, innerFuture), worker.backgroundExecutor)
                                    } catch (th: Throwable) {
                                        // A throw from startWork becomes a result under the lock
                                        // on f, so reading g and setting h cannot interleave with
                                        // other code holding that lock: g true gives retry, false
                                        // gives failure.
                                        synchronized(worker.f) {
                                            if (worker.g) {
                                                worker.h.set(ListenableWorker.Result.retry())
                                            } else {
                                                worker.h.set(ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                } else {
                                    worker.h.set(ListenableWorker.Result.retry())
                                }
                            }
                        }
                    } else {
                        worker.h.set(ListenableWorker.Result.failure())
                    }
                }
            }
            13 -> {
                (target as Job).cancel(null)
            }
            14 -> {
                val view = target as View
                // Flags 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED; the view
                // generally needs input focus for the request to take effect.
                val inputMethodManager: InputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, 0)
            }
            15 -> {
                val router = target as AudioRouter
                // The notice is shown before SCO is stopped on the router's audio manager.
                router.context.showNotice(false, R.string.cw_live_can_not_connect_bluetooth_headeset)
                AudioRouter.stopBluetoothSco(router.audioManager())
            }
            16 -> {
                RippleHostView.a(target as RippleHostView)
            }
            17 -> {
                (target as TextInputLayout).d.requestLayout()
            }
            18 -> {
                (target as DefaultTimeBar).d(false)
            }
            19 -> {
                (target as PlayerControlView).o()
            }
            20 -> {
                (target as PlayerView).invalidate()
            }
            21 -> {
                val collector = target as DefaultAnalyticsCollector
                // The same eventTime is passed to M and wrapped in PlayerEvent, so the call and
                // its payload share one timestamp; 1028 is passed through unchanged.
                val eventTime = collector.F()
                collector.M(eventTime, 1028, PlayerEvent(eventTime))
                collector.f.d()
            }
            else -> {
                // Any kind not matched above lands here, so an unknown kind with a target of
                // another type throws ClassCastException.
                val composeView = target as AndroidComposeView
                // K0 is cleared before the checks below, so it stays false even if they throw.
                composeView.K0 = false
                // E0 must be non-null here; the !! throws NullPointerException otherwise.
                val event = composeView.E0!!
                // The held event must still be a hover exit; any other action throws before A is
                // called.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.A(event)
            }
        }
    }

}
