/*
 * Lists the panel's emoticons as 49 enum entries, each pairing the code put into a message with a
 * string resource and a drawable resource. Callers reach entries through these properties or
 * through their declaration order.
 */
package com.pelnorel.android.feature.timeline.emoji

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.ecstudio.chatworkandroid.R

/**
 * The emoticons the emoji panel offers, in the order of the app's emoticon lists (Constants): the
 * text put in the message, its spoken name and its animation.
 */
enum class Emoji(
    val code: String,
    @StringRes val nameResId: Int,
    @DrawableRes val gifResId: Int,
) {
    /**
     * Declaration order is the ordinal: SMILE is 0 and YES, the last, is 48, so inserting or
     * moving an entry shifts the ordinals of all entries after it.
     */
    SMILE(":)", R.string.emoticon_smile, R.drawable.emo_smile_anim),
    SAD(":(", R.string.emoticon_sad, R.drawable.emo_sad_anim),
    MORE_SMILE(":D", R.string.emoticon_more_smile, R.drawable.emo_more_smile_anim),
    LUCKY("8-)", R.string.emoticon_lucky, R.drawable.emo_lucky_anim),
    SURPRISE(":o", R.string.emoticon_surprise, R.drawable.emo_surprise_anim),
    WINK(";)", R.string.emoticon_wink, R.drawable.emo_wink_anim),
    TEARS(";(", R.string.emoticon_tears, R.drawable.emo_tears_anim),
    SWEAT("(sweat)", R.string.emoticon_sweat, R.drawable.emo_sweat_anim),
    MUMU(":|", R.string.emoticon_mumu, R.drawable.emo_mumu_anim),
    KISS(":*", R.string.emoticon_kiss, R.drawable.emo_kiss_anim),
    TONGUEOUT(":p", R.string.emoticon_tongueout, R.drawable.emo_tongueout_anim),
    BLUSH("(blush)", R.string.emoticon_blush, R.drawable.emo_blush_anim),
    WONDER(":^)", R.string.emoticon_wonder, R.drawable.emo_wonder_anim),
    SNOOZE("|-)", R.string.emoticon_snooze, R.drawable.emo_snooze_anim),
    LOVE("(inlove)", R.string.emoticon_love, R.drawable.emo_love_anim),
    GRIN("]:)", R.string.emoticon_grin, R.drawable.emo_grin_anim),
    TALK("(talk)", R.string.emoticon_talk, R.drawable.emo_talk_anim),
    YAWN("(yawn)", R.string.emoticon_yawn, R.drawable.emo_yawn_anim),
    PUKE("(puke)", R.string.emoticon_puke, R.drawable.emo_puke_anim),
    /**
     * Resource names follow the entry name, not the code: IKEMEN's code is "(emo)", as MUSCLE's is
     * "(flex)" and KOMANECHI's is "(:/)".
     */
    IKEMEN("(emo)", R.string.emoticon_ikemen, R.drawable.emo_ikemen_anim),
    /**
     * "8-|" differs from LUCKY's "8-)" only in its last character.
     */
    OTAKU("8-|", R.string.emoticon_otaku, R.drawable.emo_otaku_anim),
    NINMARI(":#)", R.string.emoticon_ninmari, R.drawable.emo_ninmari_anim),
    NOD("(nod)", R.string.emoticon_nod, R.drawable.emo_nod_anim),
    SHAKE("(shake)", R.string.emoticon_shake, R.drawable.emo_shake_anim),
    /**
     * "(^^;)" contains WINK's ";)", and GRIN's "]:)" contains SMILE's ":)", so a text holding one
     * of these codes also holds another code inside it.
     */
    WRY_SMILE("(^^;)", R.string.emoticon_wry_smile, R.drawable.emo_wry_smile_anim),
    WHEW("(whew)", R.string.emoticon_whew, R.drawable.emo_whew_anim),
    CLAP("(clap)", R.string.emoticon_clap, R.drawable.emo_clap_anim),
    BOW("(bow)", R.string.emoticon_bow, R.drawable.emo_bow_anim),
    ROGER("(roger)", R.string.emoticon_roger, R.drawable.emo_roger_anim),
    MUSCLE("(flex)", R.string.emoticon_muscle, R.drawable.emo_muscle_anim),
    DANCE("(dance)", R.string.emoticon_dance, R.drawable.emo_dance_anim),
    KOMANECHI("(:/)", R.string.emoticon_komanechi, R.drawable.emo_komanechi_anim),
    GOGO("(gogo)", R.string.emoticon_gogo, R.drawable.emo_gogo_anim),
    THINK("(think)", R.string.emoticon_think, R.drawable.emo_think_anim),
    PLEASE("(please)", R.string.emoticon_please, R.drawable.emo_please_anim),
    QUICK("(quick)", R.string.emoticon_quick, R.drawable.emo_quick_anim),
    ANGER("(anger)", R.string.emoticon_anger, R.drawable.emo_anger_anim),
    DEVIL("(devil)", R.string.emoticon_devil, R.drawable.emo_devil_anim),
    LIGHTBULB("(lightbulb)", R.string.emoticon_lightbulb, R.drawable.emo_lightbulb_anim),
    STAR("(*)", R.string.emoticon_star, R.drawable.emo_star_anim),
    HEART("(h)", R.string.emoticon_heart, R.drawable.emo_heart_anim),
    /**
     * Code letters keep their case: "(F)" has a capital F, while "(h)" and "(y)" are lower case,
     * as is TONGUEOUT's ":p" against MORE_SMILE's ":D".
     */
    FLOWER("(F)", R.string.emoticon_flower, R.drawable.emo_flower_anim),
    CRACKER("(cracker)", R.string.emoticon_cracker, R.drawable.emo_cracker_anim),
    EAT("(eat)", R.string.emoticon_eat, R.drawable.emo_eat_anim),
    CAKE("(^)", R.string.emoticon_cake, R.drawable.emo_cake_anim),
    COFFEE("(coffee)", R.string.emoticon_coffee, R.drawable.emo_coffee_anim),
    BEER("(beer)", R.string.emoticon_beer, R.drawable.emo_beer_anim),
    HANDSHAKE("(handshake)", R.string.emoticon_handshake, R.drawable.emo_handshake_anim),
    /**
     * Every code here differs from every other, so a code maps back to at most one entry.
     */
    YES("(y)", R.string.emoticon_yes, R.drawable.emo_yes_anim);
}
