/*
 * Declares an interface with no members, so it serves only as a type.
 */
package com.pelnorel.android.shard.ui.imagecrop

interface ImageCropResultProvider
