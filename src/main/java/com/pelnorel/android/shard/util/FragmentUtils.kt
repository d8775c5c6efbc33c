package com.pelnorel.android.shard.util

import androidx.fragment.app.FragmentManager

abstract class FragmentUtils {

    companion object {
        @JvmStatic
        fun ifProgressDialogShown(fm: FragmentManager, f: (FragmentManager) -> Unit) {
            // Runs f only while a fragment tagged "CwProgressDialog" is present.
            if (fm.findFragmentByTag("CwProgressDialog") != null) {
                f(fm)
            }
        }

        @JvmStatic
        fun showIfAbsent(fm: FragmentManager, tag: String, procedure: (FragmentManager, String) -> Unit) {
            // Skips procedure if the tag is already taken.
            if (fm.findFragmentByTag(tag) == null) procedure(fm, tag)
        }
    }
}

/**
 * Runs block on this manager with tag only when no fragment has that tag yet, so a dialog added
 * under it is not added twice.
 */
fun FragmentManager.notExists(tag: String, block: FragmentManager.(String) -> Unit) {
    if (findFragmentByTag(tag) == null) block(tag)
}
