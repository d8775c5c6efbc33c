/*
 * Hosts the app's top screen: a bottom navigation whose tabs swap five cached fragments in one
 * content frame, and a toolbar spinner that filters rooms. It also routes launch intents from
 * notifications, live calls, logout requests and SAML redirects. onCreate reads the intent first
 * and may return early to change accounts or log out, before the rest of the UI is set up.
 * forceLogout deletes one account's stored data, then switches to the next stored account or shows
 * login. onStart opens a fresh MainScope for update and live-start events and starts the view
 * model updater, onStop cancels both, and the selected tab id lives in viewModel.retryCount and
 * survives recreation through the saved state.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Icon
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.domain.model.CwLiveParam
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCase
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.adapter.RoomFilterAdapter
import com.pelnorel.android.shard.application.login.LoginService
import com.pelnorel.android.shard.application.login.LogoutService
import com.pelnorel.android.shard.application.login.LogoutServiceImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.MyChatRepositoryImpl
import com.pelnorel.android.shard.di.Preferences
import com.pelnorel.android.shard.di.SecurePreferences
import com.pelnorel.android.shard.domainservice.NotificationChannelService
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.AccountFragment
import com.pelnorel.android.shard.fragment.BookmarkFragment
import com.pelnorel.android.shard.fragment.ContactFragment
import com.pelnorel.android.shard.fragment.MyTaskFragment
import com.pelnorel.android.shard.fragment.RoomListFragment
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog
import com.pelnorel.android.shard.fragment.internal.ToolbarSettings
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.ActivityTopBinding
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.service.IncomingCwLiveService
import com.pelnorel.android.shard.event.CwLiveStartEvent
import com.pelnorel.android.shard.ui.notifier.LiveStartEventService
import com.pelnorel.android.shard.ui.receiver.LiveStartEventReceiver
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.InAppMessagingUtils
import com.pelnorel.android.shard.util.InAppMessagingUtilsImpl
import com.pelnorel.android.shard.viewmodel.TopViewModel
import com.pelnorel.android.shard.activity.updateAccountIcon as loadAccountIcon
import com.pelnorel.android.tracker.generated.PrivacyPolicyConfirmTracker
import com.pelnorel.android.tracker.generated.PushNotificationTracker
import com.pelnorel.android.tracker.generated.RemoteNotificationTracker
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import app.dialog.TopActivityCallbacks
import app.dialog.PelnorelTouchListener
import app.dialog.TopLongClickListener
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.json.Json
import me.leolin.shortcutbadger.ShortcutBadger
import ru.ldralighieri.corbind.widget.itemSelections
import unnamed.applyTransitionUnchecked

@AndroidEntryPoint
class TopActivity : Hilt_TopActivity(), RoomListFragment.RoomListEventListener {
    companion object {
        const val TAG = "TopActivity"

        /**
         * Both builders set NEW_TASK and CLEAR_TASK, so the new TopActivity replaces the whole
         * task. A null animation is stored as well, and onCreate then applies none.
         */
        fun createIntent(context: Context, animation: ActivityTransitionAnimation? = null): Intent {
            return Intent(context, TopActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("IS_ADD_ACCOUNT", false)
                putExtra("TRANSITION_ANIMATION", animation)
            }
        }

        /**
         * An accountId of 0, the default, makes forceLogout fall back to the current account,
         * because only positive ids are used as given.
         */
        fun createLogoutIntent(
            context: Context,
            shouldCallLogoutApi: Boolean = false,
            accountId: Long = 0L,
            logoutCause: CwAuthorizeError? = null,
            animation: ActivityTransitionAnimation? = null
        ): Intent {
            return Intent(context, TopActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(
                    "LOGOUT_INFO",
                    LogoutInfo(shouldCallLogoutApi, accountId, logoutCause)
                )
                putExtra("TRANSITION_ANIMATION", animation)
            }
        }
    }

    /**
     * Carried in the LOGOUT_INFO extra and read back in onCreate. Parcelize generates the
     * Parcelable implementation.
     */
    @Parcelize
    data class LogoutInfo(
        val shouldCallLogoutApi: Boolean,
        val accountId: Long,
        val logoutCause: CwAuthorizeError?,
    ) : Parcelable

    /**
     * Shaped as a (FragmentManager, String) callback: it builds a MultiAccountDialog and commits
     * it under the given tag.
     */
    object NotExistsAction : (FragmentManager, String) -> Unit {
        override fun invoke(fm: FragmentManager, tag: String) {
            val dialog = MultiAccountDialog()
            val transaction = fm.beginTransaction()
            transaction.add(dialog, tag)
            transaction.commit()
        }
    }

    /**
     * Lazy creation means the injected lateinit trackingService is read only on first use, not at
     * construction when it is still unset.
     */
    private val remoteNotificationTracker: RemoteNotificationTracker by lazy {
        RemoteNotificationTracker(trackingService)
    }
    private val pushNotificationTracker: PushNotificationTracker by lazy {
        PushNotificationTracker(trackingService)
    }
    internal val privacyPolicyConfirmTracker: PrivacyPolicyConfirmTracker by lazy {
        PrivacyPolicyConfirmTracker(trackingService)
    }

    /**
     * Fallback for the account tab icon when the avatar fails to load. It is built once, on
     * first use. Vector drawables are rasterized at their intrinsic size. A null drawable or any
     * other drawable type reaches the else branch and throws on first access.
     */
    internal val avatarNotFoundBitmap: Bitmap by lazy {
        ContextCompat.getDrawable(applicationContext, R.drawable.ico_avatar_not_found)
            .let { drawable ->
                when (drawable) {
                    is BitmapDrawable -> drawable.bitmap
                    is VectorDrawableCompat ->
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        ).apply {
                            val canvas = Canvas(this)
                            // Bounds match the bitmap size, so the vector fills the whole bitmap.
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                        }
                    is VectorDrawable ->
                        Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        ).apply {
                            val canvas = Canvas(this)
                            drawable.setBounds(0, 0, canvas.width, canvas.height)
                            drawable.draw(canvas)
                        }
                    else -> throw IllegalArgumentException("Unsupported drawable type")
                }
            }
    }

    val binding: ActivityTopBinding by dataBinding<ActivityTopBinding>()

    val viewModel: TopViewModel by viewModels()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    internal val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultDispatcher(this, 6)
        )

    @Inject
    lateinit var getMyChatIdUseCase: GetMyChatIdUseCase

    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver

    @Inject
    lateinit var liveStartEventReceiver: LiveStartEventReceiver

    @Inject
    lateinit var notificationChannelService: NotificationChannelService

    @Inject
    lateinit var multiAccountUseCase: MultiAccountUseCase

    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var logoutService: LogoutService

    @Inject
    lateinit var getCurrentUserUseCase: GetCurrentUserUseCase

    @Inject
    lateinit var roomDao: RoomDao

    @Inject
    @SecurePreferences
    lateinit var securePrefs: SharedPreferences

    @Inject
    @Preferences
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    @Inject
    lateinit var inAppMessagingUtils: InAppMessagingUtils

    @Inject
    lateinit var me: Me

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Set in onCreate by a contact-request notification and consumed later in the same onCreate to
     * open the contact tab.
     */
    private var isContactRequest = false
    /**
     * False until the first onStart, so the room list is refreshed only on later starts.
     */
    private var hasStarted = false
    /**
     * True from the moment onCreate launches a logout until forceLogout ends. While it is set,
     * onStart does not start the updater.
     */
    private var isLogoutPending = false
    /**
     * Fragment caches, filled by getFragmentForTag and, after recreation, by onCreate from the
     * fragment manager.
     */
    private var roomListFragment: RoomListFragment? = null
    private var bookmarkFragment: BookmarkFragment? = null
    private var myTaskFragment: MyTaskFragment? = null
    private var contactFragment: ContactFragment? = null
    private var accountFragment: AccountFragment? = null
    internal var roomFilterAdapter: RoomFilterAdapter? = null

    /**
     * Recreated in every onStart and cancelled in onStop. It scopes the event collectors of one
     * started period.
     */
    var scope: CoroutineScope? = null

    /**
     * Uses the typed getter from API 33 and the deprecated one with a safe cast before that.
     * Either way, a value of another type reads as null.
     */
    private val cwLiveParam: CwLiveParam?
        get() {
            val intent = intent ?: return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("CW_LIVE_PARAM", CwLiveParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("CW_LIVE_PARAM") as? CwLiveParam
            }
        }

    /**
     * Only tests that the key exists, so it can be true while cwLiveParam is null.
     */
    private val hasCwLiveParam: Boolean
        get() = intent?.hasExtra("CW_LIVE_PARAM") ?: false

    val isFromNotification: Boolean
        get() = intent?.getBooleanExtra("FROM_NOTIFICATION", false) ?: false

    private fun disableTransitionAnimation(intent: Intent) {
        intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Disable)
    }

    /**
     * Logs out one account and moves on. A non-positive accountId falls back to the current
     * account. Server calls run only when shouldCallLogoutApi is set. Each failure is logged and
     * local cleanup still runs, so a failed logout call leaves samlRedirectUrl null.
     */
    private suspend fun forceLogout(info: LogoutInfo) {
        val accountId = info.accountId.takeIf { it > 0L }
            ?: viewModel.multiAccountUseCase.getCurrentAccountId()

        var samlRedirectUrl: String? = null
        if (info.shouldCallLogoutApi) {
            try {
                viewModel.unsubscribePushNotification()
            } catch (e: Throwable) {
                logger.logWithError(TAG, e, true)
            }

            try {
                // The returned SAML redirect URL, if any, is later handed to changeAccount or to
                // the login screen.
                samlRedirectUrl = me.logout()
            } catch (e: Throwable) {
                logger.logWithError(TAG, e, false)
            }
        }

        // Channel groups are keyed by the account id as a string, the same string used as the
        // notification tag below.
        notificationChannelService.deleteNotificationChannelGroup(accountId.toString())

        // Remove the account's login data, notifications and drafts
        val logoutServiceImpl = logoutService as LogoutServiceImpl
        val accountRepository = logoutServiceImpl.accountRepository as AccountRepositoryImpl
        ((accountRepository.accountDao as AccountDaoImpl).accountDataStore as AccountDataStoreImpl).removeById(accountId)
        // The stored login list is rewritten as JSON under login_info without this account. When
        // nothing remains the key is removed rather than stored as an empty list. Example:
        // accounts [5, 7], logging out 7, stores a list holding only 5.
        accountRepository.loadLoginDataList()?.let { loginDataList ->
            val remaining = loginDataList.loginDataList.filter { it.accountId != accountId }
            val loginPrefs = accountRepository.securePreferences
            if (remaining.isEmpty()) {
                loginPrefs.edit().remove("login_info").apply()
            } else {
                loginPrefs.edit()
                    .putString(
                        "login_info",
                        Json.encodeToString(LoginDataList.serializer(), LoginDataList(remaining))
                    )
                    .apply()
            }
        }
        val notificationManager = logoutServiceImpl.notificationManager
        // activeNotifications is read again after cancelling, so the count below reflects what
        // remains.
        notificationManager.activeNotifications?.forEach { notification ->
            if (notification.tag == accountId.toString()) {
                notificationManager.cancel(notification.tag, notification.id)
            }
        }
        // Only the summary notification is left
        if (notificationManager.activeNotifications.size == 1) {
            notificationManager.cancel("CwPushNotificationListenerService", 505)
        }
        logoutServiceImpl.draftChatRepository.clear(accountId)

        // The next account is the first entry of the list rewritten above. With none left, the
        // login layout is shown and polling stops.
        val nextAccount = (multiAccountUseCase as MultiAccountUseCaseImpl).accountRepository
            .loadLoginDataList()?.loginDataList?.firstOrNull()
        if (nextAccount != null) {
            changeAccount(nextAccount.accountId, samlRedirectUrl)
        } else {
            // Show Login and cancel polling
            viewModel.updateJob?.cancel()
            binding.topLoginLayout.root.visibility = View.VISIBLE
            binding.topAppBar.visibility = View.GONE
            binding.topBottomNavigation.visibility = View.GONE
            me.showLogin(info.logoutCause?.message, samlRedirectUrl)
        }
        // Removing LOGOUT_INFO keeps a recreated activity from running the logout again.
        intent.removeExtra("LOGOUT_INFO")
        isLogoutPending = false
    }

    /**
     * The first call only sets CAN_DISPLAY_APP_NEWS and shows nothing. News events fire from the
     * second call on, and only when neither the argument nor the launch intent marks a
     * notification start. Events are named app_news_ plus the plan name and app_news_ plus the
     * service type name. An extra app_news_test fires when getMyId returns 1.
     */
    internal fun triggerAppNewsMessage(isFromNotificationOrSkip: Boolean) {
        val canDisplayAppNews = viewModel.prefs.getBoolean("CAN_DISPLAY_APP_NEWS", false)
        if (!canDisplayAppNews) {
            viewModel.prefs.edit().putBoolean("CAN_DISPLAY_APP_NEWS", true).apply()
        } else if (!isFromNotificationOrSkip && !isFromNotification) {
            val utils = inAppMessagingUtils as InAppMessagingUtilsImpl
            val plan = utils.planRepository.getPlan()
            utils.inAppMessaging.triggerEvent("app_news_" + plan.planName)
            utils.inAppMessaging.triggerEvent("app_news_" + plan.serviceType.name)
            if (utils.accountRepository.getMyId() == 1L) {
                utils.inAppMessaging.triggerEvent("app_news_test")
            }
        }
    }

    /**
     * Sends the tracker every time the dialog is shown. The link text is appended on its own line,
     * and the span runs from the first index of linkText to the end of the message.
     */
    private fun showChangePrivacyPolicyNotice(revisionCode: String) {
        privacyPolicyConfirmTracker.send()
        val linkText = getString(R.string.alert_privacy_message_link)
        val message = "${getString(R.string.alert_privacy_message)}\n$linkText"
        val spannableMessage = SpannableString(message).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyPolicyClickableSpan(this@TopActivity).onClick(widget)
                    }
                },
                message.indexOf(linkText),
                message.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // Not cancelable, so the dialog closes only through the agree button, which confirms this
        // revision.
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.alert_privacy_title)
            setMessage(spannableMessage)
            setPositiveButton(R.string.button_agree) { _, _ ->
                viewModel.confirmPrivacyPolicy(revisionCode)
            }
            setCancelable(false)
        }.show()
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The message view exists
        // only after show(), so this must follow it.
        dialog.findViewById<TextView>(android.R.id.message)?.movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * The padding is 4 dp, converted with the system display metrics. count is parsed as an
     * integer: "3" shows 3, while "0" or a blank string hides the badge. A non-numeric string
     * throws NumberFormatException.
     */
    internal fun updateNotifyBadge(badge: BadgeDrawable, count: String) {
        badge.backgroundColor = ContextCompat.getColor(this, R.color.barbiepink_notify)
        badge.badgeTextColor = ContextCompat.getColor(this, R.color.white)

        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            Resources.getSystem().displayMetrics
        ).toInt()
        badge.setHorizontalPadding(padding)
        badge.setVerticalPadding(padding)

        if (count.isNotBlank()) {
            val number = count.toInt()
            badge.number = number
            badge.isVisible = number > 0
        } else {
            badge.isVisible = false
        }
    }

    /**
     * The switch itself is left to the view model and starts once the activity is in the started
     * state.
     */
    internal fun changeAccount(accountId: Long, samlRedirectUrl: String? = null) {
        launchActivityWhenStarted {
            viewModel.changeAccount(accountId, samlRedirectUrl)
        }
    }

    /**
     * Creates each tab fragment on its first request and returns the cached one afterwards. An
     * unknown tag throws IllegalArgumentException.
     */
    fun getFragmentForTag(tag: String): Fragment {
        return when (tag) {
            RoomListFragment.TAG ->
                roomListFragment ?: RoomListFragment().also { roomListFragment = it }

            BookmarkFragment.TAG ->
                bookmarkFragment ?: BookmarkFragment().also { bookmarkFragment = it }

            MyTaskFragment.TAG ->
                myTaskFragment ?: MyTaskFragment().also { myTaskFragment = it }

            ContactFragment.TAG ->
                contactFragment ?: ContactFragment().also { contactFragment = it }

            AccountFragment.TAG ->
                accountFragment ?: AccountFragment().also { accountFragment = it }

            else -> throw IllegalArgumentException("Invalid fragment tag = $tag")
        }
    }

    fun hideSoftKeyboard() {
        // Without a focused view there is no window token and nothing to hide.
        val windowToken = currentFocus?.windowToken ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun showAccountTab() {
        binding.topBottomNavigation.selectedItemId = R.id.bottom_navigation_menu_account
        // -1 means no tab index is passed to the fragment.
        showFragment(-1, AccountFragment.TAG)
        supportActionBar?.show()
        viewModel.tracker.sendLogMessage("navigation_tap_account_list")
    }

    fun onBadgeUpdate(force: Boolean) {
        // Runs when resumed. The rooms count string goes through updateNotifyBadge onto the chat
        // item's badge, which is created if missing.
        launchActivityWhenResumed {
            val unreadCount = viewModel.bottomNavigationBadge(force).rooms
            updateNotifyBadge(
                binding.topBottomNavigation.getOrCreateBadge(R.id.bottom_navigation_menu_chat),
                unreadCount
            )
        }
    }

    fun updateShortcuts() {
        val shortcutManager = getSystemService(ShortcutManager::class.java) ?: return
        // The my chat id is read straight from the repository's preferences, with 0 when none is
        // stored.
        val myChatId = ((getMyChatIdUseCase as GetMyChatIdUseCaseImpl).myChatRepository as MyChatRepositoryImpl)
            .sharedPreferences.getLong("mychatid", 0L)
        val shortcuts = listOf(
            ShortcutInfo.Builder(applicationContext, "myChat")
                .setShortLabel(getString(R.string.mychat))
                .setLongLabel(getString(R.string.mychat))
                .setIcon(
                    Icon.createWithResource(
                        applicationContext,
                        R.drawable.ic_mychat_shortcut_vector
                    )
                )
                .setIntent(
                    TimelineActivity.createIntent(
                        applicationContext,
                        myChatId,
                        returnTop = true,
                    )
                )
                .setRank(1)
                .build(),
            ShortcutInfo.Builder(applicationContext, "taskCreate")
                .setShortLabel(getString(R.string.task))
                .setLongLabel(getString(R.string.task_create))
                .setIcon(
                    Icon.createWithResource(
                        applicationContext, R.drawable.ic_add_task_shortcut_vector
                    )
                )
                .setIntent(
                    TaskAddActivity.createIntent(
                        applicationContext,
                        isViewAction = true
                    )
                )
                .setRank(2)
                .build(),
        )
        // Both shortcuts are set only if they fit the launcher's limit, and pinned shortcuts are
        // re-enabled by id each time. The caller in onCreate catches SecurityException.
        if (shortcuts.size <= shortcutManager.maxShortcutCountPerActivity) {
            shortcutManager.setDynamicShortcuts(shortcuts)
            shortcutManager.enableShortcuts(
                shortcutManager.pinnedShortcuts.map { it.id }
            )
        }
    }

    fun applyToolbarSettings(settings: ToolbarSettings) {
        val actionBar = supportActionBar ?: return
        // The spinner and the title never show together: the spinner is visible exactly when the
        // title is hidden.
        binding.topSpinner.visibility = if (!settings.isTitleVisible) View.VISIBLE else View.GONE
        actionBar.setDisplayShowTitleEnabled(settings.isTitleVisible)
        actionBar.setTitle(settings.title)
        // Elevation is either 4 dp or 0.
        binding.topAppBar.elevation = if (settings.hasElevation) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
        } else {
            0f
        }
    }

    /**
     * Keeps a single fragment in top_content_frame by detaching the current one and then attaching
     * or adding the target. It returns early when the target is already added, so reselecting the
     * shown tab does nothing. A detached fragment keeps its state and is re-attached. A new one is
     * added with its tag so onCreate can find it after recreation.
     */
    fun showFragment(tabIndex: Int, tag: String) {
        hideSoftKeyboard()
        val fragment = getFragmentForTag(tag)
        if (fragment.isAdded) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentById(R.id.top_content_frame)?.let {
            transaction.detach(it)
        }
        if (fragment.isDetached) {
            transaction.attach(fragment)
        } else {
            transaction.add(R.id.top_content_frame, fragment, tag)
        }
        // tabIndex is applied only to ContactFragment, and only when it is not -1.
        if (tabIndex != -1 && fragment is ContactFragment) {
            fragment.tabIndex = tabIndex
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws after
        // onSaveInstanceState. The cost is that the change can be lost if state is later restored.
        transaction.commitAllowingStateLoss()
    }

    fun updateAccountIcon(isTabSelected: Boolean) {
        // The icon loads in lifecycleScope, so loading stops with the activity's lifecycle.
        lifecycleScope.launch {
            loadAccountIcon(isTabSelected)
        }
    }

    @Suppress("MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, so Hilt has filled the lateinit fields used below.
        super.onCreate(savedInstanceState)
        // The transition animation from the intent is applied before the layout is set.
        intent?.let { intent ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("TRANSITION_ANIMATION") as? ActivityTransitionAnimation
            })?.let {
                applyTransitionUnchecked(it)
            }
        }
        setContentView(R.layout.activity_top)

        viewModel.onCreate()

        if (intent != null) {
            // IS_ACCOUNT_CHANGED marks an instance restarted after an account switch, so a
            // notification tap is tracked only once.
            if (intent?.hasExtra("FROM_NOTIFICATION") == true &&
                !intent.getBooleanExtra("IS_ACCOUNT_CHANGED", false)
            ) {
                pushNotificationTracker.send(
                    hasBody = intent.getBooleanExtra("HAS_BODY", false),
                    category = intent.getStringExtra("CATEGORY").orEmpty(),
                    titleKey = intent.getStringExtra("TITLE_KEY").orEmpty(),
                    accountID = intent.getLongExtra("ACCOUNT_ID", 0L),
                )
            }

            val accountId: Long = intent.getLongExtra("ACCOUNT_ID", -1L)
            val intentExtraRoomId: Long = intent.getLongExtra("ROOM_ID", -1L)
            val hasLogoutInfo = intent.hasExtra("LOGOUT_INFO")
            val isAccountChanged = intent.hasExtra("IS_ACCOUNT_CHANGED")

            // Branch order matters, and only the first matching case runs. A notification for a
            // different account switches accounts and returns before any of the UI setup below.
            // Offline, it only shows a notice and continues with the current account.
            if (isFromNotification &&
                accountId != -1L &&
                multiAccountUseCase.getCurrentAccountId() != accountId
            ) {
                if (networkAvailabilityChecker.isAvailable) {
                    viewModel.tracker.sendLogMessage("push_notification_change_account")
                    changeAccount(accountId)
                    val loginData = (multiAccountUseCase as MultiAccountUseCaseImpl).accountRepository
                        .findLoginData(accountId)
                    showToast(getString(R.string.account_change_start, loginData?.name), false)
                    return
                }
                showNotice(false, R.string.connection_offline)
            } else if (isFromNotification && intentExtraRoomId != -1L) {
                startActivity(
                    TimelineActivity.createIntent(
                        this,
                        intentExtraRoomId,
                    )
                )
                // The consumed extras are removed so a recreated activity does not open the
                // timeline again.
                intent.removeExtra("FROM_NOTIFICATION")
                intent.removeExtra("ROOM_ID")
                intent.removeExtra("IS_CONTACT_REQUEST")
            } else if (isFromNotification && intent?.getBooleanExtra("IS_CONTACT_REQUEST", false) == true) {
                isContactRequest = true
                intent.removeExtra("FROM_NOTIFICATION")
                intent.removeExtra("IS_CONTACT_REQUEST")
            } else if (hasLogoutInfo) {
                // While offline with several accounts, the logout is not done at all. Otherwise
                // the updater stops and forceLogout runs once the activity is started. A
                // LOGOUT_INFO that does not read as LogoutInfo falls through to the normal setup.
                if (!networkAvailabilityChecker.isAvailable &&
                    multiAccountUseCase.hasMultipleAccounts()
                ) {
                    showNotice(false, R.string.connection_offline)
                } else {
                    viewModel.updaterScope?.cancel()
                    viewModel.periodicalUpdater.stop()
                    val logoutInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra("LOGOUT_INFO", LogoutInfo::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>("LOGOUT_INFO") as? LogoutInfo
                    }
                    if (logoutInfo != null) {
                        isLogoutPending = true
                        launchActivityWhenStarted {
                            forceLogout(logoutInfo)
                        }
                        return
                    }
                }
            } else if (!hasCwLiveParam || isAccountChanged) {
                if (hasCwLiveParam && isAccountChanged) {
                    cwLiveParam?.let { param ->
                        startActivity(
                            IncomingCwLiveActivity.createIntent(
                                this@TopActivity,
                                CwLiveParam(
                                    param.liveId,
                                    param.roomId,
                                    param.roomTitle,
                                    param.caller,
                                    param.accountId,
                                    isAccountChanged = true,
                                ),
                            )
                        )
                        intent.removeExtra("CW_LIVE_PARAM")
                        intent.removeExtra("IS_ACCOUNT_CHANGED")
                    }
                }
            } else {
                // Here a live call parameter arrived without an account change. Online, it
                // switches to the call's account and returns early; offline, it shows a notice.
                // Either way the incoming call service is stopped.
                cwLiveParam?.let { param ->
                    if (networkAvailabilityChecker.isAvailable) {
                        viewModel.tracker.sendLogMessage("voip_notification_change_account")
                        changeAccount(param.accountId)
                        val loginData = (multiAccountUseCase as MultiAccountUseCaseImpl).accountRepository
                            .findLoginData(param.accountId)
                        showToast(getString(R.string.account_change_start, loginData?.name), false)
                        stopService(
                            Intent(
                                this@TopActivity,
                                IncomingCwLiveService::class.java,
                            )
                        )
                        return
                    }

                    showNotice(false, R.string.connection_offline)
                    stopService(
                        Intent(
                            this@TopActivity,
                            IncomingCwLiveService::class.java,
                        )
                    )
                }
            }
        }

        binding.viewModel = viewModel
        // retryCount holds the selected bottom navigation item id and defaults to the chat tab
        // when there is no saved state.
        viewModel.retryCount =
            savedInstanceState?.getInt("BOTTOM_NAVIGATION_ITEM_ID")
                ?: R.id.bottom_navigation_menu_chat

        // Setup toolbar
        setSupportActionBar(binding.topToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Setup room filter spinner adapter
        val spinner = binding.topSpinner
        // The adapter is filled from two fixed string arrays plus the sorted categories, each list
        // cleared before it is filled.
        val filterAdapter = RoomFilterAdapter(this, roomDao as RoomDaoImpl)
        val builtInFilters = resources.getStringArray(R.array.room_category_filter)
        filterAdapter.builtInFilters.clear()
        filterAdapter.builtInFilters.addAll(builtInFilters)

        val unreadRoomFilters = resources.getStringArray(R.array.room_category_filter2)
        filterAdapter.statusFilters.clear()
        filterAdapter.statusFilters.addAll(unreadRoomFilters)

        filterAdapter.setCategories(viewModel.getSortedCategories())
        spinner.adapter = filterAdapter

        // Skip the initial selection emitted on subscription
        spinner.itemSelections()
            .drop(1)
            .onEach { position -> roomFilterSelected(filterAdapter, position) }
            .catch { e -> logger.logWithError(TAG, e, false) }
            .launchIn(lifecycleScope)

        launchActivityWhenStarted {
            syncRoomFilterSelection(filterAdapter, spinner)
        }

        // Kept so onRestart and onRestoreInstanceState can update the spinner later.
        roomFilterAdapter = filterAdapter

        // Setup bottom navigation
        val bottomNavigation = binding.topBottomNavigation
        bottomNavigation.setBackgroundColor(ContextCompat.getColor(this, R.color.white_alice_040))
        bottomNavigation.setOnItemSelectedListener(TopActivityCallbacks(this, 2))

        // The menu view is taken as the navigation view's first child. If that cast fails, the
        // loop runs zero times and no item gets custom listeners.
        val menuView = bottomNavigation.getChildAt(0) as? BottomNavigationMenuView
        for (i in 0 until (menuView?.childCount ?: 0)) {
            val item = menuView?.getChildAt(i) as? BottomNavigationItemView
                ?: continue

            // The account item is found by comparing its title with the account string. It gets
            // untinted icons, a custom long click, a double tap that opens the account tab and a
            // replaced accessibility long-click action. Every other item gets
            // TopLongClickListener.
            if (item.itemData?.title == getString(R.string.account)) {
                item.setIconTintList(null)
                item.setOnLongClickListener(TopAccountListLongClickListener(this))

                val gestureDetector = GestureDetector(
                    this,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            showAccountTab()
                            return true
                        }
                    }
                )
                item.setOnTouchListener(PelnorelTouchListener(gestureDetector, 0))

                ViewCompat.replaceAccessibilityAction(
                    item,
                    AccessibilityActionCompat.ACTION_LONG_CLICK,
                    bottomNavigation.context.getString(R.string.account),
                    TopActivityCallbacks(this, 3),
                )
                continue
            }
            item.setOnLongClickListener(TopLongClickListener())
        }

        // Fragments restored by the fragment manager after recreation are reused, so a tab is not
        // added to the frame twice.
        roomListFragment = (findFragmentByTag(RoomListFragment.TAG) as? RoomListFragment)
            ?: RoomListFragment()
        bookmarkFragment = (findFragmentByTag(BookmarkFragment.TAG) as? BookmarkFragment)
            ?: BookmarkFragment()
        myTaskFragment = (findFragmentByTag(MyTaskFragment.TAG) as? MyTaskFragment)
            ?: MyTaskFragment()
        contactFragment = (findFragmentByTag(ContactFragment.TAG) as? ContactFragment)
            ?: ContactFragment()
        accountFragment = (findFragmentByTag(AccountFragment.TAG) as? AccountFragment)
            ?: AccountFragment()

        // A contact-request notification opens the contact tab at tab index 1 and records it as
        // the selected tab.
        if (isContactRequest) {
            showFragment(1, ContactFragment.TAG)
            binding.topBottomNavigation.selectedItemId =
                R.id.bottom_navigation_menu_contact
            viewModel.retryCount = R.id.bottom_navigation_menu_contact
            isContactRequest = false
        } else {
            // Chat and bookmark are shown directly. Any other saved id is only selected, which in
            // Material's bottom navigation calls the item-selected listener as a tap would.
            when (viewModel.retryCount) {
                R.id.bottom_navigation_menu_chat ->
                    showFragment(-1, RoomListFragment.TAG)

                R.id.bottom_navigation_menu_bookmark ->
                    showFragment(-1, BookmarkFragment.TAG)

                else ->
                    binding.topBottomNavigation.selectedItemId =
                        viewModel.retryCount
            }
        }

        try {
            updateShortcuts()
        } catch (e: SecurityException) {
            logger.logWithError(TAG, e, true)
        }

        // Only on a fresh start, not on recreation. The notification permission state is tracked
        // as a cold boot, and push registration starts with a callback that requests
        // POST_NOTIFICATIONS.
        if (savedInstanceState == null) {
            val isAddAccount = intent.getBooleanExtra("IS_ADD_ACCOUNT", false)
            // Before Android 13 there is no such permission; the notification setting decides.
            val notificationsAllowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
            } else {
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            }
            if (notificationsAllowed) {
                remoteNotificationTracker.send(
                    result = "authorized",
                    context = "cold_boot",
                )
            } else {
                remoteNotificationTracker.send(
                    result = "denied",
                    context = "cold_boot",
                )
            }

            viewModel.startPushNotificationRequest(applicationContext, isAddAccount) {
                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        }

        launchActivityWhenStarted {
            // A pending privacy policy revision takes precedence. App news is triggered only when
            // none is pending.
            val revisionCode = viewModel.getUnconfirmedPrivacyPolicyRevision()
            if (revisionCode != null) {
                showChangePrivacyPolicyNotice(revisionCode)
            } else {
                triggerAppNewsMessage(false)
            }
        }

        // Both result listeners are bound to this activity's lifecycle and receive results by
        // request key.
        supportFragmentManager.setFragmentResultListener(
            MultiAccountDialog.requestKey,
            this,
            TopActivityCallbacks(this, 0),
        )

        supportFragmentManager.setFragmentResultListener(
            PrepareCwLiveDialog.requestKey,
            this,
            TopActivityCallbacks(this, 1),
        )

        updateAccountIcon(binding.topBottomNavigation.selectedItemId == R.id.bottom_navigation_menu_account)

        val uuidJson = securePrefs.getString("KEY_UUID_JSON", "")
        if (uuidJson != null && uuidJson.isNotBlank()) {
            FragmentUtils.showIfAbsent(supportFragmentManager, "UUIDSendConfirmDialog") { fm, tag ->
                UUIDSendConfirmDialog().show(fm, tag)
            }
        }

        // A blank URL counts as absent. The extra is removed after the browser opens so recreation
        // does not open it again.
        val samlRedirectUrl = intent.getStringExtra("SAML_REDIRECT_URL")?.takeIf { it.isNotBlank() }
        if (samlRedirectUrl != null) {
            browserLauncher.openWebBrowser(this, Uri.parse(samlRedirectUrl), false, catchError = null)
            intent.removeExtra("SAML_REDIRECT_URL")
        }

        // Log whether the home screen badge is enabled
        if (ShortcutBadger.isBadgeCounterSupported(this) &&
            viewModel.prefs.getBoolean("prefs_home_badge_enabled", true)
        ) {
            viewModel.homeBadgeEnableTracker.trackingService.trackEventWithValue("home_badge_enable", 0L, LinkedHashMap())
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        hideSoftKeyboard()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRestart() {
        super.onRestart()
        // Categories may have changed while the activity was stopped, so the adapter is refreshed
        // once the activity resumes.
        launchActivityWhenResumed {
            roomFilterAdapter?.setCategories(viewModel.getSortedCategories())
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The spinner selection is set twice, 200 ms apart: first to adapter.count, then to
        // builtInFilters.size + 1. With 3 built-in filters it ends at position 4. Nothing happens
        // if the adapter was never set.
        launchActivityWhenResumed {
            val adapter = roomFilterAdapter ?: return@launchActivityWhenResumed
            binding.topSpinner.setSelection(adapter.count)
            delay(200L)
            binding.topSpinner.setSelection(adapter.builtInFilters.size + 1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving retryCount lets onCreate restore the same tab after recreation.
        outState.putInt(
            "BOTTOM_NAVIGATION_ITEM_ID",
            viewModel.retryCount
        )
    }

    override fun onStart() {
        super.onStart()
        // A new scope is made on every start because onStop cancels the previous one, and a
        // cancelled scope cannot launch again.
        val scope = MainScope()
        this.scope = scope

        // On later starts with the chat tab selected, the room list is shown again and refreshed.
        // The first start only sets the flag.
        if (hasStarted) {
            if (viewModel.retryCount == R.id.bottom_navigation_menu_chat) {
                val fragment = getFragmentForTag(RoomListFragment.TAG) as RoomListFragment
                showFragment(-1, RoomListFragment.TAG)
                fragment.refreshRoomsList()
            }
        } else {
            hasStarted = true
        }

        // Without a live call parameter, the chat badge is loaded once and then reloaded with
        // force on each update event.
        if (!hasCwLiveParam) {
            onBadgeUpdate(false)
            updateEventReceiver.events
                .onEach { onBadgeUpdate(true) }
                .launchIn(scope)
        }
        // No updater while a logout is pending, because forceLogout either switches account or
        // shows login.
        if (!isLogoutPending) {
            viewModel.startUpdater()
        }

        (liveStartEventReceiver as LiveStartEventService).eventFlow
            .onEach { handleLiveStartEvent(it as CwLiveStartEvent) }
            .launchIn(scope)

        // The badge LiveData receives the internal-test target flag on every start.
        viewModel.bottomNavigationBadgeLiveData.value = viewModel.isTargetInternalTestUseCase.isTarget
    }

    override fun onStop() {
        // The updater and the event scope are cancelled before super.onStop, and onStart starts
        // them again.
        viewModel.updaterScope?.cancel()
        viewModel.periodicalUpdater.stop()
        scope?.cancel()
        super.onStop()
    }
}
