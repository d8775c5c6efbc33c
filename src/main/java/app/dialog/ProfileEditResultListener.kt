/*
 * Handles two kinds of result for ProfileEditActivity: a runtime permission request and the result
 * of a profile edit dialog. For permissions, any denial shows a snackbar; otherwise it launches
 * the image chooser, and a failed launch is logged and shown as a notice. For dialog results, it
 * unpacks a ProfileEditResult, branches on its request code and edits the view model's
 * savedProfile object in place. It then reports through the view model's flows (errorFlow,
 * profileUpdateFlow, cropRequestFlow, rangeSelectFlow) and sets editedLiveData. Every later step
 * reads the view model through the activity, so the activity must already have it in place when a
 * result arrives.
 */
package app.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.ProfileEditActivity
import com.pelnorel.android.shard.ext.showSnack
import com.pelnorel.android.shard.fragment.dialog.ProfileEditResult
import com.pelnorel.android.shard.viewmodel.ProfileEditViewModel
import jp.ecstudio.chatworkandroid.R

class ProfileEditResultListener(private val activity: ProfileEditActivity) :
    ActivityResultCallback<Map<String, Boolean>>,
    FragmentResultListener {

    /**
     * This getter reads activity.viewModel again on each access rather than caching it.
     */
    private val viewModel: ProfileEditViewModel
        get() = activity.viewModel

    override fun onActivityResult(permissions: Map<String, Boolean>) {
        // A single denied entry is enough to show the snackbar. An empty map has no denials, so it
        // goes straight to launching the chooser. Example: camera true and storage false shows the
        // snackbar.
        val isRequired = permissions.any { !it.value }
        if (isRequired) {
            activity.showSnack(activity.binding.coordinatorLayout, R.string.require_storage_and_camera_permission)
        } else {
            // runCatching covers both building the chooser intent and launching it, so an
            // exception from either is logged and shown as a generic error notice instead of
            // crashing.
            runCatching {
                val launcher = activity.selectImageChooserLauncher
                launcher.launch(viewModel.createImageChooserIntent())
            }.onFailure {
                activity.logger.logWithError(tag = ProfileEditActivity.TAG, throwable = it)
                activity.showNotice(false, R.string.raise_error)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // API 33 and later use the typed getParcelable, while older versions use the deprecated
        // untyped call with a safe cast. A missing or wrong-typed result returns silently, without
        // emitting an error.
        val profileEditFragmentResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("PROFILE_EDIT_KEY_RESULT", ProfileEditResult::class.java)
        } else {
            result.getParcelable<Parcelable>("PROFILE_EDIT_KEY_RESULT") as? ProfileEditResult
        } ?: return

        // Inside this block errorFlow and the other flows resolve on the view model. Each tryEmit
        // result is ignored, so an emission the flow does not accept is lost.
        with(viewModel) {
            val dialogResult = profileEditFragmentResult.data
            val resultCode = profileEditFragmentResult.resultCode
            val requestCode = profileEditFragmentResult.requestCode

            // Request codes: 1 Pelnorel ID, 2 organization, 3 profile text, 4 image action, 5
            // image scope. Unknown codes are ignored.
            when (requestCode) {
                // Every branch begins by treating a non-OK result code as an error. The return
                // leaves onFragmentResult entirely.
                1 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    // A missing saved profile returns silently, while a missing extra emits an
                    // error. Code that relies on errorFlow will therefore not hear about the first
                    // case.
                    val profile = viewModel.savedProfile ?: return
                    val pelnorelId = dialogResult.getStringExtra("PELNOREL_ID")
                    if (pelnorelId == null) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    profile.pelnorelId = pelnorelId
                    // The second part of the pair tags what changed. Here 1 means the ID, 2 means
                    // the organization, and in branch 3 it is the field position.
                    profileUpdateFlow.tryEmit(pelnorelId to 1)
                    editedLiveData.value = true
                }

                2 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    val profile = viewModel.savedProfile ?: return
                    val organizationName = dialogResult.getStringExtra("ORG_NAME")
                    if (organizationName == null) {
                        errorFlow.tryEmit(Unit)
                        return
                    }
                    // If the flag is absent, it reads as false, which selects INDIVIDUAL and emits
                    // the typed name.
                    val useProvided = dialogResult.getBooleanExtra("USE_PROVIDED", false)

                    profile.apply {
                        this.organizationName = organizationName
                        this.organizationType = if (useProvided) {
                            Profile.OrganizationType.COMMON
                        } else {
                            Profile.OrganizationType.INDIVIDUAL
                        }
                    }

                    // When useProvided is true, the emitted text is the provided name, not the
                    // typed one. If that extra is missing, nothing is emitted, but editedLiveData
                    // is still set to true.
                    if (useProvided) {
                        val providedOrgName = dialogResult.getStringExtra("PROVIDED_ORG_NAME")
                        if (providedOrgName != null) {
                            profileUpdateFlow.tryEmit(providedOrgName to 2)
                        }
                    } else {
                        profileUpdateFlow.tryEmit(organizationName to 2)
                    }

                    editedLiveData.value = true
                }

                3 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    val profile = viewModel.savedProfile ?: return
                    // A missing text becomes an empty string, which clears the chosen field.
                    val profileText = dialogResult.getStringExtra("PROFILE_TEXT") ?: ""
                    val position = dialogResult.getIntExtra(
                        "PROFILE_POSITION",
                        -1
                    )

                    // Positions 1 and 2 and the default -1 fall into else and return with no error
                    // and no edit flag. Because of this, the position put into profileUpdateFlow
                    // never clashes with the 1 and 2 used by branches 1 and 2.
                    when (position) {
                        0 -> profile.name = profileText
                        3 -> profile.department = profileText
                        4 -> profile.title = profileText
                        5 -> profile.address = profileText
                        6 -> profile.url = profileText
                        7 -> profile.email = profileText
                        8 -> profile.telOrganization = profileText
                        9 -> profile.telExtension = profileText
                        10 -> profile.telMobile = profileText
                        11 -> profile.facebook = profileText
                        12 -> profile.twitter = profileText
                        13 -> profile.skype = profileText
                        14 -> profile.introduction = profileText
                        else -> return
                    }

                    profileUpdateFlow.tryEmit(profileText to position)
                    editedLiveData.value = true
                }

                4 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        errorFlow.tryEmit(Unit)
                        return
                    }
                    // -1 is the sentinel for a missing extra and is reported as an error.
                    val imageType = dialogResult.getIntExtra("IMAGE_TYPE", -1)
                    if (imageType == -1) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    val actionPosition = dialogResult.getIntExtra("IMAGE_ACTION_POSITION", -1)
                    // Action 0 asks for a crop and action 1 asks for scope selection. Neither sets
                    // editedLiveData, because that happens only once branch 5 or a later step
                    // completes.
                    when (actionPosition) {
                        0 -> cropRequestFlow.tryEmit(imageType)

                        1 -> {
                            val profile = viewModel.savedProfile ?: return
                            // Only imageType 1 reads the avatar scope; any other value, such as 2,
                            // reads the cover scope.
                            val scope = if (imageType == 1) {
                                profile.avatarScope
                            } else {
                                profile.coverScope
                            }
                            rangeSelectFlow.tryEmit(imageType to scope)
                        }

                        else -> errorFlow.tryEmit(Unit)
                    }
                }

                5 -> {
                    if (resultCode != Activity.RESULT_OK) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    val imageType = dialogResult.getIntExtra("IMAGE_TYPE", -1)
                    if (imageType == -1) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    val rangeIndex = dialogResult.getIntExtra("RANGE_SELECT_POSITION", -1)
                    if (rangeIndex == -1) {
                        errorFlow.tryEmit(Unit)
                        return
                    }

                    // Index 0 maps to PUBLIC and any other non-negative index maps to CONTACT. For
                    // example, rangeIndex 2 gives CONTACT.
                    val scope = if (rangeIndex == 0) Profile.Scope.PUBLIC else Profile.Scope.CONTACT
                    // An imageType other than 1 or 2 changes nothing and reports no error.
                    when (imageType) {
                        1 -> {
                            val profile = viewModel.savedProfile ?: return
                            profile.avatarScope = scope
                            editedLiveData.value = true
                        }

                        2 -> {
                            val profile = viewModel.savedProfile ?: return
                            profile.coverScope = scope
                            editedLiveData.value = true
                        }
                    }
                }
            }
        }
    }
}
