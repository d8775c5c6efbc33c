/*
 * Decodes the onboarding status payload and converts it into the domain FtuxStatus. Each step's
 * order and key are carried over, and its status string is matched against the values of the
 * status enum.
 */
package com.pelnorel.android.repository.datasource.ftux

import com.pelnorel.android.domain.ftux.FtuxStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FtuxStatusResponse constructor(
    @SerialName("is_ftux_target") val isFtuxTarget: Boolean,
    val steps: List<StepResponse>,
) {
    @Serializable
    data class StepResponse(
        val order: Int,
        val key: String,
        val status: String,
    )

    /**
     * Steps keep the response's list order; the order field is copied as is and is not used for
     * sorting.
     */
    fun toFtuxStatus(): FtuxStatus =
        FtuxStatus(
            steps.map { step ->
                // Unknown status values fall back to DONE.
                val status = FtuxStatus.Step.Status.values().firstOrNull { it.value == step.status }
                    ?: FtuxStatus.Step.Status.DONE
                FtuxStatus.Step(
                    step.order,
                    step.key,
                    status,
                )
            },
            isFtuxTarget,
        )
}
