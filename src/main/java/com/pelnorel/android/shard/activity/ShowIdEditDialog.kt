package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfilePelnorelIdEditDialog

/**
 * A null Pelnorel ID reaches the dialog as an empty string under PELNOREL_ID.
 */
internal class ShowIdEditDialog(private val pelnorelId: String?) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val df1 = ProfilePelnorelIdEditDialog()
        // Any existing arguments are kept and extended, not replaced.
        val arg1 = df1.arguments ?: Bundle()
        arg1.putString("PELNOREL_ID", pelnorelId ?: "")
        df1.arguments = arg1
        df1.show(fragmentManager, tag)
    }
}
