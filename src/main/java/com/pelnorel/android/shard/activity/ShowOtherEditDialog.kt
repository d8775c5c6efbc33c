/*
 * A function object that shows a ProfileOtherEditDialog for one generic profile row. It passes the
 * row's position, label and current text as arguments.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfileOtherEditDialog

internal class ShowOtherEditDialog(
    private val position: Int,
    private val label: String,
    private val text: String?,
) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val df = ProfileOtherEditDialog()
        val arg = df.arguments ?: Bundle()
        arg.putInt("PROFILE_POSITION", position)
        arg.putString("PROFILE_LABEL", label)
        // A null text becomes an empty string; the label cannot be null by its type.
        arg.putString("PROFILE_TEXT", text ?: "")
        df.arguments = arg
        df.show(fragmentManager, tag)
    }
}
