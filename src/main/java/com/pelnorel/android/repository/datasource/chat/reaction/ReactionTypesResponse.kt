/*
 * Maps the reaction type JSON, decoded with kotlinx.serialization, onto two lists of type and
 * caption entries and the maximum reaction count. None of the fields has a default, so each must
 * be present.
 */
package com.pelnorel.android.repository.datasource.chat.reaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReactionTypesResponse(

    /**
     * Preset にあるReactionの一覧
     */
    @SerialName("preset_reaction_types")
    val presetReactionTypes: List<ReactionTypeResponse>,

    /**
     * 選択できる全てのReactionの一覧
     */
    @SerialName("all_reaction_types")
    val allReactionTypes: List<ReactionTypeResponse>,

    /**
     * リアクションの最大数
     */
    @SerialName("max_reaction_types")
    val maxReactionTypes: Int

) {
    /**
     * These fields have no SerialName, so their JSON keys are the property names.
     */
    @Serializable
    data class ReactionTypeResponse(
        /** typeは必須 */
        val type: String,
        /** captionは必須 */
        val caption: String
    )
}
