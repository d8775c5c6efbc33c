/*
 * Builds the view-model and view dependency scopes of a Hilt component tree and fills the
 * injectable fields of custom views. The view-model builder collects a SavedStateHandle and a
 * ViewModelLifecycle, rejects a build missing either, and creates a view-model component with
 * fresh module objects. The view component takes one inject call per view type and forwards it to
 * a private method that assigns fields. Those values come from singleton providers, from factory
 * methods on the singleton component, from the activity component, or from objects built on the
 * spot. The contact-limit help launcher is the one binding cached per view component, created
 * through the nested provider from the owning activity.
 */
package com.pelnorel.android.shard

import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle

import com.pelnorel.android.core.Logger
import com.pelnorel.android.core.coroutines.DispatcherModule_ProvidesDispatchersIOFactory
import com.pelnorel.android.domain.chat.reaction.GetReactionCaptionUseCaseImpl
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ReactionRepository
import com.pelnorel.android.domain.service.task.TaskServiceImpl
import com.pelnorel.android.domain.usecase.GetGroupIdUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.di.PelnorelIdExistenceServiceModule
import com.pelnorel.android.shard.di.ContactLimitHelpLauncherModule
import com.pelnorel.android.shard.di.InvitationLinkHintProviderModule
import com.pelnorel.android.shard.di.InvitationLinkProviderModule
import com.pelnorel.android.shard.di.PushNotificationNextScreenHandlerModule
import com.pelnorel.android.shard.di.UserActionTrackingServiceModule
import com.pelnorel.android.shard.di.ValidatorModule
import com.pelnorel.android.shard.domainservice.AdsCacheService
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncher
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncherImpl
import com.pelnorel.android.shard.syntax.widget.PelnorelTaskListView
import com.pelnorel.android.shard.syntax.widget.PelnorelTextView
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.updater.FilePreviewEventReceiver
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.shard.view.ContactListView
import com.pelnorel.android.shard.view.ContactRequestReceivedListView
import com.pelnorel.android.shard.view.ContactRequestSentListView
import com.pelnorel.android.shard.view.CwAdView
import com.pelnorel.android.shard.view.CwReactionView
import com.pelnorel.android.shard.view.LinkPreviewView
import com.pelnorel.android.shard.view.MessageSearchView
import com.pelnorel.android.shard.view.ProfileView
import com.pelnorel.android.shard.view.RoomSearchView
import com.pelnorel.android.shard.view.TimelineInputView
import com.pelnorel.android.shard.viewmodel.TaskSorterImpl

import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Collects the two per-view-model inputs through chained setters and turns them into a view-model
 * component tied to the given singleton and activity-retained components.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$ViewModelCBuilder` constructor(
  val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
  val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
  /**
   * Stays null until savedStateHandle() is called; build() fails while it is still null.
   */
  var savedStateHandle: SavedStateHandle? = null

  /**
   * Also starts as null and must be set before build(), the same way as the handle.
   */
  var viewModelLifecycle: ViewModelLifecycle? = null

  /**
   * Returns this so calls can be chained; calling it again replaces the earlier handle.
   */
  public override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
    this.savedStateHandle = handle
    return this
  }

  /**
   * Like the handle setter, the last value passed wins and the builder itself is returned.
   */
  public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
    this.viewModelLifecycle = viewModelLifecycle
    return this
  }

  /**
   * Both checks run before anything is constructed, so a missing input throws here rather than as
   * a null later inside the component.
   */
  public override fun build(): ViewModelComponent {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
    // Every build creates new module instances, so no two view-model components share module
    // objects; the `!!` cannot fail because the check above already rejected a null handle.
    return `DaggerCwApplication_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl,
        PelnorelIdExistenceServiceModule(), InvitationLinkHintProviderModule(),
        InvitationLinkProviderModule(), PushNotificationNextScreenHandlerModule(),
        UserActionTrackingServiceModule(), ValidatorModule(), savedStateHandle!!)
  }
}

