/*
 * Lets the user edit a room description that is chosen by either a room id extra or a description
 * string extra, and then returns or saves the edited text. onCreate sets up window insets, the
 * toolbar and the data-bound view-model, picks the mode from the launch intent, and collects
 * button clicks and text changes as flows tied to the lifecycle. If the view-model's room is
 * empty, saving hands the text back through setResult; otherwise it shows a progress dialog and
 * runs update, which calls the view-model's updateRequest. The back key and the up arrow both go
 * through backToDescription, which compares the text with the saved initial description. The save
 * button's enabled and visible flags are written into the view-model's savedStateHandle.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityEditRoomDescriptionBinding
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import app.dialog.EditRoomInsetsListener
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.textChanges

@AndroidEntryPoint
class EditRoomDescriptionActivity : Hilt_EditRoomDescriptionActivity() {
    /**
     * Only used below Android 11, where it drives the save button's visibility.
     */
    @Inject
    lateinit var keyboardVisibilityEventNotifier: KeyboardVisibilityEventNotifier

    internal val binding: ActivityEditRoomDescriptionBinding by dataBinding()
    internal val viewModel: EditRoomDescriptionViewModel by viewModels()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent == null) {
            showNotice(false, R.string.raise_error)
            finish()
            return
        }
        // On Android 11 and later the content draws behind the system bars and
        // EditRoomInsetsListener applies the insets; older versions use adjustResize instead, so
        // the window shrinks when the keyboard opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_edit_room_description)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.apply {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        } else {
            binding.root.setOnApplyWindowInsetsListener(EditRoomInsetsListener(this@EditRoomDescriptionActivity))
        }
        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.description)
            setDisplayHomeAsUpEnabled(true)
        }

        // Any emission from loadedEventSource is treated as a failure: the error notice is shown
        // and the activity closes.
        viewModel.loadedEventSource.observe(this) {
            showNotice(false, R.string.raise_error)
            finish()
        }

        when {
            // room_id wins if both extras are present; with neither extra the activity reports an
            // error and finishes.
            intent.hasExtra("room_id") -> {
                viewModel.setRoomId(intent.getLongExtra("room_id", 0))
            }
            intent.hasExtra("description_intent") -> {
                viewModel.setDescription(intent.getStringExtra("description_intent") ?: "")
            }
            else -> {
                showNotice(false, R.string.raise_error)
                finish()
            }
        }
        binding.editRoomDescriptionSave.clicks().onEach {
            // For an empty room no update request is made; the text goes back to the caller under
            // "description" with RESULT_OK.
            if (viewModel.room.isEmptyRoom()) {
                setResult(RESULT_OK, Intent().putExtra("description", viewModel.description))
                finish()
            } else {
                // The tag guard stops repeated clicks from stacking a second progress dialog; the
                // tag arrives as it and is reused for add.
                supportFragmentManager.notExists("CwProgressDialog") {
                    val dialog = CwProgressDialog.newInstance(getString(R.string.edit_description), false)
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(dialog, it)
                    transaction.commit()
                }
                // update is a suspend function, so it is started through launchActivityWhenStarted
                // rather than being called straight from the click flow.
                this@EditRoomDescriptionActivity.launchActivityWhenStarted {
                    update()
                }
            }
        }.launchIn(lifecycleScope)

        launchActivityWhenResumed {
            binding.editRoomDescription.textChanges()
                // skip the value emitted on subscription
                .drop(1)
                .onEach {
                    // Any real edit sets the flag, even one that restores the original text, and
                    // nothing here resets it to false.
                    viewModel.savedStateHandle["IS_BUTTON_ENABLED"] = true
                }.launchIn(this)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The save button flag is true only while the keyboard is closed.
            keyboardVisibilityEventNotifier.setListener { event ->
                viewModel.savedStateHandle["IS_BUTTON_VISIBLE"] =
                    event == KeyboardVisibilityEventNotifier.Event.Closed
            }
        }

        // Back presses get the same discard check as the up arrow.
        onBackPressedDispatcher.addCallback {
            backToDescription()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                backToDescription()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so each return to the screen sends the open
        // event again.
        viewModel.tracker.tdUtils.sendRoomEvent(viewModel.roomId, "room_description_edit_open")
    }

    private fun backToDescription() {
        // A missing INITIAL_DESCRIPTION counts as empty text. If the initial text was "abc" and
        // the user typed "abcd", the discard dialog opens instead of leaving; if the two match,
        // the current text is returned with RESULT_OK.
        if ((viewModel.savedStateHandle.get<String>("INITIAL_DESCRIPTION")
                ?: "") != viewModel.description
        ) {
            supportFragmentManager.notExists("DiscardConfirmDialog") {
                val dialog = DiscardConfirmDialog.newInstance()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(dialog, it)
                transaction.commit()
            }
        } else {
            setResult(RESULT_OK, Intent().putExtra("description", viewModel.description))
            finish()
        }
    }

    private suspend fun update() {
        runCatching {
            // If updateRequest throws, the dismiss, notice and finish steps below are skipped and
            // onFailure takes over.
            viewModel.updateRequest()
            CwProgressDialog.dismissProgressDialog(supportFragmentManager)
            showNotice(false, R.string.chatroom_updated)
            finish()
        }.onFailure {
            // The progress dialog is dismissed on both paths, so it does not outlive the request.
            CwProgressDialog.dismissProgressDialog(supportFragmentManager)
            if (it is SendEventException) {
                // Error codes 2 and 9 are mapped to their own string resources, and showError gets
                // the map together with the application context.
                val errorMsg = ArrayMap<Int, Int>(2).apply {
                    put(2, R.string.chat_information_failed_obtain)
                    put(9, R.string.update_description_failed_obtain)
                }
                it.showError(applicationContext, errorMsg)
            } else {
                // Other failures show the generic notice, and the activity stays open with the
                // edited text.
                showNotice(false, R.string.raise_error)
            }
        }
    }
}
