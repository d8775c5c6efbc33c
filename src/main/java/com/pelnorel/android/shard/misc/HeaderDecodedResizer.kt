/*
 * Listens for ImageDecoder's header callback. It stores the source's compress type in a shared
 * reference that the caller reads after decoding, and asks the decoder to scale down when the
 * image is larger than the sizes returned by ResizeBitmap.calcMaxDimension.
 */
package com.pelnorel.android.shard.misc

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref

internal class HeaderDecodedResizer(
    compressTypeRef: Ref.ObjectRef<ResizeBitmap.CompressType>,
    resizeBitmap: ResizeBitmap
) : ImageDecoder.OnHeaderDecodedListener {

    @Suppress("MemberVisibilityCanBePrivate")
    val resizeBitmap: ResizeBitmap = resizeBitmap
    val compressTypeRef: Ref.ObjectRef<ResizeBitmap.CompressType> = compressTypeRef

    override fun onHeaderDecoded(
        decoder: ImageDecoder,
        info: ImageDecoder.ImageInfo,
        source: ImageDecoder.Source
    ) {
        // Any MIME type that no CompressType matches exactly falls back to PNG.
        compressTypeRef.element =
            ResizeBitmap.CompressType.values().find { it.mimeType == info.mimeType }
                ?: ResizeBitmap.CompressType.PNG
        val width = info.size.width
        val height = info.size.height

        val targetWidth = resizeBitmap.calcMaxDimension(width, height)
        // Same call with the arguments swapped, giving the height target.
        val targetHeight = resizeBitmap.calcMaxDimension(height, width)

        // A zero from either call leaves the decoder at the image's full size.
        if (targetWidth == 0 || targetHeight == 0) {
            return
        }

        if (width > targetWidth || height > targetHeight) {
            decoder.setTargetSize(targetWidth, targetHeight)
        }
    }
}
