/*
 * Shows a full-screen pager that previews files. It starts at one file id from the intent and,
 * when a room id is given, loads that room's file ids filtered by keyword and jumps to the
 * starting file. onCreate reads the launch arguments, creates the binding and view model, and
 * closes the screen at once if a stored preference forbids downloads. The options menu is rebuilt
 * each time the view model's file name changes, and it shows delete, download, share and move only
 * when the current file allows them. Download, share and delete run inside
 * launchActivityWhenStarted blocks, reached through confirm dialogs whose results onCreate listens
 * for, or through a storage permission request on Android P and earlier.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerPermissionRequest
import com.pelnorel.android.shard.ext.showSnack
import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.FileInfoDialog
import com.pelnorel.android.shard.fragment.dialog.ReDownloadConfirmDialog
import com.pelnorel.android.shard.fragment.internal.PreviewAction
import com.pelnorel.android.shard.legacy.databinding.ActivityFilePreviewBinding
import com.pelnorel.android.shard.legacy.databinding.DialogCwProgressBinding
import com.pelnorel.android.shard.ui.notifier.ImageDownloadEventNotifier
import com.pelnorel.android.shard.ui.notifier.ImageDownloadEventService
import com.pelnorel.android.shard.ui.notifier.ImageShareEventNotifier
import com.pelnorel.android.shard.ui.notifier.ImageShareEventService
import com.pelnorel.android.shard.ui.receiver.ImageDownloadEventReceiver
import com.pelnorel.android.shard.ui.receiver.ImageShareEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import unnamed.applyTransition
import unnamed.applyTransitionUnchecked
import app.dialog.BackKeyDismissListener

/**
 * ファイルプレビューを表示する
 */
@AndroidEntryPoint
class FilePreviewActivity : Hilt_FilePreviewActivity(), PreviewAction {

    companion object {

        private val TAG = FilePreviewActivity::class.java.simpleName

        /**
         * Builds the launch intent, and its extra keys must match those read by the lazy
         * properties and onCreate. A roomId of 0 means no room, so only firstFileId is shown. The
         * animation is stored as a Serializable extra; passing null means onCreate applies no
         * entry transition.
         */
        fun createIntent(
            context: Context,
            firstFileId: Long,
            roomId: Long = 0,
            keyword: String = "",
            animation: ActivityTransitionAnimation? = ActivityTransitionAnimation.FastFade
        ): Intent {
            return Intent(context, FilePreviewActivity::class.java).apply {
                putExtra("ROOM_ID", roomId)
                putExtra("FIRST_FILE_ID", firstFileId)
                putExtra("KEYWORD", keyword)
                putExtra("TRANSITION_ANIMATION", animation)
            }
        }
    }

    /**
     * Defaults to 0 when the extra is missing, and onCreate reads 0 as "no room" and skips loading
     * the id list.
     */
    private val roomId: Long by lazy {
        intent.getLongExtra("ROOM_ID", 0)
    }

    /**
     * Defaults to -1 when the extra is missing.
     */
    private val firstFileId: Long by lazy {
        intent.getLongExtra("FIRST_FILE_ID", -1)
    }

    /**
     * An empty keyword is passed on unchanged to getFileIdsUseCase.
     */
    private val keyword: String by lazy {
        intent.getStringExtra("KEYWORD").orEmpty()
    }

    @Inject
    lateinit var imageDownloadEventNotifier: ImageDownloadEventNotifier

    @Inject
    lateinit var imageShareEventNotifier: ImageShareEventNotifier

    private val viewModel: FilePreviewViewModel by viewModels()
    private val binding by dataBinding<ActivityFilePreviewBinding>()

