/*
 * Creates a TimePickerDialog fragment, sets its IS_FROM flag from the constructor value, and
 * commits it to the given fragment manager under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import android.os.Bundle

internal class SettingsTimePickerDialogShower(private val isFrom: Boolean) :
    Function2<FragmentManager, String, Unit> {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val fragment: Fragment = TimePickerDialog()
        // Keeps any arguments the new fragment already holds, so IS_FROM is added to them rather
        // than replacing them.
        val arguments = fragment.arguments ?: Bundle()
        arguments.putBoolean("IS_FROM", isFrom)
        fragment.arguments = arguments
        // Added without a container view, so the dialog shows itself
        val transaction = fragmentManager.beginTransaction()
        transaction.add(fragment, tag)
        transaction.commit()
    }
}
