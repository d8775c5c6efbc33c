package com.pelnorel.android.shard.ext

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.view.DrawableListDecoration

/**
 * Each call adds a further decoration. Repeated calls stack rather than replace.
 */
fun RecyclerView.addDrawableDecoration(drawable: Drawable, skipLastItem: Boolean) {
    addItemDecoration(DrawableListDecoration(drawable, skipLastItem))
}

/** The name the binding classes call; adds the divider as addDrawableDecoration does. */
fun RecyclerView.setDivider(drawable: Drawable, skipLastItem: Boolean) = addDrawableDecoration(drawable, skipLastItem)
