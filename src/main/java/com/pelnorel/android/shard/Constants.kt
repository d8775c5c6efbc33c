/*
 * Holds the app's fixed lookup tables and server addresses in one singleton. The icon and emoticon
 * tables are parallel arrays: an entry belongs with the entries at the same index in its partner
 * arrays. Adding, removing or reordering an item therefore means editing every array of its group
 * in step. The address properties have custom getters that pass a literal through ServerSetting on
 * each read, so this object never caches them and they follow whatever ServerSetting returns at
 * that moment.
 */
package com.pelnorel.android.shard

import com.pelnorel.android.core.ServerSetting
import jp.ecstudio.chatworkandroid.R

object Constants {
    /**
     * Seventeen keys, index-aligned with presetIconFiles: key 0, "group", goes with
     * "ico_group.png", and key 16, "travel", goes with "ico_travel.png".
     */
    @JvmField
    val presetIconKeys = arrayOf(
            "group",
            "check",
            "document",
            "meeting",
            "event",
            "project",
            "business",
            "study",
            "security",
            "star",
            "idea",
            "heart",
            "magcup",
            "beer",
            "music",
            "sports",
            "travel"
    )

    /**
     * Each file name is "ico_" plus the key at the same index in presetIconKeys plus ".png", and
     * both arrays must keep the same length of 17.
     */
    @JvmField
    val presetIconFiles = arrayOf(
            "ico_group.png",
            "ico_check.png",
            "ico_document.png",
            "ico_meeting.png",
            "ico_event.png",
            "ico_project.png",
            "ico_business.png",
            "ico_study.png",
            "ico_security.png",
            "ico_star.png",
            "ico_idea.png",
            "ico_heart.png",
            "ico_magcup.png",
            "ico_beer.png",
            "ico_music.png",
            "ico_sports.png",
            "ico_travel.png"
    )

    /**
     * Forty-nine text shortcuts, index-aligned with emoticonAnimations and emoticonStringIds; for
     * example ":)" at 0 pairs with "emo_smile_anim" and R.string.emoticon_smile, and "(y)" at 48
     * pairs with "emo_yes_anim" and R.string.emoticon_yes.
     */
    @JvmField
    val emoticonTexts = arrayOf(
            ":)",
            ":(",
            ":D",
            "8-)",
            ":o",
            ";)",
            ";(",
            "(sweat)",
            ":|",
            ":*",
            ":p",
            "(blush)",
            ":^)",
            "|-)",
            "(inlove)",
            "]:)",
            "(talk)",
            "(yawn)",
            "(puke)",
            "(emo)",
            "8-|",
            ":#)",
            "(nod)",
            "(shake)",
            "(^^;)",
            "(whew)",
            "(clap)",
            "(bow)",
            "(roger)",
            "(flex)",
            "(dance)",
            "(:/)",
            "(gogo)",
            "(think)",
            "(please)",
            "(quick)",
            "(anger)",
            "(devil)",
            "(lightbulb)",
            "(*)",
            "(h)",
            "(F)",
            "(cracker)",
            "(eat)",
            "(^)",
            "(coffee)",
            "(beer)",
            "(handshake)",
            "(y)"
    )

    /**
     * Animation names, one for each entry of emoticonTexts at the same index; a name does not
     * always echo its text, as "(flex)" at 29 maps to "emo_muscle_anim".
     */
    @JvmField
    val emoticonAnimations = arrayOf(
            "emo_smile_anim",
            "emo_sad_anim",
            "emo_more_smile_anim",
            "emo_lucky_anim",
            "emo_surprise_anim",
            "emo_wink_anim",
            "emo_tears_anim",
            "emo_sweat_anim",
            "emo_mumu_anim",
            "emo_kiss_anim",
            "emo_tongueout_anim",
            "emo_blush_anim",
            "emo_wonder_anim",
            "emo_snooze_anim",
            "emo_love_anim",
            "emo_grin_anim",
            "emo_talk_anim",
            "emo_yawn_anim",
            "emo_puke_anim",
            "emo_ikemen_anim",
            "emo_otaku_anim",
            "emo_ninmari_anim",
            "emo_nod_anim",
            "emo_shake_anim",
            "emo_wry_smile_anim",
            "emo_whew_anim",
            "emo_clap_anim",
            "emo_bow_anim",
            "emo_roger_anim",
            "emo_muscle_anim",
            "emo_dance_anim",
            "emo_komanechi_anim",
            "emo_gogo_anim",
            "emo_think_anim",
            "emo_please_anim",
            "emo_quick_anim",
            "emo_anger_anim",
            "emo_devil_anim",
            "emo_lightbulb_anim",
            "emo_star_anim",
            "emo_heart_anim",
            "emo_flower_anim",
            "emo_cracker_anim",
            "emo_eat_anim",
            "emo_cake_anim",
            "emo_coffee_anim",
            "emo_beer_anim",
            "emo_handshake_anim",
            "emo_yes_anim"
    )

