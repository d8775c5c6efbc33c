/*
 * Supplies Hilt with the app's view models for one SavedStateHandle by mapping each view model
 * class to a SwitchingProvider whose integer id picks one constructor call in get(). Hilt's view
 * model factory looks a class up in getHiltViewModelMap() and calls get() on the provider it
 * finds. It receives a newly constructed instance whose dependencies come from providers and
 * methods on singletonCImpl, while savedStateHandle comes from this component. The ids 0 to 80 in
 * the provider fields and the branches of get() must agree, and the viewModelCImpl self-reference
 * has to be set before those fields are built. The named factory methods repeat the constructor
 * calls of the branches for the view models that take the SavedStateHandle.
 */
package com.pelnorel.android.shard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersDefaultFactory
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory
import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedViewModel
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressViewModel
import com.pelnorel.android.feature.developermode.DeveloperModeViewModel
import com.pelnorel.android.feature.ftux.contactsuggest.FtuxContactSuggestViewModel
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationViewModel
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyViewModel
import com.pelnorel.android.feature.internaltest.InternalTestMenuViewModel
import com.pelnorel.android.feature.privacypolicy.ConfirmPrivacyPolicyViewModel
import com.pelnorel.android.feature.timeline.messageaction.MessageActionViewModel
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuViewModel
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuViewModel
import com.pelnorel.android.shard.di.InvitationLinkHintProviderModule
import com.pelnorel.android.shard.di.InvitationLinkProviderModule
import com.pelnorel.android.shard.di.PelnorelIdExistenceServiceModule
import com.pelnorel.android.shard.di.PushNotificationNextScreenHandlerModule
import com.pelnorel.android.shard.di.UserActionTrackingServiceModule
import com.pelnorel.android.shard.di.ValidatorModule
import com.pelnorel.android.shard.viewmodel.AccountViewModel
import com.pelnorel.android.shard.viewmodel.Auth0LoginViewModel
import com.pelnorel.android.shard.viewmodel.BookmarkViewModel
import com.pelnorel.android.shard.viewmodel.ChangeAccountErrorViewModel
import com.pelnorel.android.shard.viewmodel.ContactAddSearchRequestConfirmDialogViewModel
import com.pelnorel.android.shard.viewmodel.ContactAddSearchViewModel
import com.pelnorel.android.shard.viewmodel.ContactAddViewModel
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel
import com.pelnorel.android.shard.viewmodel.ContactInviteSmsViewModel
import com.pelnorel.android.shard.viewmodel.ContactInviteViewModel
import com.pelnorel.android.shard.viewmodel.CwLiveMemberSelectViewModel
import com.pelnorel.android.shard.viewmodel.CwLiveViewModel
import com.pelnorel.android.shard.viewmodel.DeepLinkViewModel
import com.pelnorel.android.shard.viewmodel.DeleteAccountViewModel
import com.pelnorel.android.shard.viewmodel.DownloadCancelViewModel
import com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel
import com.pelnorel.android.shard.viewmodel.FeedbackSendViewModel
import com.pelnorel.android.shard.viewmodel.FileListViewModel
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import com.pelnorel.android.shard.viewmodel.FileUploadPreviewViewModel
import com.pelnorel.android.shard.viewmodel.FtuxViewModel
import com.pelnorel.android.shard.viewmodel.IntervalTimePickerDialogViewModel
import com.pelnorel.android.shard.viewmodel.InvitationLinkEditViewModel
import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel
import com.pelnorel.android.shard.viewmodel.LoginViewModel
import com.pelnorel.android.shard.viewmodel.MainViewModel
import com.pelnorel.android.shard.viewmodel.MaintenanceViewModel
import com.pelnorel.android.shard.viewmodel.MapsViewModel
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel
import com.pelnorel.android.shard.viewmodel.MemberRequestListViewModel
import com.pelnorel.android.shard.viewmodel.MentionMemberSelectViewModel
import com.pelnorel.android.shard.viewmodel.MentionMembersViewModel
import com.pelnorel.android.shard.viewmodel.MessageSearchViewModel
import com.pelnorel.android.shard.viewmodel.MobileAnnounceViewModel
import com.pelnorel.android.shard.viewmodel.MultiAccountViewModel
import com.pelnorel.android.shard.viewmodel.MyTaskViewModel
import com.pelnorel.android.shard.viewmodel.PassCodeConfirmViewModel
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel
import com.pelnorel.android.shard.viewmodel.PreviewImageViewModel
import com.pelnorel.android.shard.viewmodel.PreviewPdfViewModel
import com.pelnorel.android.shard.viewmodel.PreviewTextViewModel
import com.pelnorel.android.shard.viewmodel.ProfileEditViewModel
import com.pelnorel.android.shard.viewmodel.ProfileLinkShareViewModel
import com.pelnorel.android.shard.viewmodel.ProfilePelnorelIdEditViewModel
import com.pelnorel.android.shard.viewmodel.ProfileViewModel
import com.pelnorel.android.shard.viewmodel.PushNotificationAppealViewModel
import com.pelnorel.android.shard.viewmodel.PushNotificationMigrateViewModel
import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel
import com.pelnorel.android.shard.viewmodel.RegisterViewModel
import com.pelnorel.android.shard.viewmodel.RoomAddViewModel
import com.pelnorel.android.shard.viewmodel.RoomDescriptionViewModel
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel
import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel
import com.pelnorel.android.shard.viewmodel.RoomListViewModel
import com.pelnorel.android.shard.viewmodel.RoomMemberEditViewModel
import com.pelnorel.android.shard.viewmodel.RoomMemberListViewModel
import com.pelnorel.android.shard.viewmodel.RoomMessageSearchViewModel
import com.pelnorel.android.shard.viewmodel.RoomSearchViewModel
import com.pelnorel.android.shard.viewmodel.RoomSettingsViewModel
import com.pelnorel.android.shard.viewmodel.SamlLoginViewModel
import com.pelnorel.android.shard.viewmodel.SearchViewModel
import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel
import com.pelnorel.android.shard.viewmodel.SettingsViewModel
import com.pelnorel.android.shard.viewmodel.TaskAddViewModel
import com.pelnorel.android.shard.viewmodel.TimelineViewModel
import com.pelnorel.android.shard.viewmodel.TopViewModel
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import com.pelnorel.android.shard.viewmodel.WelcomeViewModel
import com.pelnorel.android.shard.viewmodel.WildWestViewModel
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Provider

