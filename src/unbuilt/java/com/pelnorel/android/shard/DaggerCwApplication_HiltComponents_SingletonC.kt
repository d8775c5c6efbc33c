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
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

object DaggerCwApplication_HiltComponents_SingletonC {
  internal class ViewModelCBuilder constructor(
    val singletonCImpl: SingletonCImpl,
    val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : ViewModelComponentBuilder {
    /**
     * Stays null until savedStateHandle() is called; build() needs it set.
     */
    var savedStateHandle: SavedStateHandle? = null

    /**
     * Stays null until viewModelLifecycle() is called; build() checks it before creating the
     * component.
     */
    var viewModelLifecycle: ViewModelLifecycle? = null

    public override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    public override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * Every call creates a new ViewModelCImpl with fresh module instances. Nothing is cached here,
     * so repeated builds never share module state.
     */
    public override fun build(): ViewModelComponent {
      Preconditions.a(SavedStateHandle::class.java, savedStateHandle)
      Preconditions.a(ViewModelLifecycle::class.java, viewModelLifecycle)
      // The handle is passed with !!, so a builder whose handle was never set throws here. Only
      // the handle is forwarded; viewModelLifecycle is checked above but not passed on.
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl,
          PelnorelIdExistenceServiceModule(), InvitationLinkHintProviderModule(),
          InvitationLinkProviderModule(), PushNotificationNextScreenHandlerModule(),
          UserActionTrackingServiceModule(), ValidatorModule(), savedStateHandle!!)
    }
  }

