/*
 * Runs one deferred callback chosen by kind, casting target and argument to the types that case
 * expects. Objects that do not match the kind fail with ClassCastException when run is called.
 * Kinds 0 to 23 each have their own case, and every other value falls to the transaction-executor
 * case at the end. The cases cover back-press wiring, job completion, a dispatch queue, media
 * renderer and player events, WorkManager futures and constraints, Firebase tasks and experiments,
 * push-notification error feedback, and font and link callbacks. The instance holds only its three
 * constructor values, so each run repeats the same work.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.pelnorel.android.domain.model.Either
import com.pelnorel.android.domain.model.Left
import com.pelnorel.android.domain.model.Right
import com.pelnorel.android.domain.model.StartPushNotificationResult
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.LoggerImpl
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.error.StartPushNotificationException
import com.pelnorel.android.shard.fragment.dialog.FeedbackSendDialog
import com.pelnorel.android.shard.syntax.internal.ExtendLinkMovementMethod
import com.pelnorel.android.shard.syntax.internal.OnLongPressListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.abt.AbtExperimentInfo
import com.google.firebase.inappmessaging.ExperimentPayloadProto.ExperimentPayload
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import java.util.ArrayList
import jp.ecstudio.chatworkandroid.R

/** Runs one of several deferred callbacks on [target] with [argument]; [kind] selects which. */
class TaskRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                // Registers the activity's back-invoker observer on the given dispatcher through
                // the synthetic accessor.
                ComponentActivity.`_access$addObserverForBackInvoker`(owner, dispatcher)
            }

            1 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells JobScheduler the job finished and needs no reschedule.
                service.jobFinished(params, false)
            }

            2 -> {
                val queue = target as DispatchQueue
                val runnable = argument as Runnable
                // offer returns false when the queue refuses the runnable, so a full queue throws
                // here instead of dropping work silently. queue.a() runs only after a successful
                // offer.
                if (!queue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }

            3 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val size = argument as VideoSize
                // listener!! throws NullPointerException when the dispatcher has no listener.
                // Cases 4, 5 and 23 depend on a listener in the same way.
                dispatcher.listener!!.onVideoSizeChanged(size)
            }

            4 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val error = argument as Exception
                dispatcher.listener!!.onVideoCodecError(error)
            }

            5 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val name = argument as String
                dispatcher.listener!!.onVideoDecoderReleased(name)
            }

            6 -> {
                val worker = target as WorkerWrapper
                // The argument future is cancelled, with interruption, only when the wrapper's K
                // future is already cancelled. Otherwise this case does nothing.
                if (worker.K.isCancelled) {
                    (argument as ListenableFuture<*>).cancel(true)
                }
            }

            7 -> {
                val result = target as Either<*, *>
                val context = argument as TopActivity
                when (result) {
                    is Left<*> -> {
                        // Whatever firstCode holds, the error is logged with it after the feedback
                        // below. Codes outside 0 to 4 show nothing but are still logged.
                        val error = result.value as StartPushNotificationException
                        when (error.firstCode) {
                            0 -> {
                                // Code 0 shows the Play services error dialog for secondCode with
                                // request code 9000. getErrorDialog can return null for codes it
                                // has no dialog for, hence the safe call on show.
                                val dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                                    context,
                                    error.secondCode,
                                    9000,
                                    null,
                                )
                                dialog?.show()
                            }

                            1 -> {
                                // Code 1 shows the offline notice as a non-error notice.
                                context.showNotice(
                                    error = false,
                                    messageStringId = R.string.connection_offline,
                                )
                            }

                            2 -> {
                                // Codes 2, 3 and 4 show the same toast, with the code written in
                                // base 10 into the message. For example, code 3 fills the
                                // placeholder with "3".
                                val str = 2.toString(10)
                                val message = context.getString(R.string.can_not_enable_push_notification, str)
                                context.showToast(message, false)
                            }

                            3 -> {
                                val str = 3.toString(10)
                                val message = context.getString(R.string.can_not_enable_push_notification, str)
                                context.showToast(message, false)
                            }

                            4 -> {
                                val str = 4.toString(10)
                                val message = context.getString(R.string.can_not_enable_push_notification, str)
                                context.showToast(message, false)
                            }
                        }
                        (context.logger as LoggerImpl).log(error, TopActivity.TAG, error = true, "Error Code: ${error.firstCode}")
                    }

                    is Right<*> -> {
                        val outcome = result.value as StartPushNotificationResult
                    }
                }
            }

            8 -> {
                val view = target as SphericalGLSurfaceView
                // The old texture and surface are captured before they are replaced. They are
                // released only after every listener has received the new surface.
                val oldTexture = view.surfaceTexture
                val oldSurface = view.surface
                val texture = argument as SurfaceTexture
                val surface = android.view.Surface(texture)
                view.surfaceTexture = texture
                view.surface = surface
                // Each listener gets the same new Surface, which wraps the incoming texture.
                for (listener in view.videoSurfaceListeners) {
                    (listener as SphericalGLSurfaceView.VideoSurfaceListener).onVideoSurfaceCreated(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            9 -> {
                val limiter = target as TimeLimiter
                val token = argument as androidx.work.impl.StartStopToken
                (limiter.launcher as androidx.work.impl.WorkLauncherImpl).a(token, 3)
            }

            10 -> {
                val pb = argument as ExperimentPayload
                val helper = target as AbtIntegrationHelper
                // Builds experiment info from the payload fields and records it with the A/B
                // testing object. java.util.Date(long) reads pb.F() as milliseconds since the
                // epoch.
                try {
                    pb.toString()
                    com.google.firebase.inappmessaging.internal.Logging.a()
                    val abTesting = helper.a
                    val info = com.google.firebase.abt.AbtExperimentInfo(
                        pb.E(),
                        pb.J(),
                        pb.H(),
                        java.util.Date(pb.F()),
                        pb.I(),
                        pb.G(),
                    )
                    abTesting.d()
                    AbtExperimentInfo.d(info.c())
                    val list = ArrayList<AbtExperimentInfo>()
                    val map = info.c()
                    // The triggerEvent entry is removed from the info map before it is rebuilt
                    // with AbtExperimentInfo.a. The rebuilt info is handed to abTesting.a as a
                    // one-element list.
                    map.remove("triggerEvent")
                    list.add(AbtExperimentInfo.a(map))
                    abTesting.a(list)
                } catch (exception: com.google.firebase.abt.AbtException) {
                    exception.message
                }
            }

            11 -> {
                val cb = target as androidx.core.content.res.ResourcesCompat.FontCallback
                val tf = argument as Typeface
                // Delivers the retrieved typeface to the callback on whichever thread runs this
                // task.
                cb.onFontRetrieved(tf)
            }

            12 -> {
                val constraintListeners = target as List<ConstraintListener<Any?>>
                val trackerObj = argument as ConstraintTracker<*>

                for (listener in constraintListeners) {
                    // currentState is read again inside the loop, so each listener receives the
                    // tracker's state at the moment it is called.
                    val constraint = trackerObj.currentState
                    listener.onConstraintChanged(constraint)
                }
            }

            13 -> {
                val runnable = target as WorkForegroundRunnable
                val result = argument as SettableFuture<*>
                // If the runnable's own future was cancelled, the result future is cancelled too.
                // Otherwise the result is bound to the worker's foreground-info future and
                // completes when that future does.
                if (!runnable.mFuture.isCancelled) {
                    (result as SettableFuture<androidx.work.ForegroundInfo?>).setFuture(
                        runnable.mWorker.getForegroundInfoAsync(),
                    )
                } else {
                    result.cancel(true)
                }
            }

            14 -> {
                val source = argument as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    // An Exception from messaging.a() is caught and passed to source.a instead of
                    // escaping run. Case 15 has the same shape for ImageDownload.
                    source.b(messaging.a())
                } catch (exception: Exception) {
                    source.a(exception)
                }
            }

            15 -> {
                val source = argument as TaskCompletionSource<Any?>
                val download = target as ImageDownload
                try {
                    // Same completion pattern as case 14: the downloaded value goes to source.b,
                    // and any Exception goes to source.a.
                    source.b(download.a())
                } catch (exception: Exception) {
                    source.a(exception)
                }
            }

            16 -> {
                val worker = target as ConstraintTrackingWorker
                val future = argument as ListenableFuture<ListenableWorker.Result>
                // Holding worker.lock keeps the constraint check and the future update together
                // against other code that takes the same lock. When constraints are unmet, the
                // worker's future gets Retry instead of the delegate's future.
                synchronized(worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(androidx.work.ListenableWorker.Result.Retry())
                    } else {
                        worker.future.setFuture(future)
                    }
                }
            }

            17 -> {
                val dialog = target as FeedbackSendDialog
                val sendButton = argument as Button
                // The send button is re-enabled before the notice. The failure notice appears only
                // while the dialog is attached, and the safe call skips it when activity is null.
                FeedbackSendDialog.setSendButtonEnabled(dialog, sendButton, true)
                if (!dialog.isDetached) {
                    dialog.activity?.showNotice(error = false, messageStringId = R.string.feedback_send_failure)
                }
            }

            18 -> {
                val manager = target as DeviceCacheManager
                // The preferences are opened only once. A field that is already set, or a null
                // context, leaves it unchanged. Mode 0 is Context.MODE_PRIVATE.
                val context = argument as Context?
                if (manager.a == null && context != null) {
                    manager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            19 -> {
                val appStartTrace = target as AppStartTrace
                val builder = argument as TraceMetric.Builder
                // The built trace metric is logged under the FOREGROUND_BACKGROUND process state.
                appStartTrace.transportManager.log(
                    (builder.h() as TraceMetric),
                    ApplicationProcessState.FOREGROUND_BACKGROUND,
                )
            }

            20 -> {
                val observer = target as NetworkTypeObserver
                val subscriber = argument as NetworkTypeObserver.Listener
                // The subscriber gets the network type current when run executes, not when this
                // task was created.
                subscriber.onNetworkTypeChanged(observer.getNetworkType())
            }

            21 -> {
                val view = target as PlayerView
                val bitmap = argument as Bitmap
                // Hands the bitmap to the player view through PlayerView.a.
                PlayerView.a(view, bitmap)
            }

            22 -> {
                val method = ExtendLinkMovementMethod.instance
                val textView = argument as TextView
                val span = target as ClickableSpan
                // Only spans that implement OnLongPressListener get the callback. The
                // longPressTriggered flag is set to true for any span.
                if (span is OnLongPressListener) {
                    span.onLongPress(textView)
                }
                ExtendLinkMovementMethod.longPressTriggered = true
            }

            23 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val name = argument as String
                // Same listener requirement as case 3: it must be non-null or the !! throws.
                dispatcher.listener!!.onAudioDecoderReleased(name)
            }

            else -> {
                val runnable = target as Runnable
                val transactionExecutor = argument as TransactionExecutor
                // The task runs first, and then the finally block asks the executor to schedule
                // its next task. A task that throws still lets the executor move on, and its
                // exception still propagates out of run.
                try {
                    runnable.run()
                } finally {
                    transactionExecutor.scheduleNext()
                }
            }
        }
    }
}
