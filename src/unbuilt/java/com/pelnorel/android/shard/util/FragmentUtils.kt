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
