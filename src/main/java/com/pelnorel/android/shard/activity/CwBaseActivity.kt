/*
 * Shared base for the app's activities: it sets up security, passcode, cache and update behaviour
 * for every screen that extends it. In onCreate it blocks screen capture when the passcode
 * preference is on and decides whether the passcode re-check is skipped by comparing the saved
 * orientation with the current one. When the night-mode bits differ from the value recorded for
 * the whole process, it recycles and drops shared bitmap caches, which it reaches by casting the
 * injected services down to their implementations. Between onStart and onStop a new MainScope
 * collects maintenance events and passes them to onMaintenanceEvent, and onSaveInstanceState
 * stores the orientation that the next onCreate reads.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.ext.throttleFirst
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxMentionBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxReplyBitmapCacheDataSourceImpl
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateDownloadedEventReceiver
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateEventService
import com.pelnorel.android.feature.inappupdate.ui.InAppUpdateEventHandler
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxMentionBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxReplyBitmapCacheRepositoryImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheService
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheServiceImpl
import com.pelnorel.android.shard.event.MaintenanceEvent
import com.pelnorel.android.shard.service.maintenance.MaintenanceEventService
import com.pelnorel.android.shard.syntax.span.LoadingSpan
import com.pelnorel.android.shard.syntax.widget.PelnorelTextView
import com.pelnorel.android.shard.ui.receiver.MaintenanceEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class CwBaseActivity : Hilt_CwBaseActivity() {
    /**
     * Replaced with a new scope on every onStart and cancelled in onStop, so maintenance events
     * are only handled while the activity is started.
     */
    private var activityScope: CoroutineScope? = null

    @Inject
    lateinit var syntaxMentionBitmapCacheService: SyntaxMentionBitmapCacheService

    @Inject
    lateinit var syntaxReplyBitmapCacheService: SyntaxReplyBitmapCacheService

    @Inject
    lateinit var maintenanceEventReceiver: MaintenanceEventReceiver

    @Inject
    lateinit var passCodeUtils: PassCodeUtils

    @Inject
    lateinit var buildConfig: BuildConfigProvider

    @Inject
    internal lateinit var inAppUpdateDownloadedEventReceiver: InAppUpdateDownloadedEventReceiver

    @Inject
    lateinit var inAppUpdateEventHandler: InAppUpdateEventHandler

    @Inject
    lateinit var logger: Logger

    // 回転が発生しているかどうかをチェックするのに利用
    private val currentRotation: Int by lazy {
        // Computed once per instance on first access, either in onCreate when state is restored or
        // in onSaveInstanceState, so an orientation change that happens later in the same instance
        // is not picked up.
        this.resources.configuration.orientation
    }

    /**
     * The PeriodicUpdatable refresh runs for every event, and any code other than 2 opens
     * MaintenanceActivity with the event message as the URL extra and a fade transition.
     */
    @Keep
    private fun onMaintenanceEvent(event: MaintenanceEvent) {
        if (this is PeriodicUpdatable) {
            this.update()
        }
        if (event.code != 2) {
            val intent = Intent(this, MaintenanceActivity::class.java)
            intent.putExtra("URL", event.message)
            intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Fade)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注入済みであることを確認
        buildConfig

        // 暗証番号設定が有効にしていたら画面キャプチャを禁止
        if ((passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean("prefs_security_passcode", false)) {
            this.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Configuration の変更時は暗証番号の再確認画面をスキップさせる
        if (savedInstanceState == null) {
            passCodeUtils.setPreventPassCodeEnabled(false)
        } else {
            // If the key is missing this gives -1, which never matches an orientation. For
            // example, a bundle saved in portrait and restored in landscape gives different
            // values, so the re-check is skipped.
            val previousRotation = savedInstanceState.getInt(KEY_PREVIOUS_ROTATION, -1)
            if (currentRotation == previousRotation) {
                passCodeUtils.setPreventPassCodeEnabled(false)
            } else {
                passCodeUtils.setPreventPassCodeEnabled(true)
            }
        }

        // ダークモードの変更時は各種キャッシュのクリアを実施
        val currentUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // lastUiMode is null for the first activity created in the process, so caches are cleared
        // once on startup. After that they are cleared only on a change, for example from
        // UI_MODE_NIGHT_NO to UI_MODE_NIGHT_YES, which also records the new value.
        var needToClear = true
        lastUiMode?.let { lastUiMode ->
            if (currentUiMode == lastUiMode) needToClear = false
        }
        if (needToClear) {
            lastUiMode = currentUiMode
            // LoadingSpan
            LoadingSpan.mentionBitmap?.recycle()
            // Each bitmap is recycled and its shared reference set to null, so no field keeps
            // pointing at a recycled bitmap.
            LoadingSpan.mentionBitmap = null
            LoadingSpan.replyBitmap?.recycle()
            LoadingSpan.replyBitmap = null
            LoadingSpan.iconBitmap?.recycle()
            LoadingSpan.iconBitmap = null
            LoadingSpan.toAllBitmap?.recycle()
            LoadingSpan.toAllBitmap = null
            // SyntaxMentionBitmapCache
            val mentionBitmapCache =
                (((syntaxMentionBitmapCacheService as SyntaxMentionBitmapCacheServiceImpl).repository
                    as SyntaxMentionBitmapCacheRepositoryImpl).dataSource
                    as SyntaxMentionBitmapCacheDataSourceImpl).cache
            // Values are recycled before the map is cleared; each cast in the chain above throws
            // if a different implementation is injected.
            for (entry in mentionBitmapCache.entries) {
                entry.value.recycle()
            }
            mentionBitmapCache.clear()
            // SyntaxReplyBitmapCache
            val replyBitmapCache =
                (((syntaxReplyBitmapCacheService as SyntaxReplyBitmapCacheServiceImpl).repository
                    as SyntaxReplyBitmapCacheRepositoryImpl).dataSource
                    as SyntaxReplyBitmapCacheDataSourceImpl).cache
            for (entry in replyBitmapCache.entries) {
                entry.value.recycle()
            }
            replyBitmapCache.clear()
            // PelnorelTextView
            PelnorelTextView.fallbackAvatarBitmap?.recycle()
            PelnorelTextView.fallbackAvatarBitmap = null
        }

        // In-App Updatesダウンロード済み通知の処理
        if (this !is ExcludeFromInAppUpdates) {
            (inAppUpdateDownloadedEventReceiver as InAppUpdateEventService).downloadedEvents
                .flowWithLifecycle(lifecycle)
                .onEach {
                    inAppUpdateEventHandler.handleEvent(it)
                }
                .catch { e ->
                    logger.logWithError(TAG, e, true)
                }
                .launchIn(lifecycleScope)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by the next onCreate to tell a rotation apart from a restore with the same
        // orientation.
        outState.putInt(KEY_PREVIOUS_ROTATION, currentRotation)
    }

    override fun onStart() {
        super.onStart()
        val scope = MainScope().also {
            activityScope = it
        }
        (maintenanceEventReceiver as MaintenanceEventService).eventFlow
            .throttleFirst(5000L)
            .onEach { event ->
                onMaintenanceEvent(event)
            }
            .catch { e ->
                logger.logWithError(tag = TAG, throwable = e)
            }
            .launchIn(scope)
    }

    override fun onStop() {
        // Cancelling stops the maintenance collection launched in onStart before the superclass
        // stop runs.
        activityScope?.cancel()
        super.onStop()
    }

    companion object {
        private const val TAG = "CwBaseActivity"
        private const val KEY_PREVIOUS_ROTATION = "KEY_PREVIOUS_ROTATION"
        /**
         * Stored in the companion, so one value is shared by every instance of every subclass for
         * the life of the process.
         */
        private var lastUiMode: Int? = null
    }
}
