/*
 * Builds the application-wide object graph on demand. Each binding has a numeric id, and a
 * SwitchingProvider holding that id calls back into this component. Its get() picks get0, get1 or
 * get2, which constructs the object and pulls its dependencies either through the same provider
 * fields or through factory methods that build a fresh wrapper on each call. Most ids are wrapped
 * in DoubleCheck, so the first get() builds one instance that every later caller shares. Nothing
 * is built until get() runs, so a case may read providers declared later in the class, but no
 * get() may happen while the fields are still being initialized.
 */
package com.pelnorel.android.shard

import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.ContextCompat
import app.auth.BasicAuthenticator
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pelnorel.android.core.builds.BuildProviderImpl
import com.pelnorel.android.core.coroutines.DispatcherModule
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory
import com.pelnorel.android.core.featureflag.FeatureFlag
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxIconBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxMentionBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxReplyBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.category.CategoryDataSourceImpl
import com.pelnorel.android.datasource.local.chat.ChatDataSourceImpl
import com.pelnorel.android.datasource.local.chat.reaction.AllReactionLocalDataSourceImpl
import com.pelnorel.android.datasource.local.chat.reaction.ReactionConditionsLocalDataSourceImpl
import com.pelnorel.android.datasource.local.chat.reaction.ReactionLocalDataSourceImpl
import com.pelnorel.android.datasource.local.common.PreferencesUtilsImpl
import com.pelnorel.android.datasource.local.contact.ContactCountDataSourceImpl
import com.pelnorel.android.datasource.local.contact.limitation.ContactLimitationDataSourceImpl
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.dao.ContactRequestDaoImpl
import com.pelnorel.android.datasource.local.dao.ContactSearchDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.datasource.local.datastore.ContactRequestDataStoreImpl
import com.pelnorel.android.datasource.local.datastore.ContactSearchDataStoreImpl
import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.datasource.local.datastore.UserDataStoreImpl
import com.pelnorel.android.datasource.local.db.Db
import com.pelnorel.android.datasource.local.developermode.DeveloperModeLocalDataSourceImpl
import com.pelnorel.android.datasource.local.device.DeviceIdDataSourceImpl
import com.pelnorel.android.datasource.local.device.DeviceTimezoneDataSourceImpl
import com.pelnorel.android.datasource.local.draftchat.DraftChatDataSourceImpl
import com.pelnorel.android.datasource.local.file.FileDataSourceImpl
import com.pelnorel.android.datasource.local.ftux.FtuxSettingDataSourceImpl
import com.pelnorel.android.datasource.local.ftux.mock.FtuxMockDataSourceImpl
import com.pelnorel.android.datasource.local.ftux.mock.contactsuggest.ContactSuggestMockDataSourceImpl
import com.pelnorel.android.datasource.local.ftux.mock.simpleinvitation.SimpleInvitationMockDataSourceImpl
import com.pelnorel.android.datasource.local.ftux.mock.usagesurvey.UsageSurveyMockDataSourceImpl
import com.pelnorel.android.datasource.local.inappupdate.InAppUpdateDataSourceImpl
import com.pelnorel.android.datasource.local.internaltest.InternalTestDataSourceImpl
import com.pelnorel.android.datasource.local.mailnotification.MailNotificationSettingDataSourceImpl
import com.pelnorel.android.datasource.local.plan.PlanDataSourceImpl
import com.pelnorel.android.datasource.local.pushnotification.PushNotificationAppealDataSourceImpl
import com.pelnorel.android.datasource.local.releasenote.ReleaseNoteDataSourceImpl
import com.pelnorel.android.datasource.local.releasenote.ReleaseNoteFilePathProvider
import com.pelnorel.android.datasource.local.reviewpromotion.ReviewPromotionDataSourceImpl
import com.pelnorel.android.datasource.local.task.TaskDataSourceImpl
import com.pelnorel.android.datasource.local.theme.ThemeDataSourceImpl
import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.datasource.local.videoquality.VideoQualitySettingDataSourceImpl
import com.pelnorel.android.datasource.local.wildwest.WildWestDataSourceImpl
import com.pelnorel.android.datasource.remote.GraphQLClient
import com.pelnorel.android.datasource.remote.LinkPreviewDataSourceImpl
import com.pelnorel.android.datasource.remote.admin.AdminOnetimeCodeDataSourceImpl
import com.pelnorel.android.datasource.remote.chat.reaction.ReactionApiDataSourceImpl
import com.pelnorel.android.datasource.remote.ftux.FtuxApiDataSourceImpl
import com.pelnorel.android.datasource.remote.ftux.contactsuggest.ContactSuggestApiDataSourceImpl
import com.pelnorel.android.datasource.remote.ftux.simpleinvitation.SimpleInvitationApiDataSourceImpl
import com.pelnorel.android.datasource.remote.ftux.usagesurvey.UsageSurveyApiDataSourceImpl
import com.pelnorel.android.datasource.remote.privacypolicy.PrivacyPolicyDataSourceImpl
import com.pelnorel.android.datasource.remote.usergrowth.UserGrowthApiDataSourceImpl
import com.pelnorel.android.domain.abtest.ABTestingImpl
import com.pelnorel.android.domain.account.AccountServiceImpl
import com.pelnorel.android.domain.admin.GetAdminOnetimeCodeUseCaseImpl
import com.pelnorel.android.domain.chat.GetChatByChatIdUseCaseImpl
import com.pelnorel.android.domain.chat.GetChatListByChatIdUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.FetchReactionTypesUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.GetAllReactionTypesUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.GetReactionCaptionUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.GetReactionTypesUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.GetReactionWithUserUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.NeedShowAllReactionUseCaseImpl
import com.pelnorel.android.domain.contact.ContactListUseCaseImpl
import com.pelnorel.android.domain.contact.GetContactConnectTypeUseCaseImpl
import com.pelnorel.android.domain.contact.GetContactCountUseCaseImpl
import com.pelnorel.android.domain.contact.invite.InviteContactUseCaseImpl
import com.pelnorel.android.domain.contact.limitation.IsContactLimitationEnabledUseCaseImpl
import com.pelnorel.android.domain.contact.limitation.StreamContactLimitStatusUseCaseImpl
import com.pelnorel.android.domain.contact.request.GetContactRequestByIdUseCaseImpl
import com.pelnorel.android.domain.contact.request.IsContactLimitReachedUseCaseImpl
import com.pelnorel.android.domain.developermode.ForceShowPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.developermode.ForceShowReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.developermode.UpdateForceShowPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.developermode.UpdateForceShowReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.directchat.ClearMentionGuideMessageUseCaseImpl
import com.pelnorel.android.domain.directchat.CloseMentionGuideMessageUseCaseImpl
import com.pelnorel.android.domain.directchat.NeedDirectChatGuideMessageUseCaseImpl
import com.pelnorel.android.domain.file.image.ImageFileServiceImpl
import com.pelnorel.android.domain.ftux.BeginPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.ftux.ClearFtuxUseCaseImpl
import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCaseImpl
import com.pelnorel.android.domain.ftux.CompletePushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.ftux.FinishFtuxUseCaseImpl
import com.pelnorel.android.domain.ftux.GetFtuxStepsUseCaseImpl
import com.pelnorel.android.domain.ftux.ShowTopPageUseCaseImpl
import com.pelnorel.android.domain.ftux.contactsuggest.GetContactSuggestUseCaseImpl
import com.pelnorel.android.domain.ftux.contactsuggest.SendContactSuggestRequestUseCaseImpl
import com.pelnorel.android.domain.ftux.simpleinvitation.SendSimpleInvitationInviteRequestUseCaseImpl
import com.pelnorel.android.domain.ftux.usagesurvey.GetUsageSurveyUseCaseImpl
import com.pelnorel.android.domain.ftux.usagesurvey.SendSurveyQuestionUseCaseImpl
import com.pelnorel.android.domain.internaltest.DisableInternalTestUseCaseImpl
import com.pelnorel.android.domain.internaltest.EnableInternalTestUseCaseImpl
import com.pelnorel.android.domain.internaltest.IsEnabledInternalTestUseCaseImpl
import com.pelnorel.android.domain.internaltest.IsTargetInternalTestUseCaseImpl
import com.pelnorel.android.domain.joinrequest.GetJoinRequestsUseCaseImpl
import com.pelnorel.android.domain.linkpreview.FetchLinkPreviewUseCaseImpl
import com.pelnorel.android.domain.linkpreview.RequestCreateLinkPreviewUseCaseImpl
import com.pelnorel.android.domain.plan.SaveKcwUseCaseImpl
import com.pelnorel.android.domain.privacypolicy.ConfirmPrivacyPolicyUseCaseImpl
import com.pelnorel.android.domain.privacypolicy.GetPrivacyPolicyStatusUseCaseImpl
import com.pelnorel.android.domain.pushnotification.CompleteAnewPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.pushnotification.NeedShowAnewPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.releasenote.GetReleaseNoteUseCaseImpl
import com.pelnorel.android.domain.service.file.FileServiceImpl
import com.pelnorel.android.domain.service.member.MemberServiceImpl
import com.pelnorel.android.domain.service.reaction.ReactionServiceImpl
import com.pelnorel.android.domain.service.task.TaskServiceImpl
import com.pelnorel.android.domain.usecase.AcceptRequestToRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.BookmarkUseCaseImpl
import com.pelnorel.android.domain.usecase.CheckMaintenanceUseCaseImpl
import com.pelnorel.android.domain.usecase.ClearAllAccountUseCaseImpl
import com.pelnorel.android.domain.usecase.ConfirmPelnorelLiveLeavingUseCaseImpl
import com.pelnorel.android.domain.usecase.DeleteChatUseCaseImpl
import com.pelnorel.android.domain.usecase.DeleteDraftChatUseCaseImpl
import com.pelnorel.android.domain.usecase.DeleteRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.EditRoomDescriptionUseCaseImpl
import com.pelnorel.android.domain.usecase.EditUpdateLastIdUseCaseImpl
import com.pelnorel.android.domain.usecase.FetchAdditionalUserInformationUseCaseImpl
import com.pelnorel.android.domain.usecase.FetchJoinedRoomListUseCaseImpl
import com.pelnorel.android.domain.usecase.FetchPelnorelLiveJoinableUseCaseImpl
import com.pelnorel.android.domain.usecase.FetchPelnorelLiveVideoLimitUseCaseImpl
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.domain.usecase.GetDraftChatUseCaseImpl
import com.pelnorel.android.domain.usecase.GetGroupIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetInvitationLinkUseCaseImpl
import com.pelnorel.android.domain.usecase.GetMentionsByMembersUserCaseImpl
import com.pelnorel.android.domain.usecase.GetMultipleRoomsUseCaseImpl
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetProfileImageUrlsUseCaseImpl
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetRoomNameUseCaseImpl
import com.pelnorel.android.domain.usecase.GetRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.GetThemeUseCaseImpl
import com.pelnorel.android.domain.usecase.GetUpdateLastIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetUserByIdUseCaseImpl
import com.pelnorel.android.domain.usecase.InvitationLinkEditUseCaseImpl
import com.pelnorel.android.domain.usecase.IsDisplayPlayStoreReviewUseCaseImpl
import com.pelnorel.android.domain.usecase.IsPelnorelLiveLeavingMessageShownUseCaseImpl
import com.pelnorel.android.domain.usecase.JoinPublicRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.LeaveFromRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl
import com.pelnorel.android.domain.usecase.MessageSearchUseCaseImpl
import com.pelnorel.android.domain.usecase.MigrateOldTokensUseCaseImpl
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.domain.usecase.ProfileEditUseCaseImpl
import com.pelnorel.android.domain.usecase.ProfileUseCaseImpl
import com.pelnorel.android.domain.usecase.ReceivePelnorelLiveUseCaseImpl
import com.pelnorel.android.domain.usecase.RefreshAccessTokenUseCaseImpl
import com.pelnorel.android.domain.usecase.RejectRequestToRoomUseCaseImpl
import com.pelnorel.android.domain.usecase.RoomDescriptionUseCaseImpl
import com.pelnorel.android.domain.usecase.RoomInfoEditUseCaseImpl
import com.pelnorel.android.domain.usecase.RoomMemberListUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveDisplayPlayStoreReviewUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveReviewLastDisplayTimeUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveShownReleaseNoteVersionUseCaseImpl
import com.pelnorel.android.domain.usecase.SaveThemeUseCaseImpl
import com.pelnorel.android.domain.usecase.SendFeedbackUseCaseImpl
import com.pelnorel.android.domain.usecase.SetReactionUseCaseImpl
import com.pelnorel.android.domain.usecase.StartDirectChatByUserIdIfNeededUseCaseImpl
import com.pelnorel.android.domain.usecase.StartPelnorelLiveUseCaseImpl
import com.pelnorel.android.domain.usecase.SyncPushNotificationSettingUseCaseImpl
import com.pelnorel.android.domain.usecase.UnsetReactionUseCaseImpl
import com.pelnorel.android.domain.usecase.UpdateHasDraftMessageUseCaseImpl
import com.pelnorel.android.domain.usecase.UpdateRoomFilterUseCaseImpl
import com.pelnorel.android.domain.usergrowth.CompleteReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.usergrowth.FetchUserGrowthUseCaseImpl
import com.pelnorel.android.domain.usergrowth.GetDirectChatGuideABTestUseCaseImpl
import com.pelnorel.android.domain.usergrowth.GetIsInternalTestUserUseCaseImpl
import com.pelnorel.android.domain.usergrowth.IsTargetReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.usergrowth.NeedShowReactionOnboardingUseCaseImpl
import com.pelnorel.android.domain.videoquality.GetVideoQualitySettingUseCaseImpl
import com.pelnorel.android.domain.videoquality.SaveVideoQualitySettingUseCaseImpl
import com.pelnorel.android.domain.wildwest.GetShowFtuxSimpleInvitationUseCaseImpl
import com.pelnorel.android.domain.wildwest.GetShowFtuxUsageSurveyUseCaseImpl
import com.pelnorel.android.domain.wildwest.GetShowOnboardingUseCaseImpl
import com.pelnorel.android.domain.wildwest.UpdateShowFtuxSimpleInvitationUseCaseImpl
import com.pelnorel.android.domain.wildwest.UpdateShowFtuxUsageSurveyUseCaseImpl
import com.pelnorel.android.domain.wildwest.UpdateShowOnboardingUseCaseImpl
import com.pelnorel.android.feature.common.file.FileProviderImpl
import com.pelnorel.android.feature.common.file.FileProviderModule
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.feature.common.permission.PermissionCheckerImpl
import com.pelnorel.android.feature.common.validator.email.EmailAddressValidatorImpl
import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedViewModel
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressViewModel
import com.pelnorel.android.feature.contact.invite.contentresolver.EmailAddressContentResolver
import com.pelnorel.android.feature.developermode.DeveloperModeViewModel
import com.pelnorel.android.feature.inappupdate.di.InAppUpdateModule
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateEventService
import com.pelnorel.android.feature.inappupdate.service.InAppUpdateServiceImpl
import com.pelnorel.android.feature.internaltest.InternalTestMenuViewModel
import com.pelnorel.android.feature.privacypolicy.ConfirmPrivacyPolicyViewModel
import com.pelnorel.android.repository.datasource.admin.AdminOnetimeCodeRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxIconBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxMentionBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxReplyBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.category.CategoryRepositoryImpl
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionRepositoryImpl
import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationFlagRepositoryImpl
import com.pelnorel.android.repository.datasource.contact.limitation.ContactLimitationRepositoryImpl
import com.pelnorel.android.repository.datasource.developermode.DeveloperModeRepositoryImpl
import com.pelnorel.android.repository.datasource.draftchat.DraftChatRepositoryImpl
import com.pelnorel.android.repository.datasource.file.FileCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.ftux.FtuxRepositoryImpl
import com.pelnorel.android.repository.datasource.ftux.FtuxSettingRepositoryImpl
import com.pelnorel.android.repository.datasource.ftux.contactsuggest.ContactSuggestRepositoryImpl
import com.pelnorel.android.repository.datasource.ftux.simpleinvitation.SimpleInvitationRepositoryImpl
import com.pelnorel.android.repository.datasource.ftux.usagesurvey.UsageSurveyRepositoryImpl
import com.pelnorel.android.repository.datasource.inappupdate.InAppUpdateRepositoryImpl
import com.pelnorel.android.repository.datasource.internaltest.InternalTestRepositoryImpl
import com.pelnorel.android.repository.datasource.invitecontact.InviteContactMapper
import com.pelnorel.android.repository.datasource.linkpreview.LinkPreviewRepositoryImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.repository.datasource.privacypolicy.PrivacyPolicyRepositoryImpl
import com.pelnorel.android.repository.datasource.pushnotification.PushNotificationAppealRepositoryImpl
import com.pelnorel.android.repository.datasource.releasenote.ReleaseNoteRepositoryImpl
import com.pelnorel.android.repository.datasource.reviewpromotion.PlayStoreReviewRepositoryImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.repository.datasource.theme.ThemeRepositoryImpl
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.repository.datasource.user.UserMapper
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import com.pelnorel.android.repository.datasource.videoquality.VideoQualitySettingRepositoryImpl
import com.pelnorel.android.repository.datasource.wildwest.WildWestRepositoryImpl
import com.pelnorel.android.shard.application.ApplicationLifecycleStateImpl
import com.pelnorel.android.shard.application.FileUploadLocalNotificationServiceBuilderImpl
import com.pelnorel.android.shard.application.UserActionTrackingServiceImpl
import com.pelnorel.android.shard.application.admin.AdminApiUrlProviderImpl
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.application.authorization.AuthorizationTokenProviderImpl
import com.pelnorel.android.shard.application.cache.FileCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.datetime.DateTimeFormatterProviderImpl
import com.pelnorel.android.shard.application.device.DataSourceDeviceProvider
import com.pelnorel.android.shard.application.googleapiavailability.GoogleApiAvailabilityCheckerImpl
import com.pelnorel.android.shard.application.imagecrop.UCropImageCropResultProvider
import com.pelnorel.android.shard.application.invitation.InvitationLinkHintProviderImpl
import com.pelnorel.android.shard.application.locale.CwLocale
import com.pelnorel.android.shard.application.login.LoginProcessStateHolderImpl
import com.pelnorel.android.shard.application.login.LoginServiceImpl
import com.pelnorel.android.shard.application.login.LogoutServiceImpl
import com.pelnorel.android.shard.application.plan.AccountPlanProviderImpl
import com.pelnorel.android.shard.application.pushnotification.PushNotificationRegisterServiceImpl
import com.pelnorel.android.shard.application.resource.ResourceProviderImpl
import com.pelnorel.android.shard.application.url.AccountSettingUrlProviderImpl
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidatorImpl
import com.pelnorel.android.shard.badge.ShortcutBadgerInitializer
import com.pelnorel.android.shard.data.datasource.GraphQLClientFactory
import com.pelnorel.android.shard.data.datasource.local.PushNotificationDataSourceImpl
import com.pelnorel.android.shard.data.datasource.remote.RoomListDataSourceImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.AppRepositoryImpl
import com.pelnorel.android.shard.data.repository.AuthRepositoryImpl
import com.pelnorel.android.shard.data.repository.BookmarkRepositoryImpl
import com.pelnorel.android.shard.data.repository.ChatMapper
import com.pelnorel.android.shard.data.repository.ChatRepositoryImpl
import com.pelnorel.android.shard.data.repository.ContactRepositoryImpl
import com.pelnorel.android.shard.data.repository.ContactRequestRepositoryImpl
import com.pelnorel.android.shard.data.repository.ContactSearchRepositoryImpl
import com.pelnorel.android.shard.data.repository.FeatureFlagRepositoryImpl
import com.pelnorel.android.shard.data.repository.FeedbackRepositoryImpl
import com.pelnorel.android.shard.data.repository.FileRepositoryImpl
import com.pelnorel.android.shard.data.repository.MessageLimitationRepositoryImpl
import com.pelnorel.android.shard.data.repository.MessageRepositoryImpl
import com.pelnorel.android.shard.data.repository.MultiAccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.MyChatRepositoryImpl
import com.pelnorel.android.shard.data.repository.PelnorelLiveRepositoryImpl
import com.pelnorel.android.shard.data.repository.PushNotificationSettingRepositoryImpl
import com.pelnorel.android.shard.data.repository.RegisterRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.data.repository.SettingRepositoryImpl
import com.pelnorel.android.shard.data.repository.TaskMapper
import com.pelnorel.android.shard.data.repository.TaskRepositoryImpl
import com.pelnorel.android.shard.data.repository.TimelineRepositoryImpl
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl
import com.pelnorel.android.shard.di.ABTestingModule
import com.pelnorel.android.shard.di.AccountPlanProviderModule
import com.pelnorel.android.shard.di.ActivityLifecycleManagerModule
import com.pelnorel.android.shard.di.AdminApiUrlProviderModule
import com.pelnorel.android.shard.di.ApiModule
import com.pelnorel.android.shard.di.AppLoggerModule
import com.pelnorel.android.shard.di.AssetManagerModule
import com.pelnorel.android.shard.di.AuthorizationServiceModule
import com.pelnorel.android.shard.di.AuthorizationTokenProviderModule
import com.pelnorel.android.shard.di.BrowserLauncherModule
import com.pelnorel.android.shard.di.BuildConfigModule
import com.pelnorel.android.shard.di.BuildProviderModule
import com.pelnorel.android.shard.di.CanceledUserProviderModule
import com.pelnorel.android.shard.di.ContactSuggestApiDataSourceModule
import com.pelnorel.android.shard.di.CookieHelperModule
import com.pelnorel.android.shard.di.CookieManagerFactoryModule
import com.pelnorel.android.shard.di.CwDateUtilsModule
import com.pelnorel.android.shard.di.DaoModule
import com.pelnorel.android.shard.di.DataSourceErrorHandlerModule
import com.pelnorel.android.shard.di.DatabaseModule
import com.pelnorel.android.shard.di.DomainServiceModule
import com.pelnorel.android.shard.di.ErrorHandlerModule
import com.pelnorel.android.shard.di.FileCacheServiceModule
import com.pelnorel.android.shard.di.FileUploadLocalNotificationService
import com.pelnorel.android.shard.di.FileUploadServiceModule
import com.pelnorel.android.shard.di.FirebaseCrashlyticsModule
import com.pelnorel.android.shard.di.GetUpdaterModule
import com.pelnorel.android.shard.di.GoogleApiAvailabilityModule
import com.pelnorel.android.shard.di.ImageResizerModule
import com.pelnorel.android.shard.di.InAppMessagingUtilsModule
import com.pelnorel.android.shard.di.InitializeHelperModule
import com.pelnorel.android.shard.di.InterceptorModule
import com.pelnorel.android.shard.di.JavaNetCookieJarModule
import com.pelnorel.android.shard.di.LocaleModule
import com.pelnorel.android.shard.di.LoginServiceModule
import com.pelnorel.android.shard.di.MapperModule
import com.pelnorel.android.shard.di.MeModule
import com.pelnorel.android.shard.di.MediaHelperModule
import com.pelnorel.android.shard.di.MessageReadTrackerModule
import com.pelnorel.android.shard.di.NetworkAvailabilityCheckerModule
import com.pelnorel.android.shard.di.NotificationManagerModule
import com.pelnorel.android.shard.di.PelnorelMessageFormatterModule
import com.pelnorel.android.shard.di.PeriodicalUpdaterModule
import com.pelnorel.android.shard.di.PermissionModule
import com.pelnorel.android.shard.di.PreRegisterUrlBuilderModule
import com.pelnorel.android.shard.di.PushNotificationRegisterServiceModule
import com.pelnorel.android.shard.di.SimpleInvitationApiDataSourceModule
import com.pelnorel.android.shard.di.TDUtilsModule
import com.pelnorel.android.shard.di.UpdaterServiceModule
import com.pelnorel.android.shard.di.UsageSurveyApiDataSourceModule
import com.pelnorel.android.shard.di.UserAgentProviderModule
import com.pelnorel.android.shard.domain.service.chat.ChatServiceImpl
import com.pelnorel.android.shard.domain.service.image.ImageServiceImpl
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.domainservice.AdjustServiceImpl
import com.pelnorel.android.shard.domainservice.AdsCacheServiceImpl
import com.pelnorel.android.shard.domainservice.ApiServiceImpl
import com.pelnorel.android.shard.domainservice.BoundaryProviderImpl
import com.pelnorel.android.shard.domainservice.CanceledUserProviderImpl
import com.pelnorel.android.shard.domainservice.ContactCountServiceImpl
import com.pelnorel.android.shard.domainservice.FileCacheApiServiceImpl
import com.pelnorel.android.shard.domainservice.FileUploadServiceImpl
import com.pelnorel.android.shard.domainservice.InvitationLinkProviderImpl
import com.pelnorel.android.shard.domainservice.MediaFileUriServiceImpl
import com.pelnorel.android.shard.domainservice.NotificationChannelServiceImpl
import com.pelnorel.android.shard.domainservice.PelnorelIdExistenceServiceImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.domainservice.UploadFileRequestBodyBuilderImpl
import com.pelnorel.android.shard.errorhandler.repository.category.CategoryErrorHandlerImpl
import com.pelnorel.android.shard.errorhandler.repository.chat.ChatErrorHandlerImpl
import com.pelnorel.android.shard.errorhandler.repository.reaction.ReactionErrorHandlerImpl
import com.pelnorel.android.shard.errorhandler.repository.task.TaskErrorHandlerImpl
import com.pelnorel.android.shard.helper.BrowserLauncherImpl
import com.pelnorel.android.shard.helper.CookieHelper
import com.pelnorel.android.shard.helper.InitializeHelperImpl
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import com.pelnorel.android.shard.misc.DefaultSharedPreferenceMigrator
import com.pelnorel.android.shard.misc.PreferenceInitializerImpl
import com.pelnorel.android.shard.misc.ResizeBitmap
import com.pelnorel.android.shard.misc.SecurePreferences
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.model.mapper.UserMapperImpl
import com.pelnorel.android.shard.network.ApiConfigImpl
import com.pelnorel.android.shard.network.AuthorizeLock
import com.pelnorel.android.shard.network.CookieManagerFactoryImpl
import com.pelnorel.android.shard.network.CwAPIClientImpl
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.PendingRequestProcessor
import com.pelnorel.android.shard.network.UserAgentProviderImpl
import com.pelnorel.android.shard.network.apiprovider.ContactSuggestApiProviderImpl
import com.pelnorel.android.shard.network.apiprovider.FtuxApiProviderImpl
import com.pelnorel.android.shard.network.apiprovider.PrivacyPolicyApiProviderImpl
import com.pelnorel.android.shard.network.apiprovider.ReactionApiProviderImpl
import com.pelnorel.android.shard.network.apiprovider.SimpleInvitationApiProviderImpl
import com.pelnorel.android.shard.network.apiprovider.SurveyQuestionApiProviderImpl
import com.pelnorel.android.shard.network.apiprovider.UserGrowthApiProviderImpl
import com.pelnorel.android.shard.network.internal.AuthCheckInterceptor
import com.pelnorel.android.shard.receiver.DownloadReceiver
import com.pelnorel.android.shard.service.live.CwLiveEventService
import com.pelnorel.android.shard.service.live.CwLiveReceiveEventService
import com.pelnorel.android.shard.service.live.IncomingLiveFinishEventService
import com.pelnorel.android.shard.service.maintenance.MaintenanceEventService
import com.pelnorel.android.shard.service.pushnotification.PushNotificationEventService
import com.pelnorel.android.shard.tracker.BookmarkTrackerImpl
import com.pelnorel.android.shard.tracker.MessageLimitTrackerImpl
import com.pelnorel.android.shard.tracker.TaskListTrackerImpl
import com.pelnorel.android.shard.tracker.TaskTrackerImpl
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.ui.category.CategorySorter
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.ui.image.GlideImageLoader
import com.pelnorel.android.shard.ui.navigation.login.impl.PushNotificationNextScreenHandlerImpl
import com.pelnorel.android.shard.ui.notifier.ImageDownloadEventService
import com.pelnorel.android.shard.ui.notifier.ImageShareEventService
import com.pelnorel.android.shard.ui.notifier.LiveStartEventService
import com.pelnorel.android.shard.ui.register.PreRegisterUriBuilderImpl
import com.pelnorel.android.shard.updater.FilePreviewEventService
import com.pelnorel.android.shard.updater.GetUpdaterImpl
import com.pelnorel.android.shard.updater.PeriodicalUpdaterImpl
import com.pelnorel.android.shard.updater.UpdateEventService
import com.pelnorel.android.shard.usecase.AccountInfoUseCaseImpl
import com.pelnorel.android.shard.usecase.BookmarkListUseCaseImpl
import com.pelnorel.android.shard.usecase.ContactAddSearchUseCaseImpl
import com.pelnorel.android.shard.usecase.ContactAddUseCaseImpl
import com.pelnorel.android.shard.usecase.CountUseCaseImpl
import com.pelnorel.android.shard.usecase.DataBaseUseCaseImpl
import com.pelnorel.android.shard.usecase.EditChatUseCaseImpl
import com.pelnorel.android.shard.usecase.FileListUseCaseImpl
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import com.pelnorel.android.shard.usecase.GetFileIdsUseCaseImpl
import com.pelnorel.android.shard.usecase.GetFileInfoUseCaseImpl
import com.pelnorel.android.shard.usecase.ImageResizerImpl
import com.pelnorel.android.shard.usecase.ImmediateDownloadFileUseCaseImpl
import com.pelnorel.android.shard.usecase.MigratePushNotificationSettingUseCaseImpl
import com.pelnorel.android.shard.usecase.PreviewFileUseCaseImpl
import com.pelnorel.android.shard.usecase.ProhibitDownloadFileUseCaseImpl
import com.pelnorel.android.shard.usecase.RegisterUseCaseImpl
import com.pelnorel.android.shard.usecase.RoomAddUseCaseImpl
import com.pelnorel.android.shard.usecase.RoomListUseCaseImpl
import com.pelnorel.android.shard.usecase.RoomMemberEditUseCaseImpl
import com.pelnorel.android.shard.usecase.RoomSettingsUseCaseImpl
import com.pelnorel.android.shard.usecase.SaveDraftChatUseCaseImpl
import com.pelnorel.android.shard.usecase.SendChatUseCaseImpl
import com.pelnorel.android.shard.usecase.SettingUseCaseImpl
import com.pelnorel.android.shard.usecase.StartDirectChatUseCaseImpl
import com.pelnorel.android.shard.usecase.StickRoomUseCaseImpl
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import com.pelnorel.android.shard.usecase.TaskListUseCaseImpl
import com.pelnorel.android.shard.usecase.TimelineUseCaseImpl
import com.pelnorel.android.shard.usecase.UpdateChatReadStatusUseCaseImpl
import com.pelnorel.android.shard.usecase.UploadFilesUseCaseImpl
import com.pelnorel.android.shard.util.CwDateUtilsImpl
import com.pelnorel.android.shard.util.InAppMessagingUtilsImpl
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import com.pelnorel.android.shard.util.TDUtilsImpl
import com.pelnorel.android.shard.viewmodel.AccountViewModel
import com.pelnorel.android.shard.viewmodel.BookmarkViewModel
import com.pelnorel.android.shard.viewmodel.ChangeAccountErrorViewModel
import com.pelnorel.android.shard.viewmodel.ContactAddSearchRequestConfirmDialogViewModel
import com.pelnorel.android.shard.viewmodel.ContactAddSearchViewModel
import com.pelnorel.android.shard.viewmodel.ContactAddViewModel
import com.pelnorel.android.shard.viewmodel.CwLiveMemberSelectViewModel
import com.pelnorel.android.shard.viewmodel.CwLiveViewModel
import com.pelnorel.android.shard.viewmodel.DeepLinkViewModel
import com.pelnorel.android.shard.viewmodel.DeleteAccountViewModel
import com.pelnorel.android.shard.viewmodel.DownloadCancelViewModel
import com.pelnorel.android.shard.viewmodel.FeedbackSendViewModel
import com.pelnorel.android.shard.viewmodel.FilePreviewViewModel
import com.pelnorel.android.shard.viewmodel.FileUploadErrorNotifier
import com.pelnorel.android.shard.viewmodel.IntervalTimePickerDialogViewModel
import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel
import com.pelnorel.android.shard.viewmodel.LoginViewModel
import com.pelnorel.android.shard.viewmodel.MaintenanceViewModel
import com.pelnorel.android.shard.viewmodel.MapsViewModel
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel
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
import com.pelnorel.android.shard.viewmodel.ProfileLinkShareViewModel
import com.pelnorel.android.shard.viewmodel.ProfilePelnorelIdEditViewModel
import com.pelnorel.android.shard.viewmodel.ProfileViewModel
import com.pelnorel.android.shard.viewmodel.PushNotificationAppealViewModel
import com.pelnorel.android.shard.viewmodel.PushNotificationMigrateViewModel
import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel
import com.pelnorel.android.shard.viewmodel.RegisterViewModel
import com.pelnorel.android.shard.viewmodel.RoomListViewModel
import com.pelnorel.android.shard.viewmodel.RoomMessageSearchViewModel
import com.pelnorel.android.shard.viewmodel.RoomSearchViewModel
import com.pelnorel.android.shard.viewmodel.SamlLoginViewModel
import com.pelnorel.android.shard.viewmodel.SearchViewModel
import com.pelnorel.android.shard.viewmodel.SettingsViewModel
import com.pelnorel.android.shard.viewmodel.TaskSorterImpl
import com.pelnorel.android.shard.viewmodel.TopViewModel
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import com.pelnorel.android.shard.viewmodel.WildWestViewModel
import dagger.Lazy
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

