/*
 * Shows a profile screen whose fields are bound to a ProfileViewModel shared across the hosting
 * activity, and turns taps on mail, phone, Skype, URL and address fields into intents.
 * initializeHeaderView puts one header into frameProfileAvatarContainer: the user's own share/copy
 * header, an accept/reject panel for an incoming request, or a generic header for other users
 * whose button label and action depend on viewModel.connectType. Network calls, dialogs and
 * navigation run as coroutines in one main-thread scope. Confirmation dialogs hand their yes/no
 * answer back through a Channel that the waiting coroutine receives. The scope also collects
 * viewModel.events from attach and is cancelled on detach.
 */
package com.pelnorel.android.shard.view

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.contact.ConnectType
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.contact.tracker.ContactRequestEventTrack.EventScreen
import com.pelnorel.android.feature.profile.ProfileEffect
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncher
import com.pelnorel.android.shard.legacy.databinding.MyProfileHeaderBinding
import com.pelnorel.android.shard.legacy.databinding.UserProfileHeaderBinding
import com.pelnorel.android.shard.legacy.databinding.UserProfileRequestedHeaderBinding
import com.pelnorel.android.shard.legacy.databinding.ViewProfileBinding
import com.pelnorel.android.shard.view.composable.contact.profile.ContactProfileView
import com.pelnorel.android.shard.viewmodel.ProfileViewModel
import com.pelnorel.android.tracker.generated.ContactRequestEventTracker
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt fills the lateinit fields below. The init block reads browserLauncher only inside a click
 * listener, so the field is used when the user taps, not during construction.
 */
