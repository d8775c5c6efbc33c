/*
 * Marker type for image resizing; it declares no members itself.
 */
package com.pelnorel.android.shard.usecase

interface ImageResizer
