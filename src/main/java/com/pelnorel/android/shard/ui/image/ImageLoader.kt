/*
 * Declares no members; GlideImageLoader is one implementation of this type.
 */
package com.pelnorel.android.shard.ui.image

interface ImageLoader {
}