    /**
     * Created lazily, so the intent is already available when roomId is read for the adapter.
     */
    private val adapter: FilePreviewPagerAdapter by lazy {
        FilePreviewPagerAdapter(this, roomId = roomId)
    }
    /**
     * Exists only on Android 13 (TIRAMISU) and later and is null on older versions. onCreate
     * registers it on the download dialog's dispatcher, so a back gesture while that dialog is
     * showing finishes the activity.
     */
    private val backInvokedCallback: OnBackInvokedCallback? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> OnBackInvokedCallback {
            finish()
        }
        else -> null
    }

    /**
     * Progress dialog shown while a share is prepared. Key events go to BackKeyDismissListener.
     * Cancelling the dialog finishes the whole activity rather than only closing the dialog.
     * Touching outside the dialog does not cancel it.
     */
    internal val downloadDialog: Dialog by lazy {
        val layoutInflater = LayoutInflater.from(this)
        val layout = DataBindingUtil.inflate<DialogCwProgressBinding>(
            layoutInflater,
            R.layout.dialog_cw_progress,
            null,
            false
        )
        layout.messageText.setText(R.string.downloading_file)
        val alertDialogBuilder = AlertDialog.Builder(this)
            .setView(layout.root)
            .setOnKeyListener(BackKeyDismissListener())
            .setOnCancelListener { finish() }
            .setCancelable(true)

        alertDialogBuilder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Every call to finish in this class passes through here, including the dialog cancel, the
     * back callback, delete and the download-prohibited check. Each one therefore exits with
     * FastFade, whatever the entry animation was.
     */
    override fun finish() {
        super.finish()
        applyTransitionUnchecked(ActivityTransitionAnimation.FastFade)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 13 and later use the typed getSerializableExtra. Older versions use the
        // deprecated untyped call with an as? cast, so a missing or wrong-typed extra gives null
        // and no transition is applied.
        intent?.let { intent ->
            val animation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation::class.java)
                } else {
                    intent
                        .getSerializableExtra("TRANSITION_ANIMATION") as? ActivityTransitionAnimation
                }
            animation?.let { transition ->
                applyTransition(transition)
            }
        }

        setContentView(R.layout.activity_file_preview)

        // Create the binding and the view model before anything else uses them
        binding
        viewModel

        // Reaching downloadDialog here inflates the dialog during onCreate, even if it is never
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback?.let { callback ->
                downloadDialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                    callback
                )
            }
        }

        // The flag is read directly from the repository's shared preferences and is false when
        // unset, so downloads are allowed by default. When it is true, the screen shows a notice
        // and closes before the toolbar, pager and result listeners are set up.
        val isProhibitDownloadFile =
            (viewModel.prohibitDownloadFileUseCase.fileRepository as FileRepositoryImpl).sharedPreferences
                .getBoolean("IS_PROHIBIT_DOWNLOAD_FILE", false)

        if (isProhibitDownloadFile) {
            showNotice(false, R.string.error_download_disable_download_file)
            finish()
            return
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.title = ""
            it.setDisplayHomeAsUpEnabled(true)
            // The title starts empty and follows the current file's name; the menu follows the
            // loaded file (its download and share need its pre-signed URL).
            viewModel.fileNameLiveData.observe(this) { fileName ->
                it.title = fileName
                invalidateOptionsMenu()
            }
        }

        // The adapter and cache settings are applied only when the pager's first child is a
        // RecyclerView.
        binding.activityFilePreviewViewPager.run {
            val recyclerView = getChildAt(0) as? RecyclerView
            if (recyclerView != null) {
                adapter = this@FilePreviewActivity.adapter

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                    }
                })

                recyclerView.apply {
                    setItemViewCacheSize(0) // Disable item caches
                }

                // Disable next, prev view dummy prefetch
                recyclerView.layoutManager?.isItemPrefetchEnabled = false
            }
        }

        // With a room, the id list loads asynchronously and may move to another page. Without a
        // room, the pager holds a single page for firstFileId.
        if (roomId != 0L) {
            launchActivityWhenStarted {
                initializeViewPagerData()
            }
        } else {
            adapter.updateFileIds(listOf(firstFileId))
        }
        // Swiping is turned off, and in this class the page is changed only by
        // initializeViewPagerData.
        binding.activityFilePreviewViewPager.isUserInputEnabled = false

        // Both confirm dialogs report a boolean result, and only true starts downloadFile. The
        // listeners are tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            FileDownloadConfirmDialog.KEY_REQUEST,
            this
        ) { _, bundle ->
            if (bundle.getBoolean(FileDownloadConfirmDialog.RESULT_KEY)) {
                launchActivityWhenStarted {
                    downloadFile()
                }
            }
        }
        supportFragmentManager.setFragmentResultListener(
            ReDownloadConfirmDialog.requestKey,
            this
        ) { _, bundle ->
            if (bundle.getBoolean(ReDownloadConfirmDialog.RESULT_KEY)) {
                launchActivityWhenStarted {
                    downloadFile()
                }
            }
        }
    }

    /**
     * Item visibility is decided later in onPrepareOptionsMenu, which runs again after each
     * invalidateOptionsMenu call.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_preview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unregisters the callback that onCreate registered on the same dialog's dispatcher, on the
     * same API check.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backInvokedCallback?.let { callback ->
                downloadDialog.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback)
            }
        }
    }

    /**
     * Each handled item first records a tracking event tied to the current file's room, and then
     * acts. Handled ids return true, and unknown ids go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> supportFinishAfterTransition()
            R.id.action_download -> {
                trackMenuAction("file_preview_menu_download")
                startDownload()
            }
            R.id.action_move -> {
                trackMenuAction("file_preview_menu_move")
                // Inside run, roomId and chatId resolve to the file's own properties, not to this
                // activity's roomId. A deleted file does nothing.
                if (!viewModel.isDeleted) {
                    viewModel.file.run {
                        startActivity(TimelineActivity.createIntent(this@FilePreviewActivity, roomId, chatId))
                    }
                }
            }
            R.id.action_share -> {
                trackMenuAction("file_preview_menu_share")
                // Above P no permission is needed. On P and earlier, shareFile runs only from the
                // grant callback of the WRITE_EXTERNAL_STORAGE request.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    launchActivityWhenStarted {
                        shareFile()
                    }
                } else {
                    shareFilePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            R.id.action_info -> {
                trackMenuAction("file_preview_menu_file_info")
                // The current file is passed to FileInfoDialog as a Parcelable argument under
                // "FILE", added with the tag supplied by notExists.
                supportFragmentManager.notExists(FileInfoDialog::class.java.simpleName) { tag ->
                    val file = viewModel.file
                    val fragment = FileInfoDialog().apply {
                        arguments = (arguments ?: Bundle()).apply {
                            putParcelable("FILE", file)
                        }
                    }
                    beginTransaction().add(fragment, tag).commit()
                }
            }
            R.id.action_delete -> {
                trackMenuAction("file_preview_menu_delete")
                // The name can be null before the file loads, and orEmpty then puts an empty name
                // in the message. Deletion starts only from the positive button.
                val fileName = viewModel.fileNameLiveData.value
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.file_confirm_delete, fileName.orEmpty()))
                    .setPositiveButton(R.string.delete) { _, _ ->
                        launchActivityWhenStarted {
                            onDeleteRequest()
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Delete is shown when the user owns the file, or when the file's status is "keep" and its
     * group matches the account's group; && binds before ||. For example, another user's "keep"
     * file in the same group stays deletable.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // 削除メニュー
        menu.findItem(R.id.action_delete)?.let {
            viewModel.file.also { file ->
                val accountRepository = viewModel.fileService.accountRepository
                val accountId = accountRepository.getMyId()
                it.isVisible = file.accountId == accountId ||
                    file.status == "keep" && file.groupId == accountRepository.groupId
            }
        }

        // ダウンロード
        menu.findItem(R.id.action_download)?.let {
            // Download and share are hidden while preSignedUrl is null, for example before the
            // file has loaded, or when isEnableShare is false.
            val fileUrl = viewModel.file.preSignedUrl
            it.isVisible = fileUrl?.isEnableShare == true
        }

        // 共有
        menu.findItem(R.id.action_share)?.let {
            val fileUrl = viewModel.file.preSignedUrl
            it.isVisible = fileUrl?.isEnableShare == true
        }

        // 移動
        menu.findItem(R.id.action_move)?.let {
            // Move visibility is decided entirely by the view model.
            it.isVisible = viewModel.isCanMove()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * For example, ids [10, 20, 30] with firstFileId 20 give index 1, so all three pages load and
     * the pager jumps to the second without animation. If 20 is not in the list, indexOf returns
     * -1 and only [20] is shown.
     */
    private suspend fun initializeViewPagerData() {
        val fileIds = viewModel.getFileIdsUseCase.execute(roomId, keyword)
        val initialPosition = fileIds.indexOf(firstFileId)
        if (initialPosition >= 0) {
            adapter.updateFileIds(fileIds)
            binding.activityFilePreviewViewPager.setCurrentItem(initialPosition, false)
        } else {
            adapter.updateFileIds(listOf(firstFileId))
        }
    }

    /**
     * Shows a snackbar that stays until dismissed. Its action opens this app's system details
     * settings, where the permission can be granted by hand.
     */
    private fun onDeniedWriteExternalStorage() {
        showSnack(
            binding.activityFilePreviewViewPager,
            R.string.require_storage_permission,
            duration = Snackbar.LENGTH_INDEFINITE, hasAction = true,
            actionRes = R.string.menu_setting
        ) {
            Intent().apply {
                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                data = Uri.fromParts("package", packageName, null)
            }.also {
                startActivity(it)
            }
        }
    }

    /**
     * Created as a property initializer, so the launcher exists before onCreate runs. A grant
     * starts downloadFile, and a denial shows the settings snackbar.
     */
    internal val downloadFilePermissionLauncher = registerPermissionRequest(
        onGranted = {
            launchActivityWhenStarted {
                downloadFile()
            }
        },
        onDenied = {
            onDeniedWriteExternalStorage()
        }
    )

    /**
     * Works the same way as the download launcher but starts shareFile on grant.
     */
    private val shareFilePermissionLauncher = registerPermissionRequest(
        onGranted = {
            launchActivityWhenStarted {
                shareFile()
            }
        },
        onDenied = {
            onDeniedWriteExternalStorage()
        }
    )

    /**
     * Sends the action name together with the current file's room id.
     */
    private fun trackMenuAction(action: String) {
        viewModel.tracker.tdUtils.dispatchDefault(viewModel.file.roomId, action)
    }

    /**
     * Does nothing for a deleted file. A file with the same name already downloaded asks to
     * re-download. If the IMMEDIATE_DOWNLOAD preference is on, the download starts directly, after
     * a permission request on P and earlier. Otherwise the download confirm dialog is shown.
     * commitAllowingStateLoss does not throw if the activity state has already been saved.
     */
    internal fun startDownload() {
        if (!viewModel.isDeleted) {
            val fileName = viewModel.file.name
            if (viewModel.mediaHelper.isFileDownloaded(fileName)) {
                supportFragmentManager.notExists(ReDownloadConfirmDialog::class.java.simpleName) { tag ->
                    val file = viewModel.file
                    val fragment = ReDownloadConfirmDialog().apply {
                        arguments = (arguments ?: Bundle()).apply {
                            putParcelable("FILE", file)
                        }
                    }
                    beginTransaction().add(fragment, tag).commitAllowingStateLoss()
                }
            } else if ((viewModel.immediateDownloadFileUseCase.fileRepository as FileRepositoryImpl).sharedPreferences
                    .getBoolean("IMMEDIATE_DOWNLOAD", false)
            ) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    launchActivityWhenStarted {
                        downloadFile()
                    }
                } else {
                    downloadFilePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                supportFragmentManager.notExists(FileDownloadConfirmDialog::class.java.simpleName) { tag ->
                    val fragment = FileDownloadConfirmDialog()
                    beginTransaction().add(fragment, tag).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Before Android Q, files of type 0 are handed to the image download event instead of
     * viewModel.download(). The "downloading" notice is shown after either path. Any thrown error
     * is logged and replaced with a download error notice.
     */
    internal suspend fun downloadFile() {
        try {
            trackMenuAction("file_preview_download")
            val file = viewModel.file

            val fileType = viewModel.fileService.getFileType(file)

            // Files of type 0 are saved through the image download event
            if (fileType == 0 && !isAndroidQOrLater()) {
                (imageDownloadEventNotifier as ImageDownloadEventService).eventFlow.emit(ImageDownloadEventReceiver.ImageDownloadEvent)
            } else {
                viewModel.download()
            }

            showNotice(false, R.string.downloading_file)
        } catch (t: Throwable) {
            logger.logWithError(TAG, t)
            showNotice(false, R.string.download_error)
        }
    }

    /**
     * The progress dialog covers the whole share. finally dismisses it on success and on failure
     * alike. Dismissing, unlike cancelling, does not trigger the cancel listener, so the activity
     * stays open.
     */
    private suspend fun shareFile() {
        try {
            downloadDialog.show()
            val file = viewModel.file
            // Files of type 0 are shared through the image share event
            if (viewModel.fileService.getFileType(file) == 0) {
                (imageShareEventNotifier as ImageShareEventService).eventFlow.emit(ImageShareEventReceiver.ImageShareEvent)
            } else {
                startActivity(viewModel.createShareIntent())
            }
        } catch (t: Throwable) {
            logger.logWithError(TAG, t)
            showNotice(false, R.string.download_error)
        } finally {
            downloadDialog.dismiss()
        }
    }

    /**
     * On success the screen shows a notice and closes. On failure it logs the error, shows the
     * failure notice and stays on the current file.
     */
    internal suspend fun onDeleteRequest() {
        try {
            viewModel.deleteFile()
            showNotice(false, R.string.deleted)
            finish()
        } catch (t: Throwable) {
            logger.logWithError(TAG, t)
            showNotice(false, R.string.delete_failed)
        }
    }
}
