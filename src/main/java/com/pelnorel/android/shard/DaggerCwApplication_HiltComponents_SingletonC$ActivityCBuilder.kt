/*
 * Builds the activity-level component in two steps: activity() stores the Activity, then build()
 * checks that it was set and creates one new instance of each of the nine activity-scoped modules.
 * build() passes those modules to the ActivityCImpl constructor, together with the singleton and
 * activity-retained components given at construction and the stored activity. The activity lives
 * in a mutable field, so activity() has to be called before build().
 */
package com.pelnorel.android.shard

import android.app.Activity
import com.pelnorel.android.feature.contact.invite.di.InviteContactResultMessageBuilderModule
import com.pelnorel.android.feature.inappupdate.di.ActivityScopedInAppUpdateEventHandlerModule
import com.pelnorel.android.shard.di.ClipboardManagerModule
import com.pelnorel.android.shard.di.ContactInviteSmsIntentBuilderModule
import com.pelnorel.android.shard.di.ContactLimitHelpLauncherModule
import com.pelnorel.android.shard.di.DeepLinkHandlerModule
import com.pelnorel.android.shard.di.ImageCropResultProviderModule
import com.pelnorel.android.shard.di.ImageLoaderModule
import com.pelnorel.android.shard.di.KeyboardVisibilityEventNotifierModule
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions

/**
 * Both parent components are fixed at construction and handed unchanged to every component that
 * build() creates.
 */
internal class `DaggerCwApplication_HiltComponents_SingletonC$ActivityCBuilder`(
        val singletonCImpl: `DaggerCwApplication_HiltComponents_SingletonC$SingletonCImpl`,
        val activityRetainedCImpl: `DaggerCwApplication_HiltComponents_SingletonC$ActivityRetainedCImpl`
) : ActivityComponentBuilder {
    /**
     * Stays null until activity() is called; each later call replaces the earlier value.
     */
    var activity: Activity? = null

    /**
     * Returns this so the setter and build() can be chained.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = activity
        return this
    }

    override fun build(): ActivityComponent {
        // Throws IllegalStateException naming Activity when activity() was never called, which
        // also keeps the activity!! at the end from failing for that reason.
        Preconditions.checkBuilderRequirement(this.activity, Activity::class.java)
        // Every build() call makes new module objects, so two components built from one builder
        // never share module instances.
        val activityScopedInAppUpdateEventHandlerModule: ActivityScopedInAppUpdateEventHandlerModule = ActivityScopedInAppUpdateEventHandlerModule()
        val clipboardManagerModule: ClipboardManagerModule = ClipboardManagerModule()
        val contactInviteSmsIntentBuilderModule: ContactInviteSmsIntentBuilderModule = ContactInviteSmsIntentBuilderModule()
        val contactLimitHelpLauncherModule: ContactLimitHelpLauncherModule = ContactLimitHelpLauncherModule()
        val deepLinkHandlerModule: DeepLinkHandlerModule = DeepLinkHandlerModule()
        val imageCropResultProviderModule: ImageCropResultProviderModule = ImageCropResultProviderModule()
        val imageLoaderModule: ImageLoaderModule = ImageLoaderModule()
        val inviteContactResultMessageBuilderModule: InviteContactResultMessageBuilderModule = InviteContactResultMessageBuilderModule()
        val keyboardVisibilityEventNotifierModule: KeyboardVisibilityEventNotifierModule = KeyboardVisibilityEventNotifierModule()
        // Argument order follows the ActivityCImpl constructor: the two parents, then the nine
        // modules in the order they were created above, then the activity.
        return `DaggerCwApplication_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl, activityScopedInAppUpdateEventHandlerModule, clipboardManagerModule, contactInviteSmsIntentBuilderModule, contactLimitHelpLauncherModule, deepLinkHandlerModule, imageCropResultProviderModule, imageLoaderModule, inviteContactResultMessageBuilderModule, keyboardVisibilityEventNotifierModule, activity!!)
    }
}
