/*
 * Fills the dependency fields of fragments and dialogs for one fragment-level Hilt component. Most
 * values come from the singleton component, and a few come from the activity component. Each
 * public entry point has its name and signature fixed by the base class. It passes its argument to
 * a private helper, which assigns fields in turn and returns the same instance, and the entry
 * point discards that return value. A value is fetched either through a provider's get(), from a
 * factory method on a parent component, or from a dispatcher factory called with the singleton's
 * dispatcherModule. The only object built from this component's own state is the in-app update
 * event handler, which is bound to the fragment given to the constructor.
 */
package com.pelnorel.android.shard

import androidx.fragment.app.Fragment
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersDefaultFactory
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory
import com.pelnorel.android.feature.inappupdate.di.FragmentScopedInAppUpdateEventHandlerModule
import com.pelnorel.android.feature.inappupdate.ui.FragmentScopedInAppUpdateEventHandler
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuDialog
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuDialog
import com.pelnorel.android.shard.di.AccountSettingUrlProviderModule
import com.pelnorel.android.shard.fragment.AccountFragment
import com.pelnorel.android.shard.fragment.BookmarkFragment
import com.pelnorel.android.shard.fragment.ContactFragment
import com.pelnorel.android.shard.fragment.ContactInviteByAddressFragment
import com.pelnorel.android.shard.fragment.ContactInviteFragment
import com.pelnorel.android.shard.fragment.ContactSearchListFragment
import com.pelnorel.android.shard.fragment.FilePreviewFragment
import com.pelnorel.android.shard.fragment.MentionMembersFragment
import com.pelnorel.android.shard.fragment.MyTaskFragment
import com.pelnorel.android.shard.fragment.PassCodeConfirmFragment
import com.pelnorel.android.shard.fragment.PreviewFileFragment
import com.pelnorel.android.shard.fragment.PreviewImageFragment
import com.pelnorel.android.shard.fragment.PreviewMediaFragment
import com.pelnorel.android.shard.fragment.PreviewPdfFragment
import com.pelnorel.android.shard.fragment.PreviewTextFragment
import com.pelnorel.android.shard.fragment.PushNotificationAppealFragment
import com.pelnorel.android.shard.fragment.PushNotificationMigrateFragment
import com.pelnorel.android.shard.fragment.RoomListFragment
import com.pelnorel.android.shard.fragment.dialog.ContactRequestReceivedCancelConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.CwLiveMemberSelectDialog
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.FeedbackSendDialog
import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.FileInfoDialog
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog
import com.pelnorel.android.shard.fragment.dialog.HolidayPickerDialog
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog
import com.pelnorel.android.shard.fragment.dialog.LeaveRoomConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog
import com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationBottomSheet
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationDialog
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog
import com.pelnorel.android.shard.fragment.dialog.ProfilePelnorelIdEditDialog
import com.pelnorel.android.shard.fragment.dialog.ReDownloadConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.ReactionUserListDialog
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.VoiceRecorderDialog
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers

