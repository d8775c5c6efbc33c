package com.pelnorel.android.domain.ftux

/**
 * A first-run step; key is the step's name in the server's FTUX status.
 */
enum class FtuxStep(val key: String) {
    CONTACT_SUGGEST("contact_suggest"),
    CONTACT_INVITE("contact_invite"),
    SURVEY_QUESTION("survey_question"),
}