/**
 * Built by ViewModelCBuilder for each view model the Hilt factory creates; its savedStateHandle is
 * that view model's.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$ViewModelCImpl`(
  @JvmField val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val pelnorelIdExistenceServiceModule: PelnorelIdExistenceServiceModule,
  @JvmField val invitationLinkHintProviderModule: InvitationLinkHintProviderModule,
  @JvmField val invitationLinkProviderModule: InvitationLinkProviderModule,
  @JvmField val pushNotificationNextScreenHandlerModule: PushNotificationNextScreenHandlerModule,
  @JvmField val userActionTrackingServiceModule: UserActionTrackingServiceModule,
  @JvmField val validatorModule: ValidatorModule,
  @JvmField val savedStateHandle: SavedStateHandle,
) : `CwApplication_HiltComponents$ViewModelC`() {
  /**
   * Points at this same object. The provider fields below pass it into SwitchingProvider, and
   * Kotlin runs property initializers in declaration order, so this line has to stay above them.
   * If it moved below them, they would capture an unset (null) reference, and every branch that
   * reads viewModelCImpl.savedStateHandle would fail. Reading savedStateHandle through it gives
   * the same value as reading the constructor property directly.
   */
  @JvmField
  val viewModelCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ViewModelCImpl` = this

  /**
   * Builds the same FtuxContactSuggestViewModel, with the same argument order, as branch 3 of
   * SwitchingProvider.get(). Neither calls the other, so a change to that constructor has to be
   * made in both places. Every factory method from here to welcomeViewModel() serves a view model
   * that receives this component's savedStateHandle, and each call returns a new instance.
   */
  fun ftuxContactSuggestViewModel(): FtuxContactSuggestViewModel = FtuxContactSuggestViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getContactSuggestUseCaseImpl(), singletonCImpl.sendContactSuggestRequestUseCaseImpl(), singletonCImpl.completeFtuxStepUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 4. Of its six arguments, the first is the handle owned by this component and
   * the other five come from singletonCImpl, either through provider get() calls or through
   * methods ending in Impl.
   */
  fun ftuxSimpleInvitationViewModel(): FtuxSimpleInvitationViewModel = FtuxSimpleInvitationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.sendSimpleInvitationInviteRequestUseCaseImpl(), singletonCImpl.completeFtuxStepUseCaseImpl(), singletonCImpl.emailAddressValidatorProvider.get(), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 5. The savedStateHandle passed first is the one this component was built with,
   * so this view model reads the same handle as any other view model built from the same component
   * instance.
   */
  fun ftuxUsageSurveyViewModel(): FtuxUsageSurveyViewModel = FtuxUsageSurveyViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getUsageSurveyUseCaseImpl(), singletonCImpl.sendSurveyQuestionUseCaseImpl(), singletonCImpl.completeFtuxStepUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 8. Here the handle is the last argument rather than the first, because
   * positions follow the MessageActionViewModel constructor; reordering needs the same edit in
   * branch 8.
   */
  fun messageActionViewModel(): MessageActionViewModel = MessageActionViewModel(singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.chatServiceImpl(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 9: the handle first, then the multi account, chat lookup and two reaction use
   * cases, in the order the ReactionMenuViewModel constructor declares them.
   */
  fun reactionMenuViewModel(): ReactionMenuViewModel = ReactionMenuViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getReactionTypesUseCaseImpl(), singletonCImpl.needShowAllReactionUseCaseImpl())

  /**
   * Matches branch 10, with the handle first and three singleton use cases after it.
   */
  fun allReactionMenuViewModel(): AllReactionMenuViewModel = AllReactionMenuViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getAllReactionTypesUseCaseImpl())

  /**
   * Matches branch 12. Of its nine arguments, the handle comes first, seven come through provider
   * get() calls, and one, dataBaseUseCaseImpl(), comes through a method call.
   */
  fun auth0LoginViewModel(): Auth0LoginViewModel = Auth0LoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.dataBaseUseCaseImpl(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.appRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.tdUtilsProvider.get(), singletonCImpl.meProvider.get(), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 18. The last argument is a new anonymous FeatureFlag object on every call. Its
   * empty body compiles only because FeatureFlag declares nothing abstract, so the view model sees
   * only the interface's own default behaviour.
   */
  fun contactFragmentViewModel(): ContactFragmentViewModel = ContactFragmentViewModel(singletonCImpl.contactListUseCaseProvider.get(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), viewModelCImpl.savedStateHandle, object : FeatureFlag {})

  /**
   * Matches branch 19 and is the smallest of these builders: it pairs the phone number validator
   * from the singleton with this component's handle.
   */
  fun contactInviteSmsViewModel(): ContactInviteSmsViewModel = ContactInviteSmsViewModel(singletonCImpl.phoneNumberValidatorProvider.get(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 20. It has eight arguments with the handle last, and includes
   * streamContactLimitStatusUseCaseImpl(), which branches 0, 1, 16 and 56 also pass.
   */
  fun contactInviteViewModel(): ContactInviteViewModel = ContactInviteViewModel(singletonCImpl.inviteContactUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.emailAddressValidatorProvider.get(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 26. pelnorelMessageFormatterProvider is also read by the timeline builder, and
   * getRoomByIdUseCaseImpl() is shared with several room and mention view models.
   */
  fun editRoomDescriptionViewModel(): EditRoomDescriptionViewModel = EditRoomDescriptionViewModel(singletonCImpl.editRoomDescriptionUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.pelnorelMessageFormatterProvider.get(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.trackerProvider.get(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 28. The handle sits in the middle of the three arguments, following the
   * FileListViewModel constructor order.
   */
  fun fileListViewModel(): FileListViewModel = FileListViewModel(singletonCImpl.fileListUseCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.trackerProvider.get())

  /**
   * Matches branch 30. The first argument is the Application obtained from the
   * ApplicationContextModule held by singletonCImpl; it is looked up again on each call rather
   * than stored in this component.
   */
  fun fileUploadPreviewViewModel(): FileUploadPreviewViewModel = FileUploadPreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.uploadFilesUseCaseImpl(), singletonCImpl.userActionTrackingServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.fileUploadErrorNotifierProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.imageFileServiceProvider.get(), singletonCImpl.imageResizerProvider.get())

  /**
   * Matches branch 31. finishFtuxUseCaseImpl() is also passed to MainViewModel, so both view
   * models are given the result of the same singleton method.
   */
  fun ftuxViewModel(): FtuxViewModel = FtuxViewModel(singletonCImpl.finishFtuxUseCaseImpl(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 33. The hint provider and the tracking service come from singleton providers,
   * and the handle goes last.
   */
  fun invitationLinkEditViewModel(): InvitationLinkEditViewModel = InvitationLinkEditViewModel(singletonCImpl.invitationLinkEditUseCaseImpl(), singletonCImpl.invitationLinkHintProviderProvider.get(), singletonCImpl.userActionTrackingServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 36. It takes twenty arguments, with the handle in tenth position. The IO
   * dispatcher is produced at construction time by calling the DispatcherModule factory on
   * singletonCImpl.dispatcherModule.
   */
  fun mainViewModel(): MainViewModel = MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getPrivacyPolicyStatusUseCaseImpl(), singletonCImpl.pushNotificationNextScreenHandlerProvider.get(), singletonCImpl.authorizationServiceImpl(), singletonCImpl.notificationChannelServiceProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.meProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.getShowOnboardingUseCaseImpl(), singletonCImpl.getFtuxStepsUseCaseImpl(), singletonCImpl.finishFtuxUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.getThemeUseCaseImpl(), singletonCImpl.pelnorelIdExistenceServiceProvider.get(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.saveKcwUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get())

  /**
   * Matches branch 40. The accept, reject and list use cases for join requests come first,
   * followed by the network checker, the handle and the tracking service.
   */
  fun memberRequestListViewModel(): MemberRequestListViewModel = MemberRequestListViewModel(singletonCImpl.acceptRequestToRoomUseCaseImpl(), singletonCImpl.rejectRequestToRoomUseCaseImpl(), singletonCImpl.getJoinRequestsUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 41. Besides the handle, it needs the IO dispatcher and localeProviderImpl().
   * CwLiveMemberSelectViewModel in branch 21 also takes localeProviderImpl(), along with the same
   * room-by-id and mentions lookups.
   */
  fun mentionMemberSelectViewModel(): MentionMemberSelectViewModel = MentionMemberSelectViewModel(singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getUserByIdUseCaseImpl(), singletonCImpl.getMentionsByMembersUserCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.tdUtilsProvider.get(), singletonCImpl.localeProviderImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule))

  /**
   * Matches branch 42. It shares the room, user and mention lookups, the tracker, the logger and
   * the IO dispatcher with the builder above. It adds userServiceImpl() and three use cases named
   * for the direct chat and mention guides.
   */
  fun mentionMembersViewModel(): MentionMembersViewModel = MentionMembersViewModel(singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.userServiceImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.needDirectChatGuideMessageUseCaseImpl(), singletonCImpl.closeMentionGuideMessageUseCaseImpl(), singletonCImpl.getDirectChatGuideABTestUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getUserByIdUseCaseImpl(), singletonCImpl.getMentionsByMembersUserCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 53. It takes eleven arguments, with the handle fourth, and ends with the IO
   * dispatcher taken from dispatcherModule.
   */
  fun profileEditViewModel(): ProfileEditViewModel = ProfileEditViewModel(singletonCImpl.getProfileImageUrlsUseCaseImpl(), singletonCImpl.profileEditUseCaseImpl(), singletonCImpl.mediaFileUriServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.fileProviderProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.mediaHelperProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule))

  /**
   * Matches branch 61. It is one of the builders that take both the Application and the handle,
   * here as the first and last argument.
   */
  fun roomAddViewModel(): RoomAddViewModel = RoomAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.roomAddUseCaseImpl(), singletonCImpl.mediaFileUriServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 62. The handle follows directly after the Application, and
   * invitationLinkProviderProvider is the same provider field that the room invite and room
   * settings builders read.
   */
  fun roomDescriptionViewModel(): RoomDescriptionViewModel = RoomDescriptionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.roomDescriptionUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.invitationLinkProviderProvider.get(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.trackerProvider.get())

  /**
   * Matches branch 63. Every other builder here that takes the Application passes it first, but
   * this one passes it tenth of eleven arguments.
   */
  fun roomInfoEditViewModel(): RoomInfoEditViewModel = RoomInfoEditViewModel(singletonCImpl.roomInfoEditUseCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.mediaFileUriServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Matches branch 64. roomSettingsUseCaseImpl() appears here as well as in the room settings
   * builder, so both view models are wired to results of the same singleton method.
   */
  fun roomInviteViewModel(): RoomInviteViewModel = RoomInviteViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.roomSettingsUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.userActionTrackingServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.invitationLinkProviderProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.getCurrentUserUseCaseImpl())

  /**
   * Matches branch 66. The member edit use case comes through roomMemberEditUseCaseProvider.get(),
   * a provider on singletonCImpl, not through a method call.
   */
  fun roomMemberEditViewModel(): RoomMemberEditViewModel = RoomMemberEditViewModel(singletonCImpl.roomMemberEditUseCaseProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get())

  /**
   * Matches branch 67. It has the same three-argument shape as the file list builder, with the
   * handle in the middle.
   */
  fun roomMemberListViewModel(): RoomMemberListViewModel = RoomMemberListViewModel(singletonCImpl.roomMemberListUseCaseProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.trackerProvider.get())

  /**
   * Matches branch 70. It takes nine arguments with the handle last, combining the settings,
   * stick, leave and delete room use cases with the room service.
   */
  fun roomSettingsViewModel(): RoomSettingsViewModel = RoomSettingsViewModel(singletonCImpl.roomSettingsUseCaseImpl(), singletonCImpl.stickRoomUseCaseImpl(), singletonCImpl.leaveFromRoomUseCaseImpl(), singletonCImpl.deleteRoomUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.userActionTrackingServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.invitationLinkProviderProvider.get(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 73. roomListUseCaseImpl() is also passed to the room list, room search and top
   * view models in branches 65, 69 and 77.
   */
  fun selectRoomDialogViewModel(): SelectRoomDialogViewModel = SelectRoomDialogViewModel(singletonCImpl.roomListUseCaseImpl(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 75: the Application first and the handle last, with the task add use case and
   * the tracking service between them.
   */
  fun taskAddViewModel(): TaskAddViewModel = TaskAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.taskAddUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), viewModelCImpl.savedStateHandle)

  /**
   * Matches branch 76, the largest builder, with fifty arguments. The last two are the IO and
   * Default dispatchers, and this is the only view model here given the Default dispatcher.
   */
  fun timelineViewModel(): TimelineViewModel = TimelineViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.tdUtilsProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.periodicalUpdaterProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.userServiceImpl(), singletonCImpl.roomDataStoreProvider.get(), singletonCImpl.pelnorelMessageFormatterProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.timelineUseCaseProvider.get(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getChatListByChatIdUseCaseImpl(), singletonCImpl.fetchAdditionalUserInformationUseCaseImpl(), singletonCImpl.fetchLinkPreviewUseCaseProvider.get(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getUserByIdUseCaseImpl(), singletonCImpl.getJoinRequestsUseCaseImpl(), singletonCImpl.getInvitationLinkUseCaseImpl(), singletonCImpl.sendChatUseCaseImpl(), singletonCImpl.editChatUseCaseImpl(), singletonCImpl.deleteChatUseCaseImpl(), singletonCImpl.updateChatReadStatusUseCaseImpl(), singletonCImpl.getDraftChatUseCaseImpl(), singletonCImpl.saveDraftChatUseCaseImpl(), singletonCImpl.deleteDraftChatUseCaseImpl(), singletonCImpl.updateHasDraftMessageUseCaseImpl(), singletonCImpl.saveDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.setReactionUseCaseImpl(), singletonCImpl.unsetReactionUseCaseImpl(), singletonCImpl.uploadFilesUseCaseImpl(), singletonCImpl.getFileIdsUseCaseImpl(), singletonCImpl.forceShowPushNotificationAppealUseCaseImpl(), singletonCImpl.permissionCheckerProvider.get(), singletonCImpl.needShowAnewPushNotificationAppealUseCaseImpl(), singletonCImpl.completeAnewPushNotificationAppealUseCaseImpl(), singletonCImpl.abTestingProvider.get(), singletonCImpl.needShowReactionOnboardingUseCaseImpl(), singletonCImpl.isTargetReactionOnboardingUseCaseImpl(), singletonCImpl.completeReactionOnboardingUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), DispatcherModule_ProvidesDispatchersDefaultFactory.provideDefaultDispatcher(singletonCImpl.dispatcherModule))

  /**
   * Matches branch 79. Its preRegisterUriBuilderProvider value is also received by
   * MultiAccountViewModel in branch 45.
   */
  fun welcomeViewModel(): WelcomeViewModel = WelcomeViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.preRegisterUriBuilderProvider.get())

  /**
   * Every field from here down wraps a SwitchingProvider tagged with the id of one branch in
   * SwitchingProvider.get(). This one, id 0, builds ContactRequestReceivedViewModel. Ids run from
   * 0 to 80 in declaration order; a new field needs a matching branch, or get() throws
   * AssertionError.
   */
  @JvmField
  val contactRequestReceivedViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 0)

  /**
   * Id 1 has no factory method above. Those methods exist for exactly the view models that take
   * the handle.
   */
  @JvmField
  val contactInviteByAddressViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 1)

  @JvmField
  val developerModeViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 2)

  /**
   * Ids 3, 4 and 5 select branches that construct what the ftux factory methods above construct;
   * the provider does not go through those methods.
   */
  @JvmField
  val ftuxContactSuggestViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 3)

  @JvmField
  val ftuxSimpleInvitationViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 4)

  @JvmField
  val ftuxUsageSurveyViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 5)

  /**
   * Id 6. Its branch takes three internal test use cases and nothing from this component.
   */
  @JvmField
  val internalTestMenuViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 6)

  @JvmField
  val confirmPrivacyPolicyViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 7)

  @JvmField
  val messageActionViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 8)

  @JvmField
  val reactionMenuViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 9)

  @JvmField
  val allReactionMenuViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 10)

  /**
   * Ids 0 to 10 belong to view models imported from feature packages; from id 11 on, every one
   * comes from the shard viewmodel package.
   */
  @JvmField
  val accountViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 11)

  /**
   * Id 12 reaches a branch with the same constructor call as auth0LoginViewModel() above.
   */
  @JvmField
  val auth0LoginViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 12)

  @JvmField
  val bookmarkViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 13)

  /**
   * Id 14. Its branch calls a no-argument constructor, so this provider needs nothing from either
   * component.
   */
  @JvmField
  val changeAccountErrorViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 14)

  @JvmField
  val contactAddSearchRequestConfirmDialogViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 15)

  @JvmField
  val contactAddSearchViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 16)

  @JvmField
  val contactAddViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 17)

  /**
   * Id 18. Its branch creates its own anonymous FeatureFlag per call, so two
   * ContactFragmentViewModel instances never share that object.
   */
  @JvmField
  val contactFragmentViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 18)

  @JvmField
  val contactInviteSmsViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 19)

  @JvmField
  val contactInviteViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 20)

  @JvmField
  val cwLiveMemberSelectViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 21)

  /**
   * Id 22. Its branch passes getRoomNameUseCaseImpl() and six use cases named for Pelnorel live,
   * plus the network checker, the tracker and the multi account use case.
   */
  @JvmField
  val cwLiveViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 22)

  @JvmField
  val deepLinkViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 23)

  @JvmField
  val deleteAccountViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 24)

  @JvmField
  val downloadCancelViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 25)

  @JvmField
  val editRoomDescriptionViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 26)

  @JvmField
  val feedbackSendViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 27)

  @JvmField
  val fileListViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 28)

  @JvmField
  val filePreviewViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 29)

  @JvmField
  val fileUploadPreviewViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 30)

  @JvmField
  val ftuxViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 31)

  @JvmField
  val intervalTimePickerDialogViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 32)

  @JvmField
  val invitationLinkEditViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 33)

  @JvmField
  val invitationLinkViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 34)

  @JvmField
  val loginViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 35)

  /**
   * Id 36. Requesting MainViewModel through the map reaches branch 36, which repeats the
   * construction in mainViewModel().
   */
  @JvmField
  val mainViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 36)

  @JvmField
  val maintenanceViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 37)

  @JvmField
  val mapsViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 38)

  /**
   * Id 39. Its branch takes only the Application and the IO dispatcher.
   */
  @JvmField
  val mediaPickerViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 39)

  @JvmField
  val memberRequestListViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 40)

  @JvmField
  val mentionMemberSelectViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 41)

  @JvmField
  val mentionMembersViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 42)

  @JvmField
  val messageSearchViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 43)

  @JvmField
  val mobileAnnounceViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 44)

  @JvmField
  val multiAccountViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 45)

  @JvmField
  val myTaskViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 46)

  /**
   * Ids 47 to 49 cover the pass code view models; ids 48 and 49 both receive
   * securePreferencesProvider and passCodeUtilsProvider values.
   */
  @JvmField
  val passCodeConfirmViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 47)

  @JvmField
  val passCodeSettingsConfirmViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 48)

  @JvmField
  val passCodeSettingsViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 49)

  /**
   * Ids 50 to 52 build the preview view models; ids 51 and 52 both take
   * defaultOkHttpClientProvider.get().
   */
  @JvmField
  val previewImageViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 50)

  @JvmField
  val previewPdfViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 51)

  @JvmField
  val previewTextViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 52)

  @JvmField
  val profileEditViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 53)

  @JvmField
  val profileLinkShareViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 54)

  @JvmField
  val profilePelnorelIdEditViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 55)

  @JvmField
  val profileViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 56)

  @JvmField
  val pushNotificationAppealViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 57)

  @JvmField
  val pushNotificationMigrateViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 58)

  @JvmField
  val receiveShareActionViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 59)

  @JvmField
  val registerViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 60)

  @JvmField
  val roomAddViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 61)

  @JvmField
  val roomDescriptionViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 62)

  @JvmField
  val roomInfoEditViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 63)

  @JvmField
  val roomInviteViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 64)

  /**
   * Id 65. Its branch is the only one given cwDateUtilsProvider and messageLimitTrackerProvider.
   */
  @JvmField
  val roomListViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 65)

  @JvmField
  val roomMemberEditViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 66)

  @JvmField
  val roomMemberListViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 67)

  @JvmField
  val roomMessageSearchViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 68)

  @JvmField
  val roomSearchViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 69)

  @JvmField
  val roomSettingsViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 70)

  @JvmField
  val samlLoginViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 71)

  @JvmField
  val searchViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 72)

  @JvmField
  val selectRoomDialogViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 73)

  @JvmField
  val settingsViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 74)

  @JvmField
  val taskAddViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 75)

  @JvmField
  val timelineViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 76)

  @JvmField
  val topViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 77)

  @JvmField
  val twoStepAuthViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 78)

  @JvmField
  val welcomeViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 79)

  /**
   * Id 80 is the last field. Adding a view model means id 81, a new field, a new branch in get()
   * and a new map entry, all in step.
   */
  @JvmField
  val wildWestViewModelProvider: Provider<ViewModel> = SwitchingProvider(singletonCImpl, viewModelCImpl, 80)

  /**
   * Builds a new 81-entry map on every call, keyed by view model class, whose values are the
   * provider fields above. The dagger.internal.Provider fields are accepted where
   * javax.inject.Provider is expected, so the map holds those same objects. Worked lookup:
   * TimelineViewModel::class.java yields timelineViewModelProvider, whose get() runs branch 76 and
   * returns a new TimelineViewModel. mapOf keeps the last value for a repeated key, so listing a
   * class twice would drop the earlier provider without any error.
   */
  override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> = mapOf(
      ContactRequestReceivedViewModel::class.java to contactRequestReceivedViewModelProvider,
      ContactInviteByAddressViewModel::class.java to contactInviteByAddressViewModelProvider,
      DeveloperModeViewModel::class.java to developerModeViewModelProvider,
      FtuxContactSuggestViewModel::class.java to ftuxContactSuggestViewModelProvider,
      FtuxSimpleInvitationViewModel::class.java to ftuxSimpleInvitationViewModelProvider,
      FtuxUsageSurveyViewModel::class.java to ftuxUsageSurveyViewModelProvider,
      InternalTestMenuViewModel::class.java to internalTestMenuViewModelProvider,
      ConfirmPrivacyPolicyViewModel::class.java to confirmPrivacyPolicyViewModelProvider,
      MessageActionViewModel::class.java to messageActionViewModelProvider,
      ReactionMenuViewModel::class.java to reactionMenuViewModelProvider,
      AllReactionMenuViewModel::class.java to allReactionMenuViewModelProvider,
      AccountViewModel::class.java to accountViewModelProvider,
      Auth0LoginViewModel::class.java to auth0LoginViewModelProvider,
      BookmarkViewModel::class.java to bookmarkViewModelProvider,
      ChangeAccountErrorViewModel::class.java to changeAccountErrorViewModelProvider,
      ContactAddSearchRequestConfirmDialogViewModel::class.java to contactAddSearchRequestConfirmDialogViewModelProvider,
      ContactAddSearchViewModel::class.java to contactAddSearchViewModelProvider,
      ContactAddViewModel::class.java to contactAddViewModelProvider,
      ContactFragmentViewModel::class.java to contactFragmentViewModelProvider,
      ContactInviteSmsViewModel::class.java to contactInviteSmsViewModelProvider,
      ContactInviteViewModel::class.java to contactInviteViewModelProvider,
      CwLiveMemberSelectViewModel::class.java to cwLiveMemberSelectViewModelProvider,
      CwLiveViewModel::class.java to cwLiveViewModelProvider,
      DeepLinkViewModel::class.java to deepLinkViewModelProvider,
      DeleteAccountViewModel::class.java to deleteAccountViewModelProvider,
      DownloadCancelViewModel::class.java to downloadCancelViewModelProvider,
      EditRoomDescriptionViewModel::class.java to editRoomDescriptionViewModelProvider,
      FeedbackSendViewModel::class.java to feedbackSendViewModelProvider,
      FileListViewModel::class.java to fileListViewModelProvider,
      FilePreviewViewModel::class.java to filePreviewViewModelProvider,
      FileUploadPreviewViewModel::class.java to fileUploadPreviewViewModelProvider,
      FtuxViewModel::class.java to ftuxViewModelProvider,
      IntervalTimePickerDialogViewModel::class.java to intervalTimePickerDialogViewModelProvider,
      InvitationLinkEditViewModel::class.java to invitationLinkEditViewModelProvider,
      InvitationLinkViewModel::class.java to invitationLinkViewModelProvider,
      LoginViewModel::class.java to loginViewModelProvider,
      MainViewModel::class.java to mainViewModelProvider,
      MaintenanceViewModel::class.java to maintenanceViewModelProvider,
      MapsViewModel::class.java to mapsViewModelProvider,
      MediaPickerViewModel::class.java to mediaPickerViewModelProvider,
      MemberRequestListViewModel::class.java to memberRequestListViewModelProvider,
      MentionMemberSelectViewModel::class.java to mentionMemberSelectViewModelProvider,
      MentionMembersViewModel::class.java to mentionMembersViewModelProvider,
      MessageSearchViewModel::class.java to messageSearchViewModelProvider,
      MobileAnnounceViewModel::class.java to mobileAnnounceViewModelProvider,
      MultiAccountViewModel::class.java to multiAccountViewModelProvider,
      MyTaskViewModel::class.java to myTaskViewModelProvider,
      PassCodeConfirmViewModel::class.java to passCodeConfirmViewModelProvider,
      PassCodeSettingsConfirmViewModel::class.java to passCodeSettingsConfirmViewModelProvider,
      PassCodeSettingsViewModel::class.java to passCodeSettingsViewModelProvider,
      PreviewImageViewModel::class.java to previewImageViewModelProvider,
      PreviewPdfViewModel::class.java to previewPdfViewModelProvider,
      PreviewTextViewModel::class.java to previewTextViewModelProvider,
      ProfileEditViewModel::class.java to profileEditViewModelProvider,
      ProfileLinkShareViewModel::class.java to profileLinkShareViewModelProvider,
      ProfilePelnorelIdEditViewModel::class.java to profilePelnorelIdEditViewModelProvider,
      ProfileViewModel::class.java to profileViewModelProvider,
      PushNotificationAppealViewModel::class.java to pushNotificationAppealViewModelProvider,
      PushNotificationMigrateViewModel::class.java to pushNotificationMigrateViewModelProvider,
      ReceiveShareActionViewModel::class.java to receiveShareActionViewModelProvider,
      RegisterViewModel::class.java to registerViewModelProvider,
      RoomAddViewModel::class.java to roomAddViewModelProvider,
      RoomDescriptionViewModel::class.java to roomDescriptionViewModelProvider,
      RoomInfoEditViewModel::class.java to roomInfoEditViewModelProvider,
      RoomInviteViewModel::class.java to roomInviteViewModelProvider,
      RoomListViewModel::class.java to roomListViewModelProvider,
      RoomMemberEditViewModel::class.java to roomMemberEditViewModelProvider,
      RoomMemberListViewModel::class.java to roomMemberListViewModelProvider,
      RoomMessageSearchViewModel::class.java to roomMessageSearchViewModelProvider,
      RoomSearchViewModel::class.java to roomSearchViewModelProvider,
      RoomSettingsViewModel::class.java to roomSettingsViewModelProvider,
      SamlLoginViewModel::class.java to samlLoginViewModelProvider,
      SearchViewModel::class.java to searchViewModelProvider,
      SelectRoomDialogViewModel::class.java to selectRoomDialogViewModelProvider,
      SettingsViewModel::class.java to settingsViewModelProvider,
      TaskAddViewModel::class.java to taskAddViewModelProvider,
      TimelineViewModel::class.java to timelineViewModelProvider,
      TopViewModel::class.java to topViewModelProvider,
      TwoStepAuthViewModel::class.java to twoStepAuthViewModelProvider,
      WelcomeViewModel::class.java to welcomeViewModelProvider,
      WildWestViewModel::class.java to wildWestViewModelProvider,
  )

  // No view model here is created through an assisted factory.
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * Turns an integer id into a view model. It stores references to both components and the id,
   * keeps no built instance, and so constructs a new object on each get() call. One class serves
   * all 81 providers, and the only link between a field and its branch is the id number, written
   * in the field initializers and in the when below.
   */
  class SwitchingProvider<T>(
    @JvmField val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val viewModelCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ViewModelCImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    // The cast to T is unchecked because T is erased at runtime, so no type test happens at this
    // line. Every field declares Provider<ViewModel>, so the result is first checked against a
    // type where the caller uses it.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      // Branch 0 passes contactListUseCaseProvider.get(), a provider value, alongside
      // getContactRequestByIdUseCaseImpl(), which ProfileViewModel in branch 56 also receives.
      0 -> ContactRequestReceivedViewModel(singletonCImpl.contactListUseCaseProvider.get(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getContactRequestByIdUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.streamContactLimitStatusUseCaseImpl()) as T
      // Branch 1 uses the same contact limit stream and contact count as branch 0, plus
      // inviteContactUseCaseImpl(), which it shares with branches 16 and 20.
      1 -> ContactInviteByAddressViewModel(singletonCImpl.inviteContactUseCaseImpl(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Branch 2 makes fourteen singleton method calls per construction; none of its arguments
      // come from providers or from this component.
      2 -> DeveloperModeViewModel(singletonCImpl.getShowOnboardingUseCaseImpl(), singletonCImpl.updateShowOnboardingUseCaseImpl(), singletonCImpl.getShowFtuxUsageSurveyUseCaseImpl(), singletonCImpl.updateShowFtuxUsageSurveyUseCaseImpl(), singletonCImpl.getShowFtuxSimpleInvitationUseCaseImpl(), singletonCImpl.updateShowFtuxSimpleInvitationUseCaseImpl(), singletonCImpl.clearFtuxUseCaseImpl(), singletonCImpl.needDirectChatGuideMessageUseCaseImpl(), singletonCImpl.closeMentionGuideMessageUseCaseImpl(), singletonCImpl.clearMentionGuideMessageUseCaseImpl(), singletonCImpl.forceShowReactionOnboardingUseCaseImpl(), singletonCImpl.updateForceShowReactionOnboardingUseCaseImpl(), singletonCImpl.forceShowPushNotificationAppealUseCaseImpl(), singletonCImpl.updateForceShowPushNotificationAppealUseCaseImpl()) as T
      // Branch 3 evaluates the same argument list as ftuxContactSuggestViewModel().
      // completeFtuxStepUseCaseImpl() is shared with branches 4 and 5.
      3 -> FtuxContactSuggestViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getContactSuggestUseCaseImpl(), singletonCImpl.sendContactSuggestRequestUseCaseImpl(), singletonCImpl.completeFtuxStepUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 4 is the only FTUX step given emailAddressValidatorProvider, which branch 20 also
      // uses.
      4 -> FtuxSimpleInvitationViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.sendSimpleInvitationInviteRequestUseCaseImpl(), singletonCImpl.completeFtuxStepUseCaseImpl(), singletonCImpl.emailAddressValidatorProvider.get(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 5 puts getUsageSurveyUseCaseImpl() and sendSurveyQuestionUseCaseImpl() in the slots
      // where branch 3 passes its contact suggest get and send use cases.
      5 -> FtuxUsageSurveyViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getUsageSurveyUseCaseImpl(), singletonCImpl.sendSurveyQuestionUseCaseImpl(), singletonCImpl.completeFtuxStepUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 6 passes the is-enabled, enable and disable use cases.
      // isEnabledInternalTestUseCaseImpl() is also given to AccountViewModel in branch 11.
      6 -> InternalTestMenuViewModel(singletonCImpl.isEnabledInternalTestUseCaseImpl(), singletonCImpl.enableInternalTestUseCaseImpl(), singletonCImpl.disableInternalTestUseCaseImpl()) as T
      // Branch 7's one argument comes from the same singleton method that TopViewModel receives in
      // branch 77.
      7 -> ConfirmPrivacyPolicyViewModel(singletonCImpl.confirmPrivacyPolicyUseCaseImpl()) as T
      // Branch 8 is the only branch passing chatServiceImpl().
      8 -> MessageActionViewModel(singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.chatServiceImpl(), viewModelCImpl.savedStateHandle) as T
      // Branches 9 and 10 both read getChatByChatIdUseCaseImpl(), as do the MessageActionViewModel
      // and TimelineViewModel branches.
      9 -> ReactionMenuViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getReactionTypesUseCaseImpl(), singletonCImpl.needShowAllReactionUseCaseImpl()) as T
      // Branch 10 takes getAllReactionTypesUseCaseImpl() and no needShowAllReactionUseCaseImpl(),
      // unlike branch 9.
      10 -> AllReactionMenuViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getAllReactionTypesUseCaseImpl()) as T
      // Branch 11 takes buildConfigProviderImpl(), a singleton method also used by branches 24,
      // 54, 56 and 77.
      11 -> AccountViewModel(singletonCImpl.accountInfoUseCaseImpl(), singletonCImpl.getAdminOnetimeCodeUseCaseImpl(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.getIsInternalTestUserUseCaseImpl(), singletonCImpl.isEnabledInternalTestUseCaseImpl()) as T
      // Branch 12 repeats auth0LoginViewModel(), with this component's savedStateHandle as the
      // handle.
      12 -> Auth0LoginViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.dataBaseUseCaseImpl(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.appRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.tdUtilsProvider.get(), singletonCImpl.meProvider.get(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 13 is the only branch given bookmarkTrackerProvider. messageLimitationUseCaseImpl()
      // also goes to branches 29 and 65.
      13 -> BookmarkViewModel(singletonCImpl.bookmarkListUseCaseImpl(), singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.messageLimitationUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.bookmarkTrackerProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Branch 14 constructs ChangeAccountErrorViewModel with nothing injected.
      14 -> ChangeAccountErrorViewModel() as T
      // Branch 15 needs only the contact count and the tracking service.
      15 -> ContactAddSearchRequestConfirmDialogViewModel(singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 16 passes isContactLimitReachedUseCaseImpl() as well as the limit stream, the same
      // pair branch 56 takes.
      16 -> ContactAddSearchViewModel(singletonCImpl.contactAddSearchUseCaseImpl(), singletonCImpl.inviteContactUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.isContactLimitReachedUseCaseImpl(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 17 takes networkNetworkAvailabilityCheckerProvider, a different singleton field
      // from the networkAvailabilityCheckerProvider that most branches use; branch 60 takes the
      // same one.
      17 -> ContactAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.contactAddUseCaseImpl(), singletonCImpl.networkNetworkAvailabilityCheckerProvider.get()) as T
      // Branch 18 repeats contactFragmentViewModel(); the FeatureFlag object is created afresh on
      // every call.
      18 -> ContactFragmentViewModel(singletonCImpl.contactListUseCaseProvider.get(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), viewModelCImpl.savedStateHandle, object : FeatureFlag {}) as T
      // Branch 19 hands the phone number validator and this component's handle to the view model.
      19 -> ContactInviteSmsViewModel(singletonCImpl.phoneNumberValidatorProvider.get(), viewModelCImpl.savedStateHandle) as T
      // Branch 20 passes the handle as its eighth and last argument.
      20 -> ContactInviteViewModel(singletonCImpl.inviteContactUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.emailAddressValidatorProvider.get(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), viewModelCImpl.savedStateHandle) as T
      // Branch 21 takes three singleton methods and no handle; branch 41 passes two of the same
      // lookups and the locale provider along with the handle.
      21 -> CwLiveMemberSelectViewModel(singletonCImpl.localeProviderImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getMentionsByMembersUserCaseImpl()) as T
      // Branch 22 takes ten arguments, all from singletonCImpl, with no dispatcher and no handle.
      22 -> CwLiveViewModel(singletonCImpl.getRoomNameUseCaseImpl(), singletonCImpl.startPelnorelLiveUseCaseImpl(), singletonCImpl.fetchPelnorelLiveJoinableUseCaseImpl(), singletonCImpl.fetchPelnorelLiveVideoLimitUseCaseImpl(), singletonCImpl.receivePelnorelLiveUseCaseImpl(), singletonCImpl.confirmPelnorelLiveLeavingUseCaseImpl(), singletonCImpl.isPelnorelLiveLeavingMessageShownUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.multiAccountUseCaseImpl()) as T
      // Branch 23 passes pelnorelIdExistenceServiceProvider.get(), the same provider that branches
      // 35, 36 and 55 read.
      23 -> DeepLinkViewModel(singletonCImpl.pelnorelIdExistenceServiceProvider.get(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 24 receives the tracker, localeProviderImpl() and buildConfigProviderImpl().
      24 -> DeleteAccountViewModel(singletonCImpl.trackerProvider.get(), singletonCImpl.localeProviderImpl(), singletonCImpl.buildConfigProviderImpl()) as T
      // Branch 25 takes only the tracker, as do branches 38, 68 and 72.
      25 -> DownloadCancelViewModel(singletonCImpl.trackerProvider.get()) as T
      // Branch 26 repeats editRoomDescriptionViewModel() argument for argument.
      26 -> EditRoomDescriptionViewModel(singletonCImpl.editRoomDescriptionUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.pelnorelMessageFormatterProvider.get(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.trackerProvider.get(), viewModelCImpl.savedStateHandle) as T
      // Branch 27 needs only sendFeedbackUseCaseImpl().
      27 -> FeedbackSendViewModel(singletonCImpl.sendFeedbackUseCaseImpl()) as T
      // Branch 28 repeats fileListViewModel().
      28 -> FileListViewModel(singletonCImpl.fileListUseCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.trackerProvider.get()) as T
      // Branch 29 takes fourteen arguments with no handle, mixing provider values for the file,
      // cache and repository services with singleton file use cases.
      29 -> FilePreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.fileServiceProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.prohibitDownloadFileUseCaseImpl(), singletonCImpl.immediateDownloadFileUseCaseImpl(), singletonCImpl.getFileIdsUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getFileInfoUseCaseImpl(), singletonCImpl.previewFileUseCaseImpl(), singletonCImpl.fileCacheServiceProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.messageLimitationUseCaseImpl()) as T
      // Branch 30 repeats fileUploadPreviewViewModel(). uploadFilesUseCaseImpl() also reaches
      // branches 59 and 76.
      30 -> FileUploadPreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.uploadFilesUseCaseImpl(), singletonCImpl.userActionTrackingServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.fileUploadErrorNotifierProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.imageFileServiceProvider.get(), singletonCImpl.imageResizerProvider.get()) as T
      // Branch 31 repeats ftuxViewModel().
      31 -> FtuxViewModel(singletonCImpl.finishFtuxUseCaseImpl(), viewModelCImpl.savedStateHandle) as T
      // Branch 32 builds IntervalTimePickerDialogViewModel with no arguments.
      32 -> IntervalTimePickerDialogViewModel() as T
      // Branch 33 repeats invitationLinkEditViewModel().
      33 -> InvitationLinkEditViewModel(singletonCImpl.invitationLinkEditUseCaseImpl(), singletonCImpl.invitationLinkHintProviderProvider.get(), singletonCImpl.userActionTrackingServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), viewModelCImpl.savedStateHandle) as T
      // Branch 34 takes joinPublicRoomUseCaseImpl(), which no other branch receives, together with
      // getInvitationLinkUseCaseImpl(), which it shares with branch 76.
      34 -> InvitationLinkViewModel(singletonCImpl.getInvitationLinkUseCaseImpl(), singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.joinPublicRoomUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.resourceProviderProvider.get()) as T
      // Branch 35 takes the Application, the existence service, the tracking service and the
      // meProvider value.
      35 -> LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.pelnorelIdExistenceServiceProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.meProvider.get()) as T
      // Branch 36 repeats mainViewModel(), including the handle in tenth position.
      36 -> MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getPrivacyPolicyStatusUseCaseImpl(), singletonCImpl.pushNotificationNextScreenHandlerProvider.get(), singletonCImpl.authorizationServiceImpl(), singletonCImpl.notificationChannelServiceProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.meProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.getShowOnboardingUseCaseImpl(), singletonCImpl.getFtuxStepsUseCaseImpl(), singletonCImpl.finishFtuxUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.getThemeUseCaseImpl(), singletonCImpl.pelnorelIdExistenceServiceProvider.get(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.saveKcwUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Branch 37 is the only user of checkMaintenanceUseCaseImpl().
      37 -> MaintenanceViewModel(singletonCImpl.checkMaintenanceUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get()) as T
      // Branch 38 takes only the tracker.
      38 -> MapsViewModel(singletonCImpl.trackerProvider.get()) as T
      // Branch 39 uses the Application and an IO dispatcher requested from dispatcherModule at the
      // moment of construction.
      39 -> MediaPickerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Branch 40 repeats memberRequestListViewModel(). getJoinRequestsUseCaseImpl() is also
      // passed to branch 76.
      40 -> MemberRequestListViewModel(singletonCImpl.acceptRequestToRoomUseCaseImpl(), singletonCImpl.rejectRequestToRoomUseCaseImpl(), singletonCImpl.getJoinRequestsUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 41 repeats mentionMemberSelectViewModel(), tdUtilsProvider included.
      41 -> MentionMemberSelectViewModel(singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getUserByIdUseCaseImpl(), singletonCImpl.getMentionsByMembersUserCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.tdUtilsProvider.get(), singletonCImpl.localeProviderImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Branch 42 repeats mentionMembersViewModel(); its handle is the third argument.
      42 -> MentionMembersViewModel(singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.userServiceImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.needDirectChatGuideMessageUseCaseImpl(), singletonCImpl.closeMentionGuideMessageUseCaseImpl(), singletonCImpl.getDirectChatGuideABTestUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getUserByIdUseCaseImpl(), singletonCImpl.getMentionsByMembersUserCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 43 passes two provider values, messageSearchUseCaseProvider and
      // fetchLinkPreviewUseCaseProvider; the second is shared with branch 76.
      43 -> MessageSearchViewModel(singletonCImpl.messageSearchUseCaseProvider.get(), singletonCImpl.fetchLinkPreviewUseCaseProvider.get(), singletonCImpl.trackerProvider.get()) as T
      // Branch 44 is the only user of getReleaseNoteUseCaseImpl().
      44 -> MobileAnnounceViewModel(singletonCImpl.getReleaseNoteUseCaseImpl(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Branch 45 shares preRegisterUriBuilderProvider with branch 79.
      45 -> MultiAccountViewModel(singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.preRegisterUriBuilderProvider.get()) as T
      // Branch 46 is the only branch given taskTrackerProvider and taskListUseCaseImpl().
      46 -> MyTaskViewModel(singletonCImpl.taskListUseCaseImpl(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.taskTrackerProvider.get(), singletonCImpl.trackerProvider.get()) as T
      // Branch 47 passes pushNotificationRegisterServiceImpl(), which is also given to branches 58
      // and 77.
      47 -> PassCodeConfirmViewModel(singletonCImpl.pushNotificationRegisterServiceImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get()) as T
      // Branch 48 takes securePreferencesProvider and passCodeUtilsProvider values, the same two
      // that branch 49 and SettingsViewModel in branch 74 receive.
      48 -> PassCodeSettingsConfirmViewModel(singletonCImpl.securePreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get()) as T
      // Branch 49 adds sharedPreferencesProvider and resourceProviderProvider to branch 48's pair.
      49 -> PassCodeSettingsViewModel(singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.resourceProviderProvider.get()) as T
      // Branch 50 is the only user of imageServiceProvider.
      50 -> PreviewImageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.imageServiceProvider.get(), singletonCImpl.fileServiceProvider.get()) as T
      // Branch 51 receives defaultOkHttpClientProvider.get(), which branch 52 also takes.
      51 -> PreviewPdfViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.defaultOkHttpClientProvider.get()) as T
      // Branch 52 takes fileProviderProvider as well as the HTTP client, and shares
      // fileProviderProvider with branch 53.
      52 -> PreviewTextViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.fileProviderProvider.get(), singletonCImpl.defaultOkHttpClientProvider.get()) as T
      // Branch 53 repeats profileEditViewModel().
      53 -> ProfileEditViewModel(singletonCImpl.getProfileImageUrlsUseCaseImpl(), singletonCImpl.profileEditUseCaseImpl(), singletonCImpl.mediaFileUriServiceProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.fileProviderProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.mediaHelperProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Branch 54 takes profileUseCaseImpl() and accountInfoUseCaseImpl(); the first also goes to
      // branch 56 and the second to branch 11.
      54 -> ProfileLinkShareViewModel(singletonCImpl.profileUseCaseImpl(), singletonCImpl.accountInfoUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.resourceProviderProvider.get()) as T
      // Branch 55 has one argument, the existence service provider value.
      55 -> ProfilePelnorelIdEditViewModel(singletonCImpl.pelnorelIdExistenceServiceProvider.get()) as T
      // Branch 56 takes fourteen arguments without a handle. They include
      // startDirectChatByUserIdIfNeededUseCaseImpl() and getContactConnectTypeUseCaseImpl(), which
      // no other branch uses.
      56 -> ProfileViewModel(singletonCImpl.profileUseCaseImpl(), singletonCImpl.startDirectChatByUserIdIfNeededUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.getContactConnectTypeUseCaseImpl(), singletonCImpl.getContactRequestByIdUseCaseImpl(), singletonCImpl.contactListUseCaseProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.isContactLimitReachedUseCaseImpl(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 57 takes a begin use case and a complete use case for the push notification appeal.
      57 -> PushNotificationAppealViewModel(singletonCImpl.beginPushNotificationAppealUseCaseImpl(), singletonCImpl.completePushNotificationAppealUseCaseImpl()) as T
      // Branch 58 is the only user of googleApiAvailabilityCheckerProvider and
      // migratePushNotificationSettingUseCaseImpl().
      58 -> PushNotificationMigrateViewModel(singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.syncPushNotificationSettingUseCaseImpl(), singletonCImpl.migratePushNotificationSettingUseCaseImpl(), singletonCImpl.pushNotificationRegisterServiceImpl(), singletonCImpl.googleApiAvailabilityCheckerProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Branch 59 passes fileIconResourceProvider() and startDirectChatUseCaseImpl(), neither of
      // which is used by any other branch.
      59 -> ReceiveShareActionViewModel(singletonCImpl.sendChatUseCaseImpl(), singletonCImpl.uploadFilesUseCaseImpl(), singletonCImpl.startDirectChatUseCaseImpl(), singletonCImpl.fileIconResourceProvider(), singletonCImpl.multiAccountUseCaseImpl()) as T
      // Branch 60 takes networkNetworkAvailabilityCheckerProvider, like branch 17, and
      // registerUseCaseImpl().
      60 -> RegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.registerUseCaseImpl(), singletonCImpl.networkNetworkAvailabilityCheckerProvider.get()) as T
      // Branch 61 repeats roomAddViewModel().
      61 -> RoomAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.roomAddUseCaseImpl(), singletonCImpl.mediaFileUriServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.savedStateHandle) as T
      // Branch 62 repeats roomDescriptionViewModel(). getCurrentUserUseCaseImpl() also goes to
      // branches 11 and 64.
      62 -> RoomDescriptionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.roomDescriptionUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.invitationLinkProviderProvider.get(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.trackerProvider.get()) as T
      // Branch 63 repeats roomInfoEditViewModel(), with the Application in tenth place.
      63 -> RoomInfoEditViewModel(singletonCImpl.roomInfoEditUseCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.mediaFileUriServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Branch 64 repeats roomInviteViewModel().
      64 -> RoomInviteViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.roomSettingsUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.userActionTrackingServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.invitationLinkProviderProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.getCurrentUserUseCaseImpl()) as T
      // Branch 65 takes eleven arguments. isDisplayPlayStoreReviewUseCaseImpl() and
      // saveReviewLastDisplayTimeUseCaseImpl() appear in no other branch.
      65 -> RoomListViewModel(singletonCImpl.roomListUseCaseImpl(), singletonCImpl.stickRoomUseCaseImpl(), singletonCImpl.messageLimitationUseCaseImpl(), singletonCImpl.isDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.saveDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.saveReviewLastDisplayTimeUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.messageLimitTrackerProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.cwDateUtilsProvider.get()) as T
      // Branch 66 repeats roomMemberEditViewModel().
      66 -> RoomMemberEditViewModel(singletonCImpl.roomMemberEditUseCaseProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get()) as T
      // Branch 67 repeats roomMemberListViewModel(); roomMemberListUseCaseProvider is a provider
      // value, not a method call.
      67 -> RoomMemberListViewModel(singletonCImpl.roomMemberListUseCaseProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.trackerProvider.get()) as T
      // Branch 68 takes only the tracker.
      68 -> RoomMessageSearchViewModel(singletonCImpl.trackerProvider.get()) as T
      // Branch 69 uses roomListUseCaseImpl() and stickRoomUseCaseImpl(), the same pair that branch
      // 65 begins with.
      69 -> RoomSearchViewModel(singletonCImpl.roomListUseCaseImpl(), singletonCImpl.stickRoomUseCaseImpl(), singletonCImpl.trackerProvider.get()) as T
      // Branch 70 repeats roomSettingsViewModel().
      70 -> RoomSettingsViewModel(singletonCImpl.roomSettingsUseCaseImpl(), singletonCImpl.stickRoomUseCaseImpl(), singletonCImpl.leaveFromRoomUseCaseImpl(), singletonCImpl.deleteRoomUseCaseImpl(), singletonCImpl.roomServiceImpl(), singletonCImpl.userActionTrackingServiceProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.invitationLinkProviderProvider.get(), viewModelCImpl.savedStateHandle) as T
      // Branch 71 uses SamlLoginViewModel's no-argument constructor.
      71 -> SamlLoginViewModel() as T
      // Branch 72 takes only the tracker.
      72 -> SearchViewModel(singletonCImpl.trackerProvider.get()) as T
      // Branch 73 repeats selectRoomDialogViewModel().
      73 -> SelectRoomDialogViewModel(singletonCImpl.roomListUseCaseImpl(), viewModelCImpl.savedStateHandle) as T
      // Branch 74 takes thirteen arguments, including get and save pairs for the theme and for the
      // video quality setting.
      74 -> SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.settingUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.getThemeUseCaseImpl(), singletonCImpl.saveThemeUseCaseImpl(), singletonCImpl.getVideoQualitySettingUseCaseImpl(), singletonCImpl.saveVideoQualitySettingUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Branch 75 repeats taskAddViewModel().
      75 -> TaskAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.taskAddUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), viewModelCImpl.savedStateHandle) as T
      // Branch 76 repeats timelineViewModel(). Every get() evaluates all fifty arguments, and
      // forty-nine of them go through singletonCImpl.
      76 -> TimelineViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.tdUtilsProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.periodicalUpdaterProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.userServiceImpl(), singletonCImpl.roomDataStoreProvider.get(), singletonCImpl.pelnorelMessageFormatterProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.timelineUseCaseProvider.get(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.getChatByChatIdUseCaseImpl(), singletonCImpl.getChatListByChatIdUseCaseImpl(), singletonCImpl.fetchAdditionalUserInformationUseCaseImpl(), singletonCImpl.fetchLinkPreviewUseCaseProvider.get(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getUserByIdUseCaseImpl(), singletonCImpl.getJoinRequestsUseCaseImpl(), singletonCImpl.getInvitationLinkUseCaseImpl(), singletonCImpl.sendChatUseCaseImpl(), singletonCImpl.editChatUseCaseImpl(), singletonCImpl.deleteChatUseCaseImpl(), singletonCImpl.updateChatReadStatusUseCaseImpl(), singletonCImpl.getDraftChatUseCaseImpl(), singletonCImpl.saveDraftChatUseCaseImpl(), singletonCImpl.deleteDraftChatUseCaseImpl(), singletonCImpl.updateHasDraftMessageUseCaseImpl(), singletonCImpl.saveDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.setReactionUseCaseImpl(), singletonCImpl.unsetReactionUseCaseImpl(), singletonCImpl.uploadFilesUseCaseImpl(), singletonCImpl.getFileIdsUseCaseImpl(), singletonCImpl.forceShowPushNotificationAppealUseCaseImpl(), singletonCImpl.permissionCheckerProvider.get(), singletonCImpl.needShowAnewPushNotificationAppealUseCaseImpl(), singletonCImpl.completeAnewPushNotificationAppealUseCaseImpl(), singletonCImpl.abTestingProvider.get(), singletonCImpl.needShowReactionOnboardingUseCaseImpl(), singletonCImpl.isTargetReactionOnboardingUseCaseImpl(), singletonCImpl.completeReactionOnboardingUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), DispatcherModule_ProvidesDispatchersDefaultFactory.provideDefaultDispatcher(singletonCImpl.dispatcherModule)) as T
      // Branch 77 takes twenty-five arguments. The last is a Context from ProvideContextFactory,
      // not the Application that other branches take from ProvideApplicationFactory.
      77 -> TopViewModel(singletonCImpl.saveShownReleaseNoteVersionUseCaseImpl(), singletonCImpl.syncPushNotificationSettingUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.pushNotificationRegisterServiceImpl(), singletonCImpl.getPrivacyPolicyStatusUseCaseImpl(), singletonCImpl.confirmPrivacyPolicyUseCaseImpl(), singletonCImpl.periodicalUpdaterProvider.get(), singletonCImpl.pushNotificationEventServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.roomListUseCaseImpl(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.categorySorterProvider.get(), singletonCImpl.updateRoomFilterUseCaseImpl(), singletonCImpl.countUseCaseProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.showTopPageUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.localeProviderImpl(), singletonCImpl.isTargetInternalTestUseCaseImpl(), singletonCImpl.loginServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      // Branch 78 takes the Application and the meProvider value, which branches 12, 35 and 36
      // also read.
      78 -> TwoStepAuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.meProvider.get()) as T
      // Branch 79 repeats welcomeViewModel().
      79 -> WelcomeViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.adjustServiceProvider.get(), singletonCImpl.preRegisterUriBuilderProvider.get()) as T
      // Branch 80 is the only user of featureFlagRepositoryProvider. Any id past 80 reaches the
      // else below and throws an AssertionError carrying the id.
      80 -> WildWestViewModel(singletonCImpl.featureFlagRepositoryProvider.get()) as T
      else -> throw AssertionError(id)
    }
  }
}