  /**
   * One instance serves one view subtree inside an activity. Activity-scoped bindings are read
   * through activityCImpl, and application-wide ones through singletonCImpl.
   */
  internal class ViewCImpl constructor(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val activityCImpl: ActivityCImpl,
  ) : CwApplication_HiltComponents.ViewC() {
    /**
     * SingleCheck caches the first launcher that SwitchingProvider builds. ProfileView and
     * ContactRequestReceivedListView injected through this ViewCImpl therefore share one launcher.
     * Views injected through another ViewCImpl get their own.
     */
    val contactLimitHelpLauncherProvider: Provider<ContactLimitHelpLauncher> =
        SingleCheck.provider(SwitchingProvider(activityCImpl, this))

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
     * Members are assigned onto a view that already exists rather than passed to its constructor.
     * Each field stays unset until inject() has run for that view.
     */
    private fun injectTimelineInputView(timelineInputView: TimelineInputView): TimelineInputView {
      timelineInputView.localShardService = SingletonCImpl.provideLocalShardService(singletonCImpl)
      // The cast is checked at runtime. If this provider returns something that is not a
      // NetworkAvailabilityChecker, injection throws ClassCastException.
      timelineInputView.networkAvailabilityChecker = singletonCImpl.provideGroupIdUseCaseProvider.get() as
          NetworkAvailabilityChecker
      return timelineInputView
    }

    private fun injectMessageSearchView(messageSearchView: MessageSearchView): MessageSearchView {
      messageSearchView.bookmarkUseCase = singletonCImpl.getBookmarkUseCase()
      messageSearchView.filePreviewReceiver = singletonCImpl.filePreviewEventReceiverProvider.get() as
          FilePreviewEventReceiver
      messageSearchView.reactionService = singletonCImpl.reactionService()
      messageSearchView.chatService = SingletonCImpl.provideChatService(singletonCImpl)
      messageSearchView.sharedPrefs =
          singletonCImpl.getSharedPreferencesProvider.get() as SharedPreferences
      messageSearchView.roomDao = singletonCImpl.roomDao()
      messageSearchView.userDao = singletonCImpl.userDao()
      messageSearchView.networkAvailabilityChecker =
          singletonCImpl.provideGroupIdUseCaseProvider.get() as NetworkAvailabilityChecker
      messageSearchView.messageLimitTracker = singletonCImpl.messageLimitTrackerProvider.get() as MessageLimitTracker
      messageSearchView.tracker = singletonCImpl.provideTrackerProvider.get() as Tracker
      messageSearchView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      messageSearchView.cwDateUtils = singletonCImpl.cwDateUtilsProvider.get() as CwDateUtils
      messageSearchView.buildConfigProvider = singletonCImpl.getBuildConfig()
      messageSearchView.localeProvider = singletonCImpl.localeProvider()
      messageSearchView.trackingService =
          singletonCImpl.provideTrackingServiceProvider.get() as TrackingService
      return messageSearchView
    }

    private fun injectRoomSearchView(roomSearchView: RoomSearchView): RoomSearchView {
      roomSearchView.networkAvailabilityChecker =
          singletonCImpl.provideGroupIdUseCaseProvider.get() as NetworkAvailabilityChecker
      roomSearchView.tracker = singletonCImpl.provideTrackerProvider.get() as Tracker
      roomSearchView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      // The IO dispatcher is requested from the module on every injection instead of going through
      // a cached provider.
      roomSearchView.dispatcher =
          DispatcherModule_ProvidesDispatchersIOFactory.provideIoDispatcher(singletonCImpl.dispatcherModule)
      return roomSearchView
    }

    private fun injectCwAdView(cwAdView: CwAdView): CwAdView {
      cwAdView.adsCacheService = singletonCImpl.adsCacheServiceProvider.get() as AdsCacheService
      cwAdView.networkAvailabilityChecker =
          singletonCImpl.provideGroupIdUseCaseProvider.get() as NetworkAvailabilityChecker
      cwAdView.buildConfigProvider = singletonCImpl.getBuildConfig()
      cwAdView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      return cwAdView
    }

    private fun injectProfileView(profileView: ProfileView): ProfileView {
      profileView.myChatIdUseCase = singletonCImpl.getMyChatIdUseCase()
      // This is the same cached instance that ContactRequestReceivedListView receives from this
      // ViewCImpl.
      profileView.contactLimitHelpLauncher = this.contactLimitHelpLauncherProvider.get()
      profileView.browserLauncher = singletonCImpl.browserLauncher()
      // The clipboard service is looked up from the application context.
      val context: Context = activityCImpl.singletonCImpl.applicationContextModule.applicationContext
      Preconditions.c(context)
      // checkNotNull turns a missing ClipboardManager into an IllegalStateException during
      // injection, so the view is never left with a null clipboard.
      profileView.clipboardManager =
          checkNotNull(ContextCompat.getSystemService(context, ClipboardManager::class.java))
      profileView.networkAvailabilityChecker =
          singletonCImpl.provideGroupIdUseCaseProvider.get() as NetworkAvailabilityChecker
      profileView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      profileView.trackingService =
          singletonCImpl.provideTrackingServiceProvider.get() as TrackingService
      return profileView
    }

    private fun injectContactListView(contactListView: ContactListView): ContactListView {
      contactListView.updateEventReceiver = singletonCImpl.updateEventReceiverProvider.get() as UpdateEventReceiver
      contactListView.trackingService =
          singletonCImpl.provideTrackingServiceProvider.get() as TrackingService
      contactListView.userService = SingletonCImpl.provideLocalShardService(singletonCImpl)
      // A new GetGroupIdUseCaseImpl is built for each injected ContactListView. Only the
      // AccountRepository behind it comes from the shared provider.
      contactListView.getGroupIdUseCase =
          GetGroupIdUseCaseImpl(singletonCImpl.provideAccountRepositoryProvider.get() as
          AccountRepository)
      contactListView.getUserByIdUseCase = singletonCImpl.getUserByIdUseCase()
      contactListView.tracker = singletonCImpl.provideTrackerProvider.get() as Tracker
      return contactListView
    }

    private fun injectContactRequestSentListView(contactRequestSentListView: ContactRequestSentListView): ContactRequestSentListView {
      contactRequestSentListView.updateEventReceiver = singletonCImpl.updateEventReceiverProvider.get() as UpdateEventReceiver
      contactRequestSentListView.networkAvailabilityChecker =
          singletonCImpl.provideGroupIdUseCaseProvider.get() as NetworkAvailabilityChecker
      contactRequestSentListView.trackingService =
          singletonCImpl.provideTrackingServiceProvider.get() as TrackingService
      return contactRequestSentListView
    }

    private fun injectContactRequestReceivedListView(contactRequestReceivedListView: ContactRequestReceivedListView): ContactRequestReceivedListView {
      contactRequestReceivedListView.updateEventReceiver = singletonCImpl.updateEventReceiverProvider.get() as
          UpdateEventReceiver
      contactRequestReceivedListView.contactLimitHelpLauncher =
          this.contactLimitHelpLauncherProvider.get()
      contactRequestReceivedListView.trackingService =
          singletonCImpl.provideTrackingServiceProvider.get() as TrackingService
      return contactRequestReceivedListView
    }

    private fun injectCwReactionView(cwReactionView: CwReactionView): CwReactionView {
      // A new caption use case is created per view. Only the ReactionRepository is shared through
      // the provider.
      cwReactionView.reactionCaptionUseCase = GetReactionCaptionUseCaseImpl(singletonCImpl.reactionRepositoryProvider.get()
          as ReactionRepository)
      cwReactionView.reactionService = singletonCImpl.reactionService()
      return cwReactionView
    }

    private fun injectLinkPreviewView(linkPreviewView: LinkPreviewView): LinkPreviewView {
      linkPreviewView.browserLauncher = singletonCImpl.browserLauncher()
      linkPreviewView.tracker = singletonCImpl.provideTrackerProvider.get() as Tracker
      linkPreviewView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      return linkPreviewView
    }

    private fun injectPelnorelTaskListView(pelnorelTaskListView: PelnorelTaskListView): PelnorelTaskListView {
      // TaskServiceImpl and TaskSorterImpl are created per injection, so each task list view holds
      // its own instances.
      pelnorelTaskListView.taskService = TaskServiceImpl(singletonCImpl.provideAccountRepositoryProvider.get() as
          AccountRepository)
      // The factory comes from the activity component, so task list views injected in the same
      // activity draw on the same provider.
      pelnorelTaskListView.viewModelFactory = activityCImpl.taskListViewModelFactoryProvider.get()
      pelnorelTaskListView.taskSorter = TaskSorterImpl()
      pelnorelTaskListView.dateTimeFormatterProvider =
          singletonCImpl.dateTimeFormatterProviderProvider.get()
      pelnorelTaskListView.networkAvailabilityChecker =
          singletonCImpl.provideGroupIdUseCaseProvider.get() as NetworkAvailabilityChecker
      pelnorelTaskListView.tracker = singletonCImpl.provideTrackerProvider.get() as Tracker
      pelnorelTaskListView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      pelnorelTaskListView.localeProvider = singletonCImpl.localeProvider()
      return pelnorelTaskListView
    }

    private fun injectPelnorelTextView(pelnorelTextView: PelnorelTextView): PelnorelTextView {
      pelnorelTextView.syntaxMentionBitmapCacheService =
          singletonCImpl.syntaxMentionBitmapCacheServiceProvider.get()
      pelnorelTextView.syntaxReplyBitmapCacheService =
          singletonCImpl.syntaxReplyBitmapCacheServiceProvider.get()
      pelnorelTextView.syntaxIconBitmapCacheService =
          singletonCImpl.syntaxIconBitmapCacheServiceProvider.get()
      pelnorelTextView.logger = singletonCImpl.provideLoggerProvider.get() as Logger
      return pelnorelTextView
    }

    /**
     * This provider ignores T and always builds a ContactLimitHelpLauncherImpl. It is only valid
     * where T is ContactLimitHelpLauncher; any other T fails with ClassCastException where the
     * result is used.
     */
    class SwitchingProvider<T : Any> constructor(
      val activityCImpl: ActivityCImpl,
      val viewCImpl: ViewCImpl,
    ) : Provider<T> {
      /**
       * The concrete launcher is cast to T, which cannot be checked when erased; the warning is
       * suppressed for that reason.
       */
      @Suppress("UNCHECKED_CAST")
      public override fun `get`(): T {
        val contactLimitHelpLauncherModule: ContactLimitHelpLauncherModule =
            activityCImpl.contactLimitHelpLauncherModule
        val singletonCImpl = viewCImpl.singletonCImpl
        // The launcher keeps a reference to the current activity. Because SingleCheck caches it
        // per ViewCImpl, it lives as long as that ViewCImpl does.
        return ContactLimitHelpLauncherImpl(viewCImpl.activityCImpl.activity,
            singletonCImpl.resourceProviderProvider.get() as ResourceProvider,
            singletonCImpl.browserLauncher()) as T
      }
    }
  }
}
