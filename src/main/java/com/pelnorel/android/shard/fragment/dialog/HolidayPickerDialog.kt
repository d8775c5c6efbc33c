/*
 * Shows a dialog for choosing holiday weekdays, seeded from a JSON list of flags read from the
 * account DAO. The shared `selectedHolidays` list holds one flag per day, with index 0 for Sunday
 * through 6 for Saturday. It is filled when the dialog is created, flipped by each row's click
 * flow and read only when Save is pressed. Save returns it as a fragment result.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.shard.legacy.databinding.DialogHolidayPickerBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormatSymbols
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class HolidayPickerDialog : Hilt_HolidayPickerDialog() {

    companion object {

        /**
         * Callers register a fragment result listener under this key and read the array stored
         * under `KEY_RESULT`.
         */
        val KEY_REQUEST = "HolidayPickerDialog" + "KEY_REQUEST"
        val KEY_RESULT = "HolidayPickerDialog" + "KEY_RESULT"
        /**
         * Seven unchecked days in Sunday-to-Saturday order, used when nothing is saved.
         */
        val defaultHolidays = listOf<Boolean>(false, false, false, false, false, false, false)

    }

    @Inject
    lateinit var accountDao: AccountDao

    @Inject
    lateinit var localeProvider: LocaleProvider

    /**
     * Live selection, indexed like `defaultHolidays`; click handlers write to it and the Save
     * button copies it out.
     */
    val selectedHolidays = ArrayList<Boolean>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding =
            DataBindingUtil.inflate<DialogHolidayPickerBinding>(layoutInflater, R.layout.dialog_holiday_picker, null, false)
        // A blank stored value becomes an empty JSON array, so decoding yields an empty list and
        // the defaults apply.
        val rawJson = accountDao.getDoNotNotifyHolidaysList().ifBlank { "[]" }
        // A null entry (an unset day) starts unchecked.
        val savedHolidays = Json.decodeFromString(ListSerializer(Boolean.serializer().nullable), rawJson).map { it == true }
        // An empty saved list selects the seven defaults; otherwise the saved flags are copied in
        // their stored order.
        if (savedHolidays.isEmpty()) {
            selectedHolidays.clear()
            selectedHolidays.addAll(defaultHolidays)
        } else {
            selectedHolidays.clear()
            savedHolidays.contains(true)
            selectedHolidays.addAll(savedHolidays)
        }
        // Slot i takes the flag at index i. A shorter list leaves later slots false, so a saved
        // `[true, false]` checks only Sunday.
        val defaultHolidaysArray = BooleanArray(7)
        selectedHolidays.forEachIndexed { index, checked -> defaultHolidaysArray[index] = checked }
        // `DateFormatSymbols.weekdays` has an empty entry at index 0 because `Calendar.SUNDAY` is
        // 1. Dropping blanks shifts Sunday to index 0 and Saturday to index 6, matching the flag
        // indices.
        val weekDays = DateFormatSymbols.getInstance(localeProvider.locale).weekdays.filter { it.isNotBlank() }.toTypedArray()

        // 行全体のタップでチェックを切り替える
        binding.dialogHolidayPickerSunday.clicks().onEach {
            // Flipping the checkbox first and then storing its new state keeps the view and
            // `selectedHolidays` equal after each tap.
            binding.sundayCheck.isChecked = !binding.sundayCheck.isChecked
            selectedHolidays[0] = binding.sundayCheck.isChecked
        }.launchIn(lifecycleScope)
        // Setting the initial check state directly does not go through the click flow, so the
        // freshly loaded `selectedHolidays` is left untouched.
        binding.sundayCheck.isChecked = defaultHolidaysArray[0]
        binding.sundayText.text = weekDays[0]

        binding.dialogHolidayPickerMonday.clicks().onEach {
            binding.mondayCheck.isChecked = !binding.mondayCheck.isChecked
            selectedHolidays[1] = binding.mondayCheck.isChecked
        }.launchIn(lifecycleScope)
        binding.mondayCheck.isChecked = defaultHolidaysArray[1]
        binding.mondayText.text = weekDays[1]

        binding.dialogHolidayPickerTuesday.clicks().onEach {
            binding.tuesdayCheck.isChecked = !binding.tuesdayCheck.isChecked
            selectedHolidays[2] = binding.tuesdayCheck.isChecked
        }.launchIn(lifecycleScope)
        binding.tuesdayCheck.isChecked = defaultHolidaysArray[2]
        binding.tuesdayText.text = weekDays[2]

        binding.dialogHolidayPickerWednesday.clicks().onEach {
            binding.wednesdayCheck.isChecked = !binding.wednesdayCheck.isChecked
            selectedHolidays[3] = binding.wednesdayCheck.isChecked
        }.launchIn(lifecycleScope)
        binding.wednesdayCheck.isChecked = defaultHolidaysArray[3]
        binding.wednesdayText.text = weekDays[3]

        binding.dialogHolidayPickerThursday.clicks().onEach {
            binding.thursdayCheck.isChecked = !binding.thursdayCheck.isChecked
            selectedHolidays[4] = binding.thursdayCheck.isChecked
        }.launchIn(lifecycleScope)
        binding.thursdayCheck.isChecked = defaultHolidaysArray[4]
        binding.thursdayText.text = weekDays[4]

        binding.dialogHolidayPickerFriday.clicks().onEach {
            binding.fridayCheck.isChecked = !binding.fridayCheck.isChecked
            selectedHolidays[5] = binding.fridayCheck.isChecked
        }.launchIn(lifecycleScope)
        binding.fridayCheck.isChecked = defaultHolidaysArray[5]
        binding.fridayText.text = weekDays[5]

        binding.dialogHolidayPickerSaturday.clicks().onEach {
            binding.saturdayCheck.isChecked = !binding.saturdayCheck.isChecked
            selectedHolidays[6] = binding.saturdayCheck.isChecked
        }.launchIn(lifecycleScope)
        binding.saturdayCheck.isChecked = defaultHolidaysArray[6]
        binding.saturdayText.text = weekDays[6]
        // Save posts a `BooleanArray` copy of the current selection. Cancel dismisses the dialog
        // without posting anything, so the listener only hears about saved choices.
        return AlertDialog.Builder(requireActivity())
            .setTitle(R.string.select_holidays)
            .setView(binding.root)
            .setPositiveButton(R.string.button_save) { _, _ ->
                setFragmentResult(KEY_REQUEST, bundleOf(KEY_RESULT to selectedHolidays.toBooleanArray()))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
