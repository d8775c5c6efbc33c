/*
 * Shows a new HolidayPickerDialog by adding it to the given fragment manager under the caller's
 * tag, in a committed transaction with no container.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.pelnorel.android.shard.fragment.dialog.HolidayPickerDialog

internal object SettingsHolidayPickerDialogShower : (FragmentManager, String) -> Unit {
    override fun invoke(fm: FragmentManager, tag: String) {
        HolidayPickerDialog().let { dialog ->
            fm.commit {
                add(dialog, tag)
            }
        }
    }
}
