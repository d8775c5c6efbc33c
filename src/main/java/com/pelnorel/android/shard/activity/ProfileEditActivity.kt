package com.pelnorel.android.shard.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ProfileEditResultListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.ProfileEditAdapter
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.legacy.BR
import com.pelnorel.android.shard.legacy.databinding.ActivityProfileEditBinding
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.viewmodel.ProfileEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

/**
 * Edits a profile (the user id comes in the "USER_ID" extra): each text field and its open range,
 * the Pelnorel ID, the organization, and the avatar and cover images, which are picked or taken
 * and then cropped. Saving sends everything and closes the screen with RESULT_OK.
 */
@AndroidEntryPoint
class ProfileEditActivity : Hilt_ProfileEditActivity() {

    @Inject
    lateinit var tracker: Tracker

    internal val viewModel: ProfileEditViewModel by viewModels()

    internal lateinit var binding: ActivityProfileEditBinding

    internal lateinit var adapter: ProfileEditAdapter

    /** Asks for the camera and storage permissions before the image chooser opens. */
    internal lateinit var permissionsLauncher: ActivityResultLauncher<Array<String>>

    /** Opens the chooser between the camera and the picture picker. */
    internal lateinit var selectImageChooserLauncher: ActivityResultLauncher<Intent>

    /** Opens the crop screen for the picked or taken image. */
    internal lateinit var uCropLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_edit)
        binding.lifecycleOwner = this
        binding.setVariable(BR.viewModel, viewModel)

        if (savedInstanceState == null) {
            // Saving uploads whichever cropped file exists, so crops left by an earlier visit are
            // removed before this one starts.
            viewModel.fileProvider.getCacheFile(ProfileEditViewModel.CROPPED_AVATAR_NAME).delete()
            viewModel.fileProvider.getCacheFile(ProfileEditViewModel.CROPPED_COVER_NAME).delete()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(R.string.edit_profile)
            setDisplayHomeAsUpEnabled(true)
        }

        adapter = ProfileEditAdapter(this, arrayListOf(), false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The edit dialogs answer under one request key, and the permission result goes to the
        // same listener.
        val resultListener = ProfileEditResultListener(this)
        supportFragmentManager.setFragmentResultListener("PROFILE_EDIT_KEY_REQUEST", this, resultListener)
        permissionsLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), resultListener)
        selectImageChooserLauncher = registerStartActivityForResult { handleImageCaptureResult(it) }
        uCropLauncher = registerStartActivityForResult { handleCropResult(it) }

        onBackPressedDispatcher.addCallback(this) { BackPressedHandler(this@ProfileEditActivity)(this) }

        viewModel.profileUpdateFlow
            .onEach(ProfileLabelEvent(this)::invoke)
            .catch(ProfileLabelErrorHandler(this)::invoke)
            .launchIn(lifecycleScope)
        viewModel.cropRequestFlow
            .onEach(ImageCaptureEvent(this)::invoke)
            .catch(ImageCaptureErrorHandler(this)::invoke)
            .launchIn(lifecycleScope)
        viewModel.rangeSelectFlow
            .onEach(RangeEditEvent(this)::invoke)
            .catch(RangeEditErrorHandler(this)::invoke)
            .launchIn(lifecycleScope)
        // A dialog that came back without a usable value
        viewModel.errorFlow
            .onEach { showNotice(false, R.string.raise_error) }
            .catch { logProfileFlowErrorFromCollector(it) }
            .launchIn(lifecycleScope)

        // Tapping an image opens its menu: 1 is the avatar, 2 the cover.
        binding.avatarView.clicks()
            .onEach(ImageEditDialogEvent(this, 1)::invoke)
            .catch { logProfileFlowError(it) }
            .launchIn(lifecycleScope)
        binding.headerImage.clicks()
            .onEach(ImageEditDialogEvent(this, 2)::invoke)
            .catch { logProfileFlowError(it) }
            .launchIn(lifecycleScope)
        binding.saveButton.clicks()
            .onEach { saveProfile() }
            .catch { logProfileFlowError(it) }
            .launchIn(lifecycleScope)

        launchActivityWhenStarted { initializeProfile() }
        launchActivityWhenStarted { initializeProfileImages() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes the same way as back, so unsaved edits are confirmed first.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** A row's open range was changed in its popup. */
    internal suspend fun handleScopeEvent(event: ProfileEditAdapter.ProfileScopeEvent) {
        handleProfileScopeEvent(event)
    }

    internal suspend fun handleScopeError(
        @Suppress("UNUSED_PARAMETER") collector: FlowCollector<ProfileEditAdapter.ProfileScopeEvent>,
        throwable: Throwable,
    ) {
        logProfileFlowError(throwable)
    }

    /** An editable row was tapped: its editor opens. */
    internal suspend fun handleItemEvent(position: Int) {
        showProfile(position)
    }

    internal suspend fun handleItemError(
        @Suppress("UNUSED_PARAMETER") collector: FlowCollector<Int>,
        throwable: Throwable,
    ) {
        logShowProfileError(throwable)
    }

    /** A row the organization's administrator set was tapped. */
    internal suspend fun handleContactEvent(@Suppress("UNUSED_PARAMETER") event: Unit) {
        showOrganizationsAdministratorNotice()
    }

    internal suspend fun handleContactError(
        @Suppress("UNUSED_PARAMETER") collector: FlowCollector<Unit>,
        throwable: Throwable,
    ) {
        logProfileFlowErrorFromCollector(throwable)
    }

    /** Shows a freshly cropped avatar; the file is read anew, never from Glide's caches. */
    internal fun loadAvatar(uri: Uri) {
        GlideApp.with(applicationContext)
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .circleCrop()
            .into(binding.avatarView.binding.editAvatarImage)
    }

    /** Shows a freshly cropped cover; the file is read anew, never from Glide's caches. */
    internal fun loadCover(uri: Uri) {
        GlideApp.with(applicationContext)
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .into(binding.headerImage)
    }

    companion object {
        const val TAG = "ProfileEditActivity"
    }
}

/**
 * Shows the stored avatar and cover. An image cropped before the screen was recreated is shown
 * again in its place, since it is still to be saved.
 */
internal fun showImages(activity: ProfileEditActivity, avatarUrl: String, coverUrl: String) {
    with(activity) {
        val handle = viewModel.savedStateHandle
        if (handle.get<Boolean>("IMG_AVATAR") == true) {
            loadAvatar(Uri.fromFile(viewModel.fileProvider.getCacheFile(ProfileEditViewModel.CROPPED_AVATAR_NAME)))
        } else {
            GlideApp.with(applicationContext)
                .load(avatarUrl)
                .circleCrop()
                .into(binding.avatarView.binding.editAvatarImage)
        }
        if (handle.get<Boolean>("IMG_COVER") == true) {
            loadCover(Uri.fromFile(viewModel.fileProvider.getCacheFile(ProfileEditViewModel.CROPPED_COVER_NAME)))
        } else {
            GlideApp.with(applicationContext)
                .load(coverUrl)
                .centerCrop()
                .into(binding.headerImage)
        }
    }
}
