/*
 * Loads the room icon into the edit screen's image view with Glide, choosing the request by the
 * view model's icon type. Default and preset icons load from their URL with a circle crop, while a
 * picked photo loads from its URI with a color filter and a circle crop. Photo and preset requests
 * fall back to the group icon on error, and any other icon type leaves the view as it is.
 */
package com.pelnorel.android.shard.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.misc.ColorFilterTransformation
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel
import jp.ecstudio.chatworkandroid.R

internal class RoomInfoEditIconObserver(private val activity: RoomInfoEditActivity) : suspend (RoomInfoEditViewModel.RoomIconType) -> Unit {
    override suspend fun invoke(type: RoomInfoEditViewModel.RoomIconType) {
        when (type) {
            is RoomInfoEditViewModel.RoomIconType.Default -> {
                ViewUtils.withCrossFade((Glide.with(activity.applicationContext) as GlideRequests).load(type.iconUrl).circleCrop())
                    .into(activity.binding.roomIcon)
            }
            is RoomInfoEditViewModel.RoomIconType.Photo -> {
                // Skipping both the memory and the disk cache makes each load of this URI read the
                // image again instead of reusing an earlier result.
                val photoRequest = (Glide.with(activity.applicationContext) as GlideRequests).load(type.imageUri).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                // Requires buildConfigProvider to be initialized
                activity.buildConfig
                // The color filter runs before the crop, so the circle is cut from the filtered
                // bitmap.
                val glideRequest = photoRequest
                    .transform(MultiTransformation(ColorFilterTransformation(), CircleCrop()))

                ViewUtils.withCrossFade(glideRequest)
                    .error(R.drawable.ico_group)
                    .into(activity.binding.roomIcon)
            }
            is RoomInfoEditViewModel.RoomIconType.PresetIcon -> {
                val glideRequest = (Glide.with(activity.applicationContext) as GlideRequests).load(type.iconUrl).circleCrop()

                ViewUtils.withCrossFade(glideRequest)
                    .error(R.drawable.ico_group)
                    .into(activity.binding.roomIcon)
            }
            else -> {}
        }
    }
}