/**
 * The application-wide component. Scoped bindings are held in DoubleCheck providers, so each is
 * built once, on first use; the others are built anew by their factory method on each request.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`(
  @JvmField val abTestingModule: ABTestingModule,
  @JvmField val accountPlanProviderModule: AccountPlanProviderModule,
  @JvmField val activityLifecycleManagerModule: ActivityLifecycleManagerModule,
  @JvmField val adminApiUrlProviderModule: AdminApiUrlProviderModule,
  @JvmField val apiModule: ApiModule,
  @JvmField val appLoggerModule: AppLoggerModule,
  @JvmField val applicationContextModule: ApplicationContextModule,
  @JvmField val assetManagerModule: AssetManagerModule,
  @JvmField val authorizationServiceModule: AuthorizationServiceModule,
  @JvmField val authorizationTokenProviderModule: AuthorizationTokenProviderModule,
  @JvmField val browserLauncherModule: BrowserLauncherModule,
  @JvmField val buildConfigModule: BuildConfigModule,
  @JvmField val buildProviderModule: BuildProviderModule,
  @JvmField val canceledUserProviderModule: CanceledUserProviderModule,
  @JvmField val pelnorelMessageFormatterModule: PelnorelMessageFormatterModule,
  @JvmField val contactSuggestApiDataSourceModule: ContactSuggestApiDataSourceModule,
  @JvmField val cookieHelperModule: CookieHelperModule,
  @JvmField val cookieManagerFactoryModule: CookieManagerFactoryModule,
  @JvmField val cwDateUtilsModule: CwDateUtilsModule,
  @JvmField val daoModule: DaoModule,
  @JvmField val dataSourceErrorHandlerModule: DataSourceErrorHandlerModule,
  @JvmField val databaseModule: DatabaseModule,
  @JvmField val dispatcherModule: DispatcherModule,
  @JvmField val domainServiceModule: DomainServiceModule,
  @JvmField val errorHandlerModule: ErrorHandlerModule,
  @JvmField val fileCacheServiceModule: FileCacheServiceModule,
  @JvmField val fileProviderModule: FileProviderModule,
  @JvmField val fileUploadLocalNotificationService: FileUploadLocalNotificationService,
  @JvmField val fileUploadServiceModule: FileUploadServiceModule,
  @JvmField val firebaseCrashlyticsModule: FirebaseCrashlyticsModule,
  @JvmField val getUpdaterModule: GetUpdaterModule,
  @JvmField val googleApiAvailabilityModule: GoogleApiAvailabilityModule,
  @JvmField val imageResizerModule: ImageResizerModule,
  @JvmField val inAppMessagingUtilsModule: InAppMessagingUtilsModule,
  @JvmField val inAppUpdateModule: InAppUpdateModule,
  @JvmField val initializeHelperModule: InitializeHelperModule,
  @JvmField val interceptorModule: InterceptorModule,
  @JvmField val javaNetCookieJarModule: JavaNetCookieJarModule,
  @JvmField val localeModule: LocaleModule,
  @JvmField val loginServiceModule: LoginServiceModule,
  @JvmField val mapperModule: MapperModule,
  @JvmField val meModule: MeModule,
  @JvmField val mediaHelperModule: MediaHelperModule,
  @JvmField val messageReadTrackerModule: MessageReadTrackerModule,
  @JvmField val networkAvailabilityCheckerModule: NetworkAvailabilityCheckerModule,
  @JvmField val notificationManagerModule: NotificationManagerModule,
  @JvmField val periodicalUpdaterModule: PeriodicalUpdaterModule,
  @JvmField val permissionModule: PermissionModule,
  @JvmField val preRegisterUrlBuilderModule: PreRegisterUrlBuilderModule,
  @JvmField val pushNotificationRegisterServiceModule: PushNotificationRegisterServiceModule,
  @JvmField val simpleInvitationApiDataSourceModule: SimpleInvitationApiDataSourceModule,
  @JvmField val tdUtilsModule: TDUtilsModule,
  @JvmField val updaterServiceModule: UpdaterServiceModule,
  @JvmField val usageSurveyApiDataSourceModule: UsageSurveyApiDataSourceModule,
  @JvmField val userAgentProviderModule: UserAgentProviderModule,
) : `CwApplication_HiltComponents$SingletonC`() {
  // Self-reference passed to every SwitchingProvider and to both child builders. The provider
  // fields that the SwitchingProviders later read are assigned one by one during construction, in
  // declaration order. This works only because those reads happen inside get(), after the
  // constructor has returned. A get() triggered during field initialization would find every field
  // declared below the caller still null and fail with a NullPointerException.
  @JvmField
  val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl` = this

  // Id 0, the named private preferences file, is the most widely shared dependency in the graph.
  // The in-app update, plan, theme, FTUX, push appeal, review, reaction-condition, device,
  // wild-west and other data sources all receive this same instance, as do AccountRepositoryImpl,
  // SettingRepositoryImpl and several view models. Keys written by one of them are visible to all
  // the others, so key names must not collide across those classes.
  @JvmField
  val sharedPreferencesProvider: Provider<SharedPreferences> = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(singletonCImpl, 0))

  // Id 1 starts the chain 0 → 1 → 2 → 6. The data source wraps the named preferences, the
  // repository at id 2 wraps the data source, and InAppUpdateServiceImpl at id 6 takes the
  // repository. Each link is cached, so the whole chain exists once per component.
  @JvmField
  val inAppUpdateDataSourceProvider: Provider<InAppUpdateDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<InAppUpdateDataSourceImpl>(singletonCImpl, 1))

  @JvmField
  val inAppUpdateRepositoryProvider: Provider<InAppUpdateRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<InAppUpdateRepositoryImpl>(singletonCImpl, 2))

  // Id 3 creates the Play Core update manager from the application context on the first request.
  // Every later caller reuses that same manager; in the shown code, the only caller is
  // InAppUpdateServiceImpl at id 6.
  @JvmField
  val appUpdateManagerProvider: Provider<AppUpdateManager> = DoubleCheck.provider(SwitchingProvider<AppUpdateManager>(singletonCImpl, 3))

  // Id 4 takes no arguments. Caching it means every consumer that obtains it from this component
  // holds the same object; building it per request would give each consumer its own separate
  // instance.
  @JvmField
  val inAppUpdateEventServiceProvider: Provider<InAppUpdateEventService> = DoubleCheck.provider(SwitchingProvider<InAppUpdateEventService>(singletonCImpl, 4))

  // Id 5 wraps the Crashlytics singleton. It is injected into error handlers, the
  // AuthCheckInterceptor of two HTTP clients, CwAPIClientImpl, MeImpl, use cases and many view
  // models. Whichever of these asks first triggers the construction, and every later caller reuses
  // that logger.
  @JvmField
  val loggerProvider: Provider<LoggerImpl> = DoubleCheck.provider(SwitchingProvider<LoggerImpl>(singletonCImpl, 5))

  // Id 6 pulls ids 3, 4, 2 and 5, in that argument order. If nothing has been built yet, one
  // request here constructs seven objects in this order: 3, 4, then 2 (which first builds 1, which
  // first builds 0), then 5, and finally the service itself.
  @JvmField
  val inAppUpdateServiceProvider: Provider<InAppUpdateServiceImpl> = DoubleCheck.provider(SwitchingProvider<InAppUpdateServiceImpl>(singletonCImpl, 6))

  // Has no arguments and no caching, so each call creates a new BuildConfigProviderImpl. Dozens of
  // constructors below call this method, so each of those objects holds its own copy rather than a
  // shared one.
  fun buildConfigProviderImpl(): BuildConfigProviderImpl = BuildConfigProviderImpl()

  // Id 7 is the single Db instance. It is built from a static helper field of a same-named class
  // in another package; the fully qualified name is needed because the imported Db is a different
  // type. Every data store and reaction source that takes a Db receives this one.
  @JvmField
  val dbProvider: Provider<Db> = DoubleCheck.provider(SwitchingProvider<Db>(singletonCImpl, 7))

  // Id 8 is one error handler shared by every store built on the Db together with an error
  // handler: room, account, user, category, contact request, contact search, chat, file and task.
  // The two reaction local sources at 73 and 74 take the Db alone, without this handler.
  @JvmField
  val databaseAccessErrorHandlerProvider: Provider<DatabaseAccessErrorHandlerImpl> = DoubleCheck.provider(SwitchingProvider<DatabaseAccessErrorHandlerImpl>(singletonCImpl, 8))

  // Id 9 is the cached room data store. roomDaoImpl() wraps it, and InitializeHelperImpl at id 58
  // takes it directly, so both routes reach the same underlying store.
  @JvmField
  val roomDataStoreProvider: Provider<RoomDataStoreImpl> = DoubleCheck.provider(SwitchingProvider<RoomDataStoreImpl>(singletonCImpl, 9))

  // Builds a new RoomDaoImpl on every call. TDUtilsImpl, ApiServiceImpl, RoomRepositoryImpl,
  // FileRepositoryImpl, TaskRepositoryImpl, MeImpl, GetUpdaterImpl and the chat use cases each
  // call it. Each therefore holds its own DAO object, and those DAOs see the same data only
  // because they all wrap the one cached RoomDataStoreImpl.
  fun roomDaoImpl(): RoomDaoImpl = RoomDaoImpl(singletonCImpl.roomDataStoreProvider.get())

  // Id 10 needs roomDaoImpl(), which reads id 9, which in turn needs ids 7 and 8. The first
  // request for these utils therefore also builds the Db if nothing else has built it yet.
  @JvmField
  val tdUtilsProvider: Provider<TDUtilsImpl> = DoubleCheck.provider(SwitchingProvider<TDUtilsImpl>(singletonCImpl, 10))

  // Id 11 wraps id 10 together with a fresh build config provider. The file upload service,
  // ApplicationLifecycleStateImpl and most contact, profile and top-level view models all share
  // this one tracking service.
  @JvmField
  val tdTrackingServiceProvider: Provider<TDTrackingService> = DoubleCheck.provider(SwitchingProvider<TDTrackingService>(singletonCImpl, 11))

  // Id 12 performs resource lookups through the application context. It is cached and shared by
  // CanceledUserProviderImpl (id 39) and by several view models, including the invitation link,
  // mobile announce, pass code settings and profile view models.
  @JvmField
  val resourceProviderProvider: Provider<ResourceProviderImpl> = DoubleCheck.provider(SwitchingProvider<ResourceProviderImpl>(singletonCImpl, 12))

  // Id 13 reads the named preferences. The browser launcher, ApplicationLifecycleStateImpl and the
  // pass code and settings view models all receive this one instance, so whatever any of them
  // reads about pass codes comes from the same object.
  @JvmField
  val passCodeUtilsProvider: Provider<PassCodeUtilsImpl> = DoubleCheck.provider(SwitchingProvider<PassCodeUtilsImpl>(singletonCImpl, 13))

  // Creates a new launcher on every call, combining the named preferences with the shared pass
  // code utils. getBrowserLauncher() returns this method's result, so each caller of that accessor
  // gets a distinct launcher built over the same two shared dependencies.
  fun browserLauncherImpl(): BrowserLauncherImpl = BrowserLauncherImpl(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get())

  // Id 14 is a second SharedPreferences binding, built as SecurePreferences from the context. It
  // has the same declared type as ids 0 and 201, so the three are told apart only by which field a
  // case reads. Wiring the wrong field would still compile and would quietly read a different
  // store.
  @JvmField
  val securePreferencesProvider: Provider<SharedPreferences> = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(singletonCImpl, 14))

  // Id 15 is the account data store, built on the shared Db and the shared error handler at id 8.
  @JvmField
  val accountDataStoreProvider: Provider<AccountDataStoreImpl> = DoubleCheck.provider(SwitchingProvider<AccountDataStoreImpl>(singletonCImpl, 15))

  // Builds a new DAO on every call, reading the account data store together with both the secure
  // (14) and the named (0) preferences. MeImpl, AccountRepositoryImpl, SettingRepositoryImpl,
  // RoomRepositoryImpl, MessageLimitationRepositoryImpl, InitializeHelperImpl and
  // PushNotificationDataSourceImpl each get their own DAO over that shared state.
  fun accountDaoImpl(): AccountDaoImpl = AccountDaoImpl(singletonCImpl.accountDataStoreProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get())

  // Id 16 is the message formatter, built over the application context. ApiServiceImpl (id 89) and
  // every TaskAddUseCaseImpl built by taskAddUseCaseImpl() receive this same cached formatter.
  @JvmField
  val pelnorelMessageFormatterProvider: Provider<PelnorelMessageFormatterImpl> = DoubleCheck.provider(SwitchingProvider<PelnorelMessageFormatterImpl>(singletonCImpl, 16))

  // Id 17 takes no arguments. In the shown code it is passed only into ApiServiceImpl at id 89.
  @JvmField
  val dataSourceDeviceProviderProvider: Provider<DataSourceDeviceProvider> = DoubleCheck.provider(SwitchingProvider<DataSourceDeviceProvider>(singletonCImpl, 17))

  // Id 18 reads apiServiceProvider, a field declared much further down (id 89). This works because
  // the read happens inside get(), after construction. If this provider were invoked while fields
  // were still being initialized, that field would still be null.
  @JvmField
  val userGrowthApiProviderProvider: Provider<UserGrowthApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<UserGrowthApiProviderImpl>(singletonCImpl, 18))

  @JvmField
  val userGrowthApiDataSourceProvider: Provider<UserGrowthApiDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<UserGrowthApiDataSourceImpl>(singletonCImpl, 19))

  // Id 20 is an in-memory cache source with no arguments. The growth repository at id 21 and
  // ApiServiceImpl at id 89 both receive this same object, so the API service and the growth
  // repository share one cache.
  @JvmField
  val userGrowthCacheDataSourceProvider: Provider<UserGrowthCacheDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<UserGrowthCacheDataSourceImpl>(singletonCImpl, 20))

  // Id 21 joins the API data source (19, which pulls 18 and, through it, ApiServiceImpl) with the
  // cache at id 20. Building it for the first time therefore brings up the whole API stack.
  @JvmField
  val userGrowthRepositoryProvider: Provider<UserGrowthRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<UserGrowthRepositoryImpl>(singletonCImpl, 21))

  // Creates a fresh use case on every call, over the cached growth repository. MeImpl receives one
  // at construction and keeps it.
  fun fetchUserGrowthUseCaseImpl(): FetchUserGrowthUseCaseImpl = FetchUserGrowthUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get())

  // Id 22 needs accountDaoImpl(), the IO dispatcher and ApiServiceImpl. The dispatcher is obtained
  // from DispatcherModule on every request rather than from a cached field; the same holds
  // everywhere else the IO dispatcher appears in this class.
  @JvmField
  val messageLimitationRepositoryProvider: Provider<MessageLimitationRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<MessageLimitationRepositoryImpl>(singletonCImpl, 22))

  @JvmField
  val planDataSourceProvider: Provider<PlanDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<PlanDataSourceImpl>(singletonCImpl, 23))

  // Id 24 wraps id 23, which reads the named preferences. The plan repository is one of the most
  // shared singletons here. AccountRepositoryImpl, the message limitation, review, contact
  // limitation and plan use cases, the room and user services, and the member service all hold
  // this same instance.
  @JvmField
  val planRepositoryProvider: Provider<PlanRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<PlanRepositoryImpl>(singletonCImpl, 24))

  // Creates a new use case on every call, combining the message limitation (22) and plan (24)
  // repositories. MeImpl, GetUpdaterImpl, and the bookmark, file preview and room list view models
  // each hold their own instance over the same two repositories.
  fun messageLimitationUseCaseImpl(): MessageLimitationUseCaseImpl = MessageLimitationUseCaseImpl(singletonCImpl.messageLimitationRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get())

  // Id 25 is a state holder with no arguments. MeImpl, CwAPIClientImpl, AuthorizeErrorHandlerImpl
  // and GetUpdaterImpl all receive this one object, so login-process state set through any of them
  // is visible to the others.
  @JvmField
  val loginProcessStateHolderProvider: Provider<LoginProcessStateHolderImpl> = DoubleCheck.provider(SwitchingProvider<LoginProcessStateHolderImpl>(singletonCImpl, 25))

  // Id 26 reads only the secure preferences (14), not the named file.
  @JvmField
  val multiAccountRepositoryProvider: Provider<MultiAccountRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<MultiAccountRepositoryImpl>(singletonCImpl, 26))

  // Id 27 is not wrapped in DoubleCheck, so every get() builds a new MultiAccountUseCaseImpl. In
  // the shown code it is read only at id 86, where DoubleCheck.lazy wraps it; that Lazy then keeps
  // the first instance it builds, for CwAPIClientImpl alone. Its case in get0 and the factory
  // method below construct the same type independently, so any change to the arguments must be
  // made in both places.
  @JvmField
  val multiAccountUseCaseProvider: Provider<MultiAccountUseCaseImpl> = SwitchingProvider(singletonCImpl, 27)

  // The factory method that most consumers use: NotificationChannelServiceImpl, MeImpl,
  // SettingRepositoryImpl, GetUpdaterImpl and many view models. Each call returns a fresh use case
  // over the cached multi-account (26) and account (90) repositories, and getMultiAccountUseCase()
  // returns the result of this method.
  fun multiAccountUseCaseImpl(): MultiAccountUseCaseImpl = MultiAccountUseCaseImpl(singletonCImpl.multiAccountRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  // Creates a new service on every call, over the account repository.
  // ApplicationLifecycleStateImpl, PeriodicalUpdaterImpl, MeImpl and
  // NotificationChannelServiceImpl each keep the instance they received when they were
  // constructed.
  fun authorizationServiceImpl(): AuthorizationServiceImpl = AuthorizationServiceImpl(singletonCImpl.accountRepositoryProvider.get())

  // Id 28 also calls multiAccountUseCaseImpl(), getCurrentUserUseCaseImpl() and
  // authorizationServiceImpl(). All three reach the account repository, so building this service
  // for the first time builds the API stack as well.
  @JvmField
  val notificationChannelServiceProvider: Provider<NotificationChannelServiceImpl> = DoubleCheck.provider(SwitchingProvider<NotificationChannelServiceImpl>(singletonCImpl, 28))

  @JvmField
  val ftuxSettingDataSourceProvider: Provider<FtuxSettingDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<FtuxSettingDataSourceImpl>(singletonCImpl, 29))

  @JvmField
  val pushNotificationAppealDataSourceProvider: Provider<PushNotificationAppealDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<PushNotificationAppealDataSourceImpl>(singletonCImpl, 30))

  // Id 31 bundles the secure and named preferences with the FTUX (29) and push appeal (30) data
  // sources. Those two are the same cached instances that their own repositories at 140 and 149
  // wrap, so the utils and the repositories operate on the same objects.
  @JvmField
  val preferencesUtilsProvider: Provider<PreferencesUtilsImpl> = DoubleCheck.provider(SwitchingProvider<PreferencesUtilsImpl>(singletonCImpl, 31))

  // Id 32 is the checker from the feature.common.network package. A class with the same simple
  // name in shard.network is bound at id 205 and reached through
  // networkNetworkAvailabilityCheckerProvider. ContactAddViewModel, RegisterViewModel and
  // PeriodicalUpdaterImpl use id 205; MeImpl and most other view models use this one.
  @JvmField
  val networkAvailabilityCheckerProvider: Provider<NetworkAvailabilityCheckerImpl> = DoubleCheck.provider(SwitchingProvider<NetworkAvailabilityCheckerImpl>(singletonCImpl, 32))

  @JvmField
  val themeDataSourceProvider: Provider<ThemeDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ThemeDataSourceImpl>(singletonCImpl, 33))

  // Id 34 wraps the theme data source at id 33, which reads the named preferences.
  // getThemeUseCaseImpl() and saveThemeUseCaseImpl() both hold this repository, so a theme saved
  // through one use case is read back through the same object.
  @JvmField
  val themeRepositoryProvider: Provider<ThemeRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ThemeRepositoryImpl>(singletonCImpl, 34))

  // Id 35 is unscoped, like id 27: each get() yields a new GetThemeUseCaseImpl over the cached
  // theme repository. The factory method below builds the same type independently, and it is what
  // MeImpl and SettingsViewModel receive.
  @JvmField
  val getThemeUseCaseProvider: Provider<GetThemeUseCaseImpl> = SwitchingProvider(singletonCImpl, 35)

  fun getThemeUseCaseImpl(): GetThemeUseCaseImpl = GetThemeUseCaseImpl(singletonCImpl.themeRepositoryProvider.get())

  // Takes no arguments, so each call creates a new instance. In the shown code, only MeImpl
  // receives one.
  fun dataBaseUseCaseImpl(): DataBaseUseCaseImpl = DataBaseUseCaseImpl()

  // Id 36 does not go through the Db binding at id 7. On the first request it reads
  // writableDatabase from the static helper, and the cached data source keeps whatever that
  // property returned at that moment.
  @JvmField
  val draftChatDataSourceProvider: Provider<DraftChatDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<DraftChatDataSourceImpl>(singletonCImpl, 36))

  // Id 37 wraps id 36 and receives the IO dispatcher. InitializeHelperImpl, RoomRepositoryImpl,
  // LogoutServiceImpl, and the get, delete, save, send and edit chat use cases all share this one
  // repository.
  @JvmField
  val draftChatRepositoryProvider: Provider<DraftChatRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<DraftChatRepositoryImpl>(singletonCImpl, 37))

  // Id 38 is the user data store, built on the shared Db and the shared error handler.
  // userDaoImpl() wraps it on every call.
  @JvmField
  val userDataStoreProvider: Provider<UserDataStoreImpl> = DoubleCheck.provider(SwitchingProvider<UserDataStoreImpl>(singletonCImpl, 38))

  // Creates a stateless mapper on every call; in the shown code only userDaoImpl() uses it. It is
  // a different class from the one userMapperImpl() builds, which comes from the shard model
  // package and needs a context and build config.
  fun userMapper(): UserMapper = UserMapper()

  // Id 39 depends on the resource provider at id 12. UserDaoImpl and UserRepositoryImpl both
  // receive this one instance.
  @JvmField
  val canceledUserProviderProvider: Provider<CanceledUserProviderImpl> = DoubleCheck.provider(SwitchingProvider<CanceledUserProviderImpl>(singletonCImpl, 39))

  // Builds a new DAO on every call, over the cached user data store, a new UserMapper and the
  // shared canceled-user provider. Many bindings call it, including repositories, MeImpl's
  // helpers, GetUpdaterImpl and several use cases, so every call builds two small objects.
  fun userDaoImpl(): UserDaoImpl = UserDaoImpl(singletonCImpl.userDataStoreProvider.get(), singletonCImpl.userMapper(), singletonCImpl.canceledUserProviderProvider.get())

  @JvmField
  val categoryDataSourceProvider: Provider<CategoryDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<CategoryDataSourceImpl>(singletonCImpl, 40))

  @JvmField
  val categoryErrorHandlerProvider: Provider<CategoryErrorHandlerImpl> = DoubleCheck.provider(SwitchingProvider<CategoryErrorHandlerImpl>(singletonCImpl, 41))

  // Id 42 pairs the Db-backed category source (40) with a category-specific error handler (41).
  // That handler, like the chat (130), reaction (78) and task (191) handlers, is built from the
  // context and the logger rather than sharing the handler at id 8.
  @JvmField
  val categoryRepositoryProvider: Provider<CategoryRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<CategoryRepositoryImpl>(singletonCImpl, 42))

  // Ids 43 to 51 form three identical chains, each running data source → repository → service, for
  // icon, reply and mention bitmaps. Each chain keeps one cached service. UserRepositoryImpl and
  // GetUpdaterImpl receive all three services, and the three getSyntax…BitmapCacheService
  // accessors near the end of this class return those same instances.
  @JvmField
  val syntaxIconBitmapCacheDataSourceProvider: Provider<SyntaxIconBitmapCacheDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxIconBitmapCacheDataSourceImpl>(singletonCImpl, 43))

  @JvmField
  val syntaxIconBitmapCacheRepositoryProvider: Provider<SyntaxIconBitmapCacheRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxIconBitmapCacheRepositoryImpl>(singletonCImpl, 44))

  // Id 45 pulls 44, which pulls 43. The first request for the icon cache service therefore builds
  // three objects, and every later request builds none.
  @JvmField
  val syntaxIconBitmapCacheServiceProvider: Provider<SyntaxIconBitmapCacheServiceImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxIconBitmapCacheServiceImpl>(singletonCImpl, 45))

  @JvmField
  val syntaxReplyBitmapCacheDataSourceProvider: Provider<SyntaxReplyBitmapCacheDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxReplyBitmapCacheDataSourceImpl>(singletonCImpl, 46))

  @JvmField
  val syntaxReplyBitmapCacheRepositoryProvider: Provider<SyntaxReplyBitmapCacheRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxReplyBitmapCacheRepositoryImpl>(singletonCImpl, 47))

  @JvmField
  val syntaxReplyBitmapCacheServiceProvider: Provider<SyntaxReplyBitmapCacheServiceImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxReplyBitmapCacheServiceImpl>(singletonCImpl, 48))

  @JvmField
  val syntaxMentionBitmapCacheDataSourceProvider: Provider<SyntaxMentionBitmapCacheDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxMentionBitmapCacheDataSourceImpl>(singletonCImpl, 49))

  @JvmField
  val syntaxMentionBitmapCacheRepositoryProvider: Provider<SyntaxMentionBitmapCacheRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxMentionBitmapCacheRepositoryImpl>(singletonCImpl, 50))

  @JvmField
  val syntaxMentionBitmapCacheServiceProvider: Provider<SyntaxMentionBitmapCacheServiceImpl> = DoubleCheck.provider(SwitchingProvider<SyntaxMentionBitmapCacheServiceImpl>(singletonCImpl, 51))

  // Id 52 takes no arguments. UserRepositoryImpl (54) and ContactRepositoryImpl (132) both hold
  // this one instance.
  @JvmField
  val contactCountDataSourceProvider: Provider<ContactCountDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ContactCountDataSourceImpl>(singletonCImpl, 52))

  // Builds a new mapper on every call, with the application context and a fresh build config
  // provider. UserRepositoryImpl, ContactRepositoryImpl, InitializeHelperImpl and GetUpdaterImpl
  // each get their own copy.
  fun userMapperImpl(): UserMapperImpl = UserMapperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.buildConfigProviderImpl())

  // Id 53 needs the account repository at id 90. Building this service for the first time
  // therefore also brings up the chain 89 → 87 → 86 if it does not exist yet.
  @JvmField
  val contactCountServiceProvider: Provider<ContactCountServiceImpl> = DoubleCheck.provider(SwitchingProvider<ContactCountServiceImpl>(singletonCImpl, 53))

  // Id 54 has eleven dependencies: the user DAO, the API service, all three bitmap cache services,
  // the contact count source and service, the account repository, the mapper, the canceled-user
  // provider and the IO dispatcher. Its first request can build a large part of the graph, but not
  // MeImpl, because CwAPIClientImpl receives MeImpl only lazily.
  @JvmField
  val userRepositoryProvider: Provider<UserRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<UserRepositoryImpl>(singletonCImpl, 54))

  @JvmField
  val contactRequestDataStoreProvider: Provider<ContactRequestDataStoreImpl> = DoubleCheck.provider(SwitchingProvider<ContactRequestDataStoreImpl>(singletonCImpl, 55))

  // Ids 55 and 56 are each wrapped again, by the DAOs at 93 and 94. InitializeHelperImpl and
  // CountUseCaseImpl take the raw stores, while the repositories and GetUpdaterImpl take the DAOs;
  // both routes reach the same cached store.
  @JvmField
  val contactSearchDataStoreProvider: Provider<ContactSearchDataStoreImpl> = DoubleCheck.provider(SwitchingProvider<ContactSearchDataStoreImpl>(singletonCImpl, 56))

  // Id 57 reads only the named preferences. fetchJoinedRoomListUseCaseImpl(),
  // getMyChatIdUseCaseImpl(), TimelineRepositoryImpl and InitializeHelperImpl all share this
  // repository.
  @JvmField
  val myChatRepositoryProvider: Provider<MyChatRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<MyChatRepositoryImpl>(singletonCImpl, 57))

  // Creates a fresh use case on every call, over the growth repository at id 21.
  // InitializeHelperImpl and GetUpdaterImpl each receive one.
  fun getDirectChatGuideABTestUseCaseImpl(): GetDirectChatGuideABTestUseCaseImpl = GetDirectChatGuideABTestUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get())

  // Id 58 takes sixteen arguments. Some of them reach the same object by two routes: roomDaoImpl()
  // and roomDataStoreProvider both end at id 9, and accountDaoImpl() and the account repository
  // both read the same account data store.
  @JvmField
  val initializeHelperProvider: Provider<InitializeHelperImpl> = DoubleCheck.provider(SwitchingProvider<InitializeHelperImpl>(singletonCImpl, 58))

  // Id 59 wraps the utils at id 10. The bookmark, message-limit, task-list and task trackers (210
  // to 213) each wrap this one tracker, and getTracker() returns it as well.
  @JvmField
  val trackerProvider: Provider<TrackerImpl> = DoubleCheck.provider(SwitchingProvider<TrackerImpl>(singletonCImpl, 59))

  // Id 60 receives both the tracker at 59 and the utils at 10, so it reaches the same utils
  // instance directly and again through the tracker.
  @JvmField
  val inAppMessagingUtilsProvider: Provider<InAppMessagingUtilsImpl> = DoubleCheck.provider(SwitchingProvider<InAppMessagingUtilsImpl>(singletonCImpl, 60))

  // Id 61 takes no arguments. One lock object is shared by the AuthCheckInterceptor of the default
  // and image-upload HTTP clients, CwAPIClientImpl, AuthorizeErrorHandlerImpl, MeImpl and
  // GetUpdaterImpl. If these held separate instances, they would each lock a different object.
  @JvmField
  val authorizeLockProvider: Provider<AuthorizeLock> = DoubleCheck.provider(SwitchingProvider<AuthorizeLock>(singletonCImpl, 61))

  // Id 62 takes no arguments. It is shared by MeImpl, CwAPIClientImpl and
  // AuthorizeErrorHandlerImpl, all of which hold the same instance.
  @JvmField
  val pendingRequestProcessorProvider: Provider<PendingRequestProcessor> = DoubleCheck.provider(SwitchingProvider<PendingRequestProcessor>(singletonCImpl, 62))

  // Id 63 takes the build config. All three OkHttp clients read getCookieManager() from this one
  // helper, and CookieManagerFactoryImpl (113) holds the helper itself. Whether the clients share
  // cookies depends on getCookieManager() returning the same manager each time it is called.
  @JvmField
  val cookieHelperProvider: Provider<CookieHelper> = DoubleCheck.provider(SwitchingProvider<CookieHelper>(singletonCImpl, 63))

  // Id 64 is the default client. The GraphQL factory, MeImpl, CwAPIClientImpl, the link preview,
  // file cache and admin code sources, the image service, and the PDF and text preview view models
  // all share it, so they also share its connection pool.
  @JvmField
  val defaultOkHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl, 64))

  // Builds a new locale provider on every call, from the application context. It is passed widely,
  // so each locale-dependent object holds its own provider.
  fun localeProviderImpl(): LocaleProviderImpl = LocaleProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))

  // Id 65 combines the default client, a fresh locale provider, the logger and the build config.
  // It is cached so that id 66 always asks the same factory.
  @JvmField
  val graphQLClientFactoryProvider: Provider<GraphQLClientFactory> = DoubleCheck.provider(SwitchingProvider<GraphQLClientFactory>(singletonCImpl, 65))

  // Id 66 is whatever the factory's create() returns the first time. Because it is cached,
  // create() runs at most once through this provider, and RoomListDataSourceImpl (67) holds that
  // one client.
  @JvmField
  val graphQLClientProvider: Provider<GraphQLClient> = DoubleCheck.provider(SwitchingProvider<GraphQLClient>(singletonCImpl, 66))

  fun getUserByIdUseCaseImpl(): GetUserByIdUseCaseImpl = GetUserByIdUseCaseImpl(singletonCImpl.userRepositoryProvider.get())

  // Id 67 calls getUserByIdUseCaseImpl(), which needs the user repository at 54. Building the room
  // list source therefore also builds the user stack.
  @JvmField
  val roomListDataSourceProvider: Provider<RoomListDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<RoomListDataSourceImpl>(singletonCImpl, 67))

  // Id 68 takes both ApiServiceImpl and the room list source at 67, so its first request builds
  // both the API path and the GraphQL path. It is one of the most shared repositories: room, join
  // request, invitation, task, timeline and settings code all use it.
  @JvmField
  val roomRepositoryProvider: Provider<RoomRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<RoomRepositoryImpl>(singletonCImpl, 68))

  fun fetchJoinedRoomListUseCaseImpl(): FetchJoinedRoomListUseCaseImpl = FetchJoinedRoomListUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.myChatRepositoryProvider.get())

  // Id 69 is unscoped, so each get() creates a new GetCurrentPlanUseCaseImpl. It is read at id 86
  // through DoubleCheck.lazy, which keeps the first instance for CwAPIClientImpl; everywhere else,
  // getCurrentPlanUseCaseImpl() is called directly.
  @JvmField
  val getCurrentPlanUseCaseProvider: Provider<GetCurrentPlanUseCaseImpl> = SwitchingProvider(singletonCImpl, 69)

  fun getCurrentPlanUseCaseImpl(): GetCurrentPlanUseCaseImpl = GetCurrentPlanUseCaseImpl(singletonCImpl.planRepositoryProvider.get())

  @JvmField
  val reviewPromotionDataSourceProvider: Provider<ReviewPromotionDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ReviewPromotionDataSourceImpl>(singletonCImpl, 70))

  // Id 71 wraps the review source at id 70, which reads the named preferences. The is-display,
  // save-display and save-last-time use cases all hold this one repository.
  @JvmField
  val playStoreReviewRepositoryProvider: Provider<PlayStoreReviewRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<PlayStoreReviewRepositoryImpl>(singletonCImpl, 71))

  fun saveDisplayPlayStoreReviewUseCaseImpl(): SaveDisplayPlayStoreReviewUseCaseImpl = SaveDisplayPlayStoreReviewUseCaseImpl(singletonCImpl.planRepositoryProvider.get(), singletonCImpl.playStoreReviewRepositoryProvider.get())

  // Takes no arguments, so each call creates a new use case. In the shown code, only MeImpl
  // receives one.
  fun refreshAccessTokenUseCaseImpl(): RefreshAccessTokenUseCaseImpl = RefreshAccessTokenUseCaseImpl()

  // Id 72 takes no arguments. The limitation flag repository (136) and the limitation repository
  // (137) wrap this same instance, and MeImpl also holds it directly.
  @JvmField
  val contactLimitationDataSourceProvider: Provider<ContactLimitationDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ContactLimitationDataSourceImpl>(singletonCImpl, 72))

  @JvmField
  val reactionLocalDataSourceProvider: Provider<ReactionLocalDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ReactionLocalDataSourceImpl>(singletonCImpl, 73))

  @JvmField
  val allReactionLocalDataSourceProvider: Provider<AllReactionLocalDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<AllReactionLocalDataSourceImpl>(singletonCImpl, 74))

  @JvmField
  val reactionConditionsLocalDataSourceProvider: Provider<ReactionConditionsLocalDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ReactionConditionsLocalDataSourceImpl>(singletonCImpl, 75))

  @JvmField
  val reactionApiProviderProvider: Provider<ReactionApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<ReactionApiProviderImpl>(singletonCImpl, 76))

  @JvmField
  val reactionApiDataSourceProvider: Provider<ReactionApiDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ReactionApiDataSourceImpl>(singletonCImpl, 77))

  @JvmField
  val reactionErrorHandlerProvider: Provider<ReactionErrorHandlerImpl> = DoubleCheck.provider(SwitchingProvider<ReactionErrorHandlerImpl>(singletonCImpl, 78))

  // Id 79 gathers three local sources (73 and 74 on the Db, and 75 on the named preferences), the
  // API source (77, built on 76, which is built on ApiServiceImpl) and its own error handler (78).
  // The reaction use cases and ChatServiceImpl all share this single repository.
  @JvmField
  val reactionRepositoryProvider: Provider<ReactionRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ReactionRepositoryImpl>(singletonCImpl, 79))

  fun fetchReactionTypesUseCaseImpl(): FetchReactionTypesUseCaseImpl = FetchReactionTypesUseCaseImpl(singletonCImpl.reactionRepositoryProvider.get())

  // Id 80 and CwAPIClientImpl (86) depend on each other: MeImpl takes cwAPIProvider, and the
  // client takes MeImpl. The cycle is broken only by the DoubleCheck.lazy at id 86. Building
  // MeImpl can therefore build the client first, and the client obtains MeImpl on its first
  // Lazy.get(). That call must not happen while MeImpl is still being constructed, or construction
  // would re-enter itself.
  @JvmField
  val meProvider: Provider<MeImpl> = DoubleCheck.provider(SwitchingProvider<MeImpl>(singletonCImpl, 80))

  // Id 81 takes no arguments. In the shown code, only CwAPIClientImpl receives it.
  @JvmField
  val maintenanceEventServiceProvider: Provider<MaintenanceEventService> = DoubleCheck.provider(SwitchingProvider<MaintenanceEventService>(singletonCImpl, 81))

  // Id 82 is shared by CwAPIClientImpl and UserAgentProviderImpl (115). Because it is cached, the
  // language code passed at construction is whatever CwLocale.languageCode held when id 82 was
  // first requested.
  @JvmField
  val apiConfigProvider: Provider<ApiConfigImpl> = DoubleCheck.provider(SwitchingProvider<ApiConfigImpl>(singletonCImpl, 82))

  // Id 83 is used for image uploads. It is read by CwAPIClientImpl and by FileUploadServiceImpl
  // (188).
  @JvmField
  val imageUploadOkHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl, 83))

  // Id 84 is the client built without AuthCheckInterceptor. In the shown code, only
  // CwAPIClientImpl reads it.
  @JvmField
  val authOkHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonCImpl, 84))

  // Id 85 shares the lock, the pending request processor and the login state holder with
  // CwAPIClientImpl, and CwAPIClientImpl is the only binding that receives this handler.
  @JvmField
  val authorizeErrorHandlerProvider: Provider<AuthorizeErrorHandlerImpl> = DoubleCheck.provider(SwitchingProvider<AuthorizeErrorHandlerImpl>(singletonCImpl, 85))

  @JvmField
  val cwAPIClientProvider: Provider<CwAPIClientImpl> = DoubleCheck.provider(SwitchingProvider<CwAPIClientImpl>(singletonCImpl, 86))

  // Id 87 is a thin wrapper over the client at 86. MeImpl, ApiServiceImpl and GetUpdaterImpl
  // receive this wrapper rather than the client itself.
  @JvmField
  val cwAPIProvider: Provider<CwAPIImpl> = DoubleCheck.provider(SwitchingProvider<CwAPIImpl>(singletonCImpl, 87))

  // Id 88 is a Db-backed chat source. ApiServiceImpl (89) and ChatRepositoryImpl (131) both hold
  // this same instance.
  @JvmField
  val chatDataSourceProvider: Provider<ChatDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ChatDataSourceImpl>(singletonCImpl, 88))

  // Id 89 is the hub of the remote side. More than twenty repositories and API providers take it,
  // so the first request for almost any repository builds it, together with 87, 86 and the HTTP
  // clients behind them.
  @JvmField
  val apiServiceProvider: Provider<ApiServiceImpl> = DoubleCheck.provider(SwitchingProvider<ApiServiceImpl>(singletonCImpl, 89))

  // Id 90 takes the secure and named preferences, a new account DAO, ApiServiceImpl and the plan
  // repository. It is the most widely injected repository, and getAccountRepository() returns this
  // same cached instance.
  @JvmField
  val accountRepositoryProvider: Provider<AccountRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<AccountRepositoryImpl>(singletonCImpl, 90))

  fun getCurrentUserUseCaseImpl(): GetCurrentUserUseCaseImpl = GetCurrentUserUseCaseImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userDaoImpl())

  // Id 91 takes no arguments. getAuthenticator() returns this cached instance, so every caller of
  // that accessor receives the same authenticator.
  @JvmField
  val basicAuthenticatorProvider: Provider<BasicAuthenticator> = DoubleCheck.provider(SwitchingProvider<BasicAuthenticator>(singletonCImpl, 91))

  // Id 92 is cached, unlike buildConfigProviderImpl(). FileServiceImpl,
  // PushNotificationNextScreenHandlerImpl and needShowAnewPushNotificationAppealUseCaseImpl() all
  // share it.
  @JvmField
  val buildProviderProvider: Provider<BuildProviderImpl> = DoubleCheck.provider(SwitchingProvider<BuildProviderImpl>(singletonCImpl, 92))

  @JvmField
  val contactRequestDaoProvider: Provider<ContactRequestDaoImpl> = DoubleCheck.provider(SwitchingProvider<ContactRequestDaoImpl>(singletonCImpl, 93))

  // Ids 93 and 94 wrap the cached contact request and contact search stores.
  // ContactRepositoryImpl, the two contact request and search repositories, and GetUpdaterImpl all
  // receive these same DAOs.
  @JvmField
  val contactSearchDaoProvider: Provider<ContactSearchDaoImpl> = DoubleCheck.provider(SwitchingProvider<ContactSearchDaoImpl>(singletonCImpl, 94))

  @JvmField
  val developerModeLocalDataSourceProvider: Provider<DeveloperModeLocalDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<DeveloperModeLocalDataSourceImpl>(singletonCImpl, 95))

  // Ids 96 and 97 both read the named preferences. PushNotificationDataSourceImpl (158) takes both
  // of them, and SettingRepositoryImpl (159) also takes the device id source directly.
  @JvmField
  val deviceIdDataSourceProvider: Provider<DeviceIdDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<DeviceIdDataSourceImpl>(singletonCImpl, 96))

  @JvmField
  val deviceTimezoneDataSourceProvider: Provider<DeviceTimezoneDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<DeviceTimezoneDataSourceImpl>(singletonCImpl, 97))

  @JvmField
  val fileDataSourceProvider: Provider<FileDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<FileDataSourceImpl>(singletonCImpl, 98))

  // Id 99 is read by the FTUX mock source (100), by each of the four FTUX-area repositories (141
  // to 144), and by WildWestRepositoryImpl (164). All of them share one instance.
  @JvmField
  val wildWestDataSourceProvider: Provider<WildWestDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<WildWestDataSourceImpl>(singletonCImpl, 99))

  // Ids 100 to 103 are the mock sources. FtuxRepositoryImpl, ContactSuggestRepositoryImpl,
  // SimpleInvitationRepositoryImpl and UsageSurveyRepositoryImpl (141 to 144) each receive their
  // API source, their mock source and the source at 99 together, so each repository holds both an
  // API source and a mock source.
  @JvmField
  val ftuxMockDataSourceProvider: Provider<FtuxMockDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<FtuxMockDataSourceImpl>(singletonCImpl, 100))

  @JvmField
  val contactSuggestMockDataSourceProvider: Provider<ContactSuggestMockDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ContactSuggestMockDataSourceImpl>(singletonCImpl, 101))

  @JvmField
  val simpleInvitationMockDataSourceProvider: Provider<SimpleInvitationMockDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<SimpleInvitationMockDataSourceImpl>(singletonCImpl, 102))

  @JvmField
  val usageSurveyMockDataSourceProvider: Provider<UsageSurveyMockDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<UsageSurveyMockDataSourceImpl>(singletonCImpl, 103))

  @JvmField
  val internalTestDataSourceProvider: Provider<InternalTestDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<InternalTestDataSourceImpl>(singletonCImpl, 104))

  @JvmField
  val mailNotificationSettingDataSourceProvider: Provider<MailNotificationSettingDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<MailNotificationSettingDataSourceImpl>(singletonCImpl, 105))

  // Id 106 captures a fresh locale provider when it is first built, and the release note data
  // source at 107 keeps this one path provider.
  @JvmField
  val releaseNoteFilePathProviderProvider: Provider<ReleaseNoteFilePathProvider> = DoubleCheck.provider(SwitchingProvider<ReleaseNoteFilePathProvider>(singletonCImpl, 106))

  @JvmField
  val releaseNoteDataSourceProvider: Provider<ReleaseNoteDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ReleaseNoteDataSourceImpl>(singletonCImpl, 107))

  @JvmField
  val taskDataSourceProvider: Provider<TaskDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<TaskDataSourceImpl>(singletonCImpl, 108))

  @JvmField
  val videoQualitySettingDataSourceProvider: Provider<VideoQualitySettingDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<VideoQualitySettingDataSourceImpl>(singletonCImpl, 109))

  // Id 110 reuses the default HTTP client together with a fresh locale provider.
  // LinkPreviewRepositoryImpl (146) wraps it.
  @JvmField
  val linkPreviewDataSourceProvider: Provider<LinkPreviewDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<LinkPreviewDataSourceImpl>(singletonCImpl, 110))

  // Id 111 is given a fresh current-plan use case at construction. AdminApiUrlProviderImpl (112)
  // and accountSettingUrlProviderImpl() both share this provider.
  @JvmField
  val accountPlanProviderProvider: Provider<AccountPlanProviderImpl> = DoubleCheck.provider(SwitchingProvider<AccountPlanProviderImpl>(singletonCImpl, 111))

  @JvmField
  val adminApiUrlProviderProvider: Provider<AdminApiUrlProviderImpl> = DoubleCheck.provider(SwitchingProvider<AdminApiUrlProviderImpl>(singletonCImpl, 112))

  @JvmField
  val cookieManagerFactoryProvider: Provider<CookieManagerFactoryImpl> = DoubleCheck.provider(SwitchingProvider<CookieManagerFactoryImpl>(singletonCImpl, 113))

  // Id 114 reads only the secure preferences. In the shown code, only the admin one-time code
  // source (116) takes it.
  @JvmField
  val authorizationTokenProviderProvider: Provider<AuthorizationTokenProviderImpl> = DoubleCheck.provider(SwitchingProvider<AuthorizationTokenProviderImpl>(singletonCImpl, 114))

  @JvmField
  val userAgentProviderProvider: Provider<UserAgentProviderImpl> = DoubleCheck.provider(SwitchingProvider<UserAgentProviderImpl>(singletonCImpl, 115))

  // Id 116 combines the admin URL provider, the cookie manager factory, the token provider, the
  // user agent provider, the default client and the logger. The admin repository at 129 wraps it.
  @JvmField
  val adminOnetimeCodeDataSourceProvider: Provider<AdminOnetimeCodeDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<AdminOnetimeCodeDataSourceImpl>(singletonCImpl, 116))

  @JvmField
  val ftuxApiProviderProvider: Provider<FtuxApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<FtuxApiProviderImpl>(singletonCImpl, 117))

  // Ids 117 to 126 follow one pattern: each API provider takes ApiServiceImpl, and its data source
  // takes that provider. Building any of these data sources therefore builds the API stack.
  @JvmField
  val ftuxApiDataSourceProvider: Provider<FtuxApiDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<FtuxApiDataSourceImpl>(singletonCImpl, 118))

  @JvmField
  val contactSuggestApiProviderProvider: Provider<ContactSuggestApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<ContactSuggestApiProviderImpl>(singletonCImpl, 119))

  @JvmField
  val contactSuggestApiDataSourceProvider: Provider<ContactSuggestApiDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<ContactSuggestApiDataSourceImpl>(singletonCImpl, 120))

  @JvmField
  val simpleInvitationApiProviderProvider: Provider<SimpleInvitationApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<SimpleInvitationApiProviderImpl>(singletonCImpl, 121))

  @JvmField
  val simpleInvitationApiDataSourceProvider: Provider<SimpleInvitationApiDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<SimpleInvitationApiDataSourceImpl>(singletonCImpl, 122))

  @JvmField
  val surveyQuestionApiProviderProvider: Provider<SurveyQuestionApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<SurveyQuestionApiProviderImpl>(singletonCImpl, 123))

  @JvmField
  val usageSurveyApiDataSourceProvider: Provider<UsageSurveyApiDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<UsageSurveyApiDataSourceImpl>(singletonCImpl, 124))

  @JvmField
  val privacyPolicyApiProviderProvider: Provider<PrivacyPolicyApiProviderImpl> = DoubleCheck.provider(SwitchingProvider<PrivacyPolicyApiProviderImpl>(singletonCImpl, 125))

  @JvmField
  val privacyPolicyDataSourceProvider: Provider<PrivacyPolicyDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<PrivacyPolicyDataSourceImpl>(singletonCImpl, 126))

  // Id 127 is built from the account repository, a fresh locale provider and a fresh current-plan
  // use case. All three are fixed once, when the instance is first built.
  @JvmField
  val abTestingProvider: Provider<ABTestingImpl> = DoubleCheck.provider(SwitchingProvider<ABTestingImpl>(singletonCImpl, 127))

  // Id 128 takes only the build config. In the shown code, only
  // needShowReactionOnboardingUseCaseImpl() receives it.
  @JvmField
  val accountServiceProvider: Provider<AccountServiceImpl> = DoubleCheck.provider(SwitchingProvider<AccountServiceImpl>(singletonCImpl, 128))

  @JvmField
  val adminOnetimeCodeRepositoryProvider: Provider<AdminOnetimeCodeRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<AdminOnetimeCodeRepositoryImpl>(singletonCImpl, 129))

  fun getAdminOnetimeCodeUseCaseImpl(): GetAdminOnetimeCodeUseCaseImpl = GetAdminOnetimeCodeUseCaseImpl(singletonCImpl.adminOnetimeCodeRepositoryProvider.get())

  @JvmField
  val chatErrorHandlerProvider: Provider<ChatErrorHandlerImpl> = DoubleCheck.provider(SwitchingProvider<ChatErrorHandlerImpl>(singletonCImpl, 130))

  // Id 131 takes ApiServiceImpl, the chat source at 88, the chat error handler at 130 and the
  // account repository. GetUpdaterImpl, the timeline use case and the chat use cases all share
  // this repository.
  @JvmField
  val chatRepositoryProvider: Provider<ChatRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ChatRepositoryImpl>(singletonCImpl, 131))

  fun getChatByChatIdUseCaseImpl(): GetChatByChatIdUseCaseImpl = GetChatByChatIdUseCaseImpl(singletonCImpl.chatRepositoryProvider.get())

  fun getChatListByChatIdUseCaseImpl(): GetChatListByChatIdUseCaseImpl = GetChatListByChatIdUseCaseImpl(singletonCImpl.chatRepositoryProvider.get())

  fun getAllReactionTypesUseCaseImpl(): GetAllReactionTypesUseCaseImpl = GetAllReactionTypesUseCaseImpl(singletonCImpl.reactionRepositoryProvider.get())

  fun getReactionCaptionUseCaseImpl(): GetReactionCaptionUseCaseImpl = GetReactionCaptionUseCaseImpl(singletonCImpl.reactionRepositoryProvider.get())

  fun getReactionTypesUseCaseImpl(): GetReactionTypesUseCaseImpl = GetReactionTypesUseCaseImpl(singletonCImpl.reactionRepositoryProvider.get())

  // Despite its reaction-related name, this use case is built from the user and account
  // repositories, not from the reaction repository.
  fun getReactionWithUserUseCaseImpl(): GetReactionWithUserUseCaseImpl = GetReactionWithUserUseCaseImpl(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  // Creates a new use case on every call, combining the plan repository with the growth
  // repository.
  fun needShowAllReactionUseCaseImpl(): NeedShowAllReactionUseCaseImpl = NeedShowAllReactionUseCaseImpl(singletonCImpl.planRepositoryProvider.get(), singletonCImpl.userGrowthRepositoryProvider.get())

  // Id 132 takes nine dependencies, including both contact DAOs, the user repository and the
  // contact count source at 52. Building it for the first time can therefore build the user stack.
  @JvmField
  val contactRepositoryProvider: Provider<ContactRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ContactRepositoryImpl>(singletonCImpl, 132))

  @JvmField
  val contactRequestRepositoryProvider: Provider<ContactRequestRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ContactRequestRepositoryImpl>(singletonCImpl, 133))

  // Id 134 is cached, unlike most use cases here. ContactRequestReceivedViewModel and
  // ProfileViewModel both hold this one instance.
  @JvmField
  val contactListUseCaseProvider: Provider<ContactListUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<ContactListUseCaseImpl>(singletonCImpl, 134))

  @JvmField
  val contactSearchRepositoryProvider: Provider<ContactSearchRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ContactSearchRepositoryImpl>(singletonCImpl, 135))

  // Builds a new use case on every call, from four cached repositories: account, user, contact
  // request and contact search.
  fun getContactConnectTypeUseCaseImpl(): GetContactConnectTypeUseCaseImpl = GetContactConnectTypeUseCaseImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.contactRequestRepositoryProvider.get(), singletonCImpl.contactSearchRepositoryProvider.get())

  fun getContactCountUseCaseImpl(): GetContactCountUseCaseImpl = GetContactCountUseCaseImpl(singletonCImpl.contactRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  fun inviteContactUseCaseImpl(): InviteContactUseCaseImpl = InviteContactUseCaseImpl(singletonCImpl.contactRepositoryProvider.get())

  @JvmField
  val contactLimitationFlagRepositoryProvider: Provider<ContactLimitationFlagRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ContactLimitationFlagRepositoryImpl>(singletonCImpl, 136))

  // Passes a new anonymous FeatureFlag on every call. It overrides nothing, which compiles only
  // because every member of FeatureFlag has a default. The default behaviour is therefore what
  // this use case sees; the same holds for the two use cases below that build one.
  fun isContactLimitationEnabledUseCaseImpl(): IsContactLimitationEnabledUseCaseImpl = IsContactLimitationEnabledUseCaseImpl(singletonCImpl.contactLimitationFlagRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), object : FeatureFlag {})

  @JvmField
  val contactLimitationRepositoryProvider: Provider<ContactLimitationRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ContactLimitationRepositoryImpl>(singletonCImpl, 137))

  // Takes five dependencies: the flag repository, the limit repository, the plan and contact
  // repositories, and a fresh FeatureFlag. Five view models call this method, and each gets its
  // own instance.
  fun streamContactLimitStatusUseCaseImpl(): StreamContactLimitStatusUseCaseImpl = StreamContactLimitStatusUseCaseImpl(singletonCImpl.contactLimitationFlagRepositoryProvider.get(), singletonCImpl.contactLimitationRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), singletonCImpl.contactRepositoryProvider.get(), object : FeatureFlag {})

  fun getContactRequestByIdUseCaseImpl(): GetContactRequestByIdUseCaseImpl = GetContactRequestByIdUseCaseImpl(singletonCImpl.contactRequestRepositoryProvider.get())

  fun isContactLimitReachedUseCaseImpl(): IsContactLimitReachedUseCaseImpl = IsContactLimitReachedUseCaseImpl(singletonCImpl.contactRepositoryProvider.get(), object : FeatureFlag {})

  // Id 138 wraps the developer mode source at id 95. The four force-show use cases and
  // needShowReactionOnboardingUseCaseImpl() all read this same repository, so a flag set through
  // one is seen by the others.
  @JvmField
  val developerModeRepositoryProvider: Provider<DeveloperModeRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<DeveloperModeRepositoryImpl>(singletonCImpl, 138))

  fun forceShowPushNotificationAppealUseCaseImpl(): ForceShowPushNotificationAppealUseCaseImpl = ForceShowPushNotificationAppealUseCaseImpl(singletonCImpl.developerModeRepositoryProvider.get())

  fun forceShowReactionOnboardingUseCaseImpl(): ForceShowReactionOnboardingUseCaseImpl = ForceShowReactionOnboardingUseCaseImpl(singletonCImpl.developerModeRepositoryProvider.get())

  fun updateForceShowPushNotificationAppealUseCaseImpl(): UpdateForceShowPushNotificationAppealUseCaseImpl = UpdateForceShowPushNotificationAppealUseCaseImpl(singletonCImpl.developerModeRepositoryProvider.get())

  fun updateForceShowReactionOnboardingUseCaseImpl(): UpdateForceShowReactionOnboardingUseCaseImpl = UpdateForceShowReactionOnboardingUseCaseImpl(singletonCImpl.developerModeRepositoryProvider.get())

  fun clearMentionGuideMessageUseCaseImpl(): ClearMentionGuideMessageUseCaseImpl = ClearMentionGuideMessageUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun closeMentionGuideMessageUseCaseImpl(): CloseMentionGuideMessageUseCaseImpl = CloseMentionGuideMessageUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun needDirectChatGuideMessageUseCaseImpl(): NeedDirectChatGuideMessageUseCaseImpl = NeedDirectChatGuideMessageUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  @JvmField
  val imageFileServiceProvider: Provider<ImageFileServiceImpl> = DoubleCheck.provider(SwitchingProvider<ImageFileServiceImpl>(singletonCImpl, 139))

  // Id 140 wraps the FTUX setting source at 29. The begin and complete push appeal use cases, the
  // show-top-page use case and PushNotificationNextScreenHandlerImpl all share this one
  // repository.
  @JvmField
  val ftuxSettingRepositoryProvider: Provider<FtuxSettingRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<FtuxSettingRepositoryImpl>(singletonCImpl, 140))

  fun beginPushNotificationAppealUseCaseImpl(): BeginPushNotificationAppealUseCaseImpl = BeginPushNotificationAppealUseCaseImpl(singletonCImpl.ftuxSettingRepositoryProvider.get())

  fun clearFtuxUseCaseImpl(): ClearFtuxUseCaseImpl = ClearFtuxUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  // Id 141 is shared by the complete-step, finish and get-steps use cases.
  @JvmField
  val ftuxRepositoryProvider: Provider<FtuxRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<FtuxRepositoryImpl>(singletonCImpl, 141))

  fun completeFtuxStepUseCaseImpl(): CompleteFtuxStepUseCaseImpl = CompleteFtuxStepUseCaseImpl(singletonCImpl.ftuxRepositoryProvider.get())

  fun completePushNotificationAppealUseCaseImpl(): CompletePushNotificationAppealUseCaseImpl = CompletePushNotificationAppealUseCaseImpl(singletonCImpl.ftuxSettingRepositoryProvider.get())

  fun finishFtuxUseCaseImpl(): FinishFtuxUseCaseImpl = FinishFtuxUseCaseImpl(singletonCImpl.ftuxRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  fun getFtuxStepsUseCaseImpl(): GetFtuxStepsUseCaseImpl = GetFtuxStepsUseCaseImpl(singletonCImpl.ftuxRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  fun showTopPageUseCaseImpl(): ShowTopPageUseCaseImpl = ShowTopPageUseCaseImpl(singletonCImpl.ftuxSettingRepositoryProvider.get())

  @JvmField
  val contactSuggestRepositoryProvider: Provider<ContactSuggestRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ContactSuggestRepositoryImpl>(singletonCImpl, 142))

  fun getContactSuggestUseCaseImpl(): GetContactSuggestUseCaseImpl = GetContactSuggestUseCaseImpl(singletonCImpl.contactSuggestRepositoryProvider.get())

  fun sendContactSuggestRequestUseCaseImpl(): SendContactSuggestRequestUseCaseImpl = SendContactSuggestRequestUseCaseImpl(singletonCImpl.contactSuggestRepositoryProvider.get())

  @JvmField
  val simpleInvitationRepositoryProvider: Provider<SimpleInvitationRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<SimpleInvitationRepositoryImpl>(singletonCImpl, 143))

  fun sendSimpleInvitationInviteRequestUseCaseImpl(): SendSimpleInvitationInviteRequestUseCaseImpl = SendSimpleInvitationInviteRequestUseCaseImpl(singletonCImpl.simpleInvitationRepositoryProvider.get())

  @JvmField
  val usageSurveyRepositoryProvider: Provider<UsageSurveyRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<UsageSurveyRepositoryImpl>(singletonCImpl, 144))

  fun getUsageSurveyUseCaseImpl(): GetUsageSurveyUseCaseImpl = GetUsageSurveyUseCaseImpl(singletonCImpl.usageSurveyRepositoryProvider.get())

  fun sendSurveyQuestionUseCaseImpl(): SendSurveyQuestionUseCaseImpl = SendSurveyQuestionUseCaseImpl(singletonCImpl.usageSurveyRepositoryProvider.get())

  // Id 145 wraps the internal test source at 104. The enable, disable, is-enabled and is-target
  // use cases all hold this same repository.
  @JvmField
  val internalTestRepositoryProvider: Provider<InternalTestRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<InternalTestRepositoryImpl>(singletonCImpl, 145))

  fun disableInternalTestUseCaseImpl(): DisableInternalTestUseCaseImpl = DisableInternalTestUseCaseImpl(singletonCImpl.internalTestRepositoryProvider.get())

  fun enableInternalTestUseCaseImpl(): EnableInternalTestUseCaseImpl = EnableInternalTestUseCaseImpl(singletonCImpl.internalTestRepositoryProvider.get())

  fun isEnabledInternalTestUseCaseImpl(): IsEnabledInternalTestUseCaseImpl = IsEnabledInternalTestUseCaseImpl(singletonCImpl.internalTestRepositoryProvider.get())

  fun isTargetInternalTestUseCaseImpl(): IsTargetInternalTestUseCaseImpl = IsTargetInternalTestUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get(), singletonCImpl.internalTestRepositoryProvider.get())

  // Creates a new use case on every call, from the room and user repositories and a fresh build
  // config.
  fun getJoinRequestsUseCaseImpl(): GetJoinRequestsUseCaseImpl = GetJoinRequestsUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.buildConfigProviderImpl())

  @JvmField
  val linkPreviewRepositoryProvider: Provider<LinkPreviewRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<LinkPreviewRepositoryImpl>(singletonCImpl, 146))

  // Id 147 is a use case that is cached. It receives the link preview repository and its own IO
  // dispatcher, and MessageSearchViewModel holds this instance.
  @JvmField
  val fetchLinkPreviewUseCaseProvider: Provider<FetchLinkPreviewUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<FetchLinkPreviewUseCaseImpl>(singletonCImpl, 147))

  // Creates a new use case on every call. editChatUseCaseImpl(), sendChatUseCaseImpl() and
  // taskAddUseCaseImpl() each build one of these for themselves.
  fun requestCreateLinkPreviewUseCaseImpl(): RequestCreateLinkPreviewUseCaseImpl = RequestCreateLinkPreviewUseCaseImpl(singletonCImpl.linkPreviewRepositoryProvider.get())

  // Takes only the plan repository, so each call gives a fresh use case over that single cached
  // repository.
  fun saveKcwUseCaseImpl(): SaveKcwUseCaseImpl = SaveKcwUseCaseImpl(singletonCImpl.planRepositoryProvider.get())

  @JvmField
  val privacyPolicyRepositoryProvider: Provider<PrivacyPolicyRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<PrivacyPolicyRepositoryImpl>(singletonCImpl, 148))

  fun confirmPrivacyPolicyUseCaseImpl(): ConfirmPrivacyPolicyUseCaseImpl = ConfirmPrivacyPolicyUseCaseImpl(singletonCImpl.privacyPolicyRepositoryProvider.get())

  fun getPrivacyPolicyStatusUseCaseImpl(): GetPrivacyPolicyStatusUseCaseImpl = GetPrivacyPolicyStatusUseCaseImpl(singletonCImpl.privacyPolicyRepositoryProvider.get())

  @JvmField
  val pushNotificationAppealRepositoryProvider: Provider<PushNotificationAppealRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<PushNotificationAppealRepositoryImpl>(singletonCImpl, 149))

  fun completeAnewPushNotificationAppealUseCaseImpl(): CompleteAnewPushNotificationAppealUseCaseImpl = CompleteAnewPushNotificationAppealUseCaseImpl(singletonCImpl.pushNotificationAppealRepositoryProvider.get())

  // Creates a new use case on every call, combining the push appeal repository, the room
  // repository and the cached build provider at 92.
  fun needShowAnewPushNotificationAppealUseCaseImpl(): NeedShowAnewPushNotificationAppealUseCaseImpl = NeedShowAnewPushNotificationAppealUseCaseImpl(singletonCImpl.pushNotificationAppealRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.buildProviderProvider.get())

  @JvmField
  val releaseNoteRepositoryProvider: Provider<ReleaseNoteRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<ReleaseNoteRepositoryImpl>(singletonCImpl, 150))

  fun getReleaseNoteUseCaseImpl(): GetReleaseNoteUseCaseImpl = GetReleaseNoteUseCaseImpl(singletonCImpl.releaseNoteRepositoryProvider.get())

  // Id 151 takes the account repository, a fresh locale provider and the build provider.
  // ImageServiceImpl, FilePreviewViewModel and PreviewImageViewModel share this one service.
  @JvmField
  val fileServiceProvider: Provider<FileServiceImpl> = DoubleCheck.provider(SwitchingProvider<FileServiceImpl>(singletonCImpl, 151))

  // Creates a new service on every call, from the account and plan repositories.
  fun memberServiceImpl(): MemberServiceImpl = MemberServiceImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get())

  fun reactionServiceImpl(): ReactionServiceImpl = ReactionServiceImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.reactionRepositoryProvider.get())

  fun taskServiceImpl(): TaskServiceImpl = TaskServiceImpl(singletonCImpl.accountRepositoryProvider.get())

  fun acceptRequestToRoomUseCaseImpl(): AcceptRequestToRoomUseCaseImpl = AcceptRequestToRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  @JvmField
  val bookmarkRepositoryProvider: Provider<BookmarkRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<BookmarkRepositoryImpl>(singletonCImpl, 152))

  fun bookmarkUseCaseImpl(): BookmarkUseCaseImpl = BookmarkUseCaseImpl(singletonCImpl.bookmarkRepositoryProvider.get())

  // Id 153 reads the named and secure preferences, a fresh build config and ApiServiceImpl. The
  // maintenance check and the save-shown-release-note use cases share it.
  @JvmField
  val appRepositoryProvider: Provider<AppRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<AppRepositoryImpl>(singletonCImpl, 153))

  fun checkMaintenanceUseCaseImpl(): CheckMaintenanceUseCaseImpl = CheckMaintenanceUseCaseImpl(singletonCImpl.appRepositoryProvider.get())

  fun clearAllAccountUseCaseImpl(): ClearAllAccountUseCaseImpl = ClearAllAccountUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  // Id 154 takes ApiServiceImpl and the named preferences. Every live-related use case below wraps
  // this same repository.
  @JvmField
  val pelnorelLiveRepositoryProvider: Provider<PelnorelLiveRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<PelnorelLiveRepositoryImpl>(singletonCImpl, 154))

  fun confirmPelnorelLiveLeavingUseCaseImpl(): ConfirmPelnorelLiveLeavingUseCaseImpl = ConfirmPelnorelLiveLeavingUseCaseImpl(singletonCImpl.pelnorelLiveRepositoryProvider.get())

  fun deleteChatUseCaseImpl(): DeleteChatUseCaseImpl = DeleteChatUseCaseImpl(singletonCImpl.chatRepositoryProvider.get())

  fun deleteDraftChatUseCaseImpl(): DeleteDraftChatUseCaseImpl = DeleteDraftChatUseCaseImpl(singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  fun deleteRoomUseCaseImpl(): DeleteRoomUseCaseImpl = DeleteRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun editRoomDescriptionUseCaseImpl(): EditRoomDescriptionUseCaseImpl = EditRoomDescriptionUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun editUpdateLastIdUseCaseImpl(): EditUpdateLastIdUseCaseImpl = EditUpdateLastIdUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun fetchAdditionalUserInformationUseCaseImpl(): FetchAdditionalUserInformationUseCaseImpl = FetchAdditionalUserInformationUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get())

  fun fetchPelnorelLiveJoinableUseCaseImpl(): FetchPelnorelLiveJoinableUseCaseImpl = FetchPelnorelLiveJoinableUseCaseImpl(singletonCImpl.pelnorelLiveRepositoryProvider.get())

  fun fetchPelnorelLiveVideoLimitUseCaseImpl(): FetchPelnorelLiveVideoLimitUseCaseImpl = FetchPelnorelLiveVideoLimitUseCaseImpl(singletonCImpl.pelnorelLiveRepositoryProvider.get())

  fun getDraftChatUseCaseImpl(): GetDraftChatUseCaseImpl = GetDraftChatUseCaseImpl(singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  fun getGroupIdUseCaseImpl(): GetGroupIdUseCaseImpl = GetGroupIdUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun getInvitationLinkUseCaseImpl(): GetInvitationLinkUseCaseImpl = GetInvitationLinkUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun getMentionsByMembersUserCaseImpl(): GetMentionsByMembersUserCaseImpl = GetMentionsByMembersUserCaseImpl(singletonCImpl.userRepositoryProvider.get())

  fun getMultipleRoomsUseCaseImpl(): GetMultipleRoomsUseCaseImpl = GetMultipleRoomsUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun getMyChatIdUseCaseImpl(): GetMyChatIdUseCaseImpl = GetMyChatIdUseCaseImpl(singletonCImpl.myChatRepositoryProvider.get())

  fun getProfileImageUrlsUseCaseImpl(): GetProfileImageUrlsUseCaseImpl = GetProfileImageUrlsUseCaseImpl(singletonCImpl.userRepositoryProvider.get())

  fun getRoomByIdUseCaseImpl(): GetRoomByIdUseCaseImpl = GetRoomByIdUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun getRoomNameUseCaseImpl(): GetRoomNameUseCaseImpl = GetRoomNameUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun getRoomUseCaseImpl(): GetRoomUseCaseImpl = GetRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun getUpdateLastIdUseCaseImpl(): GetUpdateLastIdUseCaseImpl = GetUpdateLastIdUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun invitationLinkEditUseCaseImpl(): InvitationLinkEditUseCaseImpl = InvitationLinkEditUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun isDisplayPlayStoreReviewUseCaseImpl(): IsDisplayPlayStoreReviewUseCaseImpl = IsDisplayPlayStoreReviewUseCaseImpl(singletonCImpl.planRepositoryProvider.get(), singletonCImpl.playStoreReviewRepositoryProvider.get())

  fun isPelnorelLiveLeavingMessageShownUseCaseImpl(): IsPelnorelLiveLeavingMessageShownUseCaseImpl = IsPelnorelLiveLeavingMessageShownUseCaseImpl(singletonCImpl.pelnorelLiveRepositoryProvider.get())

  fun joinPublicRoomUseCaseImpl(): JoinPublicRoomUseCaseImpl = JoinPublicRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun leaveFromRoomUseCaseImpl(): LeaveFromRoomUseCaseImpl = LeaveFromRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  // Id 155 is a repository over ApiServiceImpl alone. The cached message search use case at 156
  // holds it.
  @JvmField
  val messageRepositoryProvider: Provider<MessageRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<MessageRepositoryImpl>(singletonCImpl, 155))

  // Id 156 is a cached use case. It is built once, with a fresh additional-user-information use
  // case and a fresh get-room-by-id use case, and keeps both of them for the life of the process.
  @JvmField
  val messageSearchUseCaseProvider: Provider<MessageSearchUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<MessageSearchUseCaseImpl>(singletonCImpl, 156))

  // Id 157 is unscoped, so every get() builds a new MigrateOldTokensUseCaseImpl. The factory
  // method below builds the same type separately, so the two must be kept in step.
  @JvmField
  val migrateOldTokensUseCaseProvider: Provider<MigrateOldTokensUseCaseImpl> = SwitchingProvider(singletonCImpl, 157)

  fun migrateOldTokensUseCaseImpl(): MigrateOldTokensUseCaseImpl = MigrateOldTokensUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun profileEditUseCaseImpl(): ProfileEditUseCaseImpl = ProfileEditUseCaseImpl(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  fun profileUseCaseImpl(): ProfileUseCaseImpl = ProfileUseCaseImpl(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.contactRepositoryProvider.get())

  fun receivePelnorelLiveUseCaseImpl(): ReceivePelnorelLiveUseCaseImpl = ReceivePelnorelLiveUseCaseImpl(singletonCImpl.pelnorelLiveRepositoryProvider.get())

  fun rejectRequestToRoomUseCaseImpl(): RejectRequestToRoomUseCaseImpl = RejectRequestToRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun roomDescriptionUseCaseImpl(): RoomDescriptionUseCaseImpl = RoomDescriptionUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  // Id 158 combines the device id source, the timezone source and a new account DAO.
  // SettingRepositoryImpl (159) and PushNotificationSettingRepositoryImpl (162) share this one
  // source.
  @JvmField
  val pushNotificationDataSourceProvider: Provider<PushNotificationDataSourceImpl> = DoubleCheck.provider(SwitchingProvider<PushNotificationDataSourceImpl>(singletonCImpl, 158))

  // Id 159 takes nine dependencies, including a fresh multi-account use case and the mail
  // notification source. Room and user services, push registration and the settings use cases all
  // read this cached repository.
  @JvmField
  val settingRepositoryProvider: Provider<SettingRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<SettingRepositoryImpl>(singletonCImpl, 159))

  // Creates a new service on every call, from the account, setting and plan repositories and a
  // fresh build config. roomInfoEditUseCaseImpl(), RoomMemberListUseCaseImpl, roomAddUseCaseImpl()
  // and needShowReactionOnboardingUseCaseImpl() each build their own.
  fun roomServiceImpl(): RoomServiceImpl = RoomServiceImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.settingRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), singletonCImpl.buildConfigProviderImpl())

  fun roomInfoEditUseCaseImpl(): RoomInfoEditUseCaseImpl = RoomInfoEditUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.roomServiceImpl())

  // Id 160 is a cached use case. The fresh room service and locale provider it receives at
  // construction stay fixed for the life of the process.
  @JvmField
  val roomMemberListUseCaseProvider: Provider<RoomMemberListUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<RoomMemberListUseCaseImpl>(singletonCImpl, 160))

  fun saveReviewLastDisplayTimeUseCaseImpl(): SaveReviewLastDisplayTimeUseCaseImpl = SaveReviewLastDisplayTimeUseCaseImpl(singletonCImpl.playStoreReviewRepositoryProvider.get())

  fun saveShownReleaseNoteVersionUseCaseImpl(): SaveShownReleaseNoteVersionUseCaseImpl = SaveShownReleaseNoteVersionUseCaseImpl(singletonCImpl.appRepositoryProvider.get())

  fun saveThemeUseCaseImpl(): SaveThemeUseCaseImpl = SaveThemeUseCaseImpl(singletonCImpl.themeRepositoryProvider.get())

  @JvmField
  val feedbackRepositoryProvider: Provider<FeedbackRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<FeedbackRepositoryImpl>(singletonCImpl, 161))

  fun sendFeedbackUseCaseImpl(): SendFeedbackUseCaseImpl = SendFeedbackUseCaseImpl(singletonCImpl.feedbackRepositoryProvider.get())

  // The set and unset reaction use cases each build a fresh ReactionServiceImpl, but those
  // services wrap the same cached account and reaction repositories.
  fun setReactionUseCaseImpl(): SetReactionUseCaseImpl = SetReactionUseCaseImpl(singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.reactionServiceImpl())

  fun startDirectChatByUserIdIfNeededUseCaseImpl(): StartDirectChatByUserIdIfNeededUseCaseImpl = StartDirectChatByUserIdIfNeededUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun startPelnorelLiveUseCaseImpl(): StartPelnorelLiveUseCaseImpl = StartPelnorelLiveUseCaseImpl(singletonCImpl.pelnorelLiveRepositoryProvider.get())

  // Id 162 takes the push notification source at 158 and ApiServiceImpl. The sync use case and
  // pushNotificationRegisterServiceImpl() both reach this repository.
  @JvmField
  val pushNotificationSettingRepositoryProvider: Provider<PushNotificationSettingRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<PushNotificationSettingRepositoryImpl>(singletonCImpl, 162))

  fun syncPushNotificationSettingUseCaseImpl(): SyncPushNotificationSettingUseCaseImpl = SyncPushNotificationSettingUseCaseImpl(singletonCImpl.pushNotificationSettingRepositoryProvider.get())

  fun unsetReactionUseCaseImpl(): UnsetReactionUseCaseImpl = UnsetReactionUseCaseImpl(singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.reactionServiceImpl())

  fun updateHasDraftMessageUseCaseImpl(): UpdateHasDraftMessageUseCaseImpl = UpdateHasDraftMessageUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun updateRoomFilterUseCaseImpl(): UpdateRoomFilterUseCaseImpl = UpdateRoomFilterUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())

  fun completeReactionOnboardingUseCaseImpl(): CompleteReactionOnboardingUseCaseImpl = CompleteReactionOnboardingUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get())

  fun getIsInternalTestUserUseCaseImpl(): GetIsInternalTestUserUseCaseImpl = GetIsInternalTestUserUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get())

  fun isTargetReactionOnboardingUseCaseImpl(): IsTargetReactionOnboardingUseCaseImpl = IsTargetReactionOnboardingUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get())

  // Needs seven dependencies. Three of them (the room service, a fresh locale provider and the
  // account service at 128) come from different binding styles: a factory method, a factory
  // method, and a cached provider respectively.
  fun needShowReactionOnboardingUseCaseImpl(): NeedShowReactionOnboardingUseCaseImpl = NeedShowReactionOnboardingUseCaseImpl(singletonCImpl.userGrowthRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.accountServiceProvider.get(), singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.developerModeRepositoryProvider.get(), singletonCImpl.localeProviderImpl())

  @JvmField
  val videoQualitySettingRepositoryProvider: Provider<VideoQualitySettingRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<VideoQualitySettingRepositoryImpl>(singletonCImpl, 163))

  fun getVideoQualitySettingUseCaseImpl(): GetVideoQualitySettingUseCaseImpl = GetVideoQualitySettingUseCaseImpl(singletonCImpl.videoQualitySettingRepositoryProvider.get())

  fun saveVideoQualitySettingUseCaseImpl(): SaveVideoQualitySettingUseCaseImpl = SaveVideoQualitySettingUseCaseImpl(singletonCImpl.videoQualitySettingRepositoryProvider.get())

  // Id 164 wraps the source at 99. The three get-show and three update-show use cases below all
  // read and write through it.
  @JvmField
  val wildWestRepositoryProvider: Provider<WildWestRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<WildWestRepositoryImpl>(singletonCImpl, 164))

  fun getShowFtuxSimpleInvitationUseCaseImpl(): GetShowFtuxSimpleInvitationUseCaseImpl = GetShowFtuxSimpleInvitationUseCaseImpl(singletonCImpl.wildWestRepositoryProvider.get())

  fun getShowFtuxUsageSurveyUseCaseImpl(): GetShowFtuxUsageSurveyUseCaseImpl = GetShowFtuxUsageSurveyUseCaseImpl(singletonCImpl.wildWestRepositoryProvider.get())

  fun getShowOnboardingUseCaseImpl(): GetShowOnboardingUseCaseImpl = GetShowOnboardingUseCaseImpl(singletonCImpl.wildWestRepositoryProvider.get())

  fun updateShowFtuxSimpleInvitationUseCaseImpl(): UpdateShowFtuxSimpleInvitationUseCaseImpl = UpdateShowFtuxSimpleInvitationUseCaseImpl(singletonCImpl.wildWestRepositoryProvider.get())

  fun updateShowFtuxUsageSurveyUseCaseImpl(): UpdateShowFtuxUsageSurveyUseCaseImpl = UpdateShowFtuxUsageSurveyUseCaseImpl(singletonCImpl.wildWestRepositoryProvider.get())

  fun updateShowOnboardingUseCaseImpl(): UpdateShowOnboardingUseCaseImpl = UpdateShowOnboardingUseCaseImpl(singletonCImpl.wildWestRepositoryProvider.get())

  @JvmField
  val fileProviderProvider: Provider<FileProviderImpl> = DoubleCheck.provider(SwitchingProvider<FileProviderImpl>(singletonCImpl, 165))

  @JvmField
  val permissionCheckerProvider: Provider<PermissionCheckerImpl> = DoubleCheck.provider(SwitchingProvider<PermissionCheckerImpl>(singletonCImpl, 166))

  @JvmField
  val emailAddressValidatorProvider: Provider<EmailAddressValidatorImpl> = DoubleCheck.provider(SwitchingProvider<EmailAddressValidatorImpl>(singletonCImpl, 167))

  // View models from 168 onward are also wrapped in DoubleCheck. Each is therefore a single
  // instance for the whole process, and any state one of them holds persists for every screen that
  // obtains it from this component.
  @JvmField
  val contactRequestReceivedViewModelProvider: Provider<ContactRequestReceivedViewModel> = DoubleCheck.provider(SwitchingProvider<ContactRequestReceivedViewModel>(singletonCImpl, 168))

  @JvmField
  val contactInviteByAddressViewModelProvider: Provider<ContactInviteByAddressViewModel> = DoubleCheck.provider(SwitchingProvider<ContactInviteByAddressViewModel>(singletonCImpl, 169))

  // Builds a new resolver on every call, from the application context.
  fun emailAddressContentResolver(): EmailAddressContentResolver = EmailAddressContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))

  @JvmField
  val developerModeViewModelProvider: Provider<DeveloperModeViewModel> = DoubleCheck.provider(SwitchingProvider<DeveloperModeViewModel>(singletonCImpl, 170))

  @JvmField
  val internalTestMenuViewModelProvider: Provider<InternalTestMenuViewModel> = DoubleCheck.provider(SwitchingProvider<InternalTestMenuViewModel>(singletonCImpl, 171))

  @JvmField
  val confirmPrivacyPolicyViewModelProvider: Provider<ConfirmPrivacyPolicyViewModel> = DoubleCheck.provider(SwitchingProvider<ConfirmPrivacyPolicyViewModel>(singletonCImpl, 172))

  @JvmField
  val fileCacheApiServiceProvider: Provider<FileCacheApiServiceImpl> = DoubleCheck.provider(SwitchingProvider<FileCacheApiServiceImpl>(singletonCImpl, 173))

  // Id 174 wraps the file cache API service at 173, which uses the default client. The cached file
  // cache service at 178 wraps the repository, and FilePreviewViewModel takes that service.
  @JvmField
  val fileCacheRepositoryProvider: Provider<FileCacheRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<FileCacheRepositoryImpl>(singletonCImpl, 174))

  // Id 175 is built with a fresh authorization service, the pass code utils and the tracking
  // utils. Its trackingService property is then set before the instance is cached, as its case in
  // get1 shows.
  @JvmField
  val applicationLifecycleStateProvider: Provider<ApplicationLifecycleStateImpl> = DoubleCheck.provider(SwitchingProvider<ApplicationLifecycleStateImpl>(singletonCImpl, 175))

  @JvmField
  val fileUploadLocalNotificationServiceBuilderProvider: Provider<FileUploadLocalNotificationServiceBuilderImpl> = DoubleCheck.provider(SwitchingProvider<FileUploadLocalNotificationServiceBuilderImpl>(singletonCImpl, 176))

  @JvmField
  val userActionTrackingServiceProvider: Provider<UserActionTrackingServiceImpl> = DoubleCheck.provider(SwitchingProvider<UserActionTrackingServiceImpl>(singletonCImpl, 177))

  @JvmField
  val fileCacheServiceProvider: Provider<FileCacheServiceImpl> = DoubleCheck.provider(SwitchingProvider<FileCacheServiceImpl>(singletonCImpl, 178))

  fun dateTimeFormatterProviderImpl(): DateTimeFormatterProviderImpl = DateTimeFormatterProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))

  @JvmField
  val googleApiAvailabilityCheckerProvider: Provider<GoogleApiAvailabilityCheckerImpl> = DoubleCheck.provider(SwitchingProvider<GoogleApiAvailabilityCheckerImpl>(singletonCImpl, 179))

  fun uCropImageCropResultProvider(): UCropImageCropResultProvider = UCropImageCropResultProvider()

  @JvmField
  val invitationLinkHintProviderProvider: Provider<InvitationLinkHintProviderImpl> = DoubleCheck.provider(SwitchingProvider<InvitationLinkHintProviderImpl>(singletonCImpl, 180))

  // Id 181 takes meProvider directly, not lazily, so the first request for the login service fully
  // builds MeImpl. TopViewModel is its consumer in the shown code.
  @JvmField
  val loginServiceProvider: Provider<LoginServiceImpl> = DoubleCheck.provider(SwitchingProvider<LoginServiceImpl>(singletonCImpl, 181))

  // Id 182 fetches NotificationManager through checkNotNull, like id 28, so a null system service
  // fails at construction.
  @JvmField
  val logoutServiceProvider: Provider<LogoutServiceImpl> = DoubleCheck.provider(SwitchingProvider<LogoutServiceImpl>(singletonCImpl, 182))

  // Builds a new service on every call, from the setting, push setting and account repositories
  // and the IO dispatcher. The pass code confirm, push migrate and top view models each get their
  // own instance.
  fun pushNotificationRegisterServiceImpl(): PushNotificationRegisterServiceImpl = PushNotificationRegisterServiceImpl(singletonCImpl.settingRepositoryProvider.get(), singletonCImpl.pushNotificationSettingRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule))

  // Creates a new provider on every call. It shares the cached account plan provider at 111 with
  // AdminApiUrlProviderImpl.
  fun accountSettingUrlProviderImpl(): AccountSettingUrlProviderImpl = AccountSettingUrlProviderImpl(singletonCImpl.accountPlanProviderProvider.get(), singletonCImpl.buildConfigProviderImpl())

  @JvmField
  val phoneNumberValidatorProvider: Provider<PhoneNumberValidatorImpl> = DoubleCheck.provider(SwitchingProvider<PhoneNumberValidatorImpl>(singletonCImpl, 183))

  fun shortcutBadgerInitializer(): ShortcutBadgerInitializer = ShortcutBadgerInitializer()

  // Id 184 takes only ApiServiceImpl. registerUseCaseImpl() pairs it with the register repository
  // at 190.
  @JvmField
  val authRepositoryProvider: Provider<AuthRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 184))

  @JvmField
  val featureFlagRepositoryProvider: Provider<FeatureFlagRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<FeatureFlagRepositoryImpl>(singletonCImpl, 185))

  @JvmField
  val boundaryProviderProvider: Provider<BoundaryProviderImpl> = DoubleCheck.provider(SwitchingProvider<BoundaryProviderImpl>(singletonCImpl, 186))

  @JvmField
  val uploadFileRequestBodyBuilderProvider: Provider<UploadFileRequestBodyBuilderImpl> = DoubleCheck.provider(SwitchingProvider<UploadFileRequestBodyBuilderImpl>(singletonCImpl, 187))

  // Id 188 receives the boundary provider at 186 twice: once directly, and once inside the request
  // body builder at 187. Both references point to the same cached instance.
  @JvmField
  val fileUploadServiceProvider: Provider<FileUploadServiceImpl> = DoubleCheck.provider(SwitchingProvider<FileUploadServiceImpl>(singletonCImpl, 188))

  // Id 189 combines the named preferences, the upload service, ApiServiceImpl, the file source at
  // 98 and a new room DAO. The timeline repository, GetUpdaterImpl and every file use case share
  // it.
  @JvmField
  val fileRepositoryProvider: Provider<FileRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<FileRepositoryImpl>(singletonCImpl, 189))

  @JvmField
  val registerRepositoryProvider: Provider<RegisterRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<RegisterRepositoryImpl>(singletonCImpl, 190))

  @JvmField
  val taskErrorHandlerProvider: Provider<TaskErrorHandlerImpl> = DoubleCheck.provider(SwitchingProvider<TaskErrorHandlerImpl>(singletonCImpl, 191))

  // Id 192 uses the task source at 108, the task error handler at 191 and the TaskMapper object,
  // which is passed as a value because it is an object declaration.
  @JvmField
  val taskRepositoryProvider: Provider<TaskRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<TaskRepositoryImpl>(singletonCImpl, 192))

  // Id 193 needs the file repository (189) and the task repository (192). Its first request can
  // therefore also build the whole upload chain, 186 to 188.
  @JvmField
  val timelineRepositoryProvider: Provider<TimelineRepositoryImpl> = DoubleCheck.provider(SwitchingProvider<TimelineRepositoryImpl>(singletonCImpl, 193))

  // Creates a new service on every call, from a fresh locale provider, a date-time formatter
  // provider, the reaction repository and the account repository.
  fun chatServiceImpl(): ChatServiceImpl = ChatServiceImpl(singletonCImpl.localeProviderImpl(), singletonCImpl.dateTimeFormatterProviderImpl(), singletonCImpl.reactionRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  @JvmField
  val imageServiceProvider: Provider<ImageServiceImpl> = DoubleCheck.provider(SwitchingProvider<ImageServiceImpl>(singletonCImpl, 194))

  // Creates a new service on every call. It shares the setting and plan repositories with
  // roomServiceImpl() but has its own locale provider.
  fun userServiceImpl(): UserServiceImpl = UserServiceImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.settingRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), singletonCImpl.localeProviderImpl())

  @JvmField
  val adjustServiceProvider: Provider<AdjustServiceImpl> = DoubleCheck.provider(SwitchingProvider<AdjustServiceImpl>(singletonCImpl, 195))

  @JvmField
  val adsCacheServiceProvider: Provider<AdsCacheServiceImpl> = DoubleCheck.provider(SwitchingProvider<AdsCacheServiceImpl>(singletonCImpl, 196))

  @JvmField
  val invitationLinkProviderProvider: Provider<InvitationLinkProviderImpl> = DoubleCheck.provider(SwitchingProvider<InvitationLinkProviderImpl>(singletonCImpl, 197))

  @JvmField
  val mediaFileUriServiceProvider: Provider<MediaFileUriServiceImpl> = DoubleCheck.provider(SwitchingProvider<MediaFileUriServiceImpl>(singletonCImpl, 198))

  @JvmField
  val pelnorelIdExistenceServiceProvider: Provider<PelnorelIdExistenceServiceImpl> = DoubleCheck.provider(SwitchingProvider<PelnorelIdExistenceServiceImpl>(singletonCImpl, 199))

  // Id 200 is built from the application context. injectDownloadReceiver, FilePreviewViewModel and
  // roomAddUseCaseImpl() share this one helper.
  @JvmField
  val mediaHelperProvider: Provider<MediaHelperImpl> = DoubleCheck.provider(SwitchingProvider<MediaHelperImpl>(singletonCImpl, 200))

  // Id 201 is the third SharedPreferences binding: the app's default preferences file, which is
  // separate from the named file at id 0.
  @JvmField
  val defaultSharedPreferencesProvider: Provider<SharedPreferences> = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(singletonCImpl, 201))

  @JvmField
  val defaultSharedPreferenceMigratorProvider: Provider<DefaultSharedPreferenceMigrator> = DoubleCheck.provider(SwitchingProvider<DefaultSharedPreferenceMigrator>(singletonCImpl, 202))

  // Id 203 is built only after the migrator (202), which is built with both the default and the
  // named preferences, and it also takes the secure preferences. One request here can therefore
  // create all three preference objects.
  @JvmField
  val preferenceInitializerProvider: Provider<PreferenceInitializerImpl> = DoubleCheck.provider(SwitchingProvider<PreferenceInitializerImpl>(singletonCImpl, 203))

  @JvmField
  val resizeBitmapProvider: Provider<ResizeBitmap> = DoubleCheck.provider(SwitchingProvider<ResizeBitmap>(singletonCImpl, 204))

  // Id 205 is the checker from shard.network and takes no arguments. The fully qualified type is
  // needed because the imported NetworkAvailabilityCheckerImpl names the class at id 32.
  @JvmField
  val networkNetworkAvailabilityCheckerProvider: Provider<com.pelnorel.android.shard.network.NetworkAvailabilityCheckerImpl> = DoubleCheck.provider(SwitchingProvider<com.pelnorel.android.shard.network.NetworkAvailabilityCheckerImpl>(singletonCImpl, 205))

  // Ids 206 to 209 and 216 to 221 take no arguments. Each is cached, so every consumer that
  // obtains one from this component shares the same instance.
  @JvmField
  val cwLiveEventServiceProvider: Provider<CwLiveEventService> = DoubleCheck.provider(SwitchingProvider<CwLiveEventService>(singletonCImpl, 206))

  @JvmField
  val cwLiveReceiveEventServiceProvider: Provider<CwLiveReceiveEventService> = DoubleCheck.provider(SwitchingProvider<CwLiveReceiveEventService>(singletonCImpl, 207))

  @JvmField
  val incomingLiveFinishEventServiceProvider: Provider<IncomingLiveFinishEventService> = DoubleCheck.provider(SwitchingProvider<IncomingLiveFinishEventService>(singletonCImpl, 208))

  @JvmField
  val pushNotificationEventServiceProvider: Provider<PushNotificationEventService> = DoubleCheck.provider(SwitchingProvider<PushNotificationEventService>(singletonCImpl, 209))

  @JvmField
  val bookmarkTrackerProvider: Provider<BookmarkTrackerImpl> = DoubleCheck.provider(SwitchingProvider<BookmarkTrackerImpl>(singletonCImpl, 210))

  @JvmField
  val messageLimitTrackerProvider: Provider<MessageLimitTrackerImpl> = DoubleCheck.provider(SwitchingProvider<MessageLimitTrackerImpl>(singletonCImpl, 211))

  @JvmField
  val taskListTrackerProvider: Provider<TaskListTrackerImpl> = DoubleCheck.provider(SwitchingProvider<TaskListTrackerImpl>(singletonCImpl, 212))

  @JvmField
  val taskTrackerProvider: Provider<TaskTrackerImpl> = DoubleCheck.provider(SwitchingProvider<TaskTrackerImpl>(singletonCImpl, 213))

  // Id 214 receives one fresh locale provider when it is first built and keeps it. TopViewModel
  // holds this sorter.
  @JvmField
  val categorySorterProvider: Provider<CategorySorter> = DoubleCheck.provider(SwitchingProvider<CategorySorter>(singletonCImpl, 214))

  // Builds a new provider on every call, each with its own locale provider. In the shown code,
  // only ReceiveShareActionViewModel receives one.
  fun fileIconResourceProvider(): FileIconResourceProvider = FileIconResourceProvider(singletonCImpl.localeProviderImpl())

  fun glideImageLoader(): GlideImageLoader = GlideImageLoader()

  // Id 215 takes the build provider and the FTUX setting repository, both of them cached.
  @JvmField
  val pushNotificationNextScreenHandlerProvider: Provider<PushNotificationNextScreenHandlerImpl> = DoubleCheck.provider(SwitchingProvider<PushNotificationNextScreenHandlerImpl>(singletonCImpl, 215))

  @JvmField
  val imageDownloadEventServiceProvider: Provider<ImageDownloadEventService> = DoubleCheck.provider(SwitchingProvider<ImageDownloadEventService>(singletonCImpl, 216))

  @JvmField
  val imageShareEventServiceProvider: Provider<ImageShareEventService> = DoubleCheck.provider(SwitchingProvider<ImageShareEventService>(singletonCImpl, 217))

  @JvmField
  val liveStartEventServiceProvider: Provider<LiveStartEventService> = DoubleCheck.provider(SwitchingProvider<LiveStartEventService>(singletonCImpl, 218))

  // Id 219 combines the context, a fresh build config, a fresh locale provider, the logger and the
  // IO dispatcher. MultiAccountViewModel holds this builder.
  @JvmField
  val preRegisterUriBuilderProvider: Provider<PreRegisterUriBuilderImpl> = DoubleCheck.provider(SwitchingProvider<PreRegisterUriBuilderImpl>(singletonCImpl, 219))

  @JvmField
  val filePreviewEventServiceProvider: Provider<FilePreviewEventService> = DoubleCheck.provider(SwitchingProvider<FilePreviewEventService>(singletonCImpl, 220))

  @JvmField
  val updateEventServiceProvider: Provider<UpdateEventService> = DoubleCheck.provider(SwitchingProvider<UpdateEventService>(singletonCImpl, 221))

  // Id 222 takes thirty-three arguments, including meProvider.get(). Its first request therefore
  // builds MeImpl and nearly every repository in the graph.
  @JvmField
  val getUpdaterProvider: Provider<GetUpdaterImpl> = DoubleCheck.provider(SwitchingProvider<GetUpdaterImpl>(singletonCImpl, 222))

  // Id 223 wraps the updater at 222, a fresh authorization service and the checker at 205.
  // TopViewModel takes this cached instance.
  @JvmField
  val periodicalUpdaterProvider: Provider<PeriodicalUpdaterImpl> = DoubleCheck.provider(SwitchingProvider<PeriodicalUpdaterImpl>(singletonCImpl, 223))

  // Creates a new use case on every call. Unlike most use cases, it takes MeImpl directly, so
  // calling this method builds MeImpl if it does not exist yet.
  fun accountInfoUseCaseImpl(): AccountInfoUseCaseImpl = AccountInfoUseCaseImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), singletonCImpl.meProvider.get())

  fun bookmarkListUseCaseImpl(): BookmarkListUseCaseImpl = BookmarkListUseCaseImpl(singletonCImpl.bookmarkRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get())

  fun contactAddSearchUseCaseImpl(): ContactAddSearchUseCaseImpl = ContactAddSearchUseCaseImpl(singletonCImpl.contactRepositoryProvider.get())

  fun contactAddUseCaseImpl(): ContactAddUseCaseImpl = ContactAddUseCaseImpl(singletonCImpl.contactRepositoryProvider.get())

  // Id 224 reads the raw contact request store (55) rather than its DAO, alongside the room
  // repository.
  @JvmField
  val countUseCaseProvider: Provider<CountUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<CountUseCaseImpl>(singletonCImpl, 224))

  // Takes the same six arguments in the same order as sendChatUseCaseImpl(). Each call builds its
  // own link-preview use case and room DAO.
  fun editChatUseCaseImpl(): EditChatUseCaseImpl = EditChatUseCaseImpl(singletonCImpl.loggerProvider.get(), singletonCImpl.requestCreateLinkPreviewUseCaseImpl(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.roomDaoImpl())

  fun fileListUseCaseImpl(): FileListUseCaseImpl = FileListUseCaseImpl(singletonCImpl.fileRepositoryProvider.get())

  fun getFileIdsUseCaseImpl(): GetFileIdsUseCaseImpl = GetFileIdsUseCaseImpl(singletonCImpl.fileRepositoryProvider.get())

  fun getFileInfoUseCaseImpl(): GetFileInfoUseCaseImpl = GetFileInfoUseCaseImpl(singletonCImpl.fileRepositoryProvider.get())

  // Id 225 wraps the bitmap resizer at 204, which is built from the application context.
  @JvmField
  val imageResizerProvider: Provider<ImageResizerImpl> = DoubleCheck.provider(SwitchingProvider<ImageResizerImpl>(singletonCImpl, 225))

  fun immediateDownloadFileUseCaseImpl(): ImmediateDownloadFileUseCaseImpl = ImmediateDownloadFileUseCaseImpl(singletonCImpl.fileRepositoryProvider.get())

  fun migratePushNotificationSettingUseCaseImpl(): MigratePushNotificationSettingUseCaseImpl = MigratePushNotificationSettingUseCaseImpl(singletonCImpl.settingRepositoryProvider.get())

  fun previewFileUseCaseImpl(): PreviewFileUseCaseImpl = PreviewFileUseCaseImpl(singletonCImpl.fileRepositoryProvider.get())

  fun prohibitDownloadFileUseCaseImpl(): ProhibitDownloadFileUseCaseImpl = ProhibitDownloadFileUseCaseImpl(singletonCImpl.fileRepositoryProvider.get())

  fun registerUseCaseImpl(): RegisterUseCaseImpl = RegisterUseCaseImpl(singletonCImpl.registerRepositoryProvider.get(), singletonCImpl.authRepositoryProvider.get())

  // Needs six dependencies, including the media helper at 200 and a fresh room service, so each
  // call also builds a new RoomServiceImpl.
  fun roomAddUseCaseImpl(): RoomAddUseCaseImpl = RoomAddUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.loggerProvider.get())

  fun roomListUseCaseImpl(): RoomListUseCaseImpl = RoomListUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  // Id 226 is cached and is built from the room, user and account repositories.
  @JvmField
  val roomMemberEditUseCaseProvider: Provider<RoomMemberEditUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<RoomMemberEditUseCaseImpl>(singletonCImpl, 226))

  fun roomSettingsUseCaseImpl(): RoomSettingsUseCaseImpl = RoomSettingsUseCaseImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.settingRepositoryProvider.get(), singletonCImpl.userDaoImpl())

  fun saveDraftChatUseCaseImpl(): SaveDraftChatUseCaseImpl = SaveDraftChatUseCaseImpl(singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.loggerProvider.get())

  fun sendChatUseCaseImpl(): SendChatUseCaseImpl = SendChatUseCaseImpl(singletonCImpl.loggerProvider.get(), singletonCImpl.requestCreateLinkPreviewUseCaseImpl(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.roomDaoImpl())

  fun settingUseCaseImpl(): SettingUseCaseImpl = SettingUseCaseImpl(singletonCImpl.settingRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.localeProviderImpl())

  fun startDirectChatUseCaseImpl(): StartDirectChatUseCaseImpl = StartDirectChatUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  fun stickRoomUseCaseImpl(): StickRoomUseCaseImpl = StickRoomUseCaseImpl(singletonCImpl.roomRepositoryProvider.get())

  // Needs seven dependencies. Among them, getCurrentUserUseCaseImpl() and userDaoImpl() each
  // create a user DAO of their own, so every call builds two of them.
  fun taskAddUseCaseImpl(): TaskAddUseCaseImpl = TaskAddUseCaseImpl(singletonCImpl.taskRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.requestCreateLinkPreviewUseCaseImpl(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.userDaoImpl(), singletonCImpl.pelnorelMessageFormatterProvider.get())

  fun taskListUseCaseImpl(): TaskListUseCaseImpl = TaskListUseCaseImpl(singletonCImpl.taskRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get())

  // Id 227 is cached and receives a fresh additional-user-information use case. It is built on the
  // timeline, bookmark and chat repositories.
  @JvmField
  val timelineUseCaseProvider: Provider<TimelineUseCaseImpl> = DoubleCheck.provider(SwitchingProvider<TimelineUseCaseImpl>(singletonCImpl, 227))

  fun updateChatReadStatusUseCaseImpl(): UpdateChatReadStatusUseCaseImpl = UpdateChatReadStatusUseCaseImpl(singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.roomRepositoryProvider.get())

  fun uploadFilesUseCaseImpl(): UploadFilesUseCaseImpl = UploadFilesUseCaseImpl(singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get())

  // Id 228 is built from the context and a fresh locale provider. RoomListViewModel and
  // getCwDateUtils() share this one instance.
  @JvmField
  val cwDateUtilsProvider: Provider<CwDateUtilsImpl> = DoubleCheck.provider(SwitchingProvider<CwDateUtilsImpl>(singletonCImpl, 228))

  @JvmField
  val accountViewModelProvider: Provider<AccountViewModel> = DoubleCheck.provider(SwitchingProvider<AccountViewModel>(singletonCImpl, 229))

  @JvmField
  val bookmarkViewModelProvider: Provider<BookmarkViewModel> = DoubleCheck.provider(SwitchingProvider<BookmarkViewModel>(singletonCImpl, 230))

  @JvmField
  val changeAccountErrorViewModelProvider: Provider<ChangeAccountErrorViewModel> = DoubleCheck.provider(SwitchingProvider<ChangeAccountErrorViewModel>(singletonCImpl, 231))

  @JvmField
  val contactAddSearchRequestConfirmDialogViewModelProvider: Provider<ContactAddSearchRequestConfirmDialogViewModel> = DoubleCheck.provider(SwitchingProvider<ContactAddSearchRequestConfirmDialogViewModel>(singletonCImpl, 232))

  @JvmField
  val contactAddSearchViewModelProvider: Provider<ContactAddSearchViewModel> = DoubleCheck.provider(SwitchingProvider<ContactAddSearchViewModel>(singletonCImpl, 233))

  @JvmField
  val contactAddViewModelProvider: Provider<ContactAddViewModel> = DoubleCheck.provider(SwitchingProvider<ContactAddViewModel>(singletonCImpl, 234))

  @JvmField
  val cwLiveMemberSelectViewModelProvider: Provider<CwLiveMemberSelectViewModel> = DoubleCheck.provider(SwitchingProvider<CwLiveMemberSelectViewModel>(singletonCImpl, 235))

  @JvmField
  val cwLiveViewModelProvider: Provider<CwLiveViewModel> = DoubleCheck.provider(SwitchingProvider<CwLiveViewModel>(singletonCImpl, 236))

  @JvmField
  val deepLinkViewModelProvider: Provider<DeepLinkViewModel> = DoubleCheck.provider(SwitchingProvider<DeepLinkViewModel>(singletonCImpl, 237))

  @JvmField
  val deleteAccountViewModelProvider: Provider<DeleteAccountViewModel> = DoubleCheck.provider(SwitchingProvider<DeleteAccountViewModel>(singletonCImpl, 238))

  @JvmField
  val downloadCancelViewModelProvider: Provider<DownloadCancelViewModel> = DoubleCheck.provider(SwitchingProvider<DownloadCancelViewModel>(singletonCImpl, 239))

  @JvmField
  val feedbackSendViewModelProvider: Provider<FeedbackSendViewModel> = DoubleCheck.provider(SwitchingProvider<FeedbackSendViewModel>(singletonCImpl, 240))

  @JvmField
  val filePreviewViewModelProvider: Provider<FilePreviewViewModel> = DoubleCheck.provider(SwitchingProvider<FilePreviewViewModel>(singletonCImpl, 241))

  @JvmField
  val fileUploadErrorNotifierProvider: Provider<FileUploadErrorNotifier> = DoubleCheck.provider(SwitchingProvider<FileUploadErrorNotifier>(singletonCImpl, 242))

  @JvmField
  val intervalTimePickerDialogViewModelProvider: Provider<IntervalTimePickerDialogViewModel> = DoubleCheck.provider(SwitchingProvider<IntervalTimePickerDialogViewModel>(singletonCImpl, 243))

  @JvmField
  val invitationLinkViewModelProvider: Provider<InvitationLinkViewModel> = DoubleCheck.provider(SwitchingProvider<InvitationLinkViewModel>(singletonCImpl, 244))

  @JvmField
  val loginViewModelProvider: Provider<LoginViewModel> = DoubleCheck.provider(SwitchingProvider<LoginViewModel>(singletonCImpl, 245))

  @JvmField
  val maintenanceViewModelProvider: Provider<MaintenanceViewModel> = DoubleCheck.provider(SwitchingProvider<MaintenanceViewModel>(singletonCImpl, 246))

  @JvmField
  val mapsViewModelProvider: Provider<MapsViewModel> = DoubleCheck.provider(SwitchingProvider<MapsViewModel>(singletonCImpl, 247))

  @JvmField
  val mediaPickerViewModelProvider: Provider<MediaPickerViewModel> = DoubleCheck.provider(SwitchingProvider<MediaPickerViewModel>(singletonCImpl, 248))

  @JvmField
  val messageSearchViewModelProvider: Provider<MessageSearchViewModel> = DoubleCheck.provider(SwitchingProvider<MessageSearchViewModel>(singletonCImpl, 249))

  @JvmField
  val mobileAnnounceViewModelProvider: Provider<MobileAnnounceViewModel> = DoubleCheck.provider(SwitchingProvider<MobileAnnounceViewModel>(singletonCImpl, 250))

  @JvmField
  val multiAccountViewModelProvider: Provider<MultiAccountViewModel> = DoubleCheck.provider(SwitchingProvider<MultiAccountViewModel>(singletonCImpl, 251))

  @JvmField
  val myTaskViewModelProvider: Provider<MyTaskViewModel> = DoubleCheck.provider(SwitchingProvider<MyTaskViewModel>(singletonCImpl, 252))

  @JvmField
  val passCodeConfirmViewModelProvider: Provider<PassCodeConfirmViewModel> = DoubleCheck.provider(SwitchingProvider<PassCodeConfirmViewModel>(singletonCImpl, 253))

  @JvmField
  val passCodeSettingsConfirmViewModelProvider: Provider<PassCodeSettingsConfirmViewModel> = DoubleCheck.provider(SwitchingProvider<PassCodeSettingsConfirmViewModel>(singletonCImpl, 254))

  @JvmField
  val passCodeSettingsViewModelProvider: Provider<PassCodeSettingsViewModel> = DoubleCheck.provider(SwitchingProvider<PassCodeSettingsViewModel>(singletonCImpl, 255))

  @JvmField
  val previewImageViewModelProvider: Provider<PreviewImageViewModel> = DoubleCheck.provider(SwitchingProvider<PreviewImageViewModel>(singletonCImpl, 256))

  @JvmField
  val previewPdfViewModelProvider: Provider<PreviewPdfViewModel> = DoubleCheck.provider(SwitchingProvider<PreviewPdfViewModel>(singletonCImpl, 257))

  @JvmField
  val previewTextViewModelProvider: Provider<PreviewTextViewModel> = DoubleCheck.provider(SwitchingProvider<PreviewTextViewModel>(singletonCImpl, 258))

  @JvmField
  val profileLinkShareViewModelProvider: Provider<ProfileLinkShareViewModel> = DoubleCheck.provider(SwitchingProvider<ProfileLinkShareViewModel>(singletonCImpl, 259))

  @JvmField
  val profilePelnorelIdEditViewModelProvider: Provider<ProfilePelnorelIdEditViewModel> = DoubleCheck.provider(SwitchingProvider<ProfilePelnorelIdEditViewModel>(singletonCImpl, 260))

  @JvmField
  val profileViewModelProvider: Provider<ProfileViewModel> = DoubleCheck.provider(SwitchingProvider<ProfileViewModel>(singletonCImpl, 261))

  @JvmField
  val pushNotificationAppealViewModelProvider: Provider<PushNotificationAppealViewModel> = DoubleCheck.provider(SwitchingProvider<PushNotificationAppealViewModel>(singletonCImpl, 262))

  @JvmField
  val pushNotificationMigrateViewModelProvider: Provider<PushNotificationMigrateViewModel> = DoubleCheck.provider(SwitchingProvider<PushNotificationMigrateViewModel>(singletonCImpl, 263))

  @JvmField
  val receiveShareActionViewModelProvider: Provider<ReceiveShareActionViewModel> = DoubleCheck.provider(SwitchingProvider<ReceiveShareActionViewModel>(singletonCImpl, 264))

  @JvmField
  val registerViewModelProvider: Provider<RegisterViewModel> = DoubleCheck.provider(SwitchingProvider<RegisterViewModel>(singletonCImpl, 265))

  @JvmField
  val roomListViewModelProvider: Provider<RoomListViewModel> = DoubleCheck.provider(SwitchingProvider<RoomListViewModel>(singletonCImpl, 266))

  @JvmField
  val roomMessageSearchViewModelProvider: Provider<RoomMessageSearchViewModel> = DoubleCheck.provider(SwitchingProvider<RoomMessageSearchViewModel>(singletonCImpl, 267))

  @JvmField
  val roomSearchViewModelProvider: Provider<RoomSearchViewModel> = DoubleCheck.provider(SwitchingProvider<RoomSearchViewModel>(singletonCImpl, 268))

  @JvmField
  val samlLoginViewModelProvider: Provider<SamlLoginViewModel> = DoubleCheck.provider(SwitchingProvider<SamlLoginViewModel>(singletonCImpl, 269))

  @JvmField
  val searchViewModelProvider: Provider<SearchViewModel> = DoubleCheck.provider(SwitchingProvider<SearchViewModel>(singletonCImpl, 270))

  @JvmField
  val settingsViewModelProvider: Provider<SettingsViewModel> = DoubleCheck.provider(SwitchingProvider<SettingsViewModel>(singletonCImpl, 271))

  // Takes no arguments and is created anew on every call.
  fun taskSorterImpl(): TaskSorterImpl = TaskSorterImpl()

  @JvmField
  val topViewModelProvider: Provider<TopViewModel> = DoubleCheck.provider(SwitchingProvider<TopViewModel>(singletonCImpl, 272))

  @JvmField
  val twoStepAuthViewModelProvider: Provider<TwoStepAuthViewModel> = DoubleCheck.provider(SwitchingProvider<TwoStepAuthViewModel>(singletonCImpl, 273))

  @JvmField
  val wildWestViewModelProvider: Provider<WildWestViewModel> = DoubleCheck.provider(SwitchingProvider<WildWestViewModel>(singletonCImpl, 274))

  // Gives the child builder this component, so activity-retained components reach the same cached
  // singletons rather than building their own.
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCBuilder`(singletonCImpl)

  // Service components also receive this component, and with it the same cached singletons.
  override fun serviceComponentBuilder(): ServiceComponentBuilder = `DaggerCwApplication_HiltComponents_SingletonC$ServiceCBuilder`(singletonCImpl)

  // No module contributes to the set, so the getContext() fix stays enabled.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  // Accessors that read a provider field return the cached instance, so repeated calls give the
  // same object. Accessors that call a factory method build a new object on each call.
  override fun getAccountRepository(): AccountRepositoryImpl = singletonCImpl.accountRepositoryProvider.get()

  override fun getAuthenticator(): BasicAuthenticator = singletonCImpl.basicAuthenticatorProvider.get()

  // Returns a new AuthorizationServiceImpl on every call.
  override fun getAuthorizationService(): AuthorizationServiceImpl = singletonCImpl.authorizationServiceImpl()

  override fun getBrowserLauncher(): BrowserLauncherImpl = singletonCImpl.browserLauncherImpl()

  override fun getBuildConfigProvider(): BuildConfigProviderImpl = singletonCImpl.buildConfigProviderImpl()

  override fun getCookieHelper(): CookieHelper = singletonCImpl.cookieHelperProvider.get()

  override fun getCwDateUtils(): CwDateUtilsImpl = singletonCImpl.cwDateUtilsProvider.get()

  // Returns a new DAO on every call, wrapping the shared account store and both preference files.
  override fun getAccountDao(): AccountDaoImpl = singletonCImpl.accountDaoImpl()

  override fun getFilePreviewEventNotifier(): FilePreviewEventService = singletonCImpl.filePreviewEventServiceProvider.get()

  // Returns a new use case on every call; it does not go through the unscoped provider at id 69.
  override fun getCurrentPlanUseCase(): GetCurrentPlanUseCaseImpl = singletonCImpl.getCurrentPlanUseCaseImpl()

  override fun getRoomByIdUseCase(): GetRoomByIdUseCaseImpl = singletonCImpl.getRoomByIdUseCaseImpl()

  override fun getUserByIdUseCase(): GetUserByIdUseCaseImpl = singletonCImpl.getUserByIdUseCaseImpl()

  override fun getIsTargetInternalTestUseCase(): IsTargetInternalTestUseCaseImpl = singletonCImpl.isTargetInternalTestUseCaseImpl()

  override fun getLiveStartEventNotifier(): LiveStartEventService = singletonCImpl.liveStartEventServiceProvider.get()

  override fun getLocaleProvider(): LocaleProviderImpl = singletonCImpl.localeProviderImpl()

  // Builds a new use case on every call, over the cached repositories 26 and 90.
  override fun getMultiAccountUseCase(): MultiAccountUseCaseImpl = singletonCImpl.multiAccountUseCaseImpl()

  override fun getPlanRepository(): PlanRepositoryImpl = singletonCImpl.planRepositoryProvider.get()

  override fun getRoomDao(): RoomDaoImpl = singletonCImpl.roomDaoImpl()

  override fun getSyntaxIconBitmapCacheService(): SyntaxIconBitmapCacheServiceImpl = singletonCImpl.syntaxIconBitmapCacheServiceProvider.get()

  override fun getSyntaxMentionBitmapCacheService(): SyntaxMentionBitmapCacheServiceImpl = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()

  override fun getSyntaxReplyBitmapCacheService(): SyntaxReplyBitmapCacheServiceImpl = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()

  override fun getTracker(): TrackerImpl = singletonCImpl.trackerProvider.get()

  // Field injection for a receiver that the platform instantiates; this component only fills in
  // its members.
  override fun inject(downloadReceiver: DownloadReceiver) {
    injectDownloadReceiver(downloadReceiver)
  }
  // Sets mediaHelper to the cached instance at id 200 and returns the same receiver object it was
  // given.
  private fun injectDownloadReceiver(instance: DownloadReceiver): DownloadReceiver {
    instance.mediaHelper = singletonCImpl.mediaHelperProvider.get()
    return instance
  }

  // A nested class, not an inner one, so it holds the component through an explicit reference.
  // Every provider field above is either one of these or one wrapped in DoubleCheck.
  class SwitchingProvider<T>(
    @JvmField val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    /**
     * Integer division routes ids 0 to 99 to get0, 100 to 199 to get1 and 200 to 299 to get2; for
     * example, 157 / 100 = 1 reaches case 157 in get1. A new id must go into the block for its
     * hundreds. An id of 300 or more throws AssertionError here, and an id with no case in its
     * block, such as 275, throws it from that block.
     */
    override fun get(): T = when (id / 100) {
      0 -> get0()
      1 -> get1()
      2 -> get2()
      else -> throw AssertionError(id)
    }

    /**
     * Each case casts its result to T without a runtime check, because T is erased. If a field's
     * declared type did not match the object its id builds, the error would appear only where the
     * caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun get0(): T = when (id) {
      // Context.getSharedPreferences returns the same process-wide object for a given name.
      // MODE_PRIVATE limits the file to this app.
      0 -> ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).getSharedPreferences("PelnoRel", Context.MODE_PRIVATE) as T
      1 -> InAppUpdateDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      2 -> InAppUpdateRepositoryImpl(singletonCImpl.inAppUpdateDataSourceProvider.get()) as T
      // AppUpdateManagerFactory.create is called once, with the application context.
      3 -> AppUpdateManagerFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      4 -> InAppUpdateEventService() as T
      // The Crashlytics singleton is fetched at first request; the logger keeps that reference.
      5 -> LoggerImpl(FirebaseCrashlytics.getInstance()) as T
      6 -> InAppUpdateServiceImpl(singletonCImpl.appUpdateManagerProvider.get(), singletonCImpl.inAppUpdateEventServiceProvider.get(), singletonCImpl.inAppUpdateRepositoryProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Reads the static helper field at first request and builds the Db from it. Later changes to
      // that field are not seen, because the result is cached.
      7 -> Db(com.pelnorel.android.shard.repository.helper.Db.helper) as T
      8 -> DatabaseAccessErrorHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loggerProvider.get()) as T
      9 -> RoomDataStoreImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      // Building the utils needs a room DAO. Requesting id 10 first therefore builds ids 9, 7 and
      // 8, in that order, before the utils themselves.
      10 -> TDUtilsImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.loggerProvider.get(), singletonCImpl.buildConfigProviderImpl()) as T
      11 -> TDTrackingService(singletonCImpl.buildConfigProviderImpl(), singletonCImpl.tdUtilsProvider.get()) as T
      12 -> ResourceProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      13 -> PassCodeUtilsImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      14 -> SecurePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      15 -> AccountDataStoreImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      16 -> PelnorelMessageFormatterImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      17 -> DataSourceDeviceProvider() as T
      18 -> UserGrowthApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      19 -> UserGrowthApiDataSourceImpl(singletonCImpl.userGrowthApiProviderProvider.get()) as T
      20 -> UserGrowthCacheDataSourceImpl() as T
      21 -> UserGrowthRepositoryImpl(singletonCImpl.userGrowthApiDataSourceProvider.get(), singletonCImpl.userGrowthCacheDataSourceProvider.get()) as T
      // Its arguments are evaluated left to right. apiServiceProvider.get() comes first, so the
      // API stack is built before the account DAO.
      22 -> MessageLimitationRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.accountDaoImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      23 -> PlanDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      24 -> PlanRepositoryImpl(singletonCImpl.planDataSourceProvider.get()) as T
      25 -> LoginProcessStateHolderImpl() as T
      26 -> MultiAccountRepositoryImpl(singletonCImpl.securePreferencesProvider.get()) as T
      27 -> MultiAccountUseCaseImpl(singletonCImpl.multiAccountRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get()) as T
      // The application context is fetched twice, once as an argument and once to look up
      // NotificationManager. checkNotNull turns a null manager into an IllegalStateException at
      // this point.
      28 -> NotificationChannelServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), checkNotNull(ContextCompat.getSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), NotificationManager::class.java)), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.authorizationServiceImpl()) as T
      29 -> FtuxSettingDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      30 -> PushNotificationAppealDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      31 -> PreferencesUtilsImpl(singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.ftuxSettingDataSourceProvider.get(), singletonCImpl.pushNotificationAppealDataSourceProvider.get()) as T
      32 -> NetworkAvailabilityCheckerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      33 -> ThemeDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      34 -> ThemeRepositoryImpl(singletonCImpl.themeDataSourceProvider.get()) as T
      35 -> GetThemeUseCaseImpl(singletonCImpl.themeRepositoryProvider.get()) as T
      // Unlike the other stores, this one gets writableDatabase from the static helper directly
      // instead of taking the Db binding.
      36 -> DraftChatDataSourceImpl(com.pelnorel.android.shard.repository.helper.Db.helper.writableDatabase) as T
      37 -> DraftChatRepositoryImpl(singletonCImpl.draftChatDataSourceProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      38 -> UserDataStoreImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      39 -> CanceledUserProviderImpl(singletonCImpl.resourceProviderProvider.get()) as T
      40 -> CategoryDataSourceImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      41 -> CategoryErrorHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loggerProvider.get()) as T
      42 -> CategoryRepositoryImpl(singletonCImpl.categoryDataSourceProvider.get(), singletonCImpl.categoryErrorHandlerProvider.get()) as T
      43 -> SyntaxIconBitmapCacheDataSourceImpl() as T
      44 -> SyntaxIconBitmapCacheRepositoryImpl(singletonCImpl.syntaxIconBitmapCacheDataSourceProvider.get()) as T
      45 -> SyntaxIconBitmapCacheServiceImpl(singletonCImpl.syntaxIconBitmapCacheRepositoryProvider.get()) as T
      46 -> SyntaxReplyBitmapCacheDataSourceImpl() as T
      47 -> SyntaxReplyBitmapCacheRepositoryImpl(singletonCImpl.syntaxReplyBitmapCacheDataSourceProvider.get()) as T
      48 -> SyntaxReplyBitmapCacheServiceImpl(singletonCImpl.syntaxReplyBitmapCacheRepositoryProvider.get()) as T
      49 -> SyntaxMentionBitmapCacheDataSourceImpl() as T
      50 -> SyntaxMentionBitmapCacheRepositoryImpl(singletonCImpl.syntaxMentionBitmapCacheDataSourceProvider.get()) as T
      51 -> SyntaxMentionBitmapCacheServiceImpl(singletonCImpl.syntaxMentionBitmapCacheRepositoryProvider.get()) as T
      52 -> ContactCountDataSourceImpl() as T
      53 -> ContactCountServiceImpl(singletonCImpl.accountRepositoryProvider.get()) as T
      // Calls userDaoImpl() and userMapperImpl(), so it builds both of those per construction.
      // Because the repository itself is cached, that happens only once.
      54 -> UserRepositoryImpl(singletonCImpl.userDaoImpl(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.syntaxIconBitmapCacheServiceProvider.get(), singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get(), singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get(), singletonCImpl.contactCountDataSourceProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.userMapperImpl(), singletonCImpl.canceledUserProviderProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.contactCountServiceProvider.get()) as T
      55 -> ContactRequestDataStoreImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      56 -> ContactSearchDataStoreImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      57 -> MyChatRepositoryImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      // Sixteen arguments, evaluated left to right. The account repository is third, so the API
      // stack comes up early when this helper is built first.
      58 -> InitializeHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.accountDaoImpl(), singletonCImpl.userDaoImpl(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userMapperImpl(), singletonCImpl.contactRequestDataStoreProvider.get(), singletonCImpl.contactSearchDataStoreProvider.get(), singletonCImpl.roomDataStoreProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.myChatRepositoryProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.getDirectChatGuideABTestUseCaseImpl()) as T
      59 -> TrackerImpl(singletonCImpl.tdUtilsProvider.get()) as T
      60 -> InAppMessagingUtilsImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.tdUtilsProvider.get()) as T
      61 -> AuthorizeLock() as T
      62 -> PendingRequestProcessor() as T
      63 -> CookieHelper(singletonCImpl.buildConfigProviderImpl()) as T
      // The default client: the shared cookie manager, an AuthCheckInterceptor holding the shared
      // lock and the logger, and connect, read and write timeouts of 60 seconds each.
      64 -> OkHttpClient.Builder().cookieJar(JavaNetCookieJar(singletonCImpl.cookieHelperProvider.get().getCookieManager())).addInterceptor(AuthCheckInterceptor(singletonCImpl.authorizeLockProvider.get(), singletonCImpl.loggerProvider.get())).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build() as T
      65 -> GraphQLClientFactory(singletonCImpl.buildConfigProviderImpl(), singletonCImpl.defaultOkHttpClientProvider.get(), singletonCImpl.localeProviderImpl(), singletonCImpl.loggerProvider.get()) as T
      // Takes the cached factory and calls create(). Because id 66 is cached, that call runs at
      // most once.
      66 -> singletonCImpl.graphQLClientFactoryProvider.get().create() as T
      67 -> RoomListDataSourceImpl(singletonCImpl.graphQLClientProvider.get(), singletonCImpl.getUserByIdUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      68 -> RoomRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.draftChatRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.accountDaoImpl(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.userDaoImpl(), singletonCImpl.roomListDataSourceProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      69 -> GetCurrentPlanUseCaseImpl(singletonCImpl.planRepositoryProvider.get()) as T
      70 -> ReviewPromotionDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      71 -> PlayStoreReviewRepositoryImpl(singletonCImpl.reviewPromotionDataSourceProvider.get()) as T
      72 -> ContactLimitationDataSourceImpl() as T
      73 -> ReactionLocalDataSourceImpl(singletonCImpl.dbProvider.get()) as T
      74 -> AllReactionLocalDataSourceImpl(singletonCImpl.dbProvider.get()) as T
      75 -> ReactionConditionsLocalDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      76 -> ReactionApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      77 -> ReactionApiDataSourceImpl(singletonCImpl.reactionApiProviderProvider.get()) as T
      78 -> ReactionErrorHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loggerProvider.get()) as T
      79 -> ReactionRepositoryImpl(singletonCImpl.reactionLocalDataSourceProvider.get(), singletonCImpl.allReactionLocalDataSourceProvider.get(), singletonCImpl.reactionConditionsLocalDataSourceProvider.get(), singletonCImpl.reactionApiDataSourceProvider.get(), singletonCImpl.reactionErrorHandlerProvider.get()) as T
      // Thirty-four arguments, evaluated left to right. The eleventh, cwAPIProvider.get(), builds
      // the client at 86, and that client receives Me only as a Lazy. This is why Me can be
      // constructed while the client depends on it.
      80 -> MeImpl(singletonCImpl.fetchUserGrowthUseCaseImpl(), singletonCImpl.messageLimitationUseCaseImpl(), singletonCImpl.loginProcessStateHolderProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.planRepositoryProvider.get(), singletonCImpl.accountDaoImpl(), singletonCImpl.roomDaoImpl(), singletonCImpl.notificationChannelServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.authorizationServiceImpl(), singletonCImpl.cwAPIProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.preferencesUtilsProvider.get(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getThemeUseCaseImpl(), singletonCImpl.dataBaseUseCaseImpl(), singletonCImpl.initializeHelperProvider.get(), singletonCImpl.inAppMessagingUtilsProvider.get(), singletonCImpl.authorizeLockProvider.get(), singletonCImpl.pendingRequestProcessorProvider.get(), singletonCImpl.cookieHelperProvider.get(), singletonCImpl.defaultOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fetchJoinedRoomListUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.saveDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.refreshAccessTokenUseCaseImpl(), singletonCImpl.loggerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.contactLimitationDataSourceProvider.get(), singletonCImpl.fetchReactionTypesUseCaseImpl()) as T
      81 -> MaintenanceEventService() as T
      // The language code is passed as read at this moment. The cached config keeps that value.
      82 -> ApiConfigImpl(CwLocale.languageCode) as T
      // Built exactly like id 64 but as a separate client. Each OkHttpClient.Builder gets its own
      // connection pool; the cookie manager, lock and logger are shared with id 64.
      83 -> OkHttpClient.Builder().cookieJar(JavaNetCookieJar(singletonCImpl.cookieHelperProvider.get().getCookieManager())).addInterceptor(AuthCheckInterceptor(singletonCImpl.authorizeLockProvider.get(), singletonCImpl.loggerProvider.get())).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build() as T
      // The same cookie manager and 60-second timeouts as ids 64 and 83, but without
      // AuthCheckInterceptor, so requests sent through this client skip that check.
      84 -> OkHttpClient.Builder().cookieJar(JavaNetCookieJar(singletonCImpl.cookieHelperProvider.get().getCookieManager())).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build() as T
      85 -> AuthorizeErrorHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.authorizeLockProvider.get(), singletonCImpl.pendingRequestProcessorProvider.get(), singletonCImpl.loginProcessStateHolderProvider.get()) as T
      // Three arguments are wrapped in DoubleCheck.lazy. The cast to dagger.Lazy of the interface
      // type is needed because the providers are typed with the implementation classes. MeImpl and
      // the multi-account use case would otherwise form cycles through this client, as described
      // at ids 80 and 27.
      86 -> CwAPIClientImpl(DoubleCheck.lazy(singletonCImpl.meProvider) as Lazy<Me>, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.maintenanceEventServiceProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.apiConfigProvider.get(), DoubleCheck.lazy(singletonCImpl.multiAccountUseCaseProvider) as Lazy<MultiAccountUseCase>, DoubleCheck.lazy(singletonCImpl.getCurrentPlanUseCaseProvider) as Lazy<GetCurrentPlanUseCase>, singletonCImpl.defaultOkHttpClientProvider.get(), singletonCImpl.imageUploadOkHttpClientProvider.get(), singletonCImpl.authOkHttpClientProvider.get(), singletonCImpl.authorizeLockProvider.get(), singletonCImpl.pendingRequestProcessorProvider.get(), singletonCImpl.loginProcessStateHolderProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.localeProviderImpl(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.authorizeErrorHandlerProvider.get()) as T
      87 -> CwAPIImpl(singletonCImpl.cwAPIClientProvider.get()) as T
      88 -> ChatDataSourceImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      // ChatMapper and InviteContactMapper are passed as values, which works only because they are
      // object declarations. Every call therefore passes the same singleton objects.
      89 -> ApiServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.pelnorelMessageFormatterProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.dataSourceDeviceProviderProvider.get(), singletonCImpl.cwAPIProvider.get(), singletonCImpl.chatDataSourceProvider.get(), ChatMapper, InviteContactMapper, singletonCImpl.roomDaoImpl(), singletonCImpl.userGrowthCacheDataSourceProvider.get()) as T
      // Reads the secure and named preferences and builds a new account DAO. It needs
      // ApiServiceImpl, so the first request here builds 89, 87, 86 and the three HTTP clients.
      90 -> AccountRepositoryImpl(singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.accountDaoImpl(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.planRepositoryProvider.get()) as T
      91 -> BasicAuthenticator() as T
      92 -> BuildProviderImpl() as T
      93 -> ContactRequestDaoImpl(singletonCImpl.contactRequestDataStoreProvider.get()) as T
      94 -> ContactSearchDaoImpl(singletonCImpl.contactSearchDataStoreProvider.get()) as T
      95 -> DeveloperModeLocalDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      96 -> DeviceIdDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      97 -> DeviceTimezoneDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      98 -> FileDataSourceImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      99 -> WildWestDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      else -> throw AssertionError(id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun get1(): T = when (id) {
      // The FTUX mock receives the same source at 99 that the repositories at 141 to 144 also
      // take.
      100 -> FtuxMockDataSourceImpl(singletonCImpl.wildWestDataSourceProvider.get()) as T
      101 -> ContactSuggestMockDataSourceImpl() as T
      102 -> SimpleInvitationMockDataSourceImpl() as T
      103 -> UsageSurveyMockDataSourceImpl() as T
      104 -> InternalTestDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      105 -> MailNotificationSettingDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      106 -> ReleaseNoteFilePathProvider(singletonCImpl.localeProviderImpl()) as T
      // The context's assets, read once, together with the path provider at 106.
      107 -> ReleaseNoteDataSourceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule).assets, singletonCImpl.releaseNoteFilePathProviderProvider.get()) as T
      108 -> TaskDataSourceImpl(singletonCImpl.dbProvider.get(), singletonCImpl.databaseAccessErrorHandlerProvider.get()) as T
      109 -> VideoQualitySettingDataSourceImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      110 -> LinkPreviewDataSourceImpl(singletonCImpl.defaultOkHttpClientProvider.get(), singletonCImpl.localeProviderImpl()) as T
      111 -> AccountPlanProviderImpl(singletonCImpl.getCurrentPlanUseCaseImpl()) as T
      112 -> AdminApiUrlProviderImpl(singletonCImpl.accountPlanProviderProvider.get(), singletonCImpl.buildConfigProviderImpl()) as T
      113 -> CookieManagerFactoryImpl(singletonCImpl.cookieHelperProvider.get()) as T
      114 -> AuthorizationTokenProviderImpl(singletonCImpl.securePreferencesProvider.get()) as T
      115 -> UserAgentProviderImpl(singletonCImpl.apiConfigProvider.get()) as T
      // All six arguments are cached instances except the admin URL provider's own build config.
      // The result stays fixed once it is built.
      116 -> AdminOnetimeCodeDataSourceImpl(singletonCImpl.adminApiUrlProviderProvider.get(), singletonCImpl.cookieManagerFactoryProvider.get(), singletonCImpl.authorizationTokenProviderProvider.get(), singletonCImpl.userAgentProviderProvider.get(), singletonCImpl.defaultOkHttpClientProvider.get(), singletonCImpl.loggerProvider.get()) as T
      117 -> FtuxApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      118 -> FtuxApiDataSourceImpl(singletonCImpl.ftuxApiProviderProvider.get()) as T
      119 -> ContactSuggestApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      120 -> ContactSuggestApiDataSourceImpl(singletonCImpl.contactSuggestApiProviderProvider.get()) as T
      121 -> SimpleInvitationApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      122 -> SimpleInvitationApiDataSourceImpl(singletonCImpl.simpleInvitationApiProviderProvider.get()) as T
      123 -> SurveyQuestionApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      124 -> UsageSurveyApiDataSourceImpl(singletonCImpl.surveyQuestionApiProviderProvider.get()) as T
      125 -> PrivacyPolicyApiProviderImpl(singletonCImpl.apiServiceProvider.get()) as T
      126 -> PrivacyPolicyDataSourceImpl(singletonCImpl.privacyPolicyApiProviderProvider.get()) as T
      // Receives the account repository, a fresh locale provider and a fresh current-plan use
      // case.
      127 -> ABTestingImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.localeProviderImpl(), singletonCImpl.getCurrentPlanUseCaseImpl()) as T
      128 -> AccountServiceImpl(singletonCImpl.buildConfigProviderImpl()) as T
      129 -> AdminOnetimeCodeRepositoryImpl(singletonCImpl.adminOnetimeCodeDataSourceProvider.get()) as T
      130 -> ChatErrorHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loggerProvider.get()) as T
      // The chat source at 88 is the same instance that ApiServiceImpl holds.
      131 -> ChatRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.chatDataSourceProvider.get(), singletonCImpl.chatErrorHandlerProvider.get(), singletonCImpl.accountRepositoryProvider.get()) as T
      // Nine arguments; both contact DAOs are the cached ones at 93 and 94.
      132 -> ContactRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.contactRequestDaoProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userDaoImpl(), singletonCImpl.userMapperImpl(), singletonCImpl.contactSearchDaoProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.contactCountDataSourceProvider.get()) as T
      133 -> ContactRequestRepositoryImpl(singletonCImpl.contactRequestDaoProvider.get()) as T
      134 -> ContactListUseCaseImpl(singletonCImpl.contactRepositoryProvider.get(), singletonCImpl.contactRequestRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get()) as T
      135 -> ContactSearchRepositoryImpl(singletonCImpl.contactSearchDaoProvider.get()) as T
      136 -> ContactLimitationFlagRepositoryImpl(singletonCImpl.contactLimitationDataSourceProvider.get()) as T
      137 -> ContactLimitationRepositoryImpl(singletonCImpl.contactLimitationDataSourceProvider.get()) as T
      138 -> DeveloperModeRepositoryImpl(singletonCImpl.developerModeLocalDataSourceProvider.get()) as T
      139 -> ImageFileServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      140 -> FtuxSettingRepositoryImpl(singletonCImpl.ftuxSettingDataSourceProvider.get()) as T
      // Takes its API source (118), its mock source (100) and the source at 99, all of them
      // cached.
      141 -> FtuxRepositoryImpl(singletonCImpl.ftuxApiDataSourceProvider.get(), singletonCImpl.ftuxMockDataSourceProvider.get(), singletonCImpl.wildWestDataSourceProvider.get()) as T
      142 -> ContactSuggestRepositoryImpl(singletonCImpl.contactSuggestApiDataSourceProvider.get(), singletonCImpl.contactSuggestMockDataSourceProvider.get(), singletonCImpl.wildWestDataSourceProvider.get()) as T
      143 -> SimpleInvitationRepositoryImpl(singletonCImpl.simpleInvitationApiDataSourceProvider.get(), singletonCImpl.simpleInvitationMockDataSourceProvider.get(), singletonCImpl.wildWestDataSourceProvider.get()) as T
      144 -> UsageSurveyRepositoryImpl(singletonCImpl.usageSurveyApiDataSourceProvider.get(), singletonCImpl.usageSurveyMockDataSourceProvider.get(), singletonCImpl.wildWestDataSourceProvider.get()) as T
      145 -> InternalTestRepositoryImpl(singletonCImpl.internalTestDataSourceProvider.get()) as T
      // The repository and the fetch use case at 147 each receive their own dispatcher value from
      // DispatcherModule.
      146 -> LinkPreviewRepositoryImpl(singletonCImpl.linkPreviewDataSourceProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      147 -> FetchLinkPreviewUseCaseImpl(singletonCImpl.linkPreviewRepositoryProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      148 -> PrivacyPolicyRepositoryImpl(singletonCImpl.privacyPolicyDataSourceProvider.get()) as T
      149 -> PushNotificationAppealRepositoryImpl(singletonCImpl.pushNotificationAppealDataSourceProvider.get()) as T
      150 -> ReleaseNoteRepositoryImpl(singletonCImpl.releaseNoteDataSourceProvider.get()) as T
      151 -> FileServiceImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.localeProviderImpl(), singletonCImpl.buildProviderProvider.get()) as T
      152 -> BookmarkRepositoryImpl(singletonCImpl.apiServiceProvider.get()) as T
      153 -> AppRepositoryImpl(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.apiServiceProvider.get()) as T
      154 -> PelnorelLiveRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.sharedPreferencesProvider.get()) as T
      155 -> MessageRepositoryImpl(singletonCImpl.apiServiceProvider.get()) as T
      156 -> MessageSearchUseCaseImpl(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.fetchAdditionalUserInformationUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl()) as T
      157 -> MigrateOldTokensUseCaseImpl(singletonCImpl.accountRepositoryProvider.get()) as T
      158 -> PushNotificationDataSourceImpl(singletonCImpl.deviceIdDataSourceProvider.get(), singletonCImpl.deviceTimezoneDataSourceProvider.get(), singletonCImpl.accountDaoImpl()) as T
      // Nine arguments. It holds a fresh multi-account use case and account DAO, but the cached
      // push notification source at 158.
      159 -> SettingRepositoryImpl(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.accountDaoImpl(), singletonCImpl.mailNotificationSettingDataSourceProvider.get(), singletonCImpl.pushNotificationDataSourceProvider.get(), singletonCImpl.deviceIdDataSourceProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // A cached use case built with a new room service and a new locale provider. Both are kept
      // for the life of the process.
      160 -> RoomMemberListUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.roomServiceImpl(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.localeProviderImpl()) as T
      161 -> FeedbackRepositoryImpl(singletonCImpl.apiServiceProvider.get()) as T
      162 -> PushNotificationSettingRepositoryImpl(singletonCImpl.pushNotificationDataSourceProvider.get(), singletonCImpl.apiServiceProvider.get()) as T
      163 -> VideoQualitySettingRepositoryImpl(singletonCImpl.videoQualitySettingDataSourceProvider.get()) as T
      164 -> WildWestRepositoryImpl(singletonCImpl.wildWestDataSourceProvider.get()) as T
      165 -> FileProviderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      166 -> PermissionCheckerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      167 -> EmailAddressValidatorImpl() as T
      168 -> ContactRequestReceivedViewModel(singletonCImpl.contactListUseCaseProvider.get(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.getContactRequestByIdUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.streamContactLimitStatusUseCaseImpl()) as T
      169 -> ContactInviteByAddressViewModel(singletonCImpl.inviteContactUseCaseImpl(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get()) as T
      170 -> DeveloperModeViewModel(singletonCImpl.getShowOnboardingUseCaseImpl(), singletonCImpl.updateShowOnboardingUseCaseImpl(), singletonCImpl.getShowFtuxUsageSurveyUseCaseImpl(), singletonCImpl.updateShowFtuxUsageSurveyUseCaseImpl(), singletonCImpl.getShowFtuxSimpleInvitationUseCaseImpl(), singletonCImpl.updateShowFtuxSimpleInvitationUseCaseImpl(), singletonCImpl.clearFtuxUseCaseImpl(), singletonCImpl.needDirectChatGuideMessageUseCaseImpl(), singletonCImpl.closeMentionGuideMessageUseCaseImpl(), singletonCImpl.clearMentionGuideMessageUseCaseImpl(), singletonCImpl.forceShowReactionOnboardingUseCaseImpl(), singletonCImpl.updateForceShowReactionOnboardingUseCaseImpl(), singletonCImpl.forceShowPushNotificationAppealUseCaseImpl(), singletonCImpl.updateForceShowPushNotificationAppealUseCaseImpl()) as T
      171 -> InternalTestMenuViewModel(singletonCImpl.isEnabledInternalTestUseCaseImpl(), singletonCImpl.enableInternalTestUseCaseImpl(), singletonCImpl.disableInternalTestUseCaseImpl()) as T
      172 -> ConfirmPrivacyPolicyViewModel(singletonCImpl.confirmPrivacyPolicyUseCaseImpl()) as T
      173 -> FileCacheApiServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.defaultOkHttpClientProvider.get()) as T
      174 -> FileCacheRepositoryImpl(singletonCImpl.fileCacheApiServiceProvider.get()) as T
      // The lifecycle state is constructed, then its trackingService property is set inside also.
      // Only after that is it returned and cached, so no caller sees it without the tracking
      // service.
      175 -> ApplicationLifecycleStateImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authorizationServiceImpl(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.tdUtilsProvider.get()).also { it.trackingService = singletonCImpl.tdTrackingServiceProvider.get() } as T
      176 -> FileUploadLocalNotificationServiceBuilderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      177 -> UserActionTrackingServiceImpl(singletonCImpl.tdUtilsProvider.get()) as T
      178 -> FileCacheServiceImpl(singletonCImpl.fileCacheRepositoryProvider.get()) as T
      179 -> GoogleApiAvailabilityCheckerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      180 -> InvitationLinkHintProviderImpl(singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.buildConfigProviderImpl()) as T
      181 -> LoginServiceImpl(singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.meProvider.get()) as T
      // Looks up NotificationManager with checkNotNull, like id 28. It also takes the account and
      // draft repositories.
      182 -> LogoutServiceImpl(checkNotNull(ContextCompat.getSystemService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), NotificationManager::class.java)), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.draftChatRepositoryProvider.get()) as T
      183 -> PhoneNumberValidatorImpl() as T
      184 -> AuthRepositoryImpl(singletonCImpl.apiServiceProvider.get()) as T
      185 -> FeatureFlagRepositoryImpl(singletonCImpl.sharedPreferencesProvider.get()) as T
      186 -> BoundaryProviderImpl() as T
      187 -> UploadFileRequestBodyBuilderImpl(singletonCImpl.boundaryProviderProvider.get()) as T
      // Eight arguments, including the image-upload client (83), not the default client.
      188 -> FileUploadServiceImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.uploadFileRequestBodyBuilderProvider.get(), singletonCImpl.boundaryProviderProvider.get(), singletonCImpl.fileUploadLocalNotificationServiceBuilderProvider.get(), singletonCImpl.imageUploadOkHttpClientProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.buildConfigProviderImpl()) as T
      // Takes the upload service at 188. Building this repository first therefore builds ids 186,
      // 187 and 188 as well.
      189 -> FileRepositoryImpl(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.fileUploadServiceProvider.get(), singletonCImpl.apiServiceProvider.get(), singletonCImpl.fileDataSourceProvider.get(), singletonCImpl.roomDaoImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      190 -> RegisterRepositoryImpl(singletonCImpl.apiServiceProvider.get()) as T
      191 -> TaskErrorHandlerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loggerProvider.get()) as T
      // TaskMapper is an object, passed as its single instance.
      192 -> TaskRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.taskDataSourceProvider.get(), TaskMapper, singletonCImpl.taskErrorHandlerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Needs the file and task repositories, so one request can build the upload chain and the
      // task chain together.
      193 -> TimelineRepositoryImpl(singletonCImpl.apiServiceProvider.get(), singletonCImpl.accountRepositoryProvider.get(), singletonCImpl.myChatRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.taskRepositoryProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.userDaoImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      194 -> ImageServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.fileServiceProvider.get(), singletonCImpl.defaultOkHttpClientProvider.get()) as T
      195 -> AdjustServiceImpl(singletonCImpl.buildConfigProviderImpl()) as T
      196 -> AdsCacheServiceImpl() as T
      197 -> InvitationLinkProviderImpl(singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.buildConfigProviderImpl()) as T
      198 -> MediaFileUriServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      199 -> PelnorelIdExistenceServiceImpl(singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.accountRepositoryProvider.get()) as T
      else -> throw AssertionError(id)
    }

    @Suppress("UNCHECKED_CAST")
    private fun get2(): T = when (id) {
      200 -> MediaHelperImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      // Returns the app's default preferences through android.preference.PreferenceManager, which
      // is a different file from the named one at id 0.
      201 -> PreferenceManager.getDefaultSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      // Receives the default preferences first and the named file second.
      202 -> DefaultSharedPreferenceMigrator(singletonCImpl.defaultSharedPreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get()) as T
      // Requires the migrator, so building this initializer also builds ids 201, 202 and 0.
      203 -> PreferenceInitializerImpl(singletonCImpl.defaultSharedPreferenceMigratorProvider.get(), singletonCImpl.securePreferencesProvider.get()) as T
      204 -> ResizeBitmap(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      205 -> com.pelnorel.android.shard.network.NetworkAvailabilityCheckerImpl() as T
      206 -> CwLiveEventService() as T
      207 -> CwLiveReceiveEventService() as T
      208 -> IncomingLiveFinishEventService() as T
      209 -> PushNotificationEventService() as T
      210 -> BookmarkTrackerImpl(singletonCImpl.trackerProvider.get()) as T
      211 -> MessageLimitTrackerImpl(singletonCImpl.trackerProvider.get()) as T
      212 -> TaskListTrackerImpl(singletonCImpl.trackerProvider.get()) as T
      213 -> TaskTrackerImpl(singletonCImpl.trackerProvider.get()) as T
      214 -> CategorySorter(singletonCImpl.localeProviderImpl()) as T
      215 -> PushNotificationNextScreenHandlerImpl(singletonCImpl.buildProviderProvider.get(), singletonCImpl.ftuxSettingRepositoryProvider.get()) as T
      216 -> ImageDownloadEventService() as T
      217 -> ImageShareEventService() as T
      218 -> LiveStartEventService() as T
      219 -> PreRegisterUriBuilderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.localeProviderImpl(), singletonCImpl.loggerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      220 -> FilePreviewEventService() as T
      221 -> UpdateEventService() as T
      // Thirty-three arguments, evaluated left to right. cwAPIProvider comes before meProvider, so
      // the client is built before Me even when neither exists yet.
      222 -> GetUpdaterImpl(singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.getMultipleRoomsUseCaseImpl(), singletonCImpl.messageLimitationUseCaseImpl(), singletonCImpl.syntaxIconBitmapCacheServiceProvider.get(), singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get(), singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get(), singletonCImpl.updateEventServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.getMyChatIdUseCaseImpl(), singletonCImpl.getUpdateLastIdUseCaseImpl(), singletonCImpl.editUpdateLastIdUseCaseImpl(), singletonCImpl.getGroupIdUseCaseImpl(), singletonCImpl.userMapperImpl(), singletonCImpl.cwAPIProvider.get(), singletonCImpl.authorizeLockProvider.get(), singletonCImpl.initializeHelperProvider.get(), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.taskRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.roomDaoImpl(), singletonCImpl.userDaoImpl(), singletonCImpl.contactRequestDaoProvider.get(), singletonCImpl.contactSearchDaoProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.loginProcessStateHolderProvider.get(), singletonCImpl.meProvider.get(), singletonCImpl.buildConfigProviderImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.getDirectChatGuideABTestUseCaseImpl()) as T
      // Takes the checker at 205, not the one at 32.
      223 -> PeriodicalUpdaterImpl(singletonCImpl.getUpdaterProvider.get(), singletonCImpl.authorizationServiceImpl(), singletonCImpl.networkNetworkAvailabilityCheckerProvider.get()) as T
      // Uses the raw contact request store at 55 instead of the DAO.
      224 -> CountUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.contactRequestDataStoreProvider.get()) as T
      225 -> ImageResizerImpl(singletonCImpl.resizeBitmapProvider.get()) as T
      226 -> RoomMemberEditUseCaseImpl(singletonCImpl.roomRepositoryProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.accountRepositoryProvider.get()) as T
      // The fresh additional-user-information use case is built once, because this use case is
      // cached.
      227 -> TimelineUseCaseImpl(singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.bookmarkRepositoryProvider.get(), singletonCImpl.chatRepositoryProvider.get(), singletonCImpl.fetchAdditionalUserInformationUseCaseImpl()) as T
      228 -> CwDateUtilsImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localeProviderImpl()) as T
      // Seven arguments. accountInfoUseCaseImpl() pulls in MeImpl.
      229 -> AccountViewModel(singletonCImpl.accountInfoUseCaseImpl(), singletonCImpl.getAdminOnetimeCodeUseCaseImpl(), singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.getIsInternalTestUserUseCaseImpl(), singletonCImpl.isEnabledInternalTestUseCaseImpl()) as T
      230 -> BookmarkViewModel(singletonCImpl.bookmarkListUseCaseImpl(), singletonCImpl.bookmarkUseCaseImpl(), singletonCImpl.messageLimitationUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.bookmarkTrackerProvider.get(), singletonCImpl.loggerProvider.get()) as T
      231 -> ChangeAccountErrorViewModel() as T
      232 -> ContactAddSearchRequestConfirmDialogViewModel(singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      233 -> ContactAddSearchViewModel(singletonCImpl.contactAddSearchUseCaseImpl(), singletonCImpl.inviteContactUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.isContactLimitReachedUseCaseImpl(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      // Receives the Application object, not just a context, along with the checker at 205.
      234 -> ContactAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.contactAddUseCaseImpl(), singletonCImpl.networkNetworkAvailabilityCheckerProvider.get()) as T
      235 -> CwLiveMemberSelectViewModel(singletonCImpl.localeProviderImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getMentionsByMembersUserCaseImpl()) as T
      236 -> CwLiveViewModel(singletonCImpl.getRoomNameUseCaseImpl(), singletonCImpl.startPelnorelLiveUseCaseImpl(), singletonCImpl.fetchPelnorelLiveJoinableUseCaseImpl(), singletonCImpl.fetchPelnorelLiveVideoLimitUseCaseImpl(), singletonCImpl.receivePelnorelLiveUseCaseImpl(), singletonCImpl.confirmPelnorelLiveLeavingUseCaseImpl(), singletonCImpl.isPelnorelLiveLeavingMessageShownUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.multiAccountUseCaseImpl()) as T
      237 -> DeepLinkViewModel(singletonCImpl.pelnorelIdExistenceServiceProvider.get(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      238 -> DeleteAccountViewModel(singletonCImpl.trackerProvider.get(), singletonCImpl.localeProviderImpl(), singletonCImpl.buildConfigProviderImpl()) as T
      239 -> DownloadCancelViewModel(singletonCImpl.trackerProvider.get()) as T
      240 -> FeedbackSendViewModel(singletonCImpl.sendFeedbackUseCaseImpl()) as T
      // Fourteen arguments, mixing cached services with new use cases built for this instance.
      241 -> FilePreviewViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.fileServiceProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.mediaHelperProvider.get(), singletonCImpl.prohibitDownloadFileUseCaseImpl(), singletonCImpl.immediateDownloadFileUseCaseImpl(), singletonCImpl.getFileIdsUseCaseImpl(), singletonCImpl.getRoomByIdUseCaseImpl(), singletonCImpl.getFileInfoUseCaseImpl(), singletonCImpl.previewFileUseCaseImpl(), singletonCImpl.fileCacheServiceProvider.get(), singletonCImpl.fileRepositoryProvider.get(), singletonCImpl.messageLimitationUseCaseImpl()) as T
      242 -> FileUploadErrorNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      243 -> IntervalTimePickerDialogViewModel() as T
      244 -> InvitationLinkViewModel(singletonCImpl.getInvitationLinkUseCaseImpl(), singletonCImpl.getRoomUseCaseImpl(), singletonCImpl.joinPublicRoomUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.resourceProviderProvider.get()) as T
      // Takes MeImpl directly, so the first request here fully builds it.
      245 -> LoginViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.pelnorelIdExistenceServiceProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.meProvider.get()) as T
      246 -> MaintenanceViewModel(singletonCImpl.checkMaintenanceUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get()) as T
      247 -> MapsViewModel(singletonCImpl.trackerProvider.get()) as T
      248 -> MediaPickerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Both use cases are the cached ones, at 156 and 147.
      249 -> MessageSearchViewModel(singletonCImpl.messageSearchUseCaseProvider.get(), singletonCImpl.fetchLinkPreviewUseCaseProvider.get(), singletonCImpl.trackerProvider.get()) as T
      250 -> MobileAnnounceViewModel(singletonCImpl.getReleaseNoteUseCaseImpl(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.loggerProvider.get()) as T
      251 -> MultiAccountViewModel(singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.preRegisterUriBuilderProvider.get()) as T
      // Reads the named preferences alongside the task and general trackers.
      252 -> MyTaskViewModel(singletonCImpl.taskListUseCaseImpl(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.taskTrackerProvider.get(), singletonCImpl.trackerProvider.get()) as T
      253 -> PassCodeConfirmViewModel(singletonCImpl.pushNotificationRegisterServiceImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get()) as T
      // Takes the secure preferences and the shared pass code utils.
      254 -> PassCodeSettingsConfirmViewModel(singletonCImpl.securePreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get()) as T
      255 -> PassCodeSettingsViewModel(singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.resourceProviderProvider.get()) as T
      256 -> PreviewImageViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.imageServiceProvider.get(), singletonCImpl.fileServiceProvider.get()) as T
      257 -> PreviewPdfViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.defaultOkHttpClientProvider.get()) as T
      258 -> PreviewTextViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.fileProviderProvider.get(), singletonCImpl.defaultOkHttpClientProvider.get()) as T
      259 -> ProfileLinkShareViewModel(singletonCImpl.profileUseCaseImpl(), singletonCImpl.accountInfoUseCaseImpl(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.resourceProviderProvider.get()) as T
      260 -> ProfilePelnorelIdEditViewModel(singletonCImpl.pelnorelIdExistenceServiceProvider.get()) as T
      // Fourteen arguments; contactListUseCaseProvider is the cached use case at 134.
      261 -> ProfileViewModel(singletonCImpl.profileUseCaseImpl(), singletonCImpl.startDirectChatByUserIdIfNeededUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.getContactConnectTypeUseCaseImpl(), singletonCImpl.getContactRequestByIdUseCaseImpl(), singletonCImpl.contactListUseCaseProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.getContactCountUseCaseImpl(), singletonCImpl.isContactLimitReachedUseCaseImpl(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.streamContactLimitStatusUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get()) as T
      262 -> PushNotificationAppealViewModel(singletonCImpl.beginPushNotificationAppealUseCaseImpl(), singletonCImpl.completePushNotificationAppealUseCaseImpl()) as T
      263 -> PushNotificationMigrateViewModel(singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.syncPushNotificationSettingUseCaseImpl(), singletonCImpl.migratePushNotificationSettingUseCaseImpl(), singletonCImpl.pushNotificationRegisterServiceImpl(), singletonCImpl.googleApiAvailabilityCheckerProvider.get(), singletonCImpl.loggerProvider.get()) as T
      // Each use case is built fresh for this cached view model, including send chat with its own
      // room DAO.
      264 -> ReceiveShareActionViewModel(singletonCImpl.sendChatUseCaseImpl(), singletonCImpl.uploadFilesUseCaseImpl(), singletonCImpl.startDirectChatUseCaseImpl(), singletonCImpl.fileIconResourceProvider(), singletonCImpl.multiAccountUseCaseImpl()) as T
      // Uses the checker at 205.
      265 -> RegisterViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.registerUseCaseImpl(), singletonCImpl.networkNetworkAvailabilityCheckerProvider.get()) as T
      // Eleven arguments; the review use cases share the cached review repository at 71.
      266 -> RoomListViewModel(singletonCImpl.roomListUseCaseImpl(), singletonCImpl.stickRoomUseCaseImpl(), singletonCImpl.messageLimitationUseCaseImpl(), singletonCImpl.isDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.saveDisplayPlayStoreReviewUseCaseImpl(), singletonCImpl.saveReviewLastDisplayTimeUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.messageLimitTrackerProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.cwDateUtilsProvider.get()) as T
      267 -> RoomMessageSearchViewModel(singletonCImpl.trackerProvider.get()) as T
      268 -> RoomSearchViewModel(singletonCImpl.roomListUseCaseImpl(), singletonCImpl.stickRoomUseCaseImpl(), singletonCImpl.trackerProvider.get()) as T
      269 -> SamlLoginViewModel() as T
      270 -> SearchViewModel(singletonCImpl.trackerProvider.get()) as T
      271 -> SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.settingUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.securePreferencesProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.passCodeUtilsProvider.get(), singletonCImpl.getThemeUseCaseImpl(), singletonCImpl.saveThemeUseCaseImpl(), singletonCImpl.getVideoQualitySettingUseCaseImpl(), singletonCImpl.saveVideoQualitySettingUseCaseImpl(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)) as T
      // Twenty-five arguments, including the periodical updater (223), which brings up
      // GetUpdaterImpl and MeImpl, and the login service (181).
      272 -> TopViewModel(singletonCImpl.saveShownReleaseNoteVersionUseCaseImpl(), singletonCImpl.syncPushNotificationSettingUseCaseImpl(), singletonCImpl.networkAvailabilityCheckerProvider.get(), singletonCImpl.pushNotificationRegisterServiceImpl(), singletonCImpl.getPrivacyPolicyStatusUseCaseImpl(), singletonCImpl.confirmPrivacyPolicyUseCaseImpl(), singletonCImpl.periodicalUpdaterProvider.get(), singletonCImpl.pushNotificationEventServiceProvider.get(), singletonCImpl.multiAccountUseCaseImpl(), singletonCImpl.roomListUseCaseImpl(), singletonCImpl.categoryRepositoryProvider.get(), singletonCImpl.categorySorterProvider.get(), singletonCImpl.updateRoomFilterUseCaseImpl(), singletonCImpl.countUseCaseProvider.get(), singletonCImpl.tdTrackingServiceProvider.get(), singletonCImpl.loggerProvider.get(), singletonCImpl.sharedPreferencesProvider.get(), singletonCImpl.trackerProvider.get(), singletonCImpl.buildConfigProviderImpl(), singletonCImpl.showTopPageUseCaseImpl(), DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule), singletonCImpl.localeProviderImpl(), singletonCImpl.isTargetInternalTestUseCaseImpl(), singletonCImpl.loginServiceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)) as T
      // Takes the Application and MeImpl directly, so MeImpl is built here if it was not built
      // already.
      273 -> TwoStepAuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.meProvider.get()) as T
      // Takes the feature flag repository at 185, which reads the named preferences.
      274 -> WildWestViewModel(singletonCImpl.featureFlagRepositoryProvider.get()) as T
      else -> throw AssertionError(id)
    }
  }
}
