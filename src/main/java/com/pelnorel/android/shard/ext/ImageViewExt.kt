/*
 * Loads an avatar URL into the view as a circle without animation. The not-found avatar shows
 * while it loads and also when loading fails.
 */
package com.pelnorel.android.shard.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import jp.ecstudio.chatworkandroid.R

/**
 * A null url also ends in the not-found avatar.
 */
@JvmName("bindingAdapterLoadAvatar")
fun ImageView.loadAvatar(url: CharSequence?) {
    (Glide.with(context.applicationContext) as GlideRequests)
        .load(url)
        .placeholder(R.drawable.ico_avatar_not_found)
        .error(R.drawable.ico_avatar_not_found)
        .circleCrop()
        .dontAnimate()
        .into(this)
}
