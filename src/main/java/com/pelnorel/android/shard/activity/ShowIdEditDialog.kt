package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.ProfilePelnorelIdEditDialog

/**
 * A null Pelnorel ID reaches the dialog as an empty string under PELNOREL_ID.
 */
internal class ShowIdEditDialog(private val pelnorelId: String?) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val dialog = ProfilePelnorelIdEditDialog()
        // Any existing arguments are kept and extended, not replaced.
        val args = dialog.arguments ?: Bundle()
        args.putString("PELNOREL_ID", pelnorelId ?: "")
        dialog.arguments = args
        dialog.show(fragmentManager, tag)
    }
}
