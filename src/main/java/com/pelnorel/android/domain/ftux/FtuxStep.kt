package com.pelnorel.android.domain.ftux

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A first-run step; key is the step's name in the server's FTUX status.
 */
@Parcelize
enum class FtuxStep(val key: String) : Parcelable {
    CONTACT_SUGGEST("contact_suggest"),
    CONTACT_INVITE("contact_invite"),
    SURVEY_QUESTION("survey_question"),
}