/**
 * One instance per fragment, under the activity component of its host.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$FragmentCImpl`(
  @JvmField val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`,
  @JvmField val accountSettingUrlProviderModule: AccountSettingUrlProviderModule,
  @JvmField val fragmentScopedInAppUpdateEventHandlerModule: FragmentScopedInAppUpdateEventHandlerModule,
  @JvmField val fragment: Fragment,
) : `CwApplication_HiltComponents$FragmentC`() {
  /**
   * Points back at this component, so code here reaches its own members through a name in the same
   * style as singletonCImpl and activityCImpl. The RoomListFragment helper obtains its in-app
   * update handler through it.
   */
  @JvmField
  val fragmentCImpl: `DaggerCwApplication_HiltComponents_SingletonC$FragmentCImpl` = this

  /**
   * Builds a new handler on every call, since nothing in this class caches it, so each
   * RoomListFragment injection gets its own. The handler pairs the fragment this component was
   * created for with three values fetched from singleton providers at call time, not when the
   * component is constructed: the in-app update repository, the in-app update service and the
   * tracking service.
   */
  fun fragmentScopedInAppUpdateEventHandler(): FragmentScopedInAppUpdateEventHandler = FragmentScopedInAppUpdateEventHandler(fragmentCImpl.fragment, singletonCImpl.inAppUpdateRepositoryProvider.get(), singletonCImpl.inAppUpdateServiceProvider.get(), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * View-model factories are not chosen at fragment level. Whatever the activity component returns
   * is passed straight through, so a fragment resolves view models through the same source as its
   * host activity.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()

  /**
   * Every entry point overrides the base class, so its name (inject, injectMembers or injectX) and
   * parameter type must match exactly, or it stops overriding. Each entry point forwards to a
   * private helper and ignores the instance the helper returns.
   */
  override fun inject(reactionMenuDialog: ReactionMenuDialog) {
    injectReactionMenuDialog(reactionMenuDialog)
  }
  /**
   * A helper gives back the very object it received, with only its fields assigned. The field
   * assignments inside a helper do not read one another, so their order carries no meaning, and
   * each provider or factory call runs when its own line runs.
   */
  private fun injectReactionMenuDialog(instance: ReactionMenuDialog): ReactionMenuDialog {
    // Fetched through a singleton-component provider at injection time. The ReactionMenuDialog
    // therefore shares this source with every other class here that has a trackingService field.
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  /**
   * Uses the injectMembers name where ReactionMenuDialog uses inject. Each name is fixed by its
   * base-class declaration, not chosen here.
   */
  override fun injectMembers(allReactionMenuDialog: AllReactionMenuDialog) {
    injectAllReactionMenuDialog(allReactionMenuDialog)
  }
  private fun injectAllReactionMenuDialog(instance: AllReactionMenuDialog): AllReactionMenuDialog {
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectAccountFragment(accountFragment: AccountFragment) {
    injectAccountFragment2(accountFragment)
  }
  /**
   * The 2 suffix is needed because a private injectAccountFragment(AccountFragment) would have the
   * same signature as the public override above and fail to compile.
   */
  private fun injectAccountFragment2(instance: AccountFragment): AccountFragment {
    // These three values come from factory methods on the singleton component rather than from
    // provider fields. Whether two injections share an object therefore depends on those methods.
    instance.getMyChatIdUseCase = singletonCImpl.getMyChatIdUseCaseImpl()
    instance.accountSettingUrlProvider = singletonCImpl.accountSettingUrlProviderImpl()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    // The IO dispatcher is produced by calling the module factory with the singleton's
    // dispatcherModule on every injection; no provider sits in between.
    instance.coroutineDispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectBookmarkFragment(bookmarkFragment: BookmarkFragment) {
    injectBookmarkFragment2(bookmarkFragment)
  }
  private fun injectBookmarkFragment2(instance: BookmarkFragment): BookmarkFragment {
    // BookmarkFragment gets the widest mix of event sources among the fragments: a periodical
    // updater, an update event receiver and a receiver for update requests.
    instance.periodicalUpdater = singletonCImpl.periodicalUpdaterProvider.get()
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    // The field named for update requests is filled from the push-notification event service
    // provider, so those requests reach the fragment through that service. The field name and the
    // provider name differ.
    instance.updateRequestEventReceiver = singletonCImpl.pushNotificationEventServiceProvider.get()
    instance.chatService = singletonCImpl.chatServiceImpl()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    instance.tdUtils = singletonCImpl.tdUtilsProvider.get()
    return instance
  }

  override fun injectContactFragment(contactFragment: ContactFragment) {
    injectContactFragment2(contactFragment)
  }
  /**
   * ContactFragment only needs a logger, the tracking service and the network checker, all fetched
   * through singleton providers.
   */
  private fun injectContactFragment2(instance: ContactFragment): ContactFragment {
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    return instance
  }

  override fun injectContactInviteByAddressFragment(contactInviteByAddressFragment: ContactInviteByAddressFragment) {
    injectContactInviteByAddressFragment2(contactInviteByAddressFragment)
  }
  private fun injectContactInviteByAddressFragment2(instance: ContactInviteByAddressFragment): ContactInviteByAddressFragment {
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    // These two values come from the activity component, not the singleton. They are tied to the
    // host activity, while the tracking service, pass-code utilities and e-mail resolver in this
    // helper are not.
    instance.contactLimitHelpLauncher = activityCImpl.contactLimitHelpLauncherImpl()
    instance.inviteContactResultMessageBuilder = activityCImpl.inviteContactResultMessageBuilderImpl()
    // Obtained from a singleton factory method, so no provider's get() is involved for this one
    // value.
    instance.emailAddressContentResolver = singletonCImpl.emailAddressContentResolver()
    return instance
  }

  override fun injectContactInviteFragment(contactInviteFragment: ContactInviteFragment) {
    injectContactInviteFragment2(contactInviteFragment)
  }
  private fun injectContactInviteFragment2(instance: ContactInviteFragment): ContactInviteFragment {
    // The same two activity-level values as the by-address fragment, assigned in the opposite
    // order. Nothing depends on that order, because the assignments are independent.
    instance.inviteContactResultMessageBuilder = activityCImpl.inviteContactResultMessageBuilderImpl()
    instance.contactLimitHelpLauncher = activityCImpl.contactLimitHelpLauncherImpl()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectContactSearchListFragment(contactSearchListFragment: ContactSearchListFragment) {
    injectContactSearchListFragment2(contactSearchListFragment)
  }
  private fun injectContactSearchListFragment2(instance: ContactSearchListFragment): ContactSearchListFragment {
    // The search list reuses the activity's contact-limit help launcher, so all three
    // contact-invite screens hold launchers from the same activity component.
    instance.contactLimitHelpLauncher = activityCImpl.contactLimitHelpLauncherImpl()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectFilePreviewFragment(filePreviewFragment: FilePreviewFragment) {
    injectFilePreviewFragment2(filePreviewFragment)
  }
  private fun injectFilePreviewFragment2(instance: FilePreviewFragment): FilePreviewFragment {
    // FilePreviewFragment is a different class from PreviewFileFragment further down. Each gets
    // its own entry point and its own set of fields.
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun injectMembers(mentionMembersFragment: MentionMembersFragment) {
    injectMentionMembersFragment(mentionMembersFragment)
  }
  private fun injectMentionMembersFragment(instance: MentionMembersFragment): MentionMembersFragment {
    // userService comes from a singleton factory method. MentionMemberSelectDialog and
    // ReactionUserListDialog obtain theirs the same way.
    instance.userService = singletonCImpl.userServiceImpl()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectMembers(myTaskFragment: MyTaskFragment) {
    injectMyTaskFragment(myTaskFragment)
  }
  private fun injectMyTaskFragment(instance: MyTaskFragment): MyTaskFragment {
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    // The file-preview receiver is filled from the file-preview event service provider. Its field
    // name and the provider name differ.
    instance.filePreviewReceiver = singletonCImpl.filePreviewEventServiceProvider.get()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    // tracker comes from trackerProvider, which is a separate provider from the
    // tdTrackingServiceProvider behind the trackingService fields elsewhere.
    instance.tracker = singletonCImpl.trackerProvider.get()
    return instance
  }

  override fun injectMembers(passCodeConfirmFragment: PassCodeConfirmFragment) {
    injectPassCodeConfirmFragment(passCodeConfirmFragment)
  }
  private fun injectPassCodeConfirmFragment(instance: PassCodeConfirmFragment): PassCodeConfirmFragment {
    // The pass-code confirmation screen gets the largest set of fields among the fragments. These
    // include secure preferences, pass-code utilities, a use case that clears all accounts, the
    // application lifecycle state and the notification channel service.
    instance.securePrefs = singletonCImpl.securePreferencesProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.clearAllAccountUseCase = singletonCImpl.clearAllAccountUseCaseImpl()
    instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get()
    instance.notificationChannelService = singletonCImpl.notificationChannelServiceProvider.get()
    // me is fetched through its own singleton provider, like the logger on the next line.
    instance.me = singletonCImpl.meProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun injectMembers(previewFileFragment: PreviewFileFragment) {
    injectPreviewFileFragment(previewFileFragment)
  }
  private fun injectPreviewFileFragment(instance: PreviewFileFragment): PreviewFileFragment {
    // The file-icon resource provider comes from a singleton factory method.
    // FileUploadPreviewDialog gets its value from the same method.
    instance.fileIconResourceProvider = singletonCImpl.fileIconResourceProvider()
    return instance
  }

  override fun injectMembers(previewImageFragment: PreviewImageFragment) {
    injectPreviewImageFragment(previewImageFragment)
  }
  private fun injectPreviewImageFragment(instance: PreviewImageFragment): PreviewImageFragment {
    // The image preview gets separate receivers for download and share events, each fetched
    // through its own singleton provider.
    instance.imageDownloadEventReceiver = singletonCImpl.imageDownloadEventServiceProvider.get()
    instance.imageShareEventReceiver = singletonCImpl.imageShareEventServiceProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun injectMembers(previewMediaFragment: PreviewMediaFragment) {
    injectPreviewMediaFragment(previewMediaFragment)
  }
  private fun injectPreviewMediaFragment(instance: PreviewMediaFragment): PreviewMediaFragment {
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun injectMembers(previewPdfFragment: PreviewPdfFragment) {
    injectPreviewPdfFragment(previewPdfFragment)
  }
  private fun injectPreviewPdfFragment(instance: PreviewPdfFragment): PreviewPdfFragment {
    // There is nothing to assign, but the entry point must still exist to satisfy the base class.
    // A call leaves the PDF fragment as it was.
    return instance
  }

  override fun injectMembers(previewTextFragment: PreviewTextFragment) {
    injectPreviewTextFragment(previewTextFragment)
  }
  private fun injectPreviewTextFragment(instance: PreviewTextFragment): PreviewTextFragment {
    instance.logger = singletonCImpl.loggerProvider.get()
    // The main dispatcher is taken directly from kotlinx.coroutines, while the IO dispatcher on
    // the next line goes through dispatcherModule. Changing that module therefore affects only
    // dispatchersIO here.
    instance.dispatchersMain = Dispatchers.Main
    instance.dispatchersIO = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    return instance
  }

  override fun injectMembers(pushNotificationAppealFragment: PushNotificationAppealFragment) {
    injectPushNotificationAppealFragment(pushNotificationAppealFragment)
  }
  private fun injectPushNotificationAppealFragment(instance: PushNotificationAppealFragment): PushNotificationAppealFragment {
    // The appeal screen needs only the tracking service. The migrate screen below adds a logger.
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectMembers(pushNotificationMigrateFragment: PushNotificationMigrateFragment) {
    injectPushNotificationMigrateFragment(pushNotificationMigrateFragment)
  }
  private fun injectPushNotificationMigrateFragment(instance: PushNotificationMigrateFragment): PushNotificationMigrateFragment {
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun injectMembers(roomListFragment: RoomListFragment) {
    injectRoomListFragment(roomListFragment)
  }
  private fun injectRoomListFragment(instance: RoomListFragment): RoomListFragment {
    // RoomListFragment is the one injection in this class that uses fragment-level state, through
    // the handler on the last assignment.
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    // The availability receiver is fetched from the in-app update event service provider. The
    // handler built for the next field is given the in-app update service provider instead, which
    // is a different provider.
    instance.inAppUpdateAvailabilityEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    // The handler holds this component's constructor fragment, not the instance argument. The two
    // are the same object only when this component was built for this RoomListFragment.
    instance.inAppUpdateEventHandler = fragmentCImpl.fragmentScopedInAppUpdateEventHandler()
    return instance
  }

  override fun injectContactRequestReceivedCancelConfirmDialog(contactRequestReceivedCancelConfirmDialog: ContactRequestReceivedCancelConfirmDialog) {
    injectContactRequestReceivedCancelConfirmDialog2(contactRequestReceivedCancelConfirmDialog)
  }
  private fun injectContactRequestReceivedCancelConfirmDialog2(instance: ContactRequestReceivedCancelConfirmDialog): ContactRequestReceivedCancelConfirmDialog {
    // Both contact-request cancel dialogs, received and sent, get only the tracking service,
    // through the same provider.
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectContactRequestSentCancelConfirmDialog(contactRequestSentCancelConfirmDialog: ContactRequestSentCancelConfirmDialog) {
    injectContactRequestSentCancelConfirmDialog2(contactRequestSentCancelConfirmDialog)
  }
  private fun injectContactRequestSentCancelConfirmDialog2(instance: ContactRequestSentCancelConfirmDialog): ContactRequestSentCancelConfirmDialog {
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun injectCwLiveMemberSelectDialog(cwLiveMemberSelectDialog: CwLiveMemberSelectDialog) {
    injectCwLiveMemberSelectDialog2(cwLiveMemberSelectDialog)
  }
  private fun injectCwLiveMemberSelectDialog2(instance: CwLiveMemberSelectDialog): CwLiveMemberSelectDialog {
    // The member-select dialog uses tracker from trackerProvider, not the
    // tdTrackingServiceProvider used by most dialogs.
    instance.tracker = singletonCImpl.trackerProvider.get()
    return instance
  }

  override fun injectDeleteRoomConfirmDialog(deleteRoomConfirmDialog: DeleteRoomConfirmDialog) {
    injectDeleteRoomConfirmDialog2(deleteRoomConfirmDialog)
  }
  private fun injectDeleteRoomConfirmDialog2(instance: DeleteRoomConfirmDialog): DeleteRoomConfirmDialog {
    // The delete-room and leave-room confirmations both get only tracker.
    instance.tracker = singletonCImpl.trackerProvider.get()
    return instance
  }

  override fun injectFeedbackSendDialog(feedbackSendDialog: FeedbackSendDialog) {
    injectFeedbackSendDialog2(feedbackSendDialog)
  }
  private fun injectFeedbackSendDialog2(instance: FeedbackSendDialog): FeedbackSendDialog {
    // The feedback dialog combines tracking, logging, the current-plan use case, a locale provider
    // and a browser launcher. The last three come from singleton factory methods rather than
    // providers.
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.getCurrentPlanUseCase = singletonCImpl.getCurrentPlanUseCaseImpl()
    instance.localeProvider = singletonCImpl.localeProviderImpl()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    return instance
  }

  override fun injectFileDownloadConfirmDialog(fileDownloadConfirmDialog: FileDownloadConfirmDialog) {
    injectFileDownloadConfirmDialog2(fileDownloadConfirmDialog)
  }
  private fun injectFileDownloadConfirmDialog2(instance: FileDownloadConfirmDialog): FileDownloadConfirmDialog {
    // Plain shared preferences come from sharedPreferencesProvider, which is a separate provider
    // from securePreferencesProvider used by the pass-code and UUID screens.
    instance.sharedPrefs = singletonCImpl.sharedPreferencesProvider.get()
    return instance
  }

  override fun injectFileInfoDialog(fileInfoDialog: FileInfoDialog) {
    injectFileInfoDialog2(fileInfoDialog)
  }
  private fun injectFileInfoDialog2(instance: FileInfoDialog): FileInfoDialog {
    // Both DAOs come from singleton factory methods, while the date utilities come through a
    // provider.
    instance.roomDao = singletonCImpl.roomDaoImpl()
    instance.userDao = singletonCImpl.userDaoImpl()
    instance.cwDateUtils = singletonCImpl.cwDateUtilsProvider.get()
    return instance
  }

  override fun injectFileUploadPreviewDialog(fileUploadPreviewDialog: FileUploadPreviewDialog) {
    injectFileUploadPreviewDialog2(fileUploadPreviewDialog)
  }
  private fun injectFileUploadPreviewDialog2(instance: FileUploadPreviewDialog): FileUploadPreviewDialog {
    instance.fileIconResourceProvider = singletonCImpl.fileIconResourceProvider()
    return instance
  }

  override fun inject(holidayPickerDialog: HolidayPickerDialog) {
    injectHolidayPickerDialog(holidayPickerDialog)
  }
  private fun injectHolidayPickerDialog(instance: HolidayPickerDialog): HolidayPickerDialog {
    // The holiday picker needs the account DAO plus a locale provider. The plain time picker
    // further down gets only the account DAO.
    instance.accountDao = singletonCImpl.accountDaoImpl()
    instance.localeProvider = singletonCImpl.localeProviderImpl()
    return instance
  }

  override fun inject(intervalTimePickerDialog: IntervalTimePickerDialog) {
    injectIntervalTimePickerDialog(intervalTimePickerDialog)
  }
  private fun injectIntervalTimePickerDialog(instance: IntervalTimePickerDialog): IntervalTimePickerDialog {
    // The interval picker gets only a logger and no account DAO, unlike the other two pickers.
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(invitationLinkEditDialog: InvitationLinkEditDialog) {
    injectInvitationLinkEditDialog(invitationLinkEditDialog)
  }
  private fun injectInvitationLinkEditDialog(instance: InvitationLinkEditDialog): InvitationLinkEditDialog {
    instance.logger = singletonCImpl.loggerProvider.get()
    // The invitation-link editor's single dispatcher field receives the IO dispatcher, built from
    // dispatcherModule as in the other helpers.
    instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    return instance
  }

  override fun inject(leaveRoomConfirmDialog: LeaveRoomConfirmDialog) {
    injectLeaveRoomConfirmDialog(leaveRoomConfirmDialog)
  }
  private fun injectLeaveRoomConfirmDialog(instance: LeaveRoomConfirmDialog): LeaveRoomConfirmDialog {
    instance.tracker = singletonCImpl.trackerProvider.get()
    return instance
  }

  override fun inject(logoutConfirmDialog: LogoutConfirmDialog) {
    injectLogoutConfirmDialog(logoutConfirmDialog)
  }
  private fun injectLogoutConfirmDialog(instance: LogoutConfirmDialog): LogoutConfirmDialog {
    // The logout confirmation is the only helper that fills both tracker and trackingService, and
    // it fetches them through two different singleton providers.
    instance.tracker = singletonCImpl.trackerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun inject(mentionMemberSelectDialog: MentionMemberSelectDialog) {
    injectMentionMemberSelectDialog(mentionMemberSelectDialog)
  }
  private fun injectMentionMemberSelectDialog(instance: MentionMemberSelectDialog): MentionMemberSelectDialog {
    // The mention-member dialog gets only userService, while MentionMembersFragment also receives
    // the tracking service.
    instance.userService = singletonCImpl.userServiceImpl()
    return instance
  }

  override fun inject(messageCopyDialog: MessageCopyDialog) {
    injectMessageCopyDialog(messageCopyDialog)
  }
  private fun injectMessageCopyDialog(instance: MessageCopyDialog): MessageCopyDialog {
    // The message formatter is fetched from the pelnorelMessageFormatterProvider on the singleton
    // component.
    instance.messageFormatter = singletonCImpl.pelnorelMessageFormatterProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(messageLimitationBottomSheet: MessageLimitationBottomSheet) {
    injectMessageLimitationBottomSheet(messageLimitationBottomSheet)
  }
  private fun injectMessageLimitationBottomSheet(instance: MessageLimitationBottomSheet): MessageLimitationBottomSheet {
    // The bottom-sheet form of the message-limit screen needs more than the dialog form below. It
    // also gets the limitation use case, a dedicated message-limit tracker and the
    // contact-limitation check.
    instance.messageLimitationUseCase = singletonCImpl.messageLimitationUseCaseImpl()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.messageLimitTracker = singletonCImpl.messageLimitTrackerProvider.get()
    // This value is produced by a singleton factory method, like the limitation use case on the
    // first line of this helper.
    instance.isContactLimitationEnabledUseCase = singletonCImpl.isContactLimitationEnabledUseCaseImpl()
    return instance
  }

  override fun inject(messageLimitationDialog: MessageLimitationDialog) {
    injectMessageLimitationDialog(messageLimitationDialog)
  }
  private fun injectMessageLimitationDialog(instance: MessageLimitationDialog): MessageLimitationDialog {
    // The dialog form keeps only the tracking service and the browser launcher.
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    return instance
  }

  override fun inject(multiAccountDialog: MultiAccountDialog) {
    injectMultiAccountDialog(multiAccountDialog)
  }
  private fun injectMultiAccountDialog(instance: MultiAccountDialog): MultiAccountDialog {
    // The app repository comes through a singleton provider, alongside tracking, browser launching
    // and the network check.
    instance.appRepository = singletonCImpl.appRepositoryProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    return instance
  }

  override fun inject(prepareCwLiveDialog: PrepareCwLiveDialog) {
    injectPrepareCwLiveDialog(prepareCwLiveDialog)
  }
  private fun injectPrepareCwLiveDialog(instance: PrepareCwLiveDialog): PrepareCwLiveDialog {
    instance.logger = singletonCImpl.loggerProvider.get()
    // PrepareCwLiveDialog's dispatcher is the IO dispatcher, made the same way as in
    // InvitationLinkEditDialog.
    instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    return instance
  }

  override fun inject(presetIconDialog: PresetIconDialog) {
    injectPresetIconDialog(presetIconDialog)
  }
  private fun injectPresetIconDialog(instance: PresetIconDialog): PresetIconDialog {
    // roomService is produced by a singleton factory method.
    instance.roomService = singletonCImpl.roomServiceImpl()
    return instance
  }

  override fun inject(profilePelnorelIdEditDialog: ProfilePelnorelIdEditDialog) {
    injectProfilePelnorelIdEditDialog(profilePelnorelIdEditDialog)
  }
  private fun injectProfilePelnorelIdEditDialog(instance: ProfilePelnorelIdEditDialog): ProfilePelnorelIdEditDialog {
    instance.logger = singletonCImpl.loggerProvider.get()
    // This dialog takes two dispatchers from the same dispatcherModule: IO from the IO factory and
    // default from the default factory. Swapping the two factories would run work on the wrong
    // pool.
    instance.ioDispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    instance.defaultDispatcher = DispatcherModule_ProvidesDispatchersDefaultFactory.provideDefaultDispatcher(singletonCImpl.dispatcherModule)
    return instance
  }

  override fun inject(reDownloadConfirmDialog: ReDownloadConfirmDialog) {
    injectReDownloadConfirmDialog(reDownloadConfirmDialog)
  }
  private fun injectReDownloadConfirmDialog(instance: ReDownloadConfirmDialog): ReDownloadConfirmDialog {
    // The media helper comes through a provider, while the build-config provider comes from a
    // factory method.
    instance.mediaHelper = singletonCImpl.mediaHelperProvider.get()
    instance.buildConfigProvider = singletonCImpl.buildConfigProviderImpl()
    return instance
  }

  override fun inject(reactionUserListDialog: ReactionUserListDialog) {
    injectReactionUserListDialog(reactionUserListDialog)
  }
  private fun injectReactionUserListDialog(instance: ReactionUserListDialog): ReactionUserListDialog {
    // The reaction user list gets the largest set among the dialogs: reaction service, tracking,
    // the reaction-with-user use case, user service and chat repository.
    instance.reactionService = singletonCImpl.reactionServiceImpl()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.getReactionWithUserUseCase = singletonCImpl.getReactionWithUserUseCaseImpl()
    instance.userService = singletonCImpl.userServiceImpl()
    // chatRepository is fetched through a singleton provider, whereas the three services and the
    // use case above come from factory methods.
    instance.chatRepository = singletonCImpl.chatRepositoryProvider.get()
    return instance
  }

  override fun inject(selectRoomDialog: SelectRoomDialog) {
    injectSelectRoomDialog(selectRoomDialog)
  }
  private fun injectSelectRoomDialog(instance: SelectRoomDialog): SelectRoomDialog {
    // The room selector needs only a logger.
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(timePickerDialog: TimePickerDialog) {
    injectTimePickerDialog(timePickerDialog)
  }
  private fun injectTimePickerDialog(instance: TimePickerDialog): TimePickerDialog {
    // Only the account DAO is set, built by the singleton factory method that HolidayPickerDialog
    // also uses.
    instance.accountDao = singletonCImpl.accountDaoImpl()
    return instance
  }

  override fun inject(uuidSendConfirmDialog: UUIDSendConfirmDialog) {
    injectUUIDSendConfirmDialog(uuidSendConfirmDialog)
  }
  private fun injectUUIDSendConfirmDialog(instance: UUIDSendConfirmDialog): UUIDSendConfirmDialog {
    // Secure preferences and the plan repository are both fetched through singleton providers.
    instance.securePrefs = singletonCImpl.securePreferencesProvider.get()
    instance.planRepository = singletonCImpl.planRepositoryProvider.get()
    return instance
  }

  override fun inject(voiceRecorderDialog: VoiceRecorderDialog) {
    injectVoiceRecorderDialog(voiceRecorderDialog)
  }
  private fun injectVoiceRecorderDialog(instance: VoiceRecorderDialog): VoiceRecorderDialog {
    // The voice recorder shares the media helper provider with ReDownloadConfirmDialog and adds a
    // logger.
    instance.mediaHelper = singletonCImpl.mediaHelperProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

}
