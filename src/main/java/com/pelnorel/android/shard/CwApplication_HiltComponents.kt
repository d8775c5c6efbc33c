package com.pelnorel.android.shard

import com.pelnorel.android.feature.developermode.DeveloperModeActivity_GeneratedInjector
import com.pelnorel.android.feature.internaltest.InternalTestMenuActivity_GeneratedInjector
import com.pelnorel.android.feature.timeline.emoji.EmojiSelectFragment_GeneratedInjector
import com.pelnorel.android.feature.timeline.messageaction.MessageActionDialog_GeneratedInjector
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuDialog_GeneratedInjector
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuDialog_GeneratedInjector
import com.pelnorel.android.shard.activity.Auth0LoginActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ChangeAccountErrorActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ConfirmPrivacyPolicyActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ContactAddActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ContactInviteSmsActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ContactProfileActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.CwBaseActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.CwLiveActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.DeepLinkActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.DeleteAccountActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.DownloadCancelActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.EditRoomDescriptionActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.FileListActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.FilePreviewActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.FtuxActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.IncomingCwLiveActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.InvitationLinkActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.IpErrorActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.LoginActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.MaintenanceActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.MapsActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.MediaPickerActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.MemberRequestListActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.MobileAnnounceActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.PassCodeConfirmActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.PassCodeSettingsActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.PassCodeSettingsConfirmActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ProfileEditActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ProfileLinkShareActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.PushNotificationSuggestActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.ReceiveShareActionActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RegisterActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomAddActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomDescriptionActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomInfoEditActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomInviteActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomMemberEditActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomMemberListActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomMessageSearchActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.RoomSettingsActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.SearchActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.SettingsActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.TaskAddActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.TaskListActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.TimelineActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.TopActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.WelcomeActivity_GeneratedInjector
import com.pelnorel.android.shard.activity.WildWestActivity_GeneratedInjector
import com.pelnorel.android.shard.di.AccountRepositoryEntryPoint
import com.pelnorel.android.shard.di.AuthenticatorEntryPoint
import com.pelnorel.android.shard.di.AuthorizationServiceEntryPoint
import com.pelnorel.android.shard.di.BrowserLauncherEntryPoint
import com.pelnorel.android.shard.di.BuildConfigEntryPoint
import com.pelnorel.android.shard.di.CookieHelperEntryPoint
import com.pelnorel.android.shard.di.CwDateUtilsEntryPoint
import com.pelnorel.android.shard.di.DaoEntryPoint
import com.pelnorel.android.shard.di.FilePreviewEventNotifierEntryPoint
import com.pelnorel.android.shard.di.GetCurrentPlanUseCaseEntryPoint
import com.pelnorel.android.shard.di.GetRoomByIdUseCaseEntryPoint
import com.pelnorel.android.shard.di.GetUserByIdUseCaseEntryPoint
import com.pelnorel.android.shard.di.IsTargetInternalTestUseCaseEntryPoint
import com.pelnorel.android.shard.di.LiveStartEventNotifierEntryPoint
import com.pelnorel.android.shard.di.LocaleProviderEntryPoint
import com.pelnorel.android.shard.di.MediaHelperEntryPoint
import com.pelnorel.android.shard.di.MultiAccountUseCaseEntryPoint
import com.pelnorel.android.shard.di.PlanRepositoryEntryPoint
import com.pelnorel.android.shard.di.RoomDaoEntryPoint
import com.pelnorel.android.shard.di.SyntaxIconBitmapCacheServiceEntryPoint
import com.pelnorel.android.shard.di.SyntaxMentionBitmapCacheServiceEntryPoint
import com.pelnorel.android.shard.di.SyntaxReplyBitmapCacheServiceEntryPoint
import com.pelnorel.android.shard.di.TrackerEntryPoint
import com.pelnorel.android.shard.fragment.AccountFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.BookmarkFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.ContactFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.ContactInviteByAddressFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.ContactInviteFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.ContactSearchListFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.FilePreviewFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.MentionMembersFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.MyTaskFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PassCodeConfirmFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PassCodeSettingsConfirmFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PassCodeSettingsFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PreviewFileFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PreviewImageFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PreviewMediaFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PreviewPdfFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PreviewTextFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PushNotificationAppealFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.PushNotificationMigrateFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.RoomListFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.ContactAddSearchRequestConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.ContactRequestReceivedCancelConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.CwLiveCallConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.CwLiveMemberSelectDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.DiscardConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.EditTaskBodyDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.FeedbackSendDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.FileInfoDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.FileUploadPreviewDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.HolidayPickerDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.IntervalTimePickerDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.InvitationLinkEditDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.LeaveRoomConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.LogoutConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.MentionMemberSelectDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationBottomSheet_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.MessageRemoveConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.ProfilePelnorelIdEditDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.ReDownloadConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.ReactionUserListDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.RoomCopyConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.dialog.VoiceRecorderDialog_GeneratedInjector
import com.pelnorel.android.shard.fragment.ftux.FtuxContactSuggestFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.ftux.FtuxSimpleInvitationFragment_GeneratedInjector
import com.pelnorel.android.shard.fragment.ftux.FtuxUsageSurveyFragment_GeneratedInjector
import com.pelnorel.android.shard.receiver.DownloadReceiver_GeneratedInjector
import com.pelnorel.android.shard.service.CwLiveService_GeneratedInjector
import com.pelnorel.android.shard.service.IncomingCwLiveService_GeneratedInjector
import com.pelnorel.android.shard.service.pushnotification.CwPushNotificationListenerService_GeneratedInjector
import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView_GeneratedInjector
import com.pelnorel.android.shard.syntax.widget.PelnorelTextView_GeneratedInjector
import com.pelnorel.android.shard.view.ContactListView_GeneratedInjector
import com.pelnorel.android.shard.view.ContactRequestReceivedListView_GeneratedInjector
import com.pelnorel.android.shard.view.ContactRequestSentListView_GeneratedInjector
import com.pelnorel.android.shard.view.CwAdView_GeneratedInjector
import com.pelnorel.android.shard.view.CwReactionView_GeneratedInjector
import com.pelnorel.android.shard.view.LinkPreviewView_GeneratedInjector
import com.pelnorel.android.shard.view.MessageSearchView_GeneratedInjector
import com.pelnorel.android.shard.view.ProfileView_GeneratedInjector
import com.pelnorel.android.shard.view.RoomSearchView_GeneratedInjector
import com.pelnorel.android.shard.view.TimelineInputView_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent

