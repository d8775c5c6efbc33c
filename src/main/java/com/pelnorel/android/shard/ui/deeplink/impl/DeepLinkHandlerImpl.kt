/*
 * Turns a parsed DeepLink into an Activity launch from the held activity. Invitation and Profile
 * build explicit Intents with extras. Room and Message first look up the room through roomDao, and
 * open TimelineActivity only when that lookup is non-empty. Otherwise they show a failure notice
 * and start TopActivity. MobileLaunch and Unsupported go straight to TopActivity. Every branch
 * starts exactly one Activity, and none calls finish on the current one.
 */
package com.pelnorel.android.shard.ui.deeplink.impl

import android.app.Activity
import android.content.Intent
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.activity.InvitationLinkActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.ui.deeplink.DeepLinkHandler
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import jp.ecstudio.chatworkandroid.R

class DeepLinkHandlerImpl(
    val activity: Activity,
    roomDao: RoomDaoImpl
) : DeepLinkHandler {
    /**
     * Held as the RoomDao interface even though the constructor requires RoomDaoImpl; the init
     * block below is its only assignment.
     */
    val roomDao: RoomDao

    init {
        this.roomDao = roomDao
    }

    override fun handleDeepLink(deepLink: DeepLink) {
        when (deepLink) {
            is DeepLink.Invitation -> {
                val linkCode = deepLink.linkCode
                Intent(activity, InvitationLinkActivity::class.java)
                    .apply {
                        // linkCodeを取得して渡す
                        putExtra("LINK_CODE", linkCode)
                        putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Disable)
                    }.run {
                        activity.startActivity(this)
                    }
            }
            is DeepLink.Room -> {
                val roomId = deepLink.roomId
                // The lookup runs directly on the thread that called handleDeepLink, before any
                // navigation starts.
                val room = roomDao.getRoom(roomId)
                when {
                    // A non-empty result counts as a known room; a link to a room that the lookup
                    // does not return takes the else branch.
                    room.isNotEmpty() -> {
                        activity.startActivity(
                            TimelineActivity.createIntent(
                                activity,
                                roomId,
                                "",
                                transitionAnimation = ActivityTransitionAnimation.Disable
                            )
                        )
                    }
                    else -> {
                        // The notice is raised on the current activity, and then TopActivity is
                        // started as the fallback destination.
                        activity.showNotice(false, R.string.chat_information_failed_obtain)
                        activity.startActivity(TopActivity.createIntent(activity))
                    }
                }
            }
            is DeepLink.Message -> {
                val roomId = deepLink.roomId
                val chatId = deepLink.chatId
                // Same existence check as the Room branch; chatId reaches TimelineActivity only
                // when the room is found and is dropped on the fallback path.
                val room = roomDao.getRoom(roomId)
                when {
                    room.isNotEmpty() -> {
                        activity.startActivity(
                            TimelineActivity.createIntent(
                                activity,
                                roomId,
                                chatId,
                                transitionAnimation = ActivityTransitionAnimation.Disable
                            )
                        )
                    }
                    else -> {
                        activity.showNotice(false, R.string.chat_information_failed_obtain)
                        activity.startActivity(TopActivity.createIntent(activity))
                    }
                }
            }
            is DeepLink.Profile -> {
                val pelnorelId = deepLink.pelnorelId
                Intent(activity, ContactProfileActivity::class.java)
                    .apply {
                        // Intent extras are read back by key, so these string keys must match the
                        // ones ContactProfileActivity reads.
                        putExtra("PELNOREL_ID", pelnorelId)
                        putExtra("SOURCE", "deep_link")
                        putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Disable)
                        // Only this branch sets task flags: NEW_TASK together with CLEAR_TASK
                        // clears the task the profile screen starts in, so ContactProfileActivity
                        // becomes its root.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }.run {
                        activity.startActivity(this)
                    }
            }
            is DeepLink.MobileLaunch, is DeepLink.Unsupported -> {
                activity.startActivity(TopActivity.createIntent(activity))
            }
        }
    }
}
