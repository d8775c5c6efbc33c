/*
 * Fetches the profile through the view model and, on success, rebuilds the edit list from
 * viewModel.savedProfile. It then subscribes the activity's handlers to the adapter's three event
 * streams. The rows are refilled in place and the adapter is told to redraw, and the subscriptions
 * run in lifecycleScope. On failure the error is reported to the tracker and the logger, an error
 * notice is shown and the activity finishes.
 */
package com.pelnorel.android.shard.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.ProfileEditAdapter
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Suspends until getProfile completes, so it must be called from a coroutine, and every later step
 * waits on that result.
 */
internal suspend fun ProfileEditActivity.initializeProfile() {
    viewModel.getProfile().onSuccess {
        // The adapter supplies three things used below: the items list that is rebuilt, the
        // context that resolves each row's label string, and the three event flows that are
        // subscribed at the end.
        adapter.also { adp ->
            adp.items.apply {
                // Clearing first means a repeat call replaces the rows instead of appending a
                // second set. If savedProfile is null the list is left empty, but the adapter is
                // still notified and the streams are still subscribed.
                clear()
                // The rows are read from savedProfile, not from the value that onSuccess receives,
                // so they show whatever the view model stored there.
                val savedProfile = viewModel.savedProfile

                // Builds fifteen rows in a fixed order, following the isEditable keys from "name"
                // through "introduction". In each row searchScope takes the localized label and
                // contactScope the current field value. Both are wrapped in MutableLiveData, so a
                // row can be observed and changed after it is built.
                addAll(
                    savedProfile?.let {
                        // Name and Pelnorel ID always get isNavigable = true. Every other row
                        // takes isToggleable from isEditable with the field key and isNavigable
                        // from the same key plus "_priv".
                        listOf(
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.name)),
                                contactScope = MutableLiveData(it.name),
                                scope = MutableLiveData(
                                    when (it.allowSearch) {
                                        // The name row's scope comes from allowSearch rather than
                                        // from a scope field: true gives PUBLIC, and any other
                                        // value gives CONTACT. The Pelnorel ID row below is fixed
                                        // at CONTACT, and its editable key is "cwid".
                                        true -> Profile.Scope.PUBLIC
                                        else -> Profile.Scope.CONTACT
                                    }
                                ),
                                isToggleable = it.isEditable("name"),
                                isNavigable = true,
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.pelnorel_id)),
                                contactScope = MutableLiveData(it.pelnorelId),
                                scope = MutableLiveData(Profile.Scope.CONTACT),
                                isToggleable = it.isEditable("cwid"),
                                isNavigable = true,
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.profile_setting_orgnametip)),
                                contactScope = MutableLiveData(it.organizationName),
                                scope = MutableLiveData(it.organizationNameScope),
                                isToggleable = it.isEditable("orgname"),
                                isNavigable = it.isEditable("orgname_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.profile_setting_departmenttip)),
                                contactScope = MutableLiveData(it.department),
                                scope = MutableLiveData(it.departmentScope),
                                isToggleable = it.isEditable("department"),
                                isNavigable = it.isEditable("department_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.profile_setting_titletip)),
                                contactScope = MutableLiveData(it.title),
                                scope = MutableLiveData(it.titleScope),
                                isToggleable = it.isEditable("title"),
                                isNavigable = it.isEditable("title_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.profile_setting_addresstip)),
                                contactScope = MutableLiveData(it.address),
                                scope = MutableLiveData(it.addressScope),
                                isToggleable = it.isEditable("address"),
                                isNavigable = it.isEditable("address_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.url)),
                                contactScope = MutableLiveData(it.url),
                                scope = MutableLiveData(it.urlScope),
                                isToggleable = it.isEditable("url"),
                                isNavigable = it.isEditable("url_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.mailaddress)),
                                contactScope = MutableLiveData(it.email),
                                scope = MutableLiveData(it.emailScope),
                                isToggleable = it.isEditable("email"),
                                isNavigable = it.isEditable("email_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.tel_company)),
                                contactScope = MutableLiveData(it.telOrganization),
                                scope = MutableLiveData(it.telOrganizationScope),
                                isToggleable = it.isEditable("tel_organization"),
                                isNavigable = it.isEditable("tel_organization_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.tel_extension)),
                                contactScope = MutableLiveData(it.telExtension),
                                scope = MutableLiveData(it.telExtensionScope),
                                isToggleable = it.isEditable("tel_extension"),
                                isNavigable = it.isEditable("tel_extension_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.tel_mobile)),
                                contactScope = MutableLiveData(it.telMobile),
                                scope = MutableLiveData(it.telMobileScope),
                                isToggleable = it.isEditable("tel_mobile"),
                                isNavigable = it.isEditable("tel_mobile_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.facebook)),
                                contactScope = MutableLiveData(it.facebook),
                                scope = MutableLiveData(it.facebookScope),
                                isToggleable = it.isEditable("facebook"),
                                isNavigable = it.isEditable("facebook_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.x)),
                                contactScope = MutableLiveData(it.twitter),
                                scope = MutableLiveData(it.twitterScope),
                                isToggleable = it.isEditable("twitter"),
                                isNavigable = it.isEditable("twitter_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.skype)),
                                contactScope = MutableLiveData(it.skype),
                                scope = MutableLiveData(it.skypeScope),
                                isToggleable = it.isEditable("skype"),
                                isNavigable = it.isEditable("skype_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                searchScope = MutableLiveData(adp.context.getString(R.string.introduction)),
                                contactScope = MutableLiveData(it.introduction),
                                scope = MutableLiveData(it.introductionScope),
                                isToggleable = it.isEditable("introduction"),
                                isNavigable = it.isEditable("introduction_priv"),
                            )
                        )
                    } ?: emptyList()
                )
            }
            // The items list was changed in place, so the adapter is told to redraw every row.
            // This call must come after addAll.
            adp.notifyDataSetChanged()
            // Each stream is collected in lifecycleScope until the activity is destroyed. An
            // exception thrown by a handler reaches catch, which passes it to the matching error
            // handler. That stream then completes, and its later events are no longer handled.
            // Each call to this function starts three new collectors.
            adp.scopeEvents.asSharedFlow().onEach(::handleScopeEvent).catch(::handleScopeError)
                .launchIn(lifecycleScope)
            adp.itemEvents.asSharedFlow().onEach(::handleItemEvent).catch(::handleItemError)
                .launchIn(lifecycleScope)
            adp.contactEvents.asSharedFlow().onEach(::handleContactEvent).catch(::handleContactError)
                .launchIn(lifecycleScope)
        }

        // This is set only on success, after the list and the subscriptions are in place. The
        // failure path finishes the activity without touching it.
        binding.setIsProcessing(true)
    }.onFailure {
        // A null message or class name is sent as an empty string. canonicalName is null for
        // anonymous and local classes.
        tracker.reportError(
            className = "ProfileEditActivity",
            methodName = "initializeProfile",
            errorMessage = it.message ?: "",
            exceptionClassName = it.javaClass.canonicalName ?: "",
        )
        logger.logWithError(ProfileEditActivity.TAG, it, true)
        showNotice(false, R.string.raise_error)
        // Without a profile there are no rows to edit, so the screen is closed after the error
        // notice is shown.
        finish()
    }
}