/**
 * The application component: injects the application and its receivers and serves the
 * @EntryPoint interfaces. Implemented by SingletonCImpl.
 */
abstract class `CwApplication_HiltComponents$SingletonC` :
    CwApplication_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    SingletonComponent,
    GeneratedComponent,
    DownloadReceiver_GeneratedInjector,
    AccountRepositoryEntryPoint,
    AuthenticatorEntryPoint,
    AuthorizationServiceEntryPoint,
    BrowserLauncherEntryPoint,
    BuildConfigEntryPoint,
    CookieHelperEntryPoint,
    CwDateUtilsEntryPoint,
    DaoEntryPoint,
    FilePreviewEventNotifierEntryPoint,
    GetCurrentPlanUseCaseEntryPoint,
    GetRoomByIdUseCaseEntryPoint,
    GetUserByIdUseCaseEntryPoint,
    IsTargetInternalTestUseCaseEntryPoint,
    LiveStartEventNotifierEntryPoint,
    LocaleProviderEntryPoint,
    MultiAccountUseCaseEntryPoint,
    PlanRepositoryEntryPoint,
    RoomDaoEntryPoint,
    SyntaxIconBitmapCacheServiceEntryPoint,
    SyntaxMentionBitmapCacheServiceEntryPoint,
    SyntaxReplyBitmapCacheServiceEntryPoint,
    TrackerEntryPoint

