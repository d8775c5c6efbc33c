/*
 * Bundles many unrelated callback roles into one class: each interface method casts the held
 * target to the type it needs and, where kind matters, switches on kind to pick a branch. A caller
 * builds an instance with the target and kind that one callback needs, then hands it to the
 * platform, Media3, Firebase, Guava, Compose snapshot or fragment API that calls back. Nothing
 * changes after construction, and every method reads only target, kind and its arguments. A target
 * or argument of the wrong type for the chosen branch fails with a ClassCastException.
 */
package app.dispatch4

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming

import callbacks.TaskSuccessListener

import com.pelnorel.android.datasource.local.reviewpromotion.ReviewPromotionDataSourceImpl
import com.pelnorel.android.domain.usecase.SaveDisplayPlayStoreReviewUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveReviewLastDisplayTimeUseCaseImpl
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.repository.datasource.reviewpromotion.PlayStoreReviewRepositoryImpl
import com.pelnorel.android.shard.fragment.RoomListFragment
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog
import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.view.ContactRequestReceivedListView
import com.pelnorel.android.shard.view.ProfileView
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Function
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import java.io.IOException
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CountDownLatch

import jp.ecstudio.chatworkandroid.R

import kotlin.jvm.functions.Function2

class MultiListener(target: Any, kind: Int) :
    OnCompleteListener<Any?>,
    Function<Any?, Any?>,
    Toolbar.OnMenuItemClickListener,
    InputConnectionCompat.OnCommitContentListener,
    Consumer<Any?>,
    ObserverHandle,
    SuccessContinuation<Any?, Any?>,
    Supplier<Any>,
    ListenerSet.Event<Any?>,
    Deferred.DeferredHandler<Any?>,
    Transformer<Any?, Any?>,
    Continuation<Any?, Any?>,
    AudioCapabilitiesReceiver.Listener,
    FragmentResultListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Selects the branch in onComplete, invoke, handle, get and apply, and the other methods
     * ignore it.
     */
    val kind: Int = kind
    /**
     * Receiver or payload of the callback. Each method casts it to its own type, so one instance
     * serves only the role it was built for.
     */
    val target: Any = target

    /**
     * Load-error callback shape: it keeps only the media load data and fixes kind to 20, which
     * sends invoke to its else branch. For example, a failed video load sets the metrics
     * listener's ioErrorType to that data's dataType. The event time, load info, error and cancel
     * flag are dropped.
     */
    constructor(
        time: AnalyticsListener.EventTime,
        info: LoadEventInfo,
        data: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) : this(data, 20)

    /**
     * Takes an event time only to match a callback signature, and discards it.
     */
    constructor(time: AnalyticsListener.EventTime, target: Any, kind: Int) : this(target, kind)

    override fun onComplete(task: Task<Any?>) {
        val target = target
        when (kind) {
            // kind 0 records the current time as epoch seconds in the system zone as the last
            // review display time. It then resets the sent-message count to 0 and runs the display
            // use case, and it does this whether or not the task succeeded.
            0 -> {
                val fragment = target as RoomListFragment
                val model = fragment.viewModel()
                val epochSecond = LocalDateTime.now().atZone(ZoneId.systemDefault()).toEpochSecond()
                // Reaches the preferences through the chain of concrete implementations, so any
                // other use case, repository or data source implementation makes these casts fail.
                val editor = (((model.saveReviewLastDisplayTimeUseCase as SaveReviewLastDisplayTimeUseCaseImpl)
                    .repository as PlayStoreReviewRepositoryImpl)
                    .dataSource as ReviewPromotionDataSourceImpl)
                    .preferences.edit()
                editor.putLong("REVIEW_LAST_DISPLAY_TIME", epochSecond)
                editor.apply()
                // Uses a separate editor on the view model's own preferences. apply updates in
                // memory at once and writes to disk in the background.
                val editor2 = model.preferences.edit()
                editor2.putInt("NUMBER_OF_SENT_MESSAGE", 0)
                editor2.apply()
                (model.saveDisplayPlayStoreReviewUseCase as SaveDisplayPlayStoreReviewUseCaseImpl).invoke()
            }
            else -> {
                val me = target as MeImpl
                // Stores the task's string result as the instance id only on success, and a failed
                // task leaves any stored value as it was.
                if (task.isSuccessful) {
                    val editor = me.preferences.edit()
                    editor.putString("INSTANCE_ID", task.result as String?)
                    editor.apply()
                }
            }
        }
    }

    /**
     * Committed content is not handled here, so the editor falls back to its default handling.
     */
    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        return false
    }

    /**
     * Audio capability changes need no action here.
     */
    override fun onAudioCapabilitiesChanged(audioCapabilities: AudioCapabilities) {
    }

    /**
     * This method overrides no interface, so it runs only when wired up by hand. Any item other
     * than the copy entry is ignored.
     */
    fun onProfileMenuItemClick(item: MenuItem) {
        val view = target as ProfileView
        if (item.itemId == R.id.menu_copy) {
            view.menuListener.onCopyClick()
        }
    }

    /**
     * Appends each cue to the shared list builder, so the built list keeps the order in which the
     * cues arrived.
     */
    override fun accept(value: Any?) {
        val builder = target as ImmutableList.Builder<CuesWithTiming>
        builder.add(value as CuesWithTiming)
    }

    /**
     * Ignores the incoming result and returns a task that is already complete and carries the held
     * fetch response.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    override fun invoke(listener: Any?) {
        val value = target
        when (kind) {
            // kinds 12 to 14 forward the held value to a player listener, and kind 18 stores the
            // error on the metrics listener.
            12 -> (listener as Player.Listener).onCues(value as CueGroup)
            13 -> (listener as Player.Listener).onMetadata(value as Metadata)
            14 -> (listener as Player.Listener).onVideoSizeChanged(value as VideoSize)
            18 -> (listener as MediaMetricsListener).pendingPlayerError = value as PlaybackException
            // Adds to running totals rather than replacing them. Counters with 3 dropped and 120
            // rendered buffers raise droppedFrames by 3 and playedFrames by 120.
            19 -> {
                val metrics = listener as MediaMetricsListener
                val counters = value as DecoderCounters
                metrics.droppedFrames += counters.droppedBufferCount
                metrics.playedFrames += counters.renderedOutputBufferCount
            }
            else -> (listener as MediaMetricsListener).ioErrorType = (value as MediaLoadData).dataType
        }
    }

    override fun dispose() {
        val observer = target as Function2<Set<Any>, Snapshot, Unit>
        // Under the snapshot lock, replaces applyObservers with a new collection that lacks this
        // observer. Removing an observer that is already gone leaves the contents unchanged.
        synchronized(SnapshotKt.lock) {
            SnapshotKt.applyObservers = SnapshotKt.applyObservers - observer
        }
    }

    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // kind 15 stores the provider's native component in the proxy once the deferred
            // provider becomes available.
            15 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.DEFAULT_LOGGER.canLog(3)
                val component = provider.get() as CrashlyticsNativeComponent
                proxy.availableNativeComponent.set(component)
            }
            else -> {
                val handler: RolloutsStateSubscriptionsHandler =
                    (provider.get() as RemoteConfigComponent).get("firebase").rolloutsStateSubscriptionsHandler
                val subscribers = handler.subscribers
                val subscriber = target as CrashlyticsRemoteConfigListener
                subscribers.add(subscriber)
                // Registers the listener as a rollouts state subscriber and feeds it the active configs.
                val task = handler.activatedConfigsCache.get()
                // The success listener runs on the handler's executor with the same handler, task
                // and subscriber, and kind 5 picks its branch.
                task.addOnSuccessListener(
                    handler.executor,
                    TaskSuccessListener(
                        handler,
                        task,
                        subscriber,
                        5
                    )
                )
                Logger.DEFAULT_LOGGER.canLog(3)
            }
        }
    }

    override fun get(): Any {
        val target = target
        // kinds 8, 9 and 10 return the target as a load control, a bandwidth meter and a track
        // selector, and any other kind returns it as a renderers factory. The same object comes
        // back on each call.
        when (kind) {
            8 -> {
                return target as LoadControl
            }
            9 -> {
                return target as BandwidthMeter
            }
            10 -> {
                return target as TrackSelector
            }
            else -> return target as RenderersFactory
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val view = target as ContactRequestReceivedListView
        // Only a positive dialog result confirms, and other results are ignored.
        if (SimpleMessageDialog.isPositive(result)) {
            view.viewModel.onDialogConfirmed()
        }
    }

    /**
     * Returns true for every item, so the menu treats each click as handled, but only the clear
     * action empties the search field.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val dialog = target as MentionMemberSelectDialog
        if (item.itemId == R.id.action_clear_text) {
            val binding = dialog.binding
            binding.searchEditText.setText("")
        }
        return true
    }

    override fun then(task: Task<Any?>): Any? {
        // Counts down once for each completed task, success or failure, and yields null. A thread
        // waiting on the latch is released after as many completions as the latch's initial count.
        val latch = target as CountDownLatch
        latch.countDown()
        return null
    }

    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                return input as Track
            }
            else -> {
                // Any kind other than 1 encodes the session event to a string with the session
                // event encoder and returns that string's UTF-8 bytes.
                val event = input as SessionEvent
                val value = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                return value.toByteArray(Charsets.UTF_8)
            }
        }
    }
}
