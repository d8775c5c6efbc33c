/*
 * Shows a dialog saying the account cannot be changed, and closes on OK or cancel. When launched
 * from a notification, it first reports that notification through PushNotificationTracker. finish
 * is overridden to apply the Disable transition each time it closes.
 */
package com.pelnorel.android.shard.activity

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.tracker.generated.PushNotificationTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import unnamed.applyTransition

@AndroidEntryPoint
class ChangeAccountErrorActivity : Hilt_ChangeAccountErrorActivity() {
    companion object {
        private const val KEY_FROM_NOTIFICATION = "FROM_NOTIFICATION"
    }


    @Inject
    lateinit var trackingService: TrackingService

    /**
     * lazy defers construction until first use in onCreate, after super.onCreate, when
     * trackingService is injected.
     */
    private val pushNotificationTracker by lazy { PushNotificationTracker(trackingService) }


    override fun finish() {
        super.finish()
        applyTransition(ActivityTransitionAnimation.Disable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra(KEY_FROM_NOTIFICATION)) {
            // Missing extras fall back to false, an empty string or 0 before being reported.
            pushNotificationTracker.sendNotificationTracker(
                intent.getBooleanExtra("HAS_BODY", false),
                intent.getStringExtra("CATEGORY") ?: "",
                intent.getStringExtra("TITLE_KEY") ?: "",
                intent.getLongExtra("ACCOUNT_ID", 0L)
            )
            // 計上済みの通知フラグを消す
            intent.removeExtra(KEY_FROM_NOTIFICATION)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the window lays out behind the system bars.
            window.setDecorFitsSystemWindows(false)
        }

        supportActionBar?.hide()

        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.cw_live_can_not_change_account)
        // キャンセル時も画面を閉じる
        builder.setOnCancelListener { finish() }
        // Both dismissal paths, OK and cancel (including back), finish the activity, so it does
        // not stay open without the dialog.
        builder.setPositiveButton(R.string.ok) { _, _ -> finish() }.show()
    }
}