/**
 * Injects custom views for one activity. The activity-retained component is only a constructor
 * argument and is not kept as a field.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$ViewCImpl` constructor(
  val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`,
) : `CwApplication_HiltComponents$ViewC`() {
  /**
   * SingleCheck keeps the first launcher the SwitchingProvider returns, so every view this
   * component injects shares one launcher. For example, a ProfileView and a
   * ContactRequestReceivedListView injected here get the same object.
   */
  val contactLimitHelpLauncherProvider: Provider<ContactLimitHelpLauncher> =
      SingleCheck.provider(SwitchingProvider(activityCImpl, this))

  /**
   * The overloads are chosen by the view's static type; the injector's return value is the same
   * view and is ignored.
   */
  public override fun inject(view: TimelineInputView) {
    injectTimelineInputView(view)
  }

  public override fun inject(view: MessageSearchView) {
    injectMessageSearchView(view)
  }

  public override fun inject(view: RoomSearchView) {
    injectRoomSearchView(view)
  }

  public override fun inject(view: CwAdView) {
    injectCwAdView(view)
  }

  public override fun inject(view: ProfileView) {
    injectProfileView(view)
  }

  public override fun inject(view: ContactListView) {
    injectContactListView(view)
  }

  public override fun inject(view: ContactRequestSentListView) {
    injectContactRequestSentListView(view)
  }

  public override fun inject(view: ContactRequestReceivedListView) {
    injectContactRequestReceivedListView(view)
  }

  public override fun inject(view: CwReactionView) {
    injectCwReactionView(view)
  }

  public override fun inject(view: LinkPreviewView) {
    injectLinkPreviewView(view)
  }

  public override fun inject(view: PelnorelTaskListView) {
    injectPelnorelTaskListView(view)
  }

  public override fun inject(view: PelnorelTextView) {
    injectPelnorelTextView(view)
  }

  /**
   * This view needs only the network checker, taken from the singleton component's provider.
   */
  private fun injectTimelineInputView(timelineInputView: TimelineInputView): TimelineInputView {
    timelineInputView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    return timelineInputView
  }

  /**
   * Fields come from two kinds of sources. Provider get() calls return whatever that singleton
   * provider supplies, and the *Impl() methods on the singleton component are called again on
   * every injection.
   */
  private fun injectMessageSearchView(messageSearchView: MessageSearchView): MessageSearchView {
    messageSearchView.bookmarkUseCase = singletonCImpl.bookmarkUseCaseImpl()
    messageSearchView.filePreviewReceiver = singletonCImpl.filePreviewEventServiceProvider.get()
    messageSearchView.reactionService = singletonCImpl.reactionServiceImpl()
    messageSearchView.chatService = singletonCImpl.chatServiceImpl()
    messageSearchView.sharedPrefs =
        singletonCImpl.sharedPreferencesProvider.get()
    messageSearchView.roomDao = singletonCImpl.roomDaoImpl()
    messageSearchView.userDao = singletonCImpl.userDaoImpl()
    messageSearchView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    messageSearchView.messageLimitTracker = singletonCImpl.messageLimitTrackerProvider.get()
    messageSearchView.tracker = singletonCImpl.trackerProvider.get()
    messageSearchView.logger = singletonCImpl.loggerProvider.get()
    messageSearchView.cwDateUtils = singletonCImpl.cwDateUtilsProvider.get()
    messageSearchView.buildConfig = singletonCImpl.buildConfigProviderImpl()
    messageSearchView.localeProvider = singletonCImpl.localeProviderImpl()
    messageSearchView.trackingService =
        singletonCImpl.tdTrackingServiceProvider.get()
    return messageSearchView
  }

  /**
   * The dispatcher does not go through a provider; the IO dispatcher is requested from the module
   * factory each time this view is injected.
   */
  private fun injectRoomSearchView(roomSearchView: RoomSearchView): RoomSearchView {
    roomSearchView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    roomSearchView.tracker = singletonCImpl.trackerProvider.get()
    roomSearchView.logger = singletonCImpl.loggerProvider.get()
    roomSearchView.dispatcher =
        DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
    return roomSearchView
  }

  /**
   * Ad views get the singleton ads cache service along with the checker, build config and logger.
   */
  private fun injectCwAdView(cwAdView: CwAdView): CwAdView {
    cwAdView.adsCacheService = singletonCImpl.adsCacheServiceProvider.get()
    cwAdView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    cwAdView.buildConfigProvider = singletonCImpl.buildConfigProviderImpl()
    cwAdView.logger = singletonCImpl.loggerProvider.get()
    return cwAdView
  }

  /**
   * This is one of two injectors that read the per-component launcher, so it receives the shared
   * cached instance.
   */
  private fun injectProfileView(profileView: ProfileView): ProfileView {
    profileView.getMyChatIdUseCase = singletonCImpl.getMyChatIdUseCaseImpl()
    profileView.contactLimitHelpLauncher = this.contactLimitHelpLauncherProvider.get()
    profileView.browserLauncher = singletonCImpl.browserLauncherImpl()
    // The clipboard service is looked up from the application context.
    val context: Context =
        ApplicationContextModule_ProvideContextFactory.provideContext(activityCImpl.singletonCImpl.applicationContextModule)
    // Throws if the application-context module produced a null context, before any system service
    // is requested.
    Preconditions.checkNotNullFromProvides(context)
    // checkNotNull throws IllegalStateException if the context has no ClipboardManager service, so
    // the view never holds a null clipboard.
    profileView.clipboardManager =
        checkNotNull(ContextCompat.getSystemService(context, ClipboardManager::class.java))
    profileView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    profileView.logger = singletonCImpl.loggerProvider.get()
    profileView.trackingService =
        singletonCImpl.tdTrackingServiceProvider.get()
    return profileView
  }

  /**
   * The group-id use case is built new for each injection, around the shared account repository.
   */
  private fun injectContactListView(contactListView: ContactListView): ContactListView {
    contactListView.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    contactListView.trackingService =
        singletonCImpl.tdTrackingServiceProvider.get()
    contactListView.userService = singletonCImpl.userServiceImpl()
    // A new GetGroupIdUseCaseImpl per view; only the repository it wraps comes from a provider.
    contactListView.getGroupIdUseCase =
        GetGroupIdUseCaseImpl(singletonCImpl.accountRepositoryProvider.get())
    contactListView.getUserByIdUseCase = singletonCImpl.getUserByIdUseCaseImpl()
    contactListView.tracker = singletonCImpl.trackerProvider.get()
    return contactListView
  }

  /**
   * Sent-request lists get no launcher, unlike the received-request list below.
   */
  private fun injectContactRequestSentListView(contactRequestSentListView: ContactRequestSentListView): ContactRequestSentListView {
    contactRequestSentListView.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    contactRequestSentListView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    contactRequestSentListView.trackingService =
        singletonCImpl.tdTrackingServiceProvider.get()
    return contactRequestSentListView
  }

  /**
   * Shares the cached launcher from the field above with ProfileView.
   */
  private fun injectContactRequestReceivedListView(contactRequestReceivedListView: ContactRequestReceivedListView): ContactRequestReceivedListView {
    contactRequestReceivedListView.updateEventReceiver = singletonCImpl.updateEventServiceProvider.get()
    contactRequestReceivedListView.contactLimitHelpLauncher =
        this.contactLimitHelpLauncherProvider.get()
    contactRequestReceivedListView.trackingService =
        singletonCImpl.tdTrackingServiceProvider.get()
    return contactRequestReceivedListView
  }

  private fun injectCwReactionView(cwReactionView: CwReactionView): CwReactionView {
    // A new caption use case is built per view around the reaction repository from the singleton
    // provider.
    cwReactionView.getReactionCaptionUseCase = GetReactionCaptionUseCaseImpl(singletonCImpl.reactionRepositoryProvider.get())
    cwReactionView.reactionService = singletonCImpl.reactionServiceImpl()
    return cwReactionView
  }

  private fun injectLinkPreviewView(linkPreviewView: LinkPreviewView): LinkPreviewView {
    linkPreviewView.browserLauncher = singletonCImpl.browserLauncherImpl()
    linkPreviewView.tracker = singletonCImpl.trackerProvider.get()
    linkPreviewView.logger = singletonCImpl.loggerProvider.get()
    return linkPreviewView
  }

  /**
   * Both the task service and the sorter are created fresh for each view, while the view-model
   * factory comes from the activity component.
   */
  private fun injectPelnorelTaskListView(pelnorelTaskListView: PelnorelTaskListView): PelnorelTaskListView {
    pelnorelTaskListView.taskService = TaskServiceImpl(singletonCImpl.accountRepositoryProvider.get())
    // Read from the activity component, so task list views under the same activity go through one
    // factory provider.
    pelnorelTaskListView.viewModelFactory = activityCImpl.taskListViewModelFactoryProvider.get()
    // TaskSorterImpl takes no dependencies and is built directly for each view.
    pelnorelTaskListView.taskSorter = TaskSorterImpl()
    pelnorelTaskListView.dateTimeFormatterProvider =
        singletonCImpl.dateTimeFormatterProviderImpl()
    pelnorelTaskListView.networkAvailabilityChecker =
        singletonCImpl.networkAvailabilityCheckerProvider.get()
    pelnorelTaskListView.tracker = singletonCImpl.trackerProvider.get()
    pelnorelTaskListView.logger = singletonCImpl.loggerProvider.get()
    pelnorelTaskListView.localeProvider = singletonCImpl.localeProviderImpl()
    return pelnorelTaskListView
  }

  /**
   * Text views take three separate bitmap cache services (mention, reply and icon) from their
   * singleton providers, plus the logger.
   */
  private fun injectPelnorelTextView(pelnorelTextView: PelnorelTextView): PelnorelTextView {
    pelnorelTextView.syntaxMentionBitmapCacheService =
        singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
    pelnorelTextView.syntaxReplyBitmapCacheService =
        singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
    pelnorelTextView.syntaxIconBitmapCacheService =
        singletonCImpl.syntaxIconBitmapCacheServiceProvider.get()
    pelnorelTextView.logger = singletonCImpl.loggerProvider.get()
    return pelnorelTextView
  }

  /**
   * Serves the launcher binding for this view component. get() ignores T, always builds a
   * ContactLimitHelpLauncherImpl and casts it, so it gives a valid result only when T is
   * ContactLimitHelpLauncher, which is how the field above uses it.
   */
  class SwitchingProvider<T : Any> constructor(
    val activityCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`,
    val viewCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ViewCImpl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T {
      val contactLimitHelpLauncherModule: ContactLimitHelpLauncherModule =
          activityCImpl.contactLimitHelpLauncherModule
      val singletonCImpl = viewCImpl.singletonCImpl
      // The activity is reached through the view component's own activity component, which is the
      // same object passed as activityCImpl when the field above creates this provider.
      return ContactLimitHelpLauncherImpl(viewCImpl.activityCImpl.activity,
          singletonCImpl.resourceProviderProvider.get(),
          singletonCImpl.browserLauncherImpl()) as T
    }
  }
}
