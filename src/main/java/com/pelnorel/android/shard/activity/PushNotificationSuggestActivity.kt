/*
 * Fills the activity's content area with one of two push-notification fragments, chosen by a
 * serializable next-screen extra in the launching intent. On create it first applies any
 * transition animation passed as an extra. Only on a fresh start does it then replace
 * android.R.id.content with the appeal fragment. For any other or absent value it uses the migrate
 * fragment.
 */
package com.pelnorel.android.shard.activity

import android.os.Build
import android.os.Bundle
import com.pelnorel.android.shard.fragment.PushNotificationAppealFragment
import com.pelnorel.android.shard.fragment.PushNotificationMigrateFragment
import com.pelnorel.android.shard.ui.navigation.login.PushNotificationNextScreen
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import dagger.hilt.android.AndroidEntryPoint
import unnamed.applyTransition

@AndroidEntryPoint
class PushNotificationSuggestActivity : Hilt_PushNotificationSuggestActivity() {
    companion object {
        /**
         * Intent extra keys under which this activity reads its next screen and its transition
         * animation.
         */
        private const val KEY_NEXT_SCREEN = "key_next_screen"
        private const val TRANSITION_ANIMATION = "TRANSITION_ANIMATION"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let { currentIntent ->
            val animation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                currentIntent.getSerializableExtra(TRANSITION_ANIMATION, ActivityTransitionAnimation::class.java)
            } else {
                @Suppress("DEPRECATION")
                currentIntent.getSerializableExtra(TRANSITION_ANIMATION) as? ActivityTransitionAnimation
            }
            // A missing or mistyped animation extra skips the transition.
            animation?.let { applyTransition(it) }
        }

        // After recreation the fragment manager restores the existing fragment, so it is kept
        // rather than replaced by a fresh instance.
        if (savedInstanceState == null) {
            val nextScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_NEXT_SCREEN, PushNotificationNextScreen::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(KEY_NEXT_SCREEN) as? PushNotificationNextScreen
            }
            // A null extra defaults to the migrate screen. Every value other than APPEAL also
            // reaches else and shows the migrate fragment.
            when (nextScreen ?: PushNotificationNextScreen.FTUX_PUSH_NOTIFICATION_MIGRATE) {
                PushNotificationNextScreen.FTUX_PUSH_NOTIFICATION_APPEAL -> {
                    val dialogFragment = PushNotificationAppealFragment()
                    supportFragmentManager.beginTransaction().apply {
                        replace(android.R.id.content, dialogFragment, null)
                        commit()
                    }
                }

                else -> {
                    val dialogFragment = PushNotificationMigrateFragment()
                    supportFragmentManager.beginTransaction().apply {
                        replace(android.R.id.content, dialogFragment, null)
                        commit()
                    }
                }
            }
        }
    }
}