/**
 * Outlives configuration changes; parent of the activity and view model components.
 */
abstract class `CwApplication_HiltComponents$ActivityRetainedC` :
    ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent

/**
 * One per activity; injects the activities and builds fragment and view components.
 */
abstract class `CwApplication_HiltComponents$ActivityC` :
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent,
    DeveloperModeActivity_GeneratedInjector,
    InternalTestMenuActivity_GeneratedInjector,
    MainActivity_GeneratedInjector,
    Auth0LoginActivity_GeneratedInjector,
    ChangeAccountErrorActivity_GeneratedInjector,
    ConfirmPrivacyPolicyActivity_GeneratedInjector,
    ContactAddActivity_GeneratedInjector,
    ContactInviteSmsActivity_GeneratedInjector,
    ContactProfileActivity_GeneratedInjector,
    CwBaseActivity_GeneratedInjector,
    CwLiveActivity_GeneratedInjector,
    DeepLinkActivity_GeneratedInjector,
    DeleteAccountActivity_GeneratedInjector,
    DownloadCancelActivity_GeneratedInjector,
    EditRoomDescriptionActivity_GeneratedInjector,
    FileListActivity_GeneratedInjector,
    FilePreviewActivity_GeneratedInjector,
    FtuxActivity_GeneratedInjector,
    IncomingCwLiveActivity_GeneratedInjector,
    InvitationLinkActivity_GeneratedInjector,
    IpErrorActivity_GeneratedInjector,
    LoginActivity_GeneratedInjector,
    MaintenanceActivity_GeneratedInjector,
    MapsActivity_GeneratedInjector,
    MediaPickerActivity_GeneratedInjector,
    MemberRequestListActivity_GeneratedInjector,
    MobileAnnounceActivity_GeneratedInjector,
    PassCodeConfirmActivity_GeneratedInjector,
    PassCodeSettingsActivity_GeneratedInjector,
    PassCodeSettingsConfirmActivity_GeneratedInjector,
    ProfileEditActivity_GeneratedInjector,
    ProfileLinkShareActivity_GeneratedInjector,
    PushNotificationSuggestActivity_GeneratedInjector,
    ReceiveShareActionActivity_GeneratedInjector,
    RegisterActivity_GeneratedInjector,
    RoomAddActivity_GeneratedInjector,
    RoomDescriptionActivity_GeneratedInjector,
    RoomInfoEditActivity_GeneratedInjector,
    RoomInviteActivity_GeneratedInjector,
    RoomMemberEditActivity_GeneratedInjector,
    RoomMemberListActivity_GeneratedInjector,
    RoomMessageSearchActivity_GeneratedInjector,
    RoomSettingsActivity_GeneratedInjector,
    SearchActivity_GeneratedInjector,
    SettingsActivity_GeneratedInjector,
    TaskAddActivity_GeneratedInjector,
    TaskListActivity_GeneratedInjector,
    TimelineActivity_GeneratedInjector,
    TopActivity_GeneratedInjector,
    WelcomeActivity_GeneratedInjector,
    WildWestActivity_GeneratedInjector,
    MediaHelperEntryPoint

/**
 * One per fragment; injects the fragments and dialogs.
 */
