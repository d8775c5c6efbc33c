/*
 * Holds a ResizeBitmap, visible module-wide, behind the empty resizer interface.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.misc.ResizeBitmap

class ImageResizerImpl(
        internal val resizeBitmap: ResizeBitmap
) : ImageResizer
