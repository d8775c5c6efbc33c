/*
 * Adjusts the inner views of an AppCompat SearchView, each looked up by its R.id. When the lookup
 * finds nothing, or finds a view of another type, the function does nothing.
 */
package com.pelnorel.android.shard.util

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import com.pelnorel.android.shard.ext.setFullscreenInput
import jp.ecstudio.chatworkandroid.R

object SearchViewUtils {
    fun disableActionMode(searchView: SearchView) {
        val searchText = searchView.findViewById<View>(R.id.search_src_text)
        if (searchText is EditText) {
            // Returning false from onCreateActionMode aborts the action mode, so selecting text in
            // the search field shows no copy or paste bar.
            searchText.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                    return false
                }

                override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                    return false
                }

                override fun onDestroyActionMode(mode: ActionMode) {
                }
            }
        }
    }

    fun hideMagnifyIcon(searchView: SearchView) {
        val icon = searchView.findViewById<View>(R.id.search_mag_icon)
        if (icon is ImageView) {
            // The zero-size layout params take the icon out of the row's width, and the null
            // drawable leaves nothing to draw.
            icon.apply {
                adjustViewBounds = true
                maxWidth = 0
                layoutParams = LinearLayout.LayoutParams(0, 0)
                setImageDrawable(null)
            }
        }
    }

    fun configureSearchText(searchView: SearchView) {
        val searchText = searchView.findViewById<View>(R.id.search_src_text)
        if (searchText is EditText) {
            // Only the inner EditText gets this setting, not the SearchView around it.
            searchText.setFullscreenInput(false)
        }
    }
}
