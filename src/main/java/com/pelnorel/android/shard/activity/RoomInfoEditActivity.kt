/*
 * Edits a room's name, icon and description and saves them through RoomInfoEditViewModel, which
 * keeps the capture uri, the current values and the change flags while this activity wires views,
 * dialogs and result launchers to it. An icon goes from the chooser dialog, through a permission
 * request, the camera or the picker, a copy into the external cache and a crop, before the view
 * model receives the cropped uri. Name edits, picked photos and changed descriptions set
 * isChanged, which makes back and up ask for a discard confirmation. While the activity is
 * started, a CwLiveStartEvent starts a permission request, then PrepareCwLiveDialog, whose
 * fragment result opens CwLiveActivity.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.contract.CaptureImageResultContract
import com.pelnorel.android.shard.contract.ImageCropResultContract
import com.pelnorel.android.shard.contract.SelectImageResultContract
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomInfoEditBinding
import com.pelnorel.android.shard.error.RoomEditException
import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.ext.throttleFirst
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.misc.FlowEventBus
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.ui.imagecrop.ImageCropRequest
import com.pelnorel.android.shard.ui.imagecrop.ImageCropResultProvider
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.shard.util.MediaUtils
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.yalantis.ucrop.UCrop
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.textChanges

/**
 * Hilt injects the annotated fields before onCreate's body uses them.
 */
@AndroidEntryPoint
class RoomInfoEditActivity : Hilt_RoomInfoEditActivity() {

    /**
     * onCreate sets activity_room_info_edit as the content view before it first reads this
     * binding.
     */
    internal val binding: ActivityRoomInfoEditBinding by dataBinding()

    @Inject lateinit var keyboardVisibilityEventNotifier: KeyboardVisibilityEventNotifier
    @Inject lateinit var imageCropResultProvider: ImageCropResultProvider
    /**
     * Assigned in onCreate; in this class they are launched only from user actions or callbacks
     * that follow onCreate.
     */
    internal lateinit var captureImageLauncher: ActivityResultLauncher<Uri?>
    internal lateinit var selectImageLauncher: ActivityResultLauncher<Unit>
    internal lateinit var editRoomDescriptionActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var requestImageCropLauncher: ActivityResultLauncher<ImageCropRequest>

    internal val viewModel by viewModels<RoomInfoEditViewModel>()
    /**
     * Becomes -1 when the intent lacks EXTRA_ROOM_ID, and that value still flows into roomIdState,
     * PelnorelSyntax and PrepareCwLiveDialog.
     */
    private val roomId by lazy {
        intent.getLongExtra(EXTRA_ROOM_ID, -1)
    }

    /**
     * Created in onStart and cancelled in onStop, so the CwLiveStartEvent subscription lives only
     * between them; it stays null until the first onStart.
     */
    private var coroutineScope: CoroutineScope? = null

    // What the split-out RoomInfoEdit* pieces read from the screen.
    internal val roomIdState: StateFlow<Long> by lazy { MutableStateFlow(roomId) }
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Exposes the same launcher as requestPermissionsLauncher, so grants obtained through it also
     * end in startCwLive.
     */
    internal val livePermissionCallback get() = requestPermissionsLauncher