@AndroidEntryPoint
class ProfileView(
  context: Context,
  attrs: AttributeSet?
) : Hilt_ProfileView(context, attrs, 0) {

  /**
   * Both callbacks are invoked only around a direct chat that must be started because none exists
   * yet. The branch that reuses an existing chat never calls them.
   */
  var onDirectChatStart: (() -> Unit)? = null
  var onDirectChatEnd: (() -> Unit)? = null

  /**
   * Stays null until initializeHeaderView builds the popup. Until then the `?.` in the note's
   * click listener makes a tap do nothing.
   */
  var copyMenu: PopupMenu? = null

  @Inject
  lateinit var getMyChatIdUseCase: GetMyChatIdUseCase

  @Inject
  lateinit var contactLimitHelpLauncher: ContactLimitHelpLauncher

  @Inject
  lateinit var browserLauncher: BrowserLauncher

  @Inject
  lateinit var clipboardManager: ClipboardManager

  @Inject
  lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

  @Inject
  lateinit var logger: Logger

  @Inject
  lateinit var trackingService: TrackingService

  /**
   * Lazy, so the injected trackingService is not read until the first request event is tracked.
   */
  private val trackerLazy = lazy { ContactRequestEventTracker(trackingService) }

  private val tracker get() = trackerLazy.value

  companion object {
    private const val TAG = "ProfileView"
  }

  private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Scoped to the activity, so every view and fragment in the same FragmentActivity gets this
   * ProfileViewModel instance. The cast throws ClassCastException if the view is inflated with any
   * other kind of context.
   */
  internal val viewModel = ViewModelProvider(context as FragmentActivity).get(ProfileViewModel::class)
  /**
   * Attaches the inflated layout to this FrameLayout. Setting lifecycleOwner lets bound observable
   * values refresh while the activity is active.
   */
  val binding = ViewProfileBinding.inflate(layoutInflater, this, true).apply {
    lifecycleOwner = context as FragmentActivity
    profileViewModel = viewModel
  }

  /**
   * SupervisorJob keeps one failed child, such as a failed request, from cancelling its siblings
   * or the events collector. Main is needed because the children touch views and show dialogs.
   */
  internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  init {
    binding.textProfileNote.setOnClickListener { copyMenu?.show() }
    binding.textMail.setOnClickListener { openUri(Uri.parse("mailto:${binding.textMail.text}")) }
    binding.textTelOrganization.setOnClickListener { openUri(Uri.parse("tel:${binding.textTelOrganization.text}")) }
    binding.textTelExtension.setOnClickListener { openUri(Uri.parse("tel:${binding.textTelExtension.text}")) }
    binding.textTelMobile.setOnClickListener { openUri(Uri.parse("tel:${binding.textTelMobile.text}")) }
    binding.textSkype.setOnClickListener { openUri(Uri.parse("skype:${binding.textSkype.text}")) }
    binding.textUrl.setOnClickListener {
      // Unlike the other fields, the URL goes through browserLauncher, with showLinkError as the
      // error callback.
      browserLauncher.openWebBrowser(context, Uri.parse(binding.textUrl.text.toString()), catchError = { error ->
        showLinkError(error)
      })
    }
    binding.textAddress.setOnClickListener {
      // The address is encoded because it can hold spaces and commas, and "geo:0,0?q=" makes it a
      // search query. For example, "1 Main St" becomes "geo:0,0?q=1%20Main%20St".
      openUri(Uri.parse("geo:0,0?q=${Uri.encode(binding.textAddress.text.toString())}"))
    }
  }

  /**
   * Not called from init; the owner calls it separately once the layout exists.
   */
  fun setupAccessibility() {
    binding.departmentTitle.setGroupingForAccessibility()
    binding.profileTitle.setGroupingForAccessibility()
    binding.addressTitle.setGroupingForAccessibility()
    binding.skypeTitle.setGroupingForAccessibility()
    binding.profileToolbarLayout.setNameForAccessibility()
  }

  /**
   * Makes each section title its own focusable stop for screen readers, while keeping the node
   * info the default delegate builds.
   */
  private fun View.setGroupingForAccessibility() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isFocusable = true
      }
    })
  }

  /**
   * Reads the profile name, organization and department out as one focusable item.
   */
  private fun View.setNameForAccessibility() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
      override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isFocusable = true
        // Built each time the node info is requested, so it reflects the latest view-model values.
        // With name "N", organization "" and department "D", the blank organization is dropped and
        // the result is "N, D".
        val name = viewModel.name.value?.let { "$it, " } ?: ""
        val organization = viewModel.organizationName.value?.takeIf { it.isNotEmpty() }?.let { "$it, " } ?: ""
        val department = viewModel.department.value ?: ""
        info.contentDescription = name + organization + department
      }
    })
  }

  /**
   * Picks exactly one of three headers. For any header other than the own-profile one, the view is
   * added later in a coroutine, but the copy popup below is built immediately and is the only
   * place copyMenu is set.
   */
  fun initializeHeaderView() {

    val meTargetUser = viewModel.currentUser()
    // The profile is treated as the user's own when the displayed user's id equals the view
    // model's account id.
    val isMyProfile = meTargetUser.userId == viewModel.accountId

    if (isMyProfile) {
      val view = DataBindingUtil.inflate<MyProfileHeaderBinding>(layoutInflater, R.layout.my_profile_header, null, false)
      // A blank pelnorelId hides both the share button and its separator, so no empty share action
      // is offered.
      val hasPelnorelId = meTargetUser.pelnorelId.isNotBlank()

      with(view) {
        if (!hasPelnorelId) {
          profileSharePelnorelId.visibility = View.GONE
          profileShareSeparator.visibility = View.GONE
        } else {
          profileSharePelnorelId.visibility = View.VISIBLE
          profileShareSeparator.visibility = View.VISIBLE
        }

        profileSharePelnorelId.setOnClickListener {
          // Launched because buildMessageBody suspends. ACTION_SEND with text/plain lets the
          // system offer any app that accepts shared text.
          scope.launch {
            val shareText = viewModel.buildMessageBody()
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            context.startActivity(intent)
          }
        }

        myProfileMyChat.setOnClickListener {
          // The copy itself happens when the view model emits ProfileEffect.ClipPelnorelId, which
          // is collected in onAttachedToWindow.
          viewModel.onClickPelnorelIdCopy()
        }

        // Every header branch clears the container first, so only one header is shown at a time.
        binding.frameProfileAvatarContainer.removeAllViews()
        binding.frameProfileAvatarContainer.addView(root)
      }
    } else if (viewModel.connectType == ConnectType.REQUESTED_CONTACT) {
      scope.launch {
        val view = DataBindingUtil.inflate<UserProfileRequestedHeaderBinding>(layoutInflater, R.layout.user_profile_requested_header, null, false)
        // requestView hosts ContactProfileView through setContent, with the reject and accept
        // handlers passed as lambdas.
        view.requestView.setContent {
          ContactProfileView(
            onReject = {
              viewModel.sendProfileTapRejectButton()
              if (!networkAvailabilityChecker.isAvailable) {
                context.showNotice(false, R.string.connection_offline)
              } else {
                scope.launch {
                  // Suspends until the user answers Yes or No. A No returns without calling the
                  // view model.
                  val result = alertRejectContactConfirmDialog()
                  if (!result) return@launch
                  // isSuccess and exceptionOrNull come from the returned Result, so at most one of
                  // the two blocks runs.
                  viewModel.rejectContactRequest().apply {
                    if (isSuccess) {
                      tracker.trackRejected(
                        screen = EventScreen.PROFILE,
                        targetId = viewModel.currentUser().userId,
                        selectedAccountId = viewModel.accountId
                      )
                      context.showNotice(false, R.string.refused)
                      // Replaces the request panel. The new header's label comes from
                      // viewModel.connectType as it stands at this moment.
                      showUserProfileHeader()
                    }
                    if (this.exceptionOrNull() != null) {
                      val mes = R.string.contact_request_cancel_error
                      context.showNotice(false, mes)
                    }
                  }
                }
              }
            },
            onAccept = {
              viewModel.sendProfileTapAcceptButton()
              if (!networkAvailabilityChecker.isAvailable) {
                context.showNotice(false, R.string.connection_offline)
              } else {
                // When the account's own contact limit is reached, only the explanation dialog is
                // shown and acceptContactRequest is not called.
                if (viewModel.isLimitReached.value) {
                  AlertDialog.Builder(context)
                    .setTitle(R.string.contact_unable_to_approve)
                    .setMessage(R.string.contact_limit_mail_invitation_unavailable_description)
                    .setPositiveButton(R.string.learn_more) { _, _ ->
                      contactLimitHelpLauncher.openContactLimitHelp()
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()

                  viewModel.trackShowContactLimitOver()
                } else {
                  scope.launch {
                    viewModel.acceptContactRequest().apply {
                      if (isSuccess) {
                        tracker.trackApproved(
                          screen = EventScreen.PROFILE,
                          targetId = viewModel.currentUser().userId,
                          selectedAccountId = viewModel.accountId
                        )
                        context.showNotice(false, R.string.approved)
                        // Now a contact, so the header is rebuilt for the new connection.
                        scope.launch {
                          // bindConnectType must finish first because showUserProfileHeader reads
                          // connectType once, when it picks the label.
                          viewModel.bindConnectType()
                          showUserProfileHeader()
                        }
                      }
                      if (this.exceptionOrNull() != null) {
                        val mes = R.string.contact_request_cancel_error
                        context.showNotice(false, mes)
                      }
                    }
                  }
                }
              }
            }
          )
        }

        binding.frameProfileAvatarContainer.removeAllViews()
        binding.frameProfileAvatarContainer.addView(view.root)
      }
    } else {
      scope.launch {
        showUserProfileHeader()
      }
    }

    // Anchored to the note text. The click listener ignores which item was chosen and always
    // copies the note's current text.
    val popup = PopupMenu(context, binding.textProfileNote)
    popup.menuInflater.inflate(R.menu.menu_copy, popup.menu)

    popup.setOnMenuItemClickListener {
      clipboardManager.setPrimaryClip(ClipData.newPlainText(null, binding.textProfileNote.text))
      true
    }
    copyMenu = popup
  }

  private suspend fun alertRejectContactConfirmDialog(): Boolean {
    // A rendezvous channel: send suspends until receive takes the value. The button handlers
    // therefore send from new coroutines instead of the click callback, and receive resumes only
    // when Yes or No is pressed. The cancel listener only records the dismissal.
    val channel = Channel<Boolean>()
    AlertDialog.Builder(context)
      .setMessage(context.getString(R.string.contact_request_reject_ask, viewModel.currentUser().name))
      .setPositiveButton(R.string.yes) { _, _ -> scope.launch { channel.send(true) } }
      .setNegativeButton(R.string.no) { _, _ -> scope.launch { channel.send(false) } }
      .setOnCancelListener {
        viewModel.profileTracker.trackDialogCancel(viewModel.source, viewModel.selectedAccountId, DialogCancelType.OTHER)
      }
      .show()
    return channel.receive()
  }

  /**
   * 他の人のプロフィール画面の場合、ヘッダービューの表示を行う。
   */
  private fun showUserProfileHeader() {
    // The label is chosen once from connectType. Known, requested and own profiles all read as
    // direct chat.
    val view = DataBindingUtil.inflate<UserProfileHeaderBinding>(layoutInflater, R.layout.user_profile_header, null, false)
    view.headerText.setText(
      when (viewModel.connectType) {
        ConnectType.KNOWN_CONTACT -> R.string.direct_chat
        ConnectType.UNKNOWN_CONTACT -> R.string.add_contact
        ConnectType.REQUESTED_CONTACT -> R.string.direct_chat
        ConnectType.REQUESTING_CONTACT -> R.string.contact_request_cancel
        ConnectType.ME -> R.string.direct_chat
      }
    )
    // Passes this binding so later label changes in onClickUserProfileHeader land on the header
    // the user tapped.
    view.headerImage.setOnClickListener { scope.launch { onClickUserProfileHeader(view) } }

    // Note: clear prev header
    binding.frameProfileAvatarContainer.removeAllViews()
    binding.frameProfileAvatarContainer.addView(view.root)
  }

  /**
   * Returns the channel at once, while the dialog is built in a coroutine because
   * isContactLimitReached suspends. The caller receives the answer. The title is added only in the
   * limit-reached wording.
   */
  private fun showAddContactDialog(): Channel<Boolean> {
    val channel = Channel<Boolean>()
    scope.launch {
      val isOtherContactsLimitReached = viewModel.isContactLimitReached(viewModel.currentUser().userId)
      val name = viewModel.currentUser().name
      val message = if (isOtherContactsLimitReached) {
        context.getString(R.string.contact_other_contacts_limit_reached, name)
      } else {
        context.getString(R.string.contact_request_send_ask, name)
      }
      val builder = AlertDialog.Builder(context)
      if (isOtherContactsLimitReached) {
        builder.setTitle(R.string.contact_request_send)
      }
      builder.setMessage(message)
        .setPositiveButton(R.string.yes) { _, _ ->
          viewModel.trackContactRequestConfirmTapOk(isOtherContactsLimitReached)
          scope.launch { channel.send(true) }
        }
        .setNegativeButton(R.string.no) { _, _ ->
          viewModel.trackContactRequestConfirmTapCancelButton(isOtherContactsLimitReached)
          scope.launch { channel.send(false) }
        }
        .setOnCancelListener { viewModel.trackContactRequestConfirmTapCancelOther(isOtherContactsLimitReached) }
        .show()
      // Tracked right after the dialog is shown, with the same limit flag as the button events.
      viewModel.trackProfileTapContactRequestConfirm(isOtherContactsLimitReached)
    }
    return channel
  }

  private suspend fun onClickUserProfileHeader(view: UserProfileHeaderBinding) {
    // Offline taps return before any tracking or dialog.
    if (!viewModel.networkAvailabilityChecker.isAvailable) {
      context.showNotice(false, R.string.connection_offline)
      return
    }
    when (viewModel.connectType) {
      // Both branches call startDirectChat. Only the branch without an existing chat fires the
      // start/end callbacks and reports failures.
      ConnectType.KNOWN_CONTACT, ConnectType.ME -> {
        val targetUser = viewModel.currentUser()
        val source = viewModel.source
        val profileSelectedAccountId = viewModel.selectedAccountId
        viewModel.profileTracker.trackingService.trackEventWithValue(
          "profile_tap_direct_chat_button",
          0L,
          linkedMapOf<String, Any>("source" to source, "selected_account_id" to profileSelectedAccountId)
        )
        // note: 既にトークが始められる前提は正しいのか?
        if (!targetUser.hasDirectChat) {
          scope.launch {
            onDirectChatStart?.invoke()
            val result = viewModel.startDirectChat(targetUser.userId).onSuccess {
              context.startActivity(TimelineActivity.createIntent(context, it))
            }
            val error = result.exceptionOrNull()
            if (error != null) {
              logger.logWithError(TAG, throwable = error)
              context.showNotice(false, R.string.empty_chat)
            }
            // Runs after both success and failure, so the owner can end any progress state it
            // began in onDirectChatStart.
            onDirectChatEnd?.invoke()
          }
        } else {
          // The existing direct chat is taken from the cached rooms by the same use case.
          scope.launch {
            viewModel.startDirectChat(targetUser.userId).onSuccess {
              context.startActivity(TimelineActivity.createIntent(context, it))
            }
          }
        }
      }
      ConnectType.UNKNOWN_CONTACT, ConnectType.REQUESTED_CONTACT -> {
        viewModel.trackTapContactRequestButton()
        // isLimitReached is checked here, while showAddContactDialog separately checks the target
        // user's limit via isContactLimitReached.
        if (viewModel.isLimitReached.value) {
          AlertDialog.Builder(context)
            .setTitle(R.string.contact_request_cannot_be_sent)
            .setMessage(R.string.contact_limit_mail_invitation_unavailable_description)
            .setPositiveButton(R.string.learn_more) { _, _ ->
              contactLimitHelpLauncher.openContactLimitHelp()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
              viewModel.onContactLimitedCancelWhenRequestAction(true)
            }
            .setOnCancelListener { viewModel.onContactLimitedCancelWhenRequestAction(false) }
            .show()
          viewModel.trackProfileTapContactRequestConfirm()
          return
        }
        // Suspends this click coroutine until the user answers the add-contact dialog.
        val confirmed = showAddContactDialog().receive()
        if (!confirmed) return
        viewModel.addRequest().apply {
          if (isSuccess) {
            viewModel.trackContactRequest()
            tracker.trackRequested(
              screen = EventScreen.PROFILE,
              targetId = viewModel.accountId,
              selectedAccountId = viewModel.currentUser().userId
            )
            // Changes the label on the tapped header in place instead of inflating a new header.
            view.headerText.setText(R.string.contact_request_cancel)
            context.showNotice(false, R.string.send_contact_request)
          }
          exceptionOrNull()?.let { error ->
            logger.logWithError(TAG, throwable = error)
            // A non-empty IOException message is shown as is; any other error, or an IOException
            // with an empty message, falls back to contact_request_error.
            val mes = (error as? IOException)?.message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.contact_request_error)
            context.showToast(mes, false)
          }
        }
      }
      ConnectType.REQUESTING_CONTACT -> {
        val source = viewModel.source
        val profileSelectedAccountId = viewModel.selectedAccountId
        viewModel.profileTracker.trackingService.trackEventWithValue(
          "profile_tap_contact_request_cancel_button",
          0L,
          linkedMapOf<String, Any>("source" to source, "selected_account_id" to profileSelectedAccountId)
        )
        // Same channel pattern as alertRejectContactConfirmDialog, written inline; a dismissal
        // only records the cancel event.
        val channel = Channel<Boolean>()
        AlertDialog.Builder(context)
          .setMessage(context.getString(R.string.contact_request_cancel_ask, viewModel.currentUser().name))
          .setPositiveButton(R.string.yes) { _, _ -> scope.launch { channel.send(true) } }
          .setNegativeButton(R.string.no) { _, _ -> scope.launch { channel.send(false) } }
          .setOnCancelListener {
            viewModel.profileTracker.trackDialogCancel(viewModel.source, viewModel.selectedAccountId, DialogCancelType.OTHER)
          }
          .show()
        // Suspends the click coroutine until Yes or No. No stops here without calling
        // cancelContactRequest.
        if (!channel.receive()) return
        scope.launch {
          viewModel.cancelContactRequest().apply {
            if (isSuccess) {
              val targetUser = viewModel.currentUser()
              val cancelSource = viewModel.source
              val selectedAccountId = viewModel.selectedAccountId
              viewModel.profileTracker.trackingService.trackEventWithValue(
                "profile_send_cancel",
                0L,
                linkedMapOf<String, Any>("source" to cancelSource, "selected_account_id" to selectedAccountId)
              )
              tracker.trackCanceled(
                screen = EventScreen.PROFILE,
                targetId = viewModel.accountId,
                selectedAccountId = targetUser.userId
              )

              // Restores the add-contact label on the same header after the request is withdrawn.
              view.headerText.setText(R.string.add_contact)
              context.showNotice(false, R.string.contact_request_canceled)
            }
            if (this.exceptionOrNull() != null) {
              val mes = R.string.contact_request_cancel_error
              context.showNotice(false, mes)
            }
          }
        }
      }
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets the intent start from a view context that may not be an activity.
   * resolveActivity turns "no handler" into an error notice instead of an exception, and the catch
   * routes any other throwable, such as a SecurityException, to showLinkError as well.
   */
  fun openUri(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
      intent.apply {
        if (resolveActivity(context.packageManager) != null) {
          context.startActivity(this)
        } else {
          showLinkError(ActivityNotFoundException("Activity not found."))
        }
      }
    } catch (throwable: Throwable) {
      showLinkError(throwable)
    }
  }

  /**
   * Logs every error. Only a SecurityException gets invalid_link; anything else, including the
   * ActivityNotFoundException created in openUri, gets not_found_app_to_open_with.
   */
  fun showLinkError(throwable: Throwable) {
    logger.logWithError(TAG, throwable = throwable)
    if (throwable is SecurityException) {
      context.showNotice(false, R.string.invalid_link)
    } else {
      context.showNotice(false, R.string.not_found_app_to_open_with)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Collection runs in the view's scope from attach until onDetachedFromWindow cancels it.
    viewModel.events
      .onEach { effect ->
        when (effect) {
          is ProfileEffect.NavigateToContactLimitHelp -> {
            contactLimitHelpLauncher.openContactLimitHelp()
          }
          is ProfileEffect.ClipPelnorelId -> {
            // The label "pelnorelId" is only the clip description; the copied text is the ID
            // itself.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("pelnorelId", effect.pelnorelId))
            context.showNotice(false, R.string.text_copied)
          }
        }
      }
      .launchIn(scope)
  }

  override fun onDetachedFromWindow() {
    // Cancels every pending child, including coroutines waiting on a dialog channel and the events
    // collection.
    scope.cancel()
    super.onDetachedFromWindow()
  }
}