abstract class `CwApplication_HiltComponents$FragmentC` :
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    EmojiSelectFragment_GeneratedInjector,
    MessageActionDialog_GeneratedInjector,
    ReactionMenuDialog_GeneratedInjector,
    AllReactionMenuDialog_GeneratedInjector,
    AccountFragment_GeneratedInjector,
    BookmarkFragment_GeneratedInjector,
    ContactFragment_GeneratedInjector,
    ContactInviteByAddressFragment_GeneratedInjector,
    ContactInviteFragment_GeneratedInjector,
    ContactSearchListFragment_GeneratedInjector,
    FilePreviewFragment_GeneratedInjector,
    MentionMembersFragment_GeneratedInjector,
    MyTaskFragment_GeneratedInjector,
    PassCodeConfirmFragment_GeneratedInjector,
    PassCodeSettingsConfirmFragment_GeneratedInjector,
    PassCodeSettingsFragment_GeneratedInjector,
    PreviewFileFragment_GeneratedInjector,
    PreviewImageFragment_GeneratedInjector,
    PreviewMediaFragment_GeneratedInjector,
    PreviewPdfFragment_GeneratedInjector,
    PreviewTextFragment_GeneratedInjector,
    PushNotificationAppealFragment_GeneratedInjector,
    PushNotificationMigrateFragment_GeneratedInjector,
    RoomListFragment_GeneratedInjector,
    ContactAddSearchRequestConfirmDialog_GeneratedInjector,
    ContactRequestReceivedCancelConfirmDialog_GeneratedInjector,
    ContactRequestSentCancelConfirmDialog_GeneratedInjector,
    CwLiveCallConfirmDialog_GeneratedInjector,
    CwLiveMemberSelectDialog_GeneratedInjector,
    CwProgressDialog_GeneratedInjector,
    DeleteRoomConfirmDialog_GeneratedInjector,
    DiscardConfirmDialog_GeneratedInjector,
    EditTaskBodyDialog_GeneratedInjector,
    FeedbackSendDialog_GeneratedInjector,
    FileDownloadConfirmDialog_GeneratedInjector,
    FileInfoDialog_GeneratedInjector,
    FileUploadPreviewDialog_GeneratedInjector,
    HolidayPickerDialog_GeneratedInjector,
    IntervalTimePickerDialog_GeneratedInjector,
    InvitationLinkEditDialog_GeneratedInjector,
    LeaveRoomConfirmDialog_GeneratedInjector,
    LogoutConfirmDialog_GeneratedInjector,
    MentionMemberSelectDialog_GeneratedInjector,
    MessageCopyDialog_GeneratedInjector,
    MessageLimitationBottomSheet_GeneratedInjector,
    MessageLimitationDialog_GeneratedInjector,
    MessageRemoveConfirmDialog_GeneratedInjector,
    MultiAccountDialog_GeneratedInjector,
    PrepareCwLiveDialog_GeneratedInjector,
    PresetIconDialog_GeneratedInjector,
    ProfilePelnorelIdEditDialog_GeneratedInjector,
    ReDownloadConfirmDialog_GeneratedInjector,
    ReactionUserListDialog_GeneratedInjector,
    RoomCopyConfirmDialog_GeneratedInjector,
    SelectRoomDialog_GeneratedInjector,
    TimePickerDialog_GeneratedInjector,
    UUIDSendConfirmDialog_GeneratedInjector,
    VoiceRecorderDialog_GeneratedInjector,
    FtuxContactSuggestFragment_GeneratedInjector,
    FtuxSimpleInvitationFragment_GeneratedInjector,
    FtuxUsageSurveyFragment_GeneratedInjector

/**
 * One per view; injects the custom views.
 */
abstract class `CwApplication_HiltComponents$ViewC` :
    ViewComponent,
    GeneratedComponent,
    PelnorelTaskListView_GeneratedInjector,
    PelnorelTextView_GeneratedInjector,
    ContactListView_GeneratedInjector,
    ContactRequestReceivedListView_GeneratedInjector,
    ContactRequestSentListView_GeneratedInjector,
    CwAdView_GeneratedInjector,
    CwReactionView_GeneratedInjector,
    LinkPreviewView_GeneratedInjector,
    MessageSearchView_GeneratedInjector,
    ProfileView_GeneratedInjector,
    RoomSearchView_GeneratedInjector,
    TimelineInputView_GeneratedInjector

/**
 * One per view model the Hilt factory creates; holds the view-model map.
 */
abstract class `CwApplication_HiltComponents$ViewModelC` :
    ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent

/**
 * One per service; injects the services.
 */
abstract class `CwApplication_HiltComponents$ServiceC` :
    ServiceComponent,
    GeneratedComponent,
    CwLiveService_GeneratedInjector,
    IncomingCwLiveService_GeneratedInjector,
    CwPushNotificationListenerService_GeneratedInjector

