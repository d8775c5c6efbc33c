/*
 * Runs the chat room creation screen, with a room name field, a room icon and a searchable member
 * list, all backed by RoomAddViewModel. A name that is not blank enables the submit button. The
 * icon comes from a preset dialog, the camera or the gallery. Camera and gallery each pass through
 * a permission launcher, then a capture or select launcher, then handleImageResult, which copies
 * the image into the cache and launches the crop launcher, whose output goes to
 * viewModel.setRoomIcon and is shown with Glide. Back and the toolbar up button both finish at
 * once unless viewModel.modified is set, in which case a discard dialog is shown.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupMenu
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.Constants
import com.pelnorel.android.shard.adapter.RoomMemberEditAdapter
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.contract.CaptureImageResultContract
import com.pelnorel.android.shard.contract.ImageCropResultContract
import com.pelnorel.android.shard.contract.SelectImageResultContract
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomAddBinding
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.isAndroidQOrLater
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.ext.throttleFirst
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.ui.imagecrop.ImageCropRequest
import com.pelnorel.android.shard.ui.imagecrop.ImageCropResultProvider
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.util.TDUtils
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import com.pelnorel.android.shard.viewmodel.RoomAddViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.yalantis.ucrop.UCrop
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext
import ru.ldralighieri.corbind.appcompat.queryTextChanges
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.view.focusChanges
import ru.ldralighieri.corbind.widget.textChanges

@AndroidEntryPoint
class RoomAddActivity : Hilt_RoomAddActivity() {
  companion object {
    const val TAG = "RoomAddActivity"

    /**
     * Stores roomId as a Long extra under the key "ROOM_ID", so any reader must use that key and a
     * Long getter.
     */
    fun createIntent(context: Context, roomId: Long): Intent {
      return Intent(context, RoomAddActivity::class.java).apply {
        putExtra("ROOM_ID", roomId)
      }
    }
  }

  @Inject
  lateinit var keyboardVisibilityEventNotifier: KeyboardVisibilityEventNotifier

  @Inject
  lateinit var imageCropResultProvider: ImageCropResultProvider

  internal val binding by dataBinding<ActivityRoomAddBinding>()
  internal val viewModel by viewModels<RoomAddViewModel>()

  /**
   * These launchers are assigned in onCreate, so they exist before any click can reach the
   * permission callbacks that use them.
   */
  internal lateinit var captureImageLauncher: ActivityResultLauncher<Uri?>
  internal lateinit var selectImageLauncher: ActivityResultLauncher<Unit>
  private lateinit var intentLauncher: ActivityResultLauncher<Intent>
  private lateinit var requestImageCropLauncher: ActivityResultLauncher<ImageCropRequest>

  /**
   * Registered in a field initializer, which the Activity Result API allows because it runs before
   * the activity is started. A denied permission does nothing, and the camera opens only when
   * viewModel.captureImage() returns a Uri.
   */
  internal val requestCameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { granted ->
    if (granted) {
      viewModel.captureImage()?.run {
        captureImageLauncher.launch(this)
      }
    }
  }

  /**
   * When the permission is granted, the gallery picker opens with no input; when it is denied,
   * nothing happens.
   */
  private val requestStoragePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { granted ->
    if (granted) {
      selectImageLauncher.launch(Unit)
    }
  }

  /**
   * Created lazily on first use; every permission click builds a new AuthorityPermissionClick
   * bound to this activity.
   */
  internal val adapter by lazy {
    RoomMemberEditAdapter(this, { AuthorityPermissionClick(this).invoke(it) })
  }

  /** Brings the edited description back (RoomAddDescriptionResultHandler). */
  internal val requestDescriptionEditLauncher =
    registerStartActivityForResult(RoomAddDescriptionResultHandler(this))

  enum class ImageSelectType {
    CAMERA, LIBRARY;
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_room_add)
    binding.viewModel = viewModel

    // setupRoom runs on the IO dispatcher once launchActivityWhenStarted runs the block, keeping
    // the work off the main thread.
    launchActivityWhenStarted {
      withContext(Dispatchers.IO) {
        setupRoom()
      }
    }

    setSupportActionBar(binding.toolbar)
    supportActionBar?.run {
      setTitle(R.string.create_chat_room)
      setDisplayHomeAsUpEnabled(true)
    }

    // Until the user picks an icon, the first preset key is shown, with ico_group as the
    // placeholder while it loads.
    ViewUtils.withCrossFade(
      GlideApp.with(applicationContext)
        .load(Room.buildIconUrl(Constants.presetIconKeys[0]))
        .placeholder(R.drawable.ico_group)
        .circleCrop()
    )
      .into(binding.iconImage)

    // Any keyboard event other than Opened, such as the keyboard closing, takes focus away from
    // the name field.
    keyboardVisibilityEventNotifier.setListener { visible ->
      if (visible != KeyboardVisibilityEventNotifier.Event.Opened) {
        binding.textInput.clearFocus()
      }
    }

    // drop(1) skips the first emission so that only real edits reach the pipeline. Each edit syncs
    // the name, then sets the submit button from isNotBlank, so "  " disables it and "a" enables
    // it.
    binding.textInput
      .textChanges()
      .drop(1)
      .map { it.toString() }
      .onEach(RoomNameTextSync(this)::invoke)
      .map { it.isNotBlank() }
      .onEach { viewModel.enableSubmitButton(it) }
      .launchIn(lifecycleScope)

    // throttleFirst(200L) ignores clicks within 200 ms of the last accepted one, so a double tap
    // opens one popup.
    binding.iconImage.clicks()
      .throttleFirst(200L)
      .onEach {
        // The item ids 1, 2 and 3 here must match the branches of the when below; changing one
        // side alone breaks the menu.
        PopupMenu(this, binding.iconImage).apply {
          menu.apply {
            add(Menu.NONE, 1, 1, getString(R.string.preset_icon))
            add(Menu.NONE, 2, 2, getString(R.string.capture))
            add(Menu.NONE, 3, 3, getString(R.string.pick_picture))
          }
        }.apply {
          setOnMenuItemClickListener {
            when (it.itemId) {
              // The tag "PRESET_ICON_DIALOG" is the same string as the request key of the fragment
              // result listener registered below.
              1 -> PresetIconDialogLauncher(supportFragmentManager, "PRESET_ICON_DIALOG")
              2 -> requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
              3 -> requestStoragePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            // Returning true marks the menu click as consumed.
            true
          }
        }.show()
      }
      .launchIn(lifecycleScope)

    binding.applyButton.clicks()
      .throttleFirst(200L)
      .onEach {
        onClickSave()
      }
      .launchIn(lifecycleScope)

    binding.flowTop.clicks()
      .throttleFirst(200L)
      .onEach {
        DescriptionEditAction(this@RoomAddActivity)(Unit)
      }
      .launchIn(lifecycleScope)

    binding.flowBottom.clicks()
      .throttleFirst(200L)
      .onEach {
        InvitationLinkHelpAction(this@RoomAddActivity)(Unit)
      }
      .launchIn(lifecycleScope)

    // A missing index falls back to 0, the first preset. A blank key changes neither the image nor
    // the view model.
    supportFragmentManager.setFragmentResultListener("PRESET_ICON_DIALOG", this) { _, results ->
      Constants.presetIconKeys[results.getInt("PRESET_ICON_INDEX", 0)].let { presetIconKey ->
        if (presetIconKey.isNotBlank()) {
          ViewUtils.withCrossFade(
            GlideApp.with(applicationContext).load(Room.buildIconUrl(presetIconKey)).placeholder(R.drawable.ico_group).circleCrop()
          )
            .into(binding.iconImage)
          viewModel.resetRoomIcon(presetIconKey)
        }
      }
    }

    captureImageLauncher = registerForActivityResult(CaptureImageResultContract()) { result ->
      handleImageResult(result)
    }

    selectImageLauncher = registerForActivityResult(SelectImageResultContract()) { result ->
      handleImageResult(result)
    }

    // A RESULT_OK from the launched activity closes this screen; any other result leaves it open.
    intentLauncher = registerStartActivityForResult { activityResult ->
      if (activityResult.resultCode == RESULT_OK) {
        finish()
      }
    }

    requestImageCropLauncher = registerForActivityResult(
      ImageCropResultContract()
    ) { cropResult ->
      val result = cropResult.data?.let { UCrop.getOutput(it) }
      if (result is Uri) {
        viewModel.setRoomIcon(result)
        ViewUtils.withCrossFade(
          GlideApp.with(applicationContext)
            .load(result)
            .placeholder(R.drawable.ico_group)
            .circleCrop()
        )
          .into(binding.iconImage)
      }
    }

    // Mirrors the up button handling in onOptionsItemSelected, so system back and toolbar up
    // behave the same way.
    onBackPressedDispatcher.addCallback {
      if (viewModel.modified) {
        FragmentUtils.showIfAbsent(supportFragmentManager, "DiscardConfirmDialog", RoomAddDiscardChangeDialogShower)
      } else {
        finish()
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_room_add, menu)
    val menuItem = menu.findItem(R.id.action_room_add_search)

    // Without a SearchView action view, the menu is still inflated but no search is wired.
    val searchView = menuItem?.actionView as? SearchView ?: return super.onCreateOptionsMenu(menu)

    searchView.apply {
      queryHint = getString(R.string.member_search)
      // These flags keep the keyboard from switching to full-screen extract editing, for example
      // in landscape.
      imeOptions = imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
      SearchViewUtils.configureSearchText(this)
      SearchViewUtils.hideMagnifyIcon(this)
    }

    // Waits 200 ms after typing stops, trims the query and skips repeats, so "ab " followed by
    // "ab" runs one search. An empty result shows the search-specific empty view only when the
    // user has contacts; otherwise it shows the no-contacts view. retry { true } resubscribes
    // after any exception, so a failed search does not end the listener.
    searchView.queryTextChanges()
      .drop(1)
      .debounce(200L)
      .map { it.trim() }
      .distinctUntilChanged()
      .onEach { query ->
        val members = viewModel.roomAddUseCase.search(query.toString(), viewModel.authorities)
        adapter.submitList(members)
        if (members.isEmpty()) {
          showEmptyView(!viewModel.isContactListEmpty)
        } else {
          showUserList()
        }
      }
      .retry { true }
      .launchIn(lifecycleScope)

    val searchSrcText = searchView.findViewById<View>(R.id.search_src_text)
    // Publishes whether the search text field has focus to the view model.
    searchSrcText?.focusChanges()?.onEach {
      viewModel.isSearchFocused.value = it
    }?.launchIn(lifecycleScope)

    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        if (viewModel.modified) {
          FragmentUtils.showIfAbsent(supportFragmentManager, "DiscardConfirmDialog", RoomAddDiscardChangeDialogShower)
        } else {
          finish()
        }

        return true
      }
    }

    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    // makes sure the view model exists before the open event is sent
    viewModel
    // Sent on every resume, so returning to this screen records the event again.
    TDUtils.trackEvent("room_add_open", 0L, null)
  }

  /**
   * Must run in a coroutine. itemAnimator = null turns off item change animations. Contacts are
   * loaded by the view model, and the list is submitted on Main because adapter and view updates
   * belong on the UI thread.
   */
  internal suspend fun initializeUserList() {
    binding.recyclerView.apply {
      setHasFixedSize(true)
      adapter = this@RoomAddActivity.adapter
      layoutManager = LinearLayoutManager(this@RoomAddActivity, RecyclerView.VERTICAL, false)
      itemAnimator = null
    }
    val contacts = viewModel.loadContacts()
    withContext(Dispatchers.Main) {
      adapter.submitList(contacts)
      if (contacts.isEmpty()) {
        showEmptyView(false)
      } else {
        showUserList()
      }
    }
  }

  internal fun showUserList() {
    binding.recyclerView.visibility = View.VISIBLE
    binding.scrollView.visibility = View.GONE
  }

  internal fun showEmptyView(isSearch: Boolean) {
    // isSearch picks between the search-miss image and text and the no-contacts image and text.
    val imageRes = if (isSearch) R.drawable.empty_search_contact else R.drawable.empty_contact
    val textRes = if (isSearch) R.string.empty_search_contact else R.string.empty_contact_list
    binding.emptyView.emptyImage.setImageResource(imageRes)
    binding.emptyView.emptyMessage.setText(textRes)
    // Marks the inner scroll view as not a scroll container, which Android consults when resizing
    // the window for the soft keyboard.
    binding.emptyView.scrollView.isScrollContainer = false
    // Toggles the same two views as showUserList, in the opposite direction, so exactly one of
    // them is visible.
    binding.scrollView.visibility = View.VISIBLE
    binding.recyclerView.visibility = View.GONE
  }

  /**
   * Shared by the camera and gallery results. A gallery result carries the image Uri in its data,
   * while a camera result falls back to viewModel.captureImageUri. The image is copied over the
   * fixed cache file tmp_img_file.jpg, and the crop opens only when the copy returns a file.
   */
  internal fun handleImageResult(result: ActivityResult) {
    when (result.resultCode) {
      RESULT_OK -> {
        // 画像ファイルのUriからcropedImageUriを生成して更新する
        val imageUri = (result.data?.data ?: viewModel.captureImageUri)?.let { source ->
          viewModel.copyToFile(
            viewModel.context,
            source,
            File(viewModel.context.externalCacheDir, "tmp_img_file.jpg")
          )?.let { file ->
            viewModel.modified = true
            // Both flags are set before cropping, so cancelling the crop later still leaves the
            // room marked as modified.
            viewModel.iconChanged = true
            Uri.fromFile(file)
          }
        }
        // Cropper Activityに飛ぶ
        imageUri?.run {
          // The crop output goes to the fixed file cropped_room.jpg in the external cache,
          // replacing any earlier crop.
          requestImageCropLauncher.launch(
            ImageCropRequest(
              this,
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

      // On Android Q and later, a cancelled capture hands its pending Uri to processUri and then
      // clears it, so a later result cannot fall back to a stale capture.
      RESULT_CANCELED -> {
        if (isAndroidQOrLater()) {
          viewModel.captureImageUri?.let { uri ->
            viewModel.mediaFileUriService.processUri(uri)
            viewModel.captureImageUri = null
          }
        }
      }

      else -> toast(R.string.raise_error)
    }
  }
}
