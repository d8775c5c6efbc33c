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
 * Loads the profile, rebuilds every row from the saved copy and subscribes to the adapter's event
 * flows. If loading fails, it reports the error, shows a notice and closes the screen, because
 * there is nothing to edit.
 */
internal suspend fun ProfileEditActivity.initializeProfile() {
    viewModel.loadProfile().onSuccess {
        adapter.also { adp ->
            adp.items.apply {
                // The list is mutated in place, so it is cleared first to keep a repeat call from
                // stacking duplicate rows.
                clear()
                // When no saved profile is available, the list stays empty but the event flows
                // below are still subscribed.
                val savedProfile = viewModel.getSavedProfile()

                // The order of this list is the row order on screen. Each row pairs a label with
                // the current value and its visibility scope.
                addAll(
                    savedProfile?.let {
                        // Name and Pelnorel ID always get fixed = true. Every other row takes
                        // scopeResId from isEditable with the field key and fixed from the same
                        // key plus "_priv".
                        listOf(
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.name)),
                                text = MutableLiveData(it.name),
                                scope = MutableLiveData(
                                    when (it.isNamePublic) {
                                        // Only true yields PUBLIC; any other value falls through
                                        // to CONTACT.
                                        true -> Profile.Scope.PUBLIC
                                        else -> Profile.Scope.CONTACT
                                    }
                                ),
                                scopeResId = it.isEditable("name"),
                                fixed = true,
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.pelnorel_id)),
                                text = MutableLiveData(it.pelnorelId),
                                scope = MutableLiveData(Profile.Scope.CONTACT),
                                scopeResId = it.isEditable("cwid"),
                                fixed = true,
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.profile_setting_orgnametip)),
                                text = MutableLiveData(it.organizationName),
                                scope = MutableLiveData(it.organizationNameScope),
                                scopeResId = it.isEditable("orgname"),
                                fixed = it.isEditable("orgname_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.profile_setting_departmenttip)),
                                text = MutableLiveData(it.department),
                                scope = MutableLiveData(it.departmentScope),
                                scopeResId = it.isEditable("department"),
                                fixed = it.isEditable("department_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.profile_setting_titletip)),
                                text = MutableLiveData(it.title),
                                scope = MutableLiveData(it.titleScope),
                                scopeResId = it.isEditable("title"),
                                fixed = it.isEditable("title_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.profile_setting_addresstip)),
                                text = MutableLiveData(it.address),
                                scope = MutableLiveData(it.addressScope),
                                scopeResId = it.isEditable("address"),
                                fixed = it.isEditable("address_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.url)),
                                text = MutableLiveData(it.url),
                                scope = MutableLiveData(it.urlScope),
                                scopeResId = it.isEditable("url"),
                                fixed = it.isEditable("url_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.mailaddress)),
                                text = MutableLiveData(it.email),
                                scope = MutableLiveData(it.emailScope),
                                scopeResId = it.isEditable("email"),
                                fixed = it.isEditable("email_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.tel_company)),
                                text = MutableLiveData(it.telOrganization),
                                scope = MutableLiveData(it.telOrganizationScope),
                                scopeResId = it.isEditable("tel_organization"),
                                fixed = it.isEditable("tel_organization_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.tel_extension)),
                                text = MutableLiveData(it.telExtension),
                                scope = MutableLiveData(it.telExtensionScope),
                                scopeResId = it.isEditable("tel_extension"),
                                fixed = it.isEditable("tel_extension_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.tel_mobile)),
                                text = MutableLiveData(it.telMobile),
                                scope = MutableLiveData(it.telMobileScope),
                                scopeResId = it.isEditable("tel_mobile"),
                                fixed = it.isEditable("tel_mobile_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.facebook)),
                                text = MutableLiveData(it.facebook),
                                scope = MutableLiveData(it.facebookScope),
                                scopeResId = it.isEditable("facebook"),
                                fixed = it.isEditable("facebook_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.x)),
                                text = MutableLiveData(it.twitter),
                                scope = MutableLiveData(it.twitterScope),
                                scopeResId = it.isEditable("twitter"),
                                fixed = it.isEditable("twitter_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.skype)),
                                text = MutableLiveData(it.skype),
                                scope = MutableLiveData(it.skypeScope),
                                scopeResId = it.isEditable("skype"),
                                fixed = it.isEditable("skype_priv"),
                            ),
                            ProfileEditAdapter.ProfileEditItem(
                                value = MutableLiveData(adp.context.getString(R.string.introduction)),
                                text = MutableLiveData(it.introduction),
                                scope = MutableLiveData(it.introductionScope),
                                scopeResId = it.isEditable("introduction"),
                                fixed = it.isEditable("introduction_priv"),
                            )
                        )
                    } ?: emptyList()
                )
            }
            // The items were replaced directly on the backing list, so the adapter must be told
            // the whole data set changed.
            adp.notifyDataSetChanged()
            // Each collector lives in lifecycleScope and stops with the activity. An exception
            // from a handler reaches catch, which reports it and then ends that flow, so events
            // stop arriving until the next subscription.
            adp.scopeEvents.asSharedFlow().onEach(::handleScopeEvent).catch(::handleScopeError)
                .launchIn(lifecycleScope)
            adp.itemEvents.asSharedFlow().onEach(::handleItemEvent).catch(::handleItemError)
                .launchIn(lifecycleScope)
            adp.contactEvents.asSharedFlow().onEach(::handleContactEvent).catch(::handleContactError)
                .launchIn(lifecycleScope)
        }

        // Reached only on success, after the rows and collectors are in place.
        binding.setLoading(true)
    }.onFailure {
        // Both message and canonicalName can be null (canonicalName is null for anonymous or local
        // classes), so empty strings are sent instead.
        tracker.trackError(
            className = "ProfileEditActivity",
            methodName = "initializeProfile",
            message = it.message ?: "",
            exceptionName = it.javaClass.canonicalName ?: "",
        )
        logger.logWithError(ProfileEditActivity.TAG, it, true)
        showNotice(false, R.string.raise_error)
        finish()
    }
}
