/*
 * Turns the reply to a batched profile request into a Profile and hands it to a suspended
 * coroutine through its CancellableContinuation. A non-success status or a reply without a "batch"
 * array resumes with a failure. Otherwise a Profile is first filled with defaults. It is then
 * changed in place by each usable batch entry, chosen by the entry's command name, and is finally
 * resumed as a success. Every path through invoke that returns normally resumes the continuation
 * exactly once. The callback is therefore meant to be invoked at most once, because a second
 * resume of the same continuation throws IllegalStateException.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.network.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlin.coroutines.resume

/**
 * Implements the function type (Status, JsonObject) -> Unit, so an instance can be passed wherever
 * a status-and-JSON response handler is expected; the continuation it owns is what the waiting
 * coroutine receives.
 */
class GetProfileBatchCallback(
    private val continuation: CancellableContinuation<Result<Profile>>,
    apiService: ApiServiceImpl
) : (Status, JsonObject) -> Unit {

    /**
     * A failed status is checked first so no parsing is attempted on an error reply; both early
     * exits resume with an IllegalStateException carrying the same message.
     */
    override fun invoke(status: Status, responseJson: JsonObject) {
        if (status.isNotSuccess) {
            continuation.resume(Result.failure(IllegalStateException("Batch request is failure")))
            return
        }

        // Baseline values: empty strings, CONTACT for every scope, INDIVIDUAL organization type
        // and null for the last argument. Any field that no successful batch entry touches is
        // returned with these values.
        val profile = Profile(
            "", "", false, "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT,
            "", "", Profile.Scope.CONTACT, Profile.OrganizationType.INDIVIDUAL, "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT,
            "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT, "", Profile.Scope.CONTACT, "",
            Profile.Scope.CONTACT, "", Profile.Scope.CONTACT, Profile.Scope.CONTACT, Profile.Scope.CONTACT, null
        )
        // A missing key or a value that is not a JSON array counts as failure. An empty array
        // passes, and the result is a success holding only the defaults.
        val batch = responseJson["batch"] as? JsonArray
        if (batch == null) {
            continuation.resume(Result.failure(IllegalStateException("Batch request is failure")))
            return
        }
        // Entries that are not objects, lack cmd, status or result, did not succeed, or have a JSON
        // null result are skipped silently. Entries are applied in array order, so a repeated
        // operation overwrites earlier values.
        batch.asSequence()
            .filter(GetProfileIsJsonObject)
            .map(GetProfileToJsonObject)
            .filter(GetProfileHasKeys)
            .map(GetProfileToBatchResult)
            .filter(GetProfileBatchResultSuccess)
            .filter { it.result !is JsonNull }
            .toList()
            .forEach {
                // Only JsonObject results are read by the branches below; a primitive or array
                // result for a known command is passed over.
                val batchResult = it.result
                // The command names the operation, and unrecognized names are ignored.
                when (it.command) {
                    "get_common_organization_info" -> if (batchResult is JsonObject) {
                        // The !! means a missing or null onm throws NullPointerException out of
                        // invoke, before the continuation is resumed.
                        batchResult.jsonObject.let { result ->
                            val onm = result["onm"]?.jsonPrimitive?.contentOrNull!!
                            // The flag is compared as a number, so 1 gives COMMON and 0 or 2 give
                            // INDIVIDUAL. A non-numeric value makes long throw
                            // NumberFormatException, and a missing key throws NullPointerException
                            // from !!.
                            val useCommon = (result["use_common"]!!.jsonPrimitive.long == 1L)

                            profile.commonOrganizationName = onm
                            profile.organizationType = if (useCommon) Profile.OrganizationType.COMMON else Profile.OrganizationType.INDIVIDUAL
                        }
                    }
                    "get_uneditable_profile_items" -> if (batchResult is JsonObject) {
                        // When items is absent, uneditableItems is set to null rather than left
                        // unchanged. A value that is not a list of strings makes
                        // decodeFromJsonElement throw.
                        batchResult.jsonObject.let { result ->
                            profile.uneditableItems = result["items"]?.let { items ->
                                Json.decodeFromJsonElement(ListSerializer(String.serializer()), items)
                            }
                        }
                    }
                    "get_detail_account_info" -> if (batchResult is JsonObject) {
                        // If account_dat is missing or not an object, no account field is changed.
                        // When it is present, every field below is overwritten, with "" or CONTACT
                        // used for absent keys.
                        batchResult.jsonObject.let { result ->
                            (result["account_dat"] as? JsonObject)?.let { account ->
                                profile.name = account["nm"]?.jsonPrimitive?.contentOrNull ?: ""
                                // An explicit JSON null for cwid, like an absent key, yields an
                                // empty id.
                                profile.pelnorelId = account["cwid"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull ?: ""
                                profile.introduction = account["intro"]?.jsonPrimitive?.contentOrNull ?: ""
                                // The CONTACT fallback applies only when the key is absent. A
                                // present key, even JSON null, is passed to
                                // Profile.Scope.findOrDefault, which picks the scope.
                                profile.introductionScope = account["intro_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.organizationName = account["onm"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.organizationNameScope = account["onm_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.department = account["dp"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.departmentScope = account["dp_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.title = account["tt"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.titleScope = account["tt_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.address = account["ad"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.addressScope = account["ad_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.url = account["url"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.urlScope = account["url_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.email = account["mail"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.emailScope = account["mail_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.telOrganization = account["otel"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.telOrganizationScope = account["otel_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.telExtension = account["etel"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.telExtensionScope = account["etel_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.telMobile = account["mtel"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.telMobileScope = account["mtel_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                //facebook
                                profile.facebook = account["fb"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.facebookScope = account["fb_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                //twitter
                                profile.twitter = account["tw"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.twitterScope = account["tw_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                //skype
                                profile.skype = account["sp"]?.jsonPrimitive?.contentOrNull ?: ""
                                profile.skypeScope = account["sp_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                // Avatar and cover carry only a visibility scope here, with no
                                // value of their own.
                                profile.avatarScope = account["av_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                                profile.coverScope = account["cv_priv"]?.let { Profile.Scope.findOrDefault(it.jsonPrimitive.contentOrNull) } ?: Profile.Scope.CONTACT
                            }
                        }
                    }
                    "get_setting" -> if (batchResult is JsonObject) {
                        // allow_search is true only when its content is exactly "1", from either
                        // the string "1" or the number 1. For example "0", "true" or an absent key
                        // give false, while a missing setting_data leaves the default false.
                        batchResult.jsonObject.let { result ->
                            (result["setting_data"] as? JsonObject)?.let { settingData ->
                                profile.allowSearch = settingData["allow_search"]?.jsonPrimitive?.contentOrNull == "1"
                            }
                        }
                    }
                }
            }
        // Success is returned even if no entry matched a known command, so callers cannot tell a
        // populated profile from pure defaults.
        continuation.resume(Result.success(profile))
    }
}
