/*
 * Builds and hands out the dependencies of one running activity. Helpers that need the activity
 * itself are built here from the activity passed in. Almost everything else is fetched from
 * singletonCImpl, either through its providers' get() or through its factory methods. Callers use
 * the inject overloads, and each one forwards to a private method that writes values straight into
 * the activity's fields. For view models, getHiltInternalFactoryFactory pairs a fixed set of class
 * keys with a builder over the singleton and retained components. Fragment and view builders
 * receive this object as well. The only value cached by this class is the task list view-model
 * factory, memoized through DoubleCheck over SwitchingProvider.
 */
package com.pelnorel.android.shard

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory
import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedViewModel
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressViewModel
import com.pelnorel.android.feature.contact.invite.di.InviteContactResultMessageBuilderModule
import com.pelnorel.android.feature.contact.invite.messagebuilder.InviteContactResultMessageBuilderImpl
import com.pelnorel.android.feature.developermode.DeveloperModeViewModel
import com.pelnorel.android.feature.ftux.contactsuggest.FtuxContactSuggestViewModel
import com.pelnorel.android.feature.ftux.simpleinvitation.FtuxSimpleInvitationViewModel
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyViewModel
import com.pelnorel.android.feature.inappupdate.di.ActivityScopedInAppUpdateEventHandlerModule
import com.pelnorel.android.feature.inappupdate.ui.ActivityScopedInAppUpdateEventHandler
import com.pelnorel.android.feature.internaltest.InternalTestMenuViewModel
import com.pelnorel.android.feature.privacypolicy.ConfirmPrivacyPolicyViewModel
import com.pelnorel.android.feature.timeline.messageaction.MessageActionViewModel
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuViewModel
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuViewModel
import com.pelnorel.android.shard.activity.Auth0LoginActivity
import com.pelnorel.android.shard.activity.ChangeAccountErrorActivity
import com.pelnorel.android.shard.activity.ConfirmPrivacyPolicyActivity
import com.pelnorel.android.shard.activity.ContactAddActivity
import com.pelnorel.android.shard.activity.ContactInviteSmsActivity
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.activity.CwBaseActivity
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.activity.DeepLinkActivity
import com.pelnorel.android.shard.activity.DeleteAccountActivity
import com.pelnorel.android.shard.activity.DownloadCancelActivity
import com.pelnorel.android.shard.activity.EditRoomDescriptionActivity
import com.pelnorel.android.shard.activity.FileListActivity
import com.pelnorel.android.shard.activity.FilePreviewActivity
import com.pelnorel.android.shard.activity.IncomingCwLiveActivity
import com.pelnorel.android.shard.activity.InvitationLinkActivity
import com.pelnorel.android.shard.activity.IpErrorActivity
import com.pelnorel.android.shard.activity.LoginActivity
import com.pelnorel.android.shard.activity.MaintenanceActivity
import com.pelnorel.android.shard.activity.MapsActivity
import com.pelnorel.android.shard.activity.MediaPickerActivity
import com.pelnorel.android.shard.activity.MemberRequestListActivity
import com.pelnorel.android.shard.activity.MobileAnnounceActivity
import com.pelnorel.android.shard.activity.PassCodeConfirmActivity
import com.pelnorel.android.shard.activity.PassCodeSettingsActivity
import com.pelnorel.android.shard.activity.PassCodeSettingsConfirmActivity
import com.pelnorel.android.shard.activity.ProfileEditActivity
import com.pelnorel.android.shard.activity.ProfileLinkShareActivity
import com.pelnorel.android.shard.activity.PushNotificationSuggestActivity
import com.pelnorel.android.shard.activity.ReceiveShareActionActivity
import com.pelnorel.android.shard.activity.RegisterActivity
import com.pelnorel.android.shard.activity.RoomAddActivity
import com.pelnorel.android.shard.activity.RoomDescriptionActivity
import com.pelnorel.android.shard.activity.RoomInfoEditActivity
import com.pelnorel.android.shard.activity.RoomInviteActivity
import com.pelnorel.android.shard.activity.RoomMemberEditActivity
import com.pelnorel.android.shard.activity.RoomMemberListActivity
import com.pelnorel.android.shard.activity.RoomMessageSearchActivity
import com.pelnorel.android.shard.activity.RoomSettingsActivity
import com.pelnorel.android.shard.activity.SearchActivity
import com.pelnorel.android.shard.activity.SettingsActivity
import com.pelnorel.android.shard.activity.TaskAddActivity
import com.pelnorel.android.shard.activity.TaskListActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.activity.WelcomeActivity
import com.pelnorel.android.shard.di.ClipboardManagerModule
import com.pelnorel.android.shard.di.ContactInviteSmsIntentBuilderModule
import com.pelnorel.android.shard.di.ContactLimitHelpLauncherModule
import com.pelnorel.android.shard.di.DeepLinkHandlerModule
import com.pelnorel.android.shard.di.ImageCropResultProviderModule
import com.pelnorel.android.shard.di.ImageLoaderModule
import com.pelnorel.android.shard.di.KeyboardVisibilityEventNotifierModule
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncherImpl
import com.pelnorel.android.shard.helper.MediaHelperImpl
import com.pelnorel.android.shard.ui.deeplink.impl.DeepLinkHandlerImpl
import com.pelnorel.android.shard.ui.sms.ContactInviteSmsIntentBuilderImpl
import com.pelnorel.android.shard.view.keyboard.impl.ActivityKeyboardVisibilityEventNotifier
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
import com.pelnorel.android.shard.viewmodel.TaskListViewModel
import com.pelnorel.android.shard.viewmodel.TimelineViewModel
import com.pelnorel.android.shard.viewmodel.TopViewModel
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel
import com.pelnorel.android.shard.viewmodel.WelcomeViewModel
import com.pelnorel.android.shard.viewmodel.WildWestViewModel
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * One instance per activity. Activity-level bindings are built here; the rest come from
 * singletonCImpl.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`(
  @JvmField val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
  @JvmField val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityScopedInAppUpdateEventHandlerModule: ActivityScopedInAppUpdateEventHandlerModule,
  @JvmField val clipboardManagerModule: ClipboardManagerModule,
  @JvmField val contactInviteSmsIntentBuilderModule: ContactInviteSmsIntentBuilderModule,
  @JvmField val contactLimitHelpLauncherModule: ContactLimitHelpLauncherModule,
  @JvmField val deepLinkHandlerModule: DeepLinkHandlerModule,
  @JvmField val imageCropResultProviderModule: ImageCropResultProviderModule,
  @JvmField val imageLoaderModule: ImageLoaderModule,
  @JvmField val inviteContactResultMessageBuilderModule: InviteContactResultMessageBuilderModule,
  @JvmField val keyboardVisibilityEventNotifierModule: KeyboardVisibilityEventNotifierModule,
  @JvmField val activity: Activity,
) : `CwApplication_HiltComponents$ActivityC`() {
  /**
   * Self reference, so that code in this class and in SwitchingProvider names this component the
   * same way. It must stay above taskListViewModelFactoryProvider because Kotlin runs property
   * initializers top to bottom. If it were moved below, that initializer would read activityCImpl
   * before assignment and pass null into SwitchingProvider.
   */
  @JvmField
  val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl` = this

  /**
   * Builds a new message builder on every call, bound to this component's activity. Two callers,
   * or two activities, never receive the same instance from this method.
   */
  fun inviteContactResultMessageBuilderImpl(): InviteContactResultMessageBuilderImpl = InviteContactResultMessageBuilderImpl(activityCImpl.activity)

  /**
   * Every call builds a fresh handler. The activity is cast to AppCompatActivity, so calling this
   * for an activity of any other type throws ClassCastException. Each inject method below that
   * fills inAppUpdateEventHandler therefore needs its activity to be an AppCompatActivity at
   * runtime. The three services come from singletonCImpl's providers, so whether they are shared
   * across activities is decided there, not here.
   */
  fun activityScopedInAppUpdateEventHandler(): ActivityScopedInAppUpdateEventHandler = ActivityScopedInAppUpdateEventHandler(activityCImpl.activity as AppCompatActivity, singletonCImpl.inAppUpdateRepositoryProvider.get(), singletonCImpl.inAppUpdateServiceProvider.get(), singletonCImpl.tdTrackingServiceProvider.get())

  /**
   * Joins the activity with a resource provider taken from a singleton provider and a browser
   * launcher built by singletonCImpl.browserLauncherImpl(). Like the other helpers in this block,
   * it is rebuilt on each call rather than cached.
   */
  fun contactLimitHelpLauncherImpl(): ContactLimitHelpLauncherImpl = ContactLimitHelpLauncherImpl(activityCImpl.activity, singletonCImpl.resourceProviderProvider.get(), singletonCImpl.browserLauncherImpl())

  /**
   * Pairs the activity with the room DAO from singletonCImpl. Only injectLoginActivity2 calls it
   * in this class, so each LoginActivity gets a handler bound to its own activity.
   */
  fun deepLinkHandlerImpl(): DeepLinkHandlerImpl = DeepLinkHandlerImpl(activityCImpl.activity, singletonCImpl.roomDaoImpl())

  /**
   * Built from the activity plus four singleton-level inputs: the current user use case, the
   * current plan use case, a locale provider and a build config provider. A new builder is made
   * for each ContactInviteSmsActivity injection.
   */
  fun contactInviteSmsIntentBuilderImpl(): ContactInviteSmsIntentBuilderImpl = ContactInviteSmsIntentBuilderImpl(activityCImpl.activity, singletonCImpl.getCurrentUserUseCaseImpl(), singletonCImpl.getCurrentPlanUseCaseImpl(), singletonCImpl.localeProviderImpl(), singletonCImpl.buildConfigProviderImpl())

  /**
   * Receives the same activity twice: once as a plain Activity and once cast to AppCompatActivity,
   * so the same cast rule as the in-app update handler applies. Five inject methods use it:
   * EditRoomDescription, RoomAdd, RoomInfoEdit, RoomMemberEdit and Timeline. Each of them gets its
   * own notifier.
   */
  fun activityKeyboardVisibilityEventNotifier(): ActivityKeyboardVisibilityEventNotifier = ActivityKeyboardVisibilityEventNotifier(activityCImpl.activity, activityCImpl.activity as AppCompatActivity)

  /**
   * DoubleCheck makes the provider lazy and memoizing. The first get() runs SwitchingProvider id 0
   * and stores the result, and every later get() on this component returns that stored factory. A
   * second activity has its own component and therefore its own factory. TaskListViewModel has no
   * entry in getViewModelKeys; TaskListActivity receives this factory through its viewModelFactory
   * field instead.
   */
  @JvmField
  val taskListViewModelFactoryProvider: Provider<TaskListViewModel.Factory> = DoubleCheck.provider(SwitchingProvider<TaskListViewModel.Factory>(singletonCImpl, activityCImpl, 0))

  /**
   * Hands Hilt's view-model machinery the key map from getViewModelKeys and a new
   * ViewModelCBuilder. The builder gets singletonCImpl and activityRetainedCImpl but not this
   * component, so view models are built from components that outlive a single activity instance.
   * Every value in the key map is true, and getViewModelKeys builds a fresh map with mapOf on each
   * call.
   */
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          `DaggerCwApplication_HiltComponents_SingletonC$ViewModelCBuilder`(singletonCImpl, activityRetainedCImpl))

  /**
   * The view models the Hilt factory creates (the keys of ViewModelCImpl.getHiltViewModelMap());
   * other classes fall through to the activity's default factory.
   */
  fun getViewModelKeys(): Map<Class<*>, Boolean> = mapOf(
      ContactRequestReceivedViewModel::class.java to true,
      ContactInviteByAddressViewModel::class.java to true,
      DeveloperModeViewModel::class.java to true,
      FtuxContactSuggestViewModel::class.java to true,
      FtuxSimpleInvitationViewModel::class.java to true,
      FtuxUsageSurveyViewModel::class.java to true,
      InternalTestMenuViewModel::class.java to true,
      ConfirmPrivacyPolicyViewModel::class.java to true,
      MessageActionViewModel::class.java to true,
      ReactionMenuViewModel::class.java to true,
      AllReactionMenuViewModel::class.java to true,
      AccountViewModel::class.java to true,
      Auth0LoginViewModel::class.java to true,
      BookmarkViewModel::class.java to true,
      ChangeAccountErrorViewModel::class.java to true,
      ContactAddSearchRequestConfirmDialogViewModel::class.java to true,
      ContactAddSearchViewModel::class.java to true,
      ContactAddViewModel::class.java to true,
      ContactFragmentViewModel::class.java to true,
      ContactInviteSmsViewModel::class.java to true,
      ContactInviteViewModel::class.java to true,
      CwLiveMemberSelectViewModel::class.java to true,
      CwLiveViewModel::class.java to true,
      DeepLinkViewModel::class.java to true,
      DeleteAccountViewModel::class.java to true,
      DownloadCancelViewModel::class.java to true,
      EditRoomDescriptionViewModel::class.java to true,
      FeedbackSendViewModel::class.java to true,
      FileListViewModel::class.java to true,
      FilePreviewViewModel::class.java to true,
      FileUploadPreviewViewModel::class.java to true,
      FtuxViewModel::class.java to true,
      IntervalTimePickerDialogViewModel::class.java to true,
      InvitationLinkEditViewModel::class.java to true,
      InvitationLinkViewModel::class.java to true,
      LoginViewModel::class.java to true,
      MainViewModel::class.java to true,
      MaintenanceViewModel::class.java to true,
      MapsViewModel::class.java to true,
      MediaPickerViewModel::class.java to true,
      MemberRequestListViewModel::class.java to true,
      MentionMemberSelectViewModel::class.java to true,
      MentionMembersViewModel::class.java to true,
      MessageSearchViewModel::class.java to true,
      MobileAnnounceViewModel::class.java to true,
      MultiAccountViewModel::class.java to true,
      MyTaskViewModel::class.java to true,
      PassCodeConfirmViewModel::class.java to true,
      PassCodeSettingsConfirmViewModel::class.java to true,
      PassCodeSettingsViewModel::class.java to true,
      PreviewImageViewModel::class.java to true,
      PreviewPdfViewModel::class.java to true,
      PreviewTextViewModel::class.java to true,
      ProfileEditViewModel::class.java to true,
      ProfileLinkShareViewModel::class.java to true,
      ProfilePelnorelIdEditViewModel::class.java to true,
      ProfileViewModel::class.java to true,
      PushNotificationAppealViewModel::class.java to true,
      PushNotificationMigrateViewModel::class.java to true,
      ReceiveShareActionViewModel::class.java to true,
      RegisterViewModel::class.java to true,
      RoomAddViewModel::class.java to true,
      RoomDescriptionViewModel::class.java to true,
      RoomInfoEditViewModel::class.java to true,
      RoomInviteViewModel::class.java to true,
      RoomListViewModel::class.java to true,
      RoomMemberEditViewModel::class.java to true,
      RoomMemberListViewModel::class.java to true,
      RoomMessageSearchViewModel::class.java to true,
      RoomSearchViewModel::class.java to true,
      RoomSettingsViewModel::class.java to true,
      SamlLoginViewModel::class.java to true,
      SearchViewModel::class.java to true,
      SelectRoomDialogViewModel::class.java to true,
      SettingsViewModel::class.java to true,
      TaskAddViewModel::class.java to true,
      TimelineViewModel::class.java to true,
      TopViewModel::class.java to true,
      TwoStepAuthViewModel::class.java to true,
      WelcomeViewModel::class.java to true,
      WildWestViewModel::class.java to true,
  )

  /**
   * Returns a new builder on each call. The builder carries this component along with the
   * singleton and retained ones, so fragment components built from it are tied to this particular
   * activity.
   */
  override fun fragmentComponentBuilder(): FragmentComponentBuilder =
      `DaggerCwApplication_HiltComponents_SingletonC$FragmentCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl)

  /**
   * Same shape as fragmentComponentBuilder: a fresh builder per call that carries all three
   * components, so view components stay attached to this activity's component.
   */
  override fun viewComponentBuilder(): ViewComponentBuilder =
      `DaggerCwApplication_HiltComponents_SingletonC$ViewCBuilder`(singletonCImpl, activityRetainedCImpl, activityCImpl)

  /**
   * Nothing activity-specific is involved here. The helper comes straight from
   * singletonCImpl.mediaHelperProvider, so whether two activities see the same MediaHelperImpl
   * depends on how that provider is scoped.
   */
  override fun getMediaHelper(): MediaHelperImpl = singletonCImpl.mediaHelperProvider.get()

  /**
   * Every inject overload in this class has this shape. It forwards to a private method that fills
   * the fields and returns the same instance, and the public overload ignores that return value.
   */
  override fun inject(auth0LoginActivity: Auth0LoginActivity) {
    injectAuth0LoginActivity(auth0LoginActivity)
  }
  /**
   * Starts with the eight fields that injectCwBaseActivity also writes, syntax caches through
   * logger, then adds seven more. Values from singletonCImpl come either from a provider's get()
   * or from a factory method such as browserLauncherImpl(). The in-app update handler and the IO
   * dispatcher are the two values built by code shown in this document.
   */
  private fun injectAuth0LoginActivity(instance: Auth0LoginActivity): Auth0LoginActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    // Comes from this component rather than the singleton because the handler wraps this specific
    // activity. A new handler is created for each injection, and the AppCompatActivity cast inside
    // activityScopedInAppUpdateEventHandler runs at this point.
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.localeProvider = singletonCImpl.localeProviderImpl()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.me = singletonCImpl.meProvider.get()
    instance.tdUtils = singletonCImpl.tdUtilsProvider.get()
    instance.securePrefs = singletonCImpl.securePreferencesProvider.get()
    // buildConfigProviderImpl() is called a second time here instead of reusing the value given to
    // buildConfig. Whether both fields end up holding the same object depends on that method in
    // singletonCImpl.
    instance.buildConfigProvider = singletonCImpl.buildConfigProviderImpl()
    // The IO dispatcher is obtained by calling the module's provide method on
    // singletonCImpl.dispatcherModule during each injection. No provider in this class caches it.
    instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    return instance
  }

  override fun inject(changeAccountErrorActivity: ChangeAccountErrorActivity) {
    injectChangeAccountErrorActivity(changeAccountErrorActivity)
  }
  /**
   * The shared eight-field block plus trackingService from tdTrackingServiceProvider. Because the
   * block is written out here rather than reached by calling injectCwBaseActivity, a field added
   * to the shared set has to be added to this method separately.
   */
  private fun injectChangeAccountErrorActivity(instance: ChangeAccountErrorActivity): ChangeAccountErrorActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun inject(confirmPrivacyPolicyActivity: ConfirmPrivacyPolicyActivity) {
    injectConfirmPrivacyPolicyActivity(confirmPrivacyPolicyActivity)
  }
  /**
   * Writes only browserLauncher and trackingService. It skips the shared block, so this path
   * neither builds an in-app update handler nor performs its AppCompatActivity cast.
   */
  private fun injectConfirmPrivacyPolicyActivity(instance: ConfirmPrivacyPolicyActivity): ConfirmPrivacyPolicyActivity {
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun inject(contactAddActivity: ContactAddActivity) {
    injectContactAddActivity(contactAddActivity)
  }
  /**
   * Writes exactly the shared eight fields and nothing else. Its assignments therefore match
   * injectCwBaseActivity line for line.
   */
  private fun injectContactAddActivity(instance: ContactAddActivity): ContactAddActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(contactInviteSmsActivity: ContactInviteSmsActivity) {
    injectContactInviteSmsActivity(contactInviteSmsActivity)
  }
  /**
   * The shared block, trackingService, and an SMS intent builder made by this component for this
   * activity. The builder is created on every injection, so a recreated activity gets a fresh one
   * bound to the new activity object.
   */
  private fun injectContactInviteSmsActivity(instance: ContactInviteSmsActivity): ContactInviteSmsActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    // Comes through activityCImpl because the builder needs the activity. Its remaining inputs are
    // four singleton-level objects gathered inside contactInviteSmsIntentBuilderImpl.
    instance.contactInviteSmsIntentBuilder = activityCImpl.contactInviteSmsIntentBuilderImpl()
    return instance
  }

  override fun inject(contactProfileActivity: ContactProfileActivity) {
    injectContactProfileActivity(contactProfileActivity)
  }
  /**
   * The shared block plus filePreviewReceiver from filePreviewEventServiceProvider. The same
   * provider also fills filePreviewReceiver for RoomDescription, TaskList and Timeline.
   */
  private fun injectContactProfileActivity(instance: ContactProfileActivity): ContactProfileActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.filePreviewReceiver = singletonCImpl.filePreviewEventServiceProvider.get()
    return instance
  }

  override fun inject(cwBaseActivity: CwBaseActivity) {
    injectCwBaseActivity(cwBaseActivity)
  }
  /**
   * The reference version of the eight-field block that most inject methods here repeat. Of the
   * eight values, only inAppUpdateEventHandler is built by this component for the activity; the
   * other seven come from singletonCImpl. Changing the shared set means editing every method that
   * repeats the block, since none of them delegates to this one.
   */
  private fun injectCwBaseActivity(instance: CwBaseActivity): CwBaseActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(cwLiveActivity: CwLiveActivity) {
    injectCwLiveActivity(cwLiveActivity)
  }
  /**
   * Skips the shared block and writes six fields. passCodeUtils and logger come from the same
   * singleton providers that the shared block uses. No in-app update handler is built on this
   * path.
   */
  private fun injectCwLiveActivity(instance: CwLiveActivity): CwLiveActivity {
    instance.cwLiveEventReceiver = singletonCImpl.cwLiveEventServiceProvider.get()
    instance.getCurrentUserUseCase = singletonCImpl.getCurrentUserUseCaseImpl()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get()
    instance.tracker = singletonCImpl.trackerProvider.get()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(deepLinkActivity: DeepLinkActivity) {
    injectDeepLinkActivity(deepLinkActivity)
  }
  /**
   * Writes three fields and none of the shared block. multiAccountUseCase comes from
   * singletonCImpl.multiAccountUseCaseImpl(), a method call rather than a provider's get(), so
   * this class does not control its sharing.
   */
  private fun injectDeepLinkActivity(instance: DeepLinkActivity): DeepLinkActivity {
    instance.multiAccountUseCase = singletonCImpl.multiAccountUseCaseImpl()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get()
    return instance
  }

  override fun inject(deleteAccountActivity: DeleteAccountActivity) {
    injectDeleteAccountActivity(deleteAccountActivity)
  }
  /**
   * The shared block plus multiAccountUseCase and cookieHelper. The cookie helper comes from a
   * singleton provider, and the use case from singletonCImpl's factory method.
   */
  private fun injectDeleteAccountActivity(instance: DeleteAccountActivity): DeleteAccountActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.multiAccountUseCase = singletonCImpl.multiAccountUseCaseImpl()
    instance.cookieHelper = singletonCImpl.cookieHelperProvider.get()
    return instance
  }

  override fun inject(downloadCancelActivity: DownloadCancelActivity) {
    injectDownloadCancelActivity(downloadCancelActivity)
  }
  /**
   * Exactly the shared eight fields, identical in content to injectCwBaseActivity.
   */
  private fun injectDownloadCancelActivity(instance: DownloadCancelActivity): DownloadCancelActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(editRoomDescriptionActivity: EditRoomDescriptionActivity) {
    injectEditRoomDescriptionActivity(editRoomDescriptionActivity)
  }
  /**
   * The shared block plus a keyboard visibility notifier. This component builds the notifier from
   * its own activity on every injection.
   */
  private fun injectEditRoomDescriptionActivity(instance: EditRoomDescriptionActivity): EditRoomDescriptionActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.keyboardVisibilityEventNotifier = activityCImpl.activityKeyboardVisibilityEventNotifier()
    return instance
  }

  override fun inject(fileListActivity: FileListActivity) {
    injectFileListActivity(fileListActivity)
  }
  /**
   * The shared block plus five fields. updateRequestEventReceiver is filled from
   * pushNotificationEventServiceProvider, the same pairing that TaskList and Timeline use.
   * fileIconResourceProvider is the only extra obtained by calling a singletonCImpl method rather
   * than a provider's get().
   */
  private fun injectFileListActivity(instance: FileListActivity): FileListActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.fileIconResourceProvider = singletonCImpl.fileIconResourceProvider()
    instance.periodicalUpdater = singletonCImpl.periodicalUpdaterProvider.get()
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    instance.updateRequestEventReceiver = singletonCImpl.pushNotificationEventServiceProvider.get()
    // cwDateUtils is written last. No other inject method in this class sets a field of that name.
    instance.cwDateUtils = singletonCImpl.cwDateUtilsProvider.get()
    return instance
  }

  override fun inject(filePreviewActivity: FilePreviewActivity) {
    injectFilePreviewActivity(filePreviewActivity)
  }
  /**
   * The shared block plus two notifiers, one for image downloads and one for image shares. Each is
   * taken from its own singleton provider.
   */
  private fun injectFilePreviewActivity(instance: FilePreviewActivity): FilePreviewActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.imageDownloadEventNotifier = singletonCImpl.imageDownloadEventServiceProvider.get()
    instance.imageShareEventNotifier = singletonCImpl.imageShareEventServiceProvider.get()
    return instance
  }

  override fun inject(incomingCwLiveActivity: IncomingCwLiveActivity) {
    injectIncomingCwLiveActivity(incomingCwLiveActivity)
  }
  /**
   * Writes three fields and none of the shared block: two receivers from singleton providers and a
   * multi-account use case from a singletonCImpl factory method.
   */
  private fun injectIncomingCwLiveActivity(instance: IncomingCwLiveActivity): IncomingCwLiveActivity {
    instance.incomingLiveFinishEventReceiver = singletonCImpl.incomingLiveFinishEventServiceProvider.get()
    instance.cwLiveReceiveEventReceiver = singletonCImpl.cwLiveReceiveEventServiceProvider.get()
    instance.multiAccountUseCase = singletonCImpl.multiAccountUseCaseImpl()
    return instance
  }

  override fun inject(invitationLinkActivity: InvitationLinkActivity) {
    injectInvitationLinkActivity(invitationLinkActivity)
  }
  /**
   * The shared block plus imageLoader and applicationLifecycleState. imageLoader comes from
   * singletonCImpl.glideImageLoader(), a method call, and the lifecycle state comes from a
   * provider.
   */
  private fun injectInvitationLinkActivity(instance: InvitationLinkActivity): InvitationLinkActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.imageLoader = singletonCImpl.glideImageLoader()
    instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get()
    return instance
  }

  override fun inject(ipErrorActivity: IpErrorActivity) {
    injectIpErrorActivity(ipErrorActivity)
  }
  /**
   * The shared block plus loginService from its provider and multiAccountUseCase from
   * singletonCImpl's factory method. TopActivity is given the same two values.
   */
  private fun injectIpErrorActivity(instance: IpErrorActivity): IpErrorActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.loginService = singletonCImpl.loginServiceProvider.get()
    instance.multiAccountUseCase = singletonCImpl.multiAccountUseCaseImpl()
    return instance
  }

  /**
   * The public name differs from the other overloads. Kotlin rejects two functions with the same
   * name and parameter type that differ only in return type, so the private helper carries a 2
   * suffix.
   */
  override fun injectLoginActivity(loginActivity: LoginActivity) {
    injectLoginActivity2(loginActivity)
  }
  /**
   * The shared block plus a deep link handler. This component builds the handler from its own
   * activity and the room DAO, one handler per injection.
   */
  private fun injectLoginActivity2(instance: LoginActivity): LoginActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.deepLinkHandler = activityCImpl.deepLinkHandlerImpl()
    return instance
  }

  override fun inject(maintenanceActivity: MaintenanceActivity) {
    injectMaintenanceActivity(maintenanceActivity)
  }
  /**
   * The shared block plus browserLauncher. The launcher is rebuilt through
   * singletonCImpl.browserLauncherImpl() for each injection.
   */
  private fun injectMaintenanceActivity(instance: MaintenanceActivity): MaintenanceActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    return instance
  }

  override fun inject(mapsActivity: MapsActivity) {
    injectMapsActivity(mapsActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectMapsActivity(instance: MapsActivity): MapsActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(mediaPickerActivity: MediaPickerActivity) {
    injectMediaPickerActivity(mediaPickerActivity)
  }
  /**
   * The shared block plus localeProvider from singletonCImpl.localeProviderImpl() and
   * trackingService from tdTrackingServiceProvider.
   */
  private fun injectMediaPickerActivity(instance: MediaPickerActivity): MediaPickerActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.localeProvider = singletonCImpl.localeProviderImpl()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun inject(memberRequestListActivity: MemberRequestListActivity) {
    injectMemberRequestListActivity(memberRequestListActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectMemberRequestListActivity(instance: MemberRequestListActivity): MemberRequestListActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(mobileAnnounceActivity: MobileAnnounceActivity) {
    injectMobileAnnounceActivity(mobileAnnounceActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectMobileAnnounceActivity(instance: MobileAnnounceActivity): MobileAnnounceActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(passCodeConfirmActivity: PassCodeConfirmActivity) {
    injectPassCodeConfirmActivity(passCodeConfirmActivity)
  }
  /**
   * Writes a single field, buildConfig. It does not receive passCodeUtils, unlike PassCodeSettings
   * and PassCodeSettingsConfirm.
   */
  private fun injectPassCodeConfirmActivity(instance: PassCodeConfirmActivity): PassCodeConfirmActivity {
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    return instance
  }

  override fun inject(passCodeSettingsActivity: PassCodeSettingsActivity) {
    injectPassCodeSettingsActivity(passCodeSettingsActivity)
  }
  /**
   * Exactly the shared eight fields, which include passCodeUtils from passCodeUtilsProvider.
   */
  private fun injectPassCodeSettingsActivity(instance: PassCodeSettingsActivity): PassCodeSettingsActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(passCodeSettingsConfirmActivity: PassCodeSettingsConfirmActivity) {
    injectPassCodeSettingsConfirmActivity(passCodeSettingsConfirmActivity)
  }
  /**
   * Exactly the shared eight fields. It matches injectPassCodeSettingsActivity assignment for
   * assignment.
   */
  private fun injectPassCodeSettingsConfirmActivity(instance: PassCodeSettingsConfirmActivity): PassCodeSettingsConfirmActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(profileEditActivity: ProfileEditActivity) {
    injectProfileEditActivity(profileEditActivity)
  }
  /**
   * The shared block plus tracker from trackerProvider. That provider is separate from the
   * tdTrackingServiceProvider used for trackingService fields elsewhere in this class.
   */
  private fun injectProfileEditActivity(instance: ProfileEditActivity): ProfileEditActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.tracker = singletonCImpl.trackerProvider.get()
    return instance
  }

  override fun inject(profileLinkShareActivity: ProfileLinkShareActivity) {
    injectProfileLinkShareActivity(profileLinkShareActivity)
  }
  /**
   * The shared block plus trackingService and networkAvailabilityChecker, each taken from its own
   * singleton provider.
   */
  private fun injectProfileLinkShareActivity(instance: ProfileLinkShareActivity): ProfileLinkShareActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    return instance
  }

  override fun inject(pushNotificationSuggestActivity: PushNotificationSuggestActivity) {
    injectPushNotificationSuggestActivity(pushNotificationSuggestActivity)
  }
  /**
   * Writes no fields and returns the instance unchanged, so an inject call for this activity has
   * no effect on the activity.
   */
  private fun injectPushNotificationSuggestActivity(instance: PushNotificationSuggestActivity): PushNotificationSuggestActivity {
    return instance
  }

  override fun inject(receiveShareActionActivity: ReceiveShareActionActivity) {
    injectReceiveShareActionActivity(receiveShareActionActivity)
  }
  /**
   * The shared block plus networkAvailabilityChecker from the same singleton provider used by
   * DeepLink, ProfileLinkShare and Top.
   */
  private fun injectReceiveShareActionActivity(instance: ReceiveShareActionActivity): ReceiveShareActionActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    return instance
  }

  /**
   * Same naming arrangement as injectLoginActivity: the private helper takes a 2 suffix to avoid a
   * signature clash with this override.
   */
  override fun injectRegisterActivity(registerActivity: RegisterActivity) {
    injectRegisterActivity2(registerActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectRegisterActivity2(instance: RegisterActivity): RegisterActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(roomAddActivity: RoomAddActivity) {
    injectRoomAddActivity(roomAddActivity)
  }
  /**
   * The shared block plus a per-injection keyboard notifier built by this component and an image
   * crop result provider. The crop provider comes from
   * singletonCImpl.uCropImageCropResultProvider().
   */
  private fun injectRoomAddActivity(instance: RoomAddActivity): RoomAddActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.keyboardVisibilityEventNotifier = activityCImpl.activityKeyboardVisibilityEventNotifier()
    instance.imageCropResultProvider = singletonCImpl.uCropImageCropResultProvider()
    return instance
  }

  override fun inject(roomDescriptionActivity: RoomDescriptionActivity) {
    injectRoomDescriptionActivity(roomDescriptionActivity)
  }
  /**
   * The shared block plus filePreviewReceiver and liveStartEventReceiver, each from its own
   * singleton provider. TaskList and Timeline receive both of these as well.
   */
  private fun injectRoomDescriptionActivity(instance: RoomDescriptionActivity): RoomDescriptionActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.filePreviewReceiver = singletonCImpl.filePreviewEventServiceProvider.get()
    instance.liveStartEventReceiver = singletonCImpl.liveStartEventServiceProvider.get()
    return instance
  }

  override fun inject(roomInfoEditActivity: RoomInfoEditActivity) {
    injectRoomInfoEditActivity(roomInfoEditActivity)
  }
  /**
   * The same two extras as injectRoomAddActivity, in the same order: a keyboard notifier for this
   * activity and an image crop result provider.
   */
  private fun injectRoomInfoEditActivity(instance: RoomInfoEditActivity): RoomInfoEditActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.keyboardVisibilityEventNotifier = activityCImpl.activityKeyboardVisibilityEventNotifier()
    instance.imageCropResultProvider = singletonCImpl.uCropImageCropResultProvider()
    return instance
  }

  override fun inject(roomInviteActivity: RoomInviteActivity) {
    injectRoomInviteActivity(roomInviteActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectRoomInviteActivity(instance: RoomInviteActivity): RoomInviteActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(roomMemberEditActivity: RoomMemberEditActivity) {
    injectRoomMemberEditActivity(roomMemberEditActivity)
  }
  /**
   * The shared block plus memberService from singletonCImpl.memberServiceImpl() and a keyboard
   * notifier built for this activity.
   */
  private fun injectRoomMemberEditActivity(instance: RoomMemberEditActivity): RoomMemberEditActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.memberService = singletonCImpl.memberServiceImpl()
    instance.keyboardVisibilityEventNotifier = activityCImpl.activityKeyboardVisibilityEventNotifier()
    return instance
  }

  override fun inject(roomMemberListActivity: RoomMemberListActivity) {
    injectRoomMemberListActivity(roomMemberListActivity)
  }
  /**
   * Writes dispatcher and userService before the shared block rather than after it. The dispatcher
   * comes from the module method on singletonCImpl.dispatcherModule, as in the Auth0 and
   * RoomSettings methods.
   */
  private fun injectRoomMemberListActivity(instance: RoomMemberListActivity): RoomMemberListActivity {
    instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    instance.userService = singletonCImpl.userServiceImpl()
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(roomMessageSearchActivity: RoomMessageSearchActivity) {
    injectRoomMessageSearchActivity(roomMessageSearchActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectRoomMessageSearchActivity(instance: RoomMessageSearchActivity): RoomMessageSearchActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(roomSettingsActivity: RoomSettingsActivity) {
    injectRoomSettingsActivity(roomSettingsActivity)
  }
  /**
   * The shared block plus tracker from trackerProvider and an IO dispatcher taken from the module
   * method on each injection.
   */
  private fun injectRoomSettingsActivity(instance: RoomSettingsActivity): RoomSettingsActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.tracker = singletonCImpl.trackerProvider.get()
    instance.dispatcher = DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    return instance
  }

  override fun inject(searchActivity: SearchActivity) {
    injectSearchActivity(searchActivity)
  }
  /**
   * Exactly the shared eight fields, with no extras.
   */
  private fun injectSearchActivity(instance: SearchActivity): SearchActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  override fun inject(settingsActivity: SettingsActivity) {
    injectSettingsActivity(settingsActivity)
  }
  /**
   * The shared block plus trackingService from tdTrackingServiceProvider.
   */
  private fun injectSettingsActivity(instance: SettingsActivity): SettingsActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun inject(taskAddActivity: TaskAddActivity) {
    injectTaskAddActivity(taskAddActivity)
  }
  /**
   * The shared block plus trackingService and applicationLifecycleState, both from singleton
   * providers.
   */
  private fun injectTaskAddActivity(instance: TaskAddActivity): TaskAddActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    instance.applicationLifecycleState = singletonCImpl.applicationLifecycleStateProvider.get()
    return instance
  }

  override fun inject(taskListActivity: TaskListActivity) {
    injectTaskListActivity(taskListActivity)
  }
  /**
   * The shared block plus six fields. Its view model factory is the one object here that comes
   * from a memoized provider held by this component, so repeated injections through this component
   * share it.
   */
  private fun injectTaskListActivity(instance: TaskListActivity): TaskListActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    // Reads the DoubleCheck provider, so the first TaskListActivity injection triggers
    // SwitchingProvider id 0. Later injections through the same component reuse the factory it
    // produced.
    instance.viewModelFactory = activityCImpl.taskListViewModelFactoryProvider.get()
    instance.periodicalUpdater = singletonCImpl.periodicalUpdaterProvider.get()
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    instance.updateRequestEventReceiver = singletonCImpl.pushNotificationEventServiceProvider.get()
    instance.filePreviewReceiver = singletonCImpl.filePreviewEventServiceProvider.get()
    instance.liveStartEventReceiver = singletonCImpl.liveStartEventServiceProvider.get()
    return instance
  }

  override fun inject(timelineActivity: TimelineActivity) {
    injectTimelineActivity(timelineActivity)
  }
  /**
   * The shared block plus nine fields. Most extras come from singleton providers or factory
   * methods. The last one, the keyboard notifier, is built by this component for the activity on
   * each injection.
   */
  private fun injectTimelineActivity(instance: TimelineActivity): TimelineActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.chatService = singletonCImpl.chatServiceImpl()
    instance.reactionService = singletonCImpl.reactionServiceImpl()
    instance.userDao = singletonCImpl.userDaoImpl()
    // messageLimitTracker comes from a singleton provider, so its state is managed by
    // singletonCImpl's provider rather than by this activity component.
    instance.messageLimitTracker = singletonCImpl.messageLimitTrackerProvider.get()
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    instance.updateRequestEventReceiver = singletonCImpl.pushNotificationEventServiceProvider.get()
    instance.filePreviewReceiver = singletonCImpl.filePreviewEventServiceProvider.get()
    instance.liveStartEventReceiver = singletonCImpl.liveStartEventServiceProvider.get()
    instance.keyboardVisibilityEventNotifier = activityCImpl.activityKeyboardVisibilityEventNotifier()
    return instance
  }

  override fun inject(topActivity: TopActivity) {
    injectTopActivity(topActivity)
  }
  /**
   * The shared block followed by the longest field list in this class. It mixes provider values,
   * such as loginService, logoutService and the two preference stores, with values made by calling
   * singletonCImpl methods, such as roomDao and browserLauncher.
   */
  private fun injectTopActivity(instance: TopActivity): TopActivity {
    instance.syntaxMentionBitmapCacheService = singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    instance.syntaxReplyBitmapCacheService = singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    instance.maintenanceEventReceiver = singletonCImpl.maintenanceEventServiceProvider.get()
    instance.passCodeUtils = singletonCImpl.passCodeUtilsProvider.get()
    instance.buildConfig = singletonCImpl.buildConfigProviderImpl()
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    instance.getMyChatIdUseCase = singletonCImpl.getMyChatIdUseCaseImpl()
    instance.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    instance.liveStartEventReceiver = singletonCImpl.liveStartEventServiceProvider.get()
    instance.notificationChannelService = singletonCImpl.notificationChannelServiceProvider.get()
    instance.multiAccountUseCase = singletonCImpl.multiAccountUseCaseImpl()
    instance.loginService = singletonCImpl.loginServiceProvider.get()
    instance.logoutService = singletonCImpl.logoutServiceProvider.get()
    instance.getCurrentUserUseCase = singletonCImpl.getCurrentUserUseCaseImpl()
    instance.roomDao = singletonCImpl.roomDaoImpl()
    // securePrefs and prefs come from two different providers, securePreferencesProvider and
    // sharedPreferencesProvider. The two fields are not filled from one source.
    instance.securePrefs = singletonCImpl.securePreferencesProvider.get()
    instance.prefs = singletonCImpl.sharedPreferencesProvider.get()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.inAppMessagingUtils = singletonCImpl.inAppMessagingUtilsProvider.get()
    instance.me = singletonCImpl.meProvider.get()
    instance.networkAvailabilityChecker = singletonCImpl.networkAvailabilityCheckerProvider.get()
    instance.trackingService = singletonCImpl.tdTrackingServiceProvider.get()
    return instance
  }

  override fun inject(welcomeActivity: WelcomeActivity) {
    injectWelcomeActivity(welcomeActivity)
  }
  /**
   * Does not write the shared block, but it does receive the in-app update handler, so this
   * activity also goes through the AppCompatActivity cast. It also takes appRepository,
   * browserLauncher and logger.
   */
  private fun injectWelcomeActivity(instance: WelcomeActivity): WelcomeActivity {
    instance.appRepository = singletonCImpl.appRepositoryProvider.get()
    instance.browserLauncher = singletonCImpl.browserLauncherImpl()
    instance.inAppUpdateAvailabilityEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    // Both update-related receiver fields are filled from inAppUpdateEventServiceProvider with
    // separate get() calls. Whether they hold the same object depends on that provider's scoping.
    instance.inAppUpdateDownloadedEventReceiver = singletonCImpl.inAppUpdateEventServiceProvider.get()
    instance.inAppUpdateEventHandler = activityCImpl.activityScopedInAppUpdateEventHandler()
    instance.logger = singletonCImpl.loggerProvider.get()
    return instance
  }

  /**
   * A single Provider class that picks what to build by the integer id. It carries references to
   * both components for whatever it builds. In this class it is created only with id 0, wrapped in
   * DoubleCheck for taskListViewModelFactoryProvider.
   */
  class SwitchingProvider<T>(
    @JvmField val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`,
    @JvmField val id: Int,
  ) : Provider<T> {
    /**
     * The cast to T is unchecked because of generic erasure. If a provider were declared with a
     * type that does not match what its branch returns, the failure would appear only where the
     * result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      // Id 0 builds an instance of the SwitchingProvider$1 class and passes this provider to it.
      // Any other id throws AssertionError carrying that id, and only when get() runs. Because
      // DoubleCheck is lazy, an unmatched id surfaces on first use rather than when the component
      // is constructed.
      0 -> `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl$SwitchingProvider$1`(this) as T
      else -> throw AssertionError(id)
    }
  }
}
