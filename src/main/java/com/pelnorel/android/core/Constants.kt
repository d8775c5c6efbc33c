/*
 * Maps icon names to image file names and splits the map into two parallel arrays. The linked map
 * keeps insertion order, so keys[i] matches values[i], for example keys[0] "group" with values[0]
 * "ico_group.png", for all 17 entries.
 */
package com.pelnorel.android.core

object Constants {
    val keys: Array<String>
    val values: Array<String>

    init {
        val map = linkedMapOf(
            "group" to "ico_group.png",
            "check" to "ico_check.png",
            "document" to "ico_document.png",
            "meeting" to "ico_meeting.png",
            "event" to "ico_event.png",
            "project" to "ico_project.png",
            "business" to "ico_business.png",
            "study" to "ico_study.png",
            "security" to "ico_security.png",
            "star" to "ico_star.png",
            "idea" to "ico_idea.png",
            "heart" to "ico_heart.png",
            "magcup" to "ico_magcup.png",
            "beer" to "ico_beer.png",
            "music" to "ico_music.png",
            "sports" to "ico_sports.png",
            "travel" to "ico_travel.png",
        )
        keys = map.keys.toTypedArray()
        values = map.values.toTypedArray()
    }
}
