/*
 * Shows one contact's profile screen, with its data held in ProfileViewModel. onCreate copies the
 * intent extras into the view model, sets up the transitions and toolbar, and starts
 * initializeProfile, which loads the connection type and then the user. A user observer renders
 * the header and introduction, and the options menu is rebuilt once loading ends. Returning from
 * ProfileEditActivity reruns initializeProfile. Between onStart and onStop, file preview events
 * open FilePreviewActivity.
 */
package com.pelnorel.android.shard.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.error.NetworkException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityContactProfileBinding
import com.pelnorel.android.shard.legacy.databinding.ViewProfileBinding
import com.pelnorel.android.shard.misc.EaseInOutQuadInterpolator
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.applyTransitionUnchecked

@AndroidEntryPoint
class ContactProfileActivity : Hilt_ContactProfileActivity() {

    private val binding: ActivityContactProfileBinding by dataBinding()

    /**
     * This is lazy, so the nested profile binding is first read in onCreate, after setContentView
     * has set the layout.
     */
    private val profileBinding: ViewProfileBinding by lazy {
        binding.activityProfileView.binding
    }

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * This is assigned in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileEditActivityLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var filePreviewReceiver: FilePreviewEventReceiver

    /**
     * This is created in onStart and cancelled in onStop, so preview events open a screen only
     * while the activity is started. It stays null before the first onStart, which is why onStop
     * uses a safe call.
     */
    private var scope: CoroutineScope? = null

    /**
     * With a pelnorel id extra, finishing opens TopActivity instead of closing this screen, and
     * every finish() call here, on errors and finishEvent included, takes that path. newIntent
     * never sets that extra.
     */
    override fun finish() {
        if (intent.hasExtra(EXTRA_PELNOREL_ID)) {
            startActivity(TopActivity.createIntent(this))
        } else {
            super.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        (intent?.let {
            // API 33 and up use the typed overload, and older versions cast with as?. If the extra
            // is missing or has the wrong type, the result is null and no transition animation is
            // applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(EXTRA_TRANSITION_ANIMATION, ActivityTransitionAnimation::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra(EXTRA_TRANSITION_ANIMATION) as? ActivityTransitionAnimation
            }
        })?.let { applyTransitionUnchecked(it) }

        setContentView(R.layout.activity_contact_profile)

        binding.handler = viewModel

        viewModel.apply {
            // A missing user id becomes 0, and each missing string extra becomes an empty string.
            selectedAccountId = intent.getLongExtra(EXTRA_USER_ID, 0)
            pelnorelId = intent.getStringExtra(EXTRA_PELNOREL_ID) ?: ""
            avatarUrl.value = intent.getStringExtra(EXTRA_AVATAR_URL) ?: ""
            name.value = intent.getStringExtra(EXTRA_USER_NAME) ?: ""
            source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        }

        // 共有エレメントを親グループに参加させる
        profileBinding.detailProfileBlock.setTransitionGroup(true)
        // Shared-element transitions pair views by name, so this value must match the name the
        // launching screen gives its icon.
        profileBinding.profileIcon.transitionName = "profile_icon"

        // Content slides up from the bottom edge. The status and navigation bar backgrounds are
        // excluded so they stay in place.
        window.enterTransition = Slide().apply {
            excludeTarget(android.R.id.navigationBarBackground, true)
            excludeTarget(android.R.id.statusBarBackground, true)
            interpolator = EaseInOutQuadInterpolator()
            slideEdge = Gravity.BOTTOM
        }

        setSupportActionBar(profileBinding.toolbar)
        supportActionBar?.apply { setDisplayHomeAsUpEnabled(true) }

        initializeProfile()

        binding.activityProfileView.apply {
            // The lambda argument becomes the fragment tag, and container id 0 adds the dialog
            // without placing it in any view.
            onDirectChatStart = {
                supportFragmentManager.notExists("CwProgressDialog") {
                    val progress = CwProgressDialog.newInstance()
                    val action = supportFragmentManager.beginTransaction()
                    action.add(0, progress, it)
                    action.commit()
                }
            }
            onDirectChatEnd = {
                CwProgressDialog.dismissProgressDialog(supportFragmentManager)
            }
        }

        // When the edit screen returns, the profile is reloaded once the activity is started
        // again, so the edits show up.
        profileEditActivityLauncher = registerStartActivityForResult {
            launchActivityWhenStarted {
                initializeProfile()
            }
        }

        // This collects for the whole activity lifetime. Each event calls the overridden finish
        // below.
        lifecycleScope.launch {
            viewModel.onFinishedEvent.collect {
                finish()
            }
        }

        viewModel.user.observe(this) { user ->
            if (user == User.empty) {
                return@observe
            }
            binding.activityProfileView.initializeHeaderView()
            // 自己紹介文があれば構文を展開して表示する
            val profileView = binding.activityProfileView
            val introduction = user.introduction
            val profileViewBinding = profileView.binding
            if (introduction.isNotBlank()) {
                // The observer can fire again after a reload, so the old rendered views are
                // cleared first to avoid duplicates.
                profileViewBinding.profileIntroductionTarget.removeAllViews()
                val syntax = PelnorelSyntax(profileView.context, introduction)
                syntax.render(profileViewBinding.profileIntroductionTarget)
            }
            profileViewBinding.profileIntroductionTarget.visibility =
                if (introduction.isNotBlank()) View.VISIBLE else View.GONE
            binding.activityProfileView.setupAccessibility()
        }
    }

