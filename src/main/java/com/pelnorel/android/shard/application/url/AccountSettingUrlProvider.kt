/*
 * Declares a contract with no members, which AccountSettingUrlProviderImpl implements.
 */
package com.pelnorel.android.shard.application.url

interface AccountSettingUrlProvider {
}
