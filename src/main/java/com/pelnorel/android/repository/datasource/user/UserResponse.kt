/*
 * Holds one user record decoded by kotlinx.serialization from a payload whose keys are short
 * codes, mapped onto readable property names. Every property is nullable and defaults to null, so
 * a payload that omits any key still decodes, leaving that field null.
 */
package com.pelnorel.android.repository.datasource.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserResponse(
    @SerialName("aid")
    val userId: Long? = null,
    @SerialName("gid")
    val groupId: Long? = null,
    @SerialName("mn")
    val mention: Long? = null,
    @SerialName("nm")
    val name: String? = null,
    @SerialName("nn")
    val nickname: String? = null,
    @SerialName("onm")
    val organization: String? = null,
    @SerialName("dp")
    val department: String? = null,
    @SerialName("tt")
    val title: String? = null,
    @SerialName("av")
        val avatarImage: String? = null,
    @SerialName("cwid")
    val pelnorelId: String? = null,
    val url: String? = null,
    @SerialName("ad")
    val address: String? = null,
    @SerialName("intro")
    val introduction: String? = null,
    @SerialName("mail")
    val mail: String? = null,
    @SerialName("otel")
    val officeTel: String? = null,
    @SerialName("etel")
    val extensionTel: String? = null,
    @SerialName("mtel")
    val cellularTel: String? = null,
    @SerialName("tw")
    val twitterId: String? = null,
    @SerialName("fb")
    val facebookId: String? = null,
    @SerialName("sp")
    val skypeId: String? = null,
    @SerialName("cv")
        val coverImage: String? = null,
    @SerialName("has_direct_chat")
    val hasDirectChat: Boolean? = null,
    @SerialName("is_deleted")
    val isTerminated: Boolean? = null
)