    /**
     * Any fetch failure logs, shows a notice and finishes. The menu is rebuilt only after the
     * connection and the user are loaded, so onCreateOptionsMenu sees the fetched user id.
     */
    private fun initializeProfile() {
        launchActivityWhenStarted {
            try {
                // The connection is known before the user arrives, so the header the user
                // observer builds already shows the right action.
                viewModel.bindConnectType()
                viewModel.bindUser()
                invalidateOptionsMenu()
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: Throwable) {
                logger.logWithError(TAG, cause, true)
                if (cause is NetworkException) {
                    // A NetworkException with code 0 shows the offline message. Any other code,
                    // for example 500, shows the generic error.
                    val errorMessageId = when (cause.code) {
                        0 -> R.string.connection_offline
                        else -> R.string.raise_error
                    }
                    showNotice(false, errorMessageId)
                } else showNotice(false, R.string.raise_error)
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The account menu with the edit item is inflated only when viewModel.accountId equals the
        // current user's id. For any other contact, the menu keeps only what super adds.
        return if (viewModel.accountId == viewModel.currentUser().userId) {
            menuInflater.inflate(R.menu.menu_account, menu)
            super.onCreateOptionsMenu(menu)
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // This runs the exit transition first, instead of closing the screen at once.
                supportFinishAfterTransition()
                true
            }
            R.id.action_edit_profile -> {
                val source = viewModel.source
                val selectedAccountId = viewModel.selectedAccountId
                val profileTracker = viewModel.profileTracker
                // LinkedHashMap keeps the properties in the order they are inserted here.
                val properties = LinkedHashMap<String, Any>()
                properties["source"] = source
                properties["selected_account_id"] = selectedAccountId
                profileTracker.trackingService.trackEventWithValue("profile_tap_edit", 0L, properties)
                val launcher = profileEditActivityLauncher
                val editIntent = Intent(this, ProfileEditActivity::class.java)
                // The edit screen gets the current user's id, not the EXTRA_USER_ID this screen
                // was opened with.
                editIntent.putExtra(EXTRA_USER_ID, viewModel.currentUser().userId)
                launcher.launch(editIntent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the edit screen or from a file preview is
        // tracked again.
        viewModel.trackOpen()
    }

    override fun onStart() {
        super.onStart()
        val scope = MainScope()
        this.scope = scope
        (filePreviewReceiver as FilePreviewEventService).events
            .onEach {
                // fileId is parsed as a base-10 number, so a non-numeric id throws
                // NumberFormatException inside the collecting coroutine.
                startActivity(FilePreviewActivity.createIntent(this, it.fileId.toLong(10)))
            }
            .launchIn(scope)
    }

    override fun onStop() {
        // Cancelling stops the preview collection before the activity becomes invisible.
        scope?.cancel()
        super.onStop()
    }

    companion object {
        /**
         * No transition extra is set here, so screens opened through this intent skip
         * applyTransitionUnchecked. A null source is stored as null and later read back as an
         * empty string.
         */
        fun newIntent(
            context: Context,
            userName: String,
            userId: Long,
            avatarUrl: String,
            source: String?
        ): Intent {
            return Intent(context, ContactProfileActivity::class.java)
                .putExtra(EXTRA_USER_ID, userId)
                .putExtra(EXTRA_USER_NAME, userName)
                .putExtra(EXTRA_AVATAR_URL, avatarUrl)
                .putExtra(EXTRA_SOURCE, source)
        }

        private const val TAG = "ContactProfileActivity"

        /**
         * These key strings link newIntent, onCreate and finish. Renaming one breaks any caller
         * that builds intents with the old key.
         */
        private const val EXTRA_USER_ID = "USER_ID"
        private const val EXTRA_PELNOREL_ID = "PELNOREL_ID"
        private const val EXTRA_AVATAR_URL = "AVATAR_URL"
        private const val EXTRA_USER_NAME = "USER_NAME"
        private const val EXTRA_SOURCE = "SOURCE"
        private const val EXTRA_TRANSITION_ANIMATION = "TRANSITION_ANIMATION"
    }
}
