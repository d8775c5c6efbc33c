/*
 * Tracks a profile tap for the room, then opens the contact profile of the tapped user. The screen
 * opens with a scene transition that starts from the tapped view and is tagged as coming from
 * "timeline".
 */
package com.pelnorel.android.shard.activity

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.tracker.TrackerImpl

class TimelineProfileTapHandler(
    val activity: TimelineActivity
): (View, User) -> Unit {
    override fun invoke(view: View, user: User) {
        val timelineActivity = activity
        val viewModel = timelineActivity.viewModel
        (viewModel.tracker as TrackerImpl).tdUtils.trackActionWithRoom(
            "timeline_tap_profile",
            viewModel.roomId,
            null
        )
        // The tapped view is paired with the name "profile_icon", and the target screen needs a
        // view with that same name for the shared element to animate.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(timelineActivity, view, "profile_icon").toBundle()
        val name = user.name
        val uid = user.userId
        val picture = user.avatarUrl
        val from = "timeline"
        val intent = ContactProfileActivity.newIntent(timelineActivity, name, uid, picture, from)
        timelineActivity.startActivity(intent, options)
    }
}
