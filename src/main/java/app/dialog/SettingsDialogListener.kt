/*
 * Applies a choice made in one of the settings dialogs: type 0 is photo quality, 1 is theme and
 * any other value is video quality, and which is the chosen row. Each branch saves the choice to
 * SharedPreferences, updates the matching label value in the view model and closes the dialog. The
 * photo and video branches also send a tracking event for known rows, and the theme branch applies
 * the theme at once. Theme and video writes go straight to the data source's preferences by
 * casting down from the view model's use case through the repository. Each object must therefore
 * be the concrete Impl class, or the cast throws.
 */
package app.dialog

import android.content.DialogInterface
import com.pelnorel.android.datasource.local.theme.ThemeDataSourceImpl
import com.pelnorel.android.datasource.local.videoquality.VideoQualitySettingDataSourceImpl
import com.pelnorel.android.domain.model.ImageQuality
import com.pelnorel.android.domain.model.Theme
import com.pelnorel.android.domain.usecase.SaveThemeUseCaseImpl
import com.pelnorel.android.domain.videoquality.SaveVideoQualitySettingUseCaseImpl
import com.pelnorel.android.domain.videoquality.VideoQuality
import com.pelnorel.android.repository.datasource.theme.ThemeData
import com.pelnorel.android.repository.datasource.theme.ThemeRepositoryImpl
import com.pelnorel.android.repository.datasource.videoquality.VideoQualitySettingRepositoryImpl
import com.pelnorel.android.shard.activity.SettingsActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.applyTheme
import kotlin.NoWhenBranchMatchedException

class SettingsDialogListener(private val activity: SettingsActivity, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(activity) {
            when (type) {
                0 -> { // case Photo
                    val model = viewModel
                    // The row index is stored as decimal text; for example, which = 2 is saved as
                    // "2" and parsed back by ImageQuality.fromCode.
                    val value = which.toString(10)
                    model.sharedPrefs.edit().putString("prefs_send_photo_quality", value).apply()
                    val quality = ImageQuality.fromCode(value)
                    model.photoQualityLabel.value = model.imageQualityLabel(quality, model.context)
                    // Rows 0 to 2 send a low, standard or high event; any other row is saved but
                    // not tracked.
                    when (which) {
                        0 -> {
                            val tracker = model.settingsTracker
                            (tracker.trackingService as TDTrackingService)
                                .trackEventWithValue("settings_image_quality_low", 0L, LinkedHashMap())
                        }
                        1 -> {
                            val tracker = model.settingsTracker
                            (tracker.trackingService as TDTrackingService)
                                .trackEventWithValue("settings_image_quality_standard", 0L, LinkedHashMap())
                        }
                        2 -> {
                            val tracker = model.settingsTracker
                            (tracker.trackingService as TDTrackingService)
                                .trackEventWithValue("settings_image_quality_high", 0L, LinkedHashMap())
                        }
                        else -> {
                            // Nothing to do
                        }
                    }
                    dialog?.dismiss()
                }
                1 -> {
                    val model = viewModel
                    // A row with no matching theme code falls back to Theme.SYSTEM.
                    val theme = Theme.entries.find { it.code == which } ?: Theme.SYSTEM
                    val repository =
                        (model.saveThemeUseCase as SaveThemeUseCaseImpl).themeRepository as ThemeRepositoryImpl
                    // The ThemeData value is chosen by the theme's position in Theme.entries:
                    // positions 0, 1 and 2 map to SYSTEM, LIGHT and DARK, and any later position
                    // throws NoWhenBranchMatchedException.
                    val data = when (theme.ordinal) {
                        0 -> ThemeData.SYSTEM
                        1 -> ThemeData.LIGHT
                        2 -> ThemeData.DARK
                        else -> throw NoWhenBranchMatchedException()
                    }
                    (repository.themeDataSource as ThemeDataSourceImpl).themePreferences.edit()
                        .putInt("KEY_THEME", data.value).apply()
                    model.themeLabel.value = model.themeLabel(theme, model.context)
                    theme.applyTheme()
                    dialog?.dismiss()
                }
                else -> {
                    val model = viewModel
                    // Row 1 selects Standard, and every other row, including unexpected ones,
                    // selects Low.
                    val setting = if (which == 1) {
                        VideoQuality.Standard
                    } else {
                        VideoQuality.Low
                    }
                    val repository =
                        (model.saveVideoQualitySettingUseCase as SaveVideoQualitySettingUseCaseImpl).videoQualitySettingRepository
                            as VideoQualitySettingRepositoryImpl
                    // The stored string is the chosen quality's ordinal as text, "0" or "1"; any
                    // other ordinal throws.
                    val value = when (setting.ordinal) {
                        0 -> "0"
                        1 -> "1"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    (repository.videoQualitySettingDataSource as VideoQualitySettingDataSourceImpl).videoQualityPreferences.edit()
                        .putString("prefs_send_video_quality", value).apply()
                    // The label uses a second, identical mapping of which, so it always agrees
                    // with the value just saved.
                    val videoSetting = if (which == 1) {
                        VideoQuality.Standard
                    } else {
                        VideoQuality.Low
                    }
                    model.videoQualityLabel.value = model.videoQualityLabel(videoSetting, model.context)
                    // Tracking follows the raw row, not the mapped setting, so a row other than 0
                    // or 1 is saved as Low without an event.
                    when (which) {
                        0 -> {
                            val tracker = model.settingsTracker
                            (tracker.trackingService as TDTrackingService)
                                .trackEventWithValue("settings_video_quality_low", 0L, LinkedHashMap())
                        }
                        1 -> {
                            val tracker = model.settingsTracker
                            (tracker.trackingService as TDTrackingService)
                                .trackEventWithValue("settings_video_quality_standard", 0L, LinkedHashMap())
                        }
                        else -> {
                            // Nothing to do
                        }
                    }
                    dialog?.dismiss()
                }
            }
        }
    }
}
