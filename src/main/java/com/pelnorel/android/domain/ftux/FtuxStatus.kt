package com.pelnorel.android.domain.ftux

/**
 * The server's FTUX status: the steps in response order, and whether the first-run flow is shown.
 */
data class FtuxStatus(
    val steps: List<Step>,
    val isShow: Boolean,
) {
    data class Step(
        val order: Int,
        val name: String,
        val status: Status,
    ) {
        enum class Status(val value: String) {
            READY("ready"),
            DONE("done"),
        }
    }
}