    /**
     * Registered as a property initializer, during construction, which meets the rule that
     * launchers be registered before the activity reaches STARTED. Only a grant goes on; a denial
     * does nothing.
     */
    val requestCameraPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                showImageSelectChooser(ImageSelectType.CAMERA)
            }
        }

    /**
     * Used only on API 28 and below (see onShowImageSource); a grant opens the three-item chooser
     * dialog.
     */
    val requestStoragePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                showImageSelectChooserDialog()
            }
        }

    /**
     * Calls startCwLive only if every requested permission was granted. A single denial, e.g.
     * CAMERA refused while RECORD_AUDIO is granted, drops the request silently. Kotlin's all
     * returns true on an empty map, so an empty result also goes on.
     */
    val requestPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            if (results.values.all { it }) {
                startCwLive()
            }
        }

    companion object {
        /**
         * The caller must put the room id under this key as a Long.
         */
        const val EXTRA_ROOM_ID = "ROOM_ID"
        const val TAG = "RoomInfoEditActivity"
        const val logTag = TAG
    }

    /**
     * Chooses the branch in showImageSelectChooser: CAMERA launches capture with a new uri, and
     * any other value opens the picker.
     */
    enum class ImageSelectType {
        CAMERA, LIBRARY;
    }

    /**
     * Handles the fragment result of PrepareCwLiveDialog, delivered through the listener set in
     * onCreate. API 33 and up use the typed getParcelable overload, and older releases use the
     * deprecated one; both read the same resultKey.
     */
    private fun onPrepareCwLiveResult(bundle: Bundle) {
        val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(PrepareCwLiveDialog.resultKey, CwLiveStart::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<CwLiveStart>(PrepareCwLiveDialog.resultKey)
        }

        // A missing or invalid result is ignored and the screen stays open.
        if (param != null && param.isValid()) {
            // viewModel.onStartCwLive runs after the live activity is started, and this screen
            // does not finish.
            startActivity(CwLiveActivity.createIntent(applicationContext, param)
            )
            viewModel.onStartCwLive()
        }
    }

    /**
     * Shared by the capture and picker launchers. RESULT_OK turns the image into a local file and
     * hands it to the crop launcher, RESULT_CANCELED drops the reserved camera uri on Q and later,
     * and any other code shows a generic error.
     */
    internal fun onImageResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // The picker returns its uri in the intent data, but a capture may return no data,
                // so the uri reserved in showImageSelectChooser is the fallback. If both are null,
                // nothing happens.
                val source = viewModel.run {
                    result.data?.data ?: captureUri
                }

                val file = source?.let {
                    when {
                        // On Q and later the content uri is copied into a fixed cache file that
                        // each pick overwrites, and any exception from the copy yields null and
                        // skips cropping. Earlier releases resolve the uri to a file path instead,
                        // which can also be null.
                        isAndroidQOrLater() -> runCatching {
                            File(
                                viewModel.context.externalCacheDir,
                                "tmp_img_file.jpg"
                            ).also { file ->
                                (viewModel.mediaHelper as MediaHelperImpl).copyUriTo(it, file)
                            }
                        }.getOrNull()
                        else -> MediaUtils.resolveFilePath(viewModel.context, it)?.let { File(it) }
                    }
                }?.also {
                    // Both flags are set as soon as a source file exists, before the crop result
                    // arrives.
                    viewModel.isChanged = true
                    viewModel.isIconChanged = true
                }?.let {
                    Uri.fromFile(it)
                }

                // The crop reads the source file and writes cropped_room.jpg in the same cache
                // directory, replaced on each crop; requestImageCropLauncher in onCreate handles
                // the result.
                if (file != null) {
                    // start image cropping
                    requestImageCropLauncher.launch(
                        ImageCropRequest(
                            file,
                            Uri.fromFile(
                                File(
                                    viewModel.context.externalCacheDir,
                                    "cropped_room.jpg"
                                )
                            )
                        )
                    )
                }
            }
            // The reserved uri is passed to processUri and then cleared, so a later picker result
            // without data cannot fall back to it.
            Activity.RESULT_CANCELED -> {
                // delete temp file
                if (isAndroidQOrLater()) {
                    viewModel.captureUri?.let {
                        viewModel.mediaFileUriService.processUri(it)
                        viewModel.captureUri = null
                    }
                }
            }
            else -> toast(R.string.raise_error)
        }
    }

    /**
     * Runs in lifecycleScope, so the launch does not happen if the activity is destroyed first.
     */
    internal fun showImageSelectChooser(type: ImageSelectType) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                if (type != ImageSelectType.CAMERA) {
                    selectImageLauncher.launch(Unit)
                } else {
                    val launcher = captureImageLauncher
                    val model = viewModel
                    // reserve the destination uri for the camera before launching it
                    launcher.launch(
                        suspendCancellableCoroutine<Uri> { continuation ->
                            val uri = (model.mediaHelper as MediaHelperImpl).createImageUri()
                            // Stored before the camera starts, so onImageResult can find the
                            // output uri when the capture result carries no data.
                            model.captureUri = uri
                            // Resumes at once, so the suspension never waits; the created uri goes
                            // straight to launch.
                            continuation.resume(uri)
                        }
                    )
                }
            }
            // This runs on the main thread after the block above has launched the picker or the
            // camera.
            CwApplication.setLaunchingExternalActivity(true)
        }
    }

    /**
     * Items map to positions in the when below, so the array order and the 0/1/2 branches must
     * change together. The camera option asks for CAMERA permission first and goes on from
     * requestCameraPermissionLauncher; the library option opens the picker directly.
     */
    internal fun showImageSelectChooserDialog() {
        val items = arrayOf(
            getString(R.string.camera_take_photo),
            getString(R.string.camera_choose_photo),
            getString(R.string.chatroom_select_preset_icon)
        )
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.chatroom_icon_edit)
            setItems(items) { _, which ->
                when (which) {
                    0 -> requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    1 -> showImageSelectChooser(ImageSelectType.LIBRARY)
                    2 ->
                        FragmentUtils.showIfAbsent(
                            supportFragmentManager,
                            "PresetIconDialog"
                        ) { fragmentManager, tag ->
                            val presetIconDialog = PresetIconDialog()
                            // The selection is posted as a fragment result under
                            // PRESET_ICON_DIALOG, which onCreate routes to
                            // viewModel.onSelectPresetIcon, so the two key strings must match.
                            presetIconDialog.onSelected = {
                                fragmentManager.setFragmentResult("PRESET_ICON_DIALOG", it)
                            }
                            presetIconDialog.show(fragmentManager, tag)
                        }
                }
            }
        }
        dialog.show()
    }

    /**
     * Removes the views rendered before, so repeated calls do not stack them; a blank description
     * leaves the area empty. Called at the end of onCreate and after each description result.
     */
    private fun showDescription() {
        binding.buttonContainer.removeAllViews()
        val description = viewModel.description

        if (description.isNotBlank()) {
            PelnorelSyntax(this, description, roomId = roomId).render(binding.buttonContainer)
        }
    }

    /**
     * The empty-room check returns before any listener or launcher is set up, since the activity
     * is finishing. The launchers registered further down are set here, before STARTED, as the
     * result API requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_info_edit)

        viewModel.roomInfoEditTracker.trackingService.trackEventWithValue("room_info_edit_view", 0L, LinkedHashMap())
        binding.viewModel = viewModel

        if (viewModel.room.isEmptyRoom()) {
            toast(R.string.chat_information_failed_obtain)
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setTitle(R.string.chat_edit)
            setDisplayHomeAsUpEnabled(true)
        }

        // Set image
        val request = GlideApp.with(applicationContext)
            .load(viewModel.room.iconPath)
            .circleCrop()
        ViewUtils.withCrossFade(request).into(binding.editIcon)

        binding.nameInputLayout.hint = getString(R.string.chatroom_namehint)
        binding.nameInputLayout.isHintAnimationEnabled = false

        // Initialize data
        binding.nameInput.setText(viewModel.roomName)

        // Hides the save button while the keyboard is open and shows it for any other event.
        keyboardVisibilityEventNotifier.setListener {
            binding.saveButton.visibility =
                if (it == KeyboardVisibilityEventNotifier.Event.Opened) View.GONE else View.VISIBLE
        }

        // drop(1) skips the emission of the text already in the field, set just above from
        // viewModel.roomName, so opening the screen does not mark it changed. Each later edit
        // stores the trimmed name and enables save only when it is non-empty, e.g. typing two
        // spaces gives an empty name and disables save.
        binding.nameInput
            .textChanges()
            .drop(1)
            .map {
                it.trim().toString()
            }
            .onEach {
                viewModel.roomName = it
                viewModel.isChanged = true
            }
            .map {
                it.isNotEmpty()
            }
            .onEach {
                viewModel.isSaveEnabled.value = it
            }.launchIn(lifecycleScope)
        // throttleFirst(200L) on each click stream keeps quick repeated taps from opening the
        // chooser, saving or launching the editor more than once.
        binding.editIcon
            .clicks()
            .throttleFirst(200L)
            .onEach { onShowImageSource() }
            .launchIn(lifecycleScope)

        binding.saveButton
            .clicks()
            .throttleFirst(200L)
            .onEach { onClickSave() }
            .launchIn(lifecycleScope)

        // Taps on iconFlow open the description editor, not the icon chooser.
        binding.iconFlow
            .clicks()
            .throttleFirst(200L)
            .onEach { onEditDescription() }
            .launchIn(lifecycleScope)

        supportFragmentManager.setFragmentResultListener(
            "PRESET_ICON_DIALOG",
            this
        ) { _, bundle ->
            viewModel.onSelectPresetIcon(bundle)
        }

        supportFragmentManager.setFragmentResultListener(
            PrepareCwLiveDialog.requestKey,
            this
        ) { _, bundle ->
            onPrepareCwLiveResult(bundle)
        }

        // Capture and selection both go through onImageResult; only the source of the uri differs.
        captureImageLauncher = registerForActivityResult(CaptureImageResultContract()) {
            onImageResult(it)
        }

        selectImageLauncher = registerForActivityResult(SelectImageResultContract()) {
            onImageResult(it)
        }

        editRoomDescriptionActivityLauncher = registerStartActivityForResult { result ->
            onDescriptionResult(result)
        }

        // Only a crop that yields an output uri updates the view model and the displayed icon. A
        // cancelled or failed crop keeps the previous icon, and the change flags already set in
        // onImageResult stay set.
        requestImageCropLauncher = registerForActivityResult(ImageCropResultContract()) { result ->
            val croppedUri = result.data?.let { UCrop.getOutput(it) }
            if (croppedUri != null) {
                viewModel.onPhotoSelected(croppedUri)
                GlideApp.with(applicationContext)
                    .load(croppedUri)
                    .circleCrop()
                    .into(binding.editIcon)
            }
        }

        // This callback is always enabled, so back never leaves directly while there are unsaved
        // changes.
        onBackPressedDispatcher.addCallback {
            onBackPressedAction()
        }

        showDescription()
    }

    /**
     * SDK above P means API 29 and up, where the chooser opens directly; on 28 and below
     * WRITE_EXTERNAL_STORAGE must be granted first.
     */
    private fun onShowImageSource() {
        // storage permission is only requested up to API 28
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            showImageSelectChooserDialog()
        } else {
            requestStoragePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * viewModel.save suspends while the progress dialog is shown. On success the dialog is
     * dismissed, RESULT_OK is set and the screen finishes; on failure the screen stays open with
     * the dialog dismissed.
     */
    private fun onClickSave() {
        launchActivityWhenStarted {
            viewModel.roomInfoEditTracker.trackingService.trackEventWithValue("room_info_edit_tap_save", 0L, LinkedHashMap())
            try {
                FragmentUtils.showIfAbsent(
                    supportFragmentManager,
                    "CwProgressDialog"
                ) { fragmentManager, tag ->
                    val message = getString(R.string.chat_editing)
                    val progressDialog = CwProgressDialog.newInstance(message, false)
                    fragmentManager.beginTransaction().add(progressDialog, tag).commit()
                }
                viewModel.save()
                CwProgressDialog.dismiss(supportFragmentManager)
                viewModel.roomInfoEditTracker.trackingService.trackEventWithValue("room_info_edit_group_chat", 0L, LinkedHashMap())
                toast(R.string.chatroom_updated)
                setResult(Activity.RESULT_OK)
                finish()
            } catch (e: Throwable) {
                // Cancellation is rethrown, so leaving the screen during a save is not logged or
                // toasted as an error.
                if (e is CancellationException) throw e
                LogUtils.logError(e, null)
                CwProgressDialog.dismiss(supportFragmentManager)
                if (e is RoomEditException) {
                    // The toast depends on the enum position of reason: 0 means offline and 1
                    // means a missing name, while other positions show no toast. Reordering that
                    // enum changes which message appears.
                    when (e.reason.ordinal) {
                        0 -> toast(R.string.connection_offline)
                        1 -> toast(R.string.chatroom_no_name)
                    }
                } else {
                    toast(R.string.raise_error)
                }
            }
        }
    }

    /**
     * Sends the current, possibly already edited, description under description_intent; the
     * editor's answer comes back under the description key in onDescriptionResult.
     */
    private fun onEditDescription() {
        val description = viewModel.description
        val intent = Intent(this@RoomInfoEditActivity, EditRoomDescriptionActivity::class.java).apply {
            putExtra("description_intent", description)
        }
        editRoomDescriptionActivityLauncher.launch(intent)
    }

    /**
     * Uses the same rule as the up button in onOptionsItemSelected, so the two should be changed
     * together.
     */
    private fun onBackPressedAction() {
        if (viewModel.isChanged) {
            FragmentUtils.showIfAbsent(supportFragmentManager, "DiscardConfirmDialog") { fragmentManager, tag ->
                DiscardConfirmDialog.newInstance().show(fragmentManager, tag)
            }
        } else {
            finish()
        }
    }

    /**
     * A null result intent changes nothing. Otherwise the trimmed text replaces the description
     * and is compared with the room's stored one: with an original of "abc", a returned " abc "
     * trims to an equal string, so the label reads edit_description. isChanged is only ever set to
     * true here, never cleared.
     */
    private fun onDescriptionResult(result: ActivityResult) {
        result.data?.let { data ->
            val description = data.getStringExtra("description")?.trim() ?: ""
            viewModel.description = description
            val isChanged = if (description == viewModel.room.description) {
                false
            } else {
                viewModel.isChanged = true
                true
            }
            val labelRes = if (isChanged) R.string.changed_description else R.string.edit_description
            viewModel.descriptionLabel.value = viewModel.context.getString(labelRes)
            showDescription()
        }
    }

    /**
     * Called only from the permission callback once every live permission is granted. liveId and
     * isVoice come from the CwLiveStartEvent handler in onStart, and commitAllowingStateLoss lets
     * the commit go ahead even if the state was already saved.
     */
    private fun startCwLive() {
        FragmentUtils.showIfAbsent(supportFragmentManager, "PrepareCwLiveDialog") { fragmentManager, tag ->
            val dialog = PrepareCwLiveDialog.newInstance(roomId, viewModel.liveId, viewModel.isVoice)
            fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
        }
    }

    /**
     * Up returns true to consume the event, whether it finishes or shows the discard dialog.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (viewModel.isChanged) {
                    FragmentUtils.showIfAbsent(
                        supportFragmentManager,
                        "DiscardConfirmDialog"
                    ) { fragmentManager, tag ->
                        DiscardConfirmDialog.newInstance().show(fragmentManager, tag)
                    }
                } else {
                    finish()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.roomInfoEditTracker.trackingService.trackEventWithValue("room_info_edit_open", 0L, LinkedHashMap())
    }

    /**
     * A new MainScope on each start replaces the one cancelled in onStop, so events are handled
     * only while the activity is started. Each CwLiveStartEvent stores liveId and isVoice (true
     * only when type is exactly "voice") before permissions are requested, because startCwLive
     * reads them later. API 31 and up also request READ_PHONE_STATE and BLUETOOTH_CONNECT.
     */
    override fun onStart() {
        super.onStart()

        coroutineScope = MainScope()

        FlowEventBus.subscribe(CwLiveStartEvent::class.java)
            .onEach {
                viewModel.liveId = it.liveId
                viewModel.isVoice = it.type == "voice"
                requestPermissionsLauncher.launch(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    }
                )
            }
            .launchIn(coroutineScope!!)
    }

    /**
     * Cancelling before super.onStop ends the event subscription. The reference is kept and
     * replaced on the next onStart.
     */
    override fun onStop() {
        coroutineScope?.cancel()
        super.onStop()
    }
}