    /**
     * Each id's suffix matches the animation name at the same index with "emo_" and "_anim"
     * removed, e.g. emoticon_muscle with emo_muscle_anim, which keeps the three emoticon arrays
     * easy to check against each other.
     */
    @JvmField
    val emoticonStringIds = arrayOf(
            R.string.emoticon_smile,
            R.string.emoticon_sad,
            R.string.emoticon_more_smile,
            R.string.emoticon_lucky,
            R.string.emoticon_surprise,
            R.string.emoticon_wink,
            R.string.emoticon_tears,
            R.string.emoticon_sweat,
            R.string.emoticon_mumu,
            R.string.emoticon_kiss,
            R.string.emoticon_tongueout,
            R.string.emoticon_blush,
            R.string.emoticon_wonder,
            R.string.emoticon_snooze,
            R.string.emoticon_love,
            R.string.emoticon_grin,
            R.string.emoticon_talk,
            R.string.emoticon_yawn,
            R.string.emoticon_puke,
            R.string.emoticon_ikemen,
            R.string.emoticon_otaku,
            R.string.emoticon_ninmari,
            R.string.emoticon_nod,
            R.string.emoticon_shake,
            R.string.emoticon_wry_smile,
            R.string.emoticon_whew,
            R.string.emoticon_clap,
            R.string.emoticon_bow,
            R.string.emoticon_roger,
            R.string.emoticon_muscle,
            R.string.emoticon_dance,
            R.string.emoticon_komanechi,
            R.string.emoticon_gogo,
            R.string.emoticon_think,
            R.string.emoticon_please,
            R.string.emoticon_quick,
            R.string.emoticon_anger,
            R.string.emoticon_devil,
            R.string.emoticon_lightbulb,
            R.string.emoticon_star,
            R.string.emoticon_heart,
            R.string.emoticon_flower,
            R.string.emoticon_cracker,
            R.string.emoticon_eat,
            R.string.emoticon_cake,
            R.string.emoticon_coffee,
            R.string.emoticon_beer,
            R.string.emoticon_handshake,
            R.string.emoticon_yes
    )

    /**
     * A get() property, not a stored value: each read calls ServerSetting.url again with this
     * literal.
     */
    val pelnorelUrl get() = ServerSetting.url("https://www.messenger.example/")
    val kcwUrl get() = ServerSetting.url("https://partner.carrier.example/")
    /**
     * Must match the host part of pelnorelUrl.
     */
    val pelnorelHost get() = ServerSetting.authority("www.messenger.example")
    /**
     * Holds the same host name as the kcwUrl literal, so the two literals must be changed
     * together.
     */
    val kcwHost get() = ServerSetting.authority("partner.carrier.example")
    @JvmField
    val emptyString = ""
    /**
     * Has no leading slash, unlike basePath.
     */
    @JvmField
    val gatewayPath = "gateway.php"
    // Path prefix of the web pages on pelnorelHost; it ends in the slash that page paths follow.
    val basePath = "/"
    val s3AppDataUrl get() = ServerSetting.url("https://appdata-bucket.storage.example/")
    /**
     * avatarUrl, coverUrl and iconUrl share one host and each ends in a slash, so a path joined
     * after them needs no separator of its own.
     */
    val avatarUrl get() = ServerSetting.url("https://appdata.messenger.example/avatar/")
    val coverUrl get() = ServerSetting.url("https://appdata.messenger.example/cover/")
    val iconUrl get() = ServerSetting.url("https://appdata.messenger.example/icon/")
    /**
     * A raw string literal that ends in an empty lang= query value, so the address is complete
     * only once a language value follows it.
     */
    val closeUrl get() = ServerSetting.url("""https://www.messenger.example/service/packages/messenger/close.php?lang=""")
}
