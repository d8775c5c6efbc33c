/*
 * RecyclerView decoration that reserves room below each item for a drawable and draws it across
 * the list's inner width, optionally skipping the last attached child.
 */
package com.pelnorel.android.shard.view

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

class DrawableListDecoration(private val divider: Drawable, private val skipLastItem: Boolean) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

    /**
     * Space is reserved below every item, the last one included, even when skipLastItem is set.
     */
    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        outRect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(canvas: Canvas, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
        val left = parent.paddingStart
        val right = parent.width - parent.paddingEnd

        // With skipLastItem, 5 attached children get dividers under children 0 to 3; with no
        // children the range is empty.
        val maxChildIndex = parent.childCount - if (skipLastItem) 1 else 0
        for (i in 0 until maxChildIndex) {
            if (skipLastItem && i == parent.childCount - 1) {
                return
            }
            val child = parent.getChildAt(i) ?: continue
            val params = (child.layoutParams as? androidx.recyclerview.widget.RecyclerView.LayoutParams) ?: continue

            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
