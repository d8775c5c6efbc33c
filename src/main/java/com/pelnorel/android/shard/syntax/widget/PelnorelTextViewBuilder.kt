/*
 * Extension functions that render syntax tokens into a PelnorelTextView's SpannableStringBuilder,
 * each appending plain text or a one-character placeholder and then attaching spans to what it
 * appended. Avatar-style tokens (icon, icon plus name, reply, mention) share one flow: read a
 * bitmap from a cache reached by casting down service, repository and data source, set an image
 * span on a hit, or on a miss set a loading span, fetch the user with a blocking call and record
 * an AvatarSource in the view's avatarSources. User lookups run through runBlocking and block the
 * calling thread until they finish. buildTokens is separate: it inflates a layout and fills it
 * with the tokens' plain string forms.
 */
package com.pelnorel.android.shard.syntax.widget

import com.pelnorel.android.shard.util.CwDateUtilsImpl
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxIconBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxMentionBitmapCacheDataSourceImpl
import com.pelnorel.android.datasource.local.cache.bitmap.SyntaxReplyBitmapCacheDataSourceImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxIconBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxMentionBitmapCacheRepositoryImpl
import com.pelnorel.android.repository.datasource.cache.bitmap.SyntaxReplyBitmapCacheRepositoryImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxIconBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxMentionBitmapCacheServiceImpl
import com.pelnorel.android.shard.application.cache.bitmap.SyntaxReplyBitmapCacheServiceImpl
import com.pelnorel.android.shard.di.GetUserByIdUseCaseEntryPoint
import com.pelnorel.android.shard.di.SyntaxIconBitmapCacheServiceEntryPoint
import com.pelnorel.android.shard.di.SyntaxMentionBitmapCacheServiceEntryPoint
import com.pelnorel.android.shard.di.SyntaxReplyBitmapCacheServiceEntryPoint
import com.pelnorel.android.shard.legacy.databinding.CwViewTextBinding
import com.pelnorel.android.shard.syntax.span.CenteredImageSpan
import com.pelnorel.android.shard.syntax.span.InternalLinkSpan
import com.pelnorel.android.shard.syntax.span.LoadingSpan
import com.pelnorel.syntax.domain.model.stringifier.tokenToString
import com.pelnorel.syntax.domain.model.token.Emoticon
import com.pelnorel.syntax.domain.model.token.Emoticon.Value.*
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.Tokens
import dagger.hilt.android.EntryPointAccessors
import app.params.ComposeHelpers
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.runBlocking
import java.io.IOException
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Appends the timestamp, read as epoch seconds, formatted in the device's default time zone; a
 * null timestamp appends nothing. Example: 90 becomes Instant.ofEpochMilli(90000), 00:01:30 UTC,
 * then shown as local time.
 */
fun Token.Value.Date.appendDate(builder: SpannableStringBuilder, context: InflationContext) {
    val date = value.timestamp ?: return
    // context.cwDateUtils must be a CwDateUtilsImpl, or the cast throws ClassCastException before
    // anything is appended.
    val formatter = (context.cwDateUtils as CwDateUtilsImpl).getDateTimeFormatter()
    val dateString = try {
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(date * 1000),
            ZoneId.systemDefault()
        ).format(formatter)
    } catch (e: DateTimeException) {
        // A value outside LocalDateTime's range falls back to the raw seconds as plain digits, so
        // the token still produces text.
        date.toString()
    }
    builder.append(dateString)
}

/**
 * Appends localized text for a dtext key. nickname_suffix is handled by locale; any other key is
 * resolved by name to a string resource, first the variant built by ComposeHelpers.concatTwo from
 * the key and genderedKey, then the plain key.
 */
fun Token.Value.Dtext.appendDtext(
    builder: SpannableStringBuilder,
    context: InflationContext,
    genderedKey: String?
) {
    val dtext = value
    if (dtext.key == "nickname_suffix") {
        // Japanese locales get the honorific appended directly; others get a single space.
        val suffix = if (context.localeProvider.isJapanese) {
            "さん"
        } else {
            " "
        }
        builder.append(suffix)
    } else {
        val androidContext = context.context
        // getIdentifier returns 0 when no resource has that name, so 0 means not found; a null
        // genderedKey starts at 0 and goes straight to the plain-key lookup.
        var resourceId = if (genderedKey != null) {
            androidContext.resources.getIdentifier(
                ComposeHelpers.concatTwo(dtext.key, genderedKey),
                "string",
                androidContext.packageName
            )
        } else {
            0
        }
        if (resourceId == 0) {
            resourceId = androidContext.resources.getIdentifier(
                dtext.key,
                "string",
                androidContext.packageName
            )
        }
        // When neither name exists the token appends nothing at all.
        if (resourceId != 0) {
            builder.append(androidContext.getString(resourceId))
        }
    }
}

/**
 * Appends the emoticon's localized label and covers exactly that label with a CenteredImageSpan of
 * its animated drawable, so the label is the text behind the picture. Both when blocks must list
 * the same values; a value missing from the first throws IllegalArgumentException before the
 * builder is touched, so adding a new emoticon means updating both.
 */
fun Token.Value.Emoticon.appendEmoticon(
    context: Context,
    view: PelnorelTextView,
    value: Emoticon.Value
) {
    view.apply {
        val resourceName = when (value) {
            SMILE -> "emo_smile_anim"
            SAD -> "emo_sad_anim"
            MORE_SMILE -> "emo_more_smile_anim"
            LUCKY -> "emo_lucky_anim"
            SURPRISE -> "emo_surprise_anim"
            WINK -> "emo_wink_anim"
            TEARS -> "emo_tears_anim"
            SWEAT -> "emo_sweat_anim"
            MUMU -> "emo_mumu_anim"
            KISS -> "emo_kiss_anim"
            TONGUEOUT -> "emo_tongueout_anim"
            BLUSH -> "emo_blush_anim"
            WONDER -> "emo_wonder_anim"
            SNOOZE -> "emo_snooze_anim"
            LOVE -> "emo_love_anim"
            GRIN -> "emo_grin_anim"
            TALK -> "emo_talk_anim"
            YAWN -> "emo_yawn_anim"
            PUKE -> "emo_puke_anim"
            IKEMEN -> "emo_ikemen_anim"
            OTAKU -> "emo_otaku_anim"
            NINMARI -> "emo_ninmari_anim"
            NOD -> "emo_nod_anim"
            SHAKE -> "emo_shake_anim"
            WRY_SMILE -> "emo_wry_smile_anim"
            WHEW -> "emo_whew_anim"
            CLAP -> "emo_clap_anim"
            BOW -> "emo_bow_anim"
            ROGER -> "emo_roger_anim"
            MUSCLE -> "emo_muscle_anim"
            DANCE -> "emo_dance_anim"
            KOMANECHI -> "emo_komanechi_anim"
            DEVIL -> "emo_devil_anim"
            STAR -> "emo_star_anim"
            HEART -> "emo_heart_anim"
            FLOWER -> "emo_flower_anim"
            CRACKER -> "emo_cracker_anim"
            CAKE -> "emo_cake_anim"
            COFFEE -> "emo_coffee_anim"
            BEER -> "emo_beer_anim"
            HANDSHAKE -> "emo_handshake_anim"
            YES -> "emo_yes_anim"
            GOGO -> "emo_gogo_anim"
            EC14 -> "emo_ceo_anim"
            THINK -> "emo_think_anim"
            PLEASE -> "emo_please_anim"
            ANGER -> "emo_anger_anim"
            QUICK -> "emo_quick_anim"
            LIGHTBULB -> "emo_lightbulb_anim"
            EAT -> "emo_eat_anim"
            else -> throw IllegalArgumentException("Invalid value")
        }
        // getEmoticonDrawable and builder are members of the PelnorelTextView reached through
        // apply.
        val drawable = getEmoticonDrawable(resourceName)
        val emoticon = context.getString(
            when (value) {
                SMILE -> R.string.emoticon_smile
                SAD -> R.string.emoticon_sad
                MORE_SMILE -> R.string.emoticon_more_smile
                LUCKY -> R.string.emoticon_lucky
                SURPRISE -> R.string.emoticon_surprise
                WINK -> R.string.emoticon_wink
                TEARS -> R.string.emoticon_tears
                SWEAT -> R.string.emoticon_sweat
                MUMU -> R.string.emoticon_mumu
                KISS -> R.string.emoticon_kiss
                TONGUEOUT -> R.string.emoticon_tongueout
                BLUSH -> R.string.emoticon_blush
                WONDER -> R.string.emoticon_wonder
                SNOOZE -> R.string.emoticon_snooze
                LOVE -> R.string.emoticon_love
                GRIN -> R.string.emoticon_grin
                TALK -> R.string.emoticon_talk
                YAWN -> R.string.emoticon_yawn
                PUKE -> R.string.emoticon_puke
                IKEMEN -> R.string.emoticon_ikemen
                OTAKU -> R.string.emoticon_otaku
                NINMARI -> R.string.emoticon_ninmari
                NOD -> R.string.emoticon_nod
                SHAKE -> R.string.emoticon_shake
                WRY_SMILE -> R.string.emoticon_wry_smile
                WHEW -> R.string.emoticon_whew
                CLAP -> R.string.emoticon_clap
                BOW -> R.string.emoticon_bow
                ROGER -> R.string.emoticon_roger
                MUSCLE -> R.string.emoticon_muscle
                DANCE -> R.string.emoticon_dance
                KOMANECHI -> R.string.emoticon_komanechi
                DEVIL -> R.string.emoticon_devil
                STAR -> R.string.emoticon_star
                HEART -> R.string.emoticon_heart
                FLOWER -> R.string.emoticon_flower
                CRACKER -> R.string.emoticon_cracker
                CAKE -> R.string.emoticon_cake
                COFFEE -> R.string.emoticon_coffee
                BEER -> R.string.emoticon_beer
                HANDSHAKE -> R.string.emoticon_handshake
                YES -> R.string.emoticon_yes
                GOGO -> R.string.emoticon_gogo
                EC14 -> R.string.emoticon_ec14
                THINK -> R.string.emoticon_think
                PLEASE -> R.string.emoticon_please
                ANGER -> R.string.emoticon_anger
                QUICK -> R.string.emoticon_quick
                LIGHTBULB -> R.string.emoticon_lightbulb
                EAT -> R.string.emoticon_eat
                else -> throw IllegalArgumentException("Invalid value")
            }
        )
        // The label is appended before the span is set because the span's range is measured back
        // from the new end.
        builder.append(emoticon)
        try {
            // Start is emoticon.length back from the end, covering only the label: with 10
            // characters already present and a 5-character label, the span runs from 10 to 15.
            builder.setSpan(
                CenteredImageSpan(drawable),
                builder.length - emoticon.length,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: IOException) {
        }
    }
}

/**
 * Appends a placeholder and puts the user's icon on it. A cached bitmap becomes an image span
 * straight away; on a miss the placeholder gets a loading span and an AvatarSource pairing that
 * span with the user id and avatar URL is added to avatarSources.
 */
fun Token.Value.PersonalIcon.appendPersonalIcon(context: Context, view: PelnorelTextView) {
    view.apply {
        // The spans below target builder.length - 1 until builder.length, the placeholder appended
        // here, so it must be appended before any of them are set.
        builder.append("a")
        val applicationContext = context.applicationContext
        val syntaxBitmapCacheService = EntryPointAccessors.fromApplication(
            applicationContext,
            SyntaxIconBitmapCacheServiceEntryPoint::class.java
        ).getSyntaxIconBitmapCacheService()

        // The casts require exactly these implementation classes at each layer; another
        // implementation throws ClassCastException, which is not caught because the casts sit
        // outside the try.
        val bitmap = (((syntaxBitmapCacheService as SyntaxIconBitmapCacheServiceImpl).repository as
            SyntaxIconBitmapCacheRepositoryImpl).dataSource as SyntaxIconBitmapCacheDataSourceImpl).cache
            .get(value.userId)
        try {
            if (bitmap != null) {
                addImageSpan(
                    BitmapDrawable(context.resources, bitmap),
                    start = builder.length - 1,
                    end = builder.length
                )
            } else {
                val span = addLoadingSpan(2, builder.length - 1, builder.length)
                // runBlocking blocks the current thread until execute returns, so every cache miss
                // waits for the user lookup before rendering continues.
                val user = runBlocking {
                    EntryPointAccessors.fromApplication(
                        context.applicationContext,
                        GetUserByIdUseCaseEntryPoint::class.java
                    ).getUserByIdUseCase().execute(value.userId)
                }
                avatarSources.add(
                    PelnorelTextView.AvatarSource(
                        loadingSpan = span,
                        accountId = value.userId,
                        avatarUrl = user.avatarUrl
                    )
                )
            }
        } catch (e: Throwable) {
            // Any failure, including from the lookup, still leaves the placeholder with a loading
            // span, but no AvatarSource is recorded for it.
            addLoadingSpan(2, builder.length - 1, builder.length)
        }
    }
}

/**
 * Same placeholder and cache flow as appendPersonalIcon, followed by the user's name. The user is
 * fetched on every call, hit or miss, because the name is always needed; that fetch is outside the
 * try, so its failure propagates to the caller instead of falling back to a loading span.
 */
fun Token.Value.PersonalIconName.appendPersonalIconName(context: Context, view: PelnorelTextView) {
    view.apply {
        builder.append("a")
        val applicationContext = context.applicationContext
        val syntaxBitmapCacheService = EntryPointAccessors.fromApplication(
            applicationContext,
            SyntaxIconBitmapCacheServiceEntryPoint::class.java
        ).getSyntaxIconBitmapCacheService()
        val bitmap = (((syntaxBitmapCacheService as SyntaxIconBitmapCacheServiceImpl).repository as
            SyntaxIconBitmapCacheRepositoryImpl).dataSource as SyntaxIconBitmapCacheDataSourceImpl).cache
            .get(value.userId)
        // Fetched before the try so both the avatar URL and the later name use the same user
        // result.
        val user = runBlocking {
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                GetUserByIdUseCaseEntryPoint::class.java
            ).getUserByIdUseCase().execute(value.userId)
        }

        try {
            if (bitmap != null) {
                addImageSpan(
                    BitmapDrawable(context.resources, bitmap),
                    start = builder.length - 1,
                    end = builder.length
                )
            } else {
                val span = addLoadingSpan(2, builder.length - 1, builder.length)
                avatarSources.add(
                    PelnorelTextView.AvatarSource(
                        loadingSpan = span,
                        accountId = value.userId,
                        avatarUrl = user.avatarUrl
                    )
                )
            }
        } catch (e: Throwable) {
            addLoadingSpan(2, builder.length - 1, builder.length)
        }

        // The name is appended only after the icon span is set, so builder.length - 1 above still
        // pointed at the placeholder rather than the name's last character.
        builder.append(user.name)
    }
}

/**
 * Appends only the user's name from a blocking lookup; no icon, span or fallback, and a failing
 * lookup propagates to the caller.
 */
fun Token.Value.PersonalName.appendPersonalName(builder: SpannableStringBuilder, context: Context) {
    val applicationContext = context.applicationContext
    val name = runBlocking {
        EntryPointAccessors.fromApplication(
            applicationContext,
            GetUserByIdUseCaseEntryPoint::class.java
        ).getUserByIdUseCase().execute(value.userId)
    }.name
    builder.append(name)
}

/**
 * Reply marker: same placeholder and cache flow keyed by toUserId, using the reply bitmap cache;
 * with withLink the placeholder also becomes an InternalLinkSpan to the replied message.
 */
fun Token.Value.Reply.appendReply(
    context: Context,
    view: PelnorelTextView,
    withLink: Boolean
) {
    view.apply {
        val applicationContext = context.applicationContext
        val syntaxReplyBitmapCacheService = EntryPointAccessors.fromApplication(
            applicationContext,
            SyntaxReplyBitmapCacheServiceEntryPoint::class.java
        ).getSyntaxReplyBitmapCacheService()
        builder.append("a")
        // The token value is captured here so the link span below uses the same reply ids.
        val reply = value
        val bitmap = (((syntaxReplyBitmapCacheService as SyntaxReplyBitmapCacheServiceImpl).repository as
            SyntaxReplyBitmapCacheRepositoryImpl).dataSource as SyntaxReplyBitmapCacheDataSourceImpl).cache
            .get(reply.toUserId)

        try {
            if (bitmap != null) {
                addImageSpan(
                    BitmapDrawable(context.resources, bitmap),
                    start = builder.length - 1,
                    end = builder.length
                )
            } else {
                val span = addLoadingSpan(1, builder.length - 1, builder.length)
                val user = runBlocking {
                    EntryPointAccessors
                        .fromApplication(context.applicationContext, GetUserByIdUseCaseEntryPoint::class.java)
                        .getUserByIdUseCase()
                        .execute(value.toUserId)
                }
                avatarSources.add(
                    PelnorelTextView.AvatarSource(
                        loadingSpan = span,
                        accountId = value.toUserId,
                        avatarUrl = user.avatarUrl
                    )
                )
            }
        } catch (e: Throwable) {
            // A failure still leaves a loading span, and the link span below is added regardless
            // because it sits after the try.
            addLoadingSpan(1, builder.length - 1, builder.length)
        }
        // Ids are written as base-10 strings, so toRoomId 42 becomes "42"; the link covers the
        // same single character as the image or loading span.
        if (withLink) {
            builder.setSpan(
                InternalLinkSpan(
                    roomId = reply.toRoomId.toString(10),
                    messageId = reply.toMessageId.toString(10),
                    isReply = true
                ),
                builder.length - 1,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
/**
 * Mention marker: same placeholder flow keyed by toUserId, using the mention bitmap cache and its
 * own loading span argument.
 */
fun Token.Value.To.appendTo(context: Context, view: PelnorelTextView) {
    view.apply {
        builder.append("a")
        val applicationContext = context.applicationContext
        val syntaxMentionBitmapCacheService = EntryPointAccessors.fromApplication(
            applicationContext,
            SyntaxMentionBitmapCacheServiceEntryPoint::class.java
        ).getSyntaxMentionBitmapCacheService()
        val bitmap = (((syntaxMentionBitmapCacheService as SyntaxMentionBitmapCacheServiceImpl).repository as
            SyntaxMentionBitmapCacheRepositoryImpl).dataSource as SyntaxMentionBitmapCacheDataSourceImpl).cache
            .get(value.toUserId)
        try {
            if (bitmap != null) {
                addImageSpan(
                    BitmapDrawable(context.resources, bitmap),
                    start = builder.length - 1,
                    end = builder.length
                )
            } else {
                val span = addLoadingSpan(0, builder.length - 1, builder.length)
                val user = runBlocking {
                    EntryPointAccessors.fromApplication(
                        context.applicationContext,
                        GetUserByIdUseCaseEntryPoint::class.java
                    ).getUserByIdUseCase().execute(value.toUserId)
                }
                avatarSources.add(
                    PelnorelTextView.AvatarSource(
                        loadingSpan = span,
                        accountId = value.toUserId,
                        avatarUrl = user.avatarUrl
                    )
                )
            }
        } catch (e: Throwable) {
            addLoadingSpan(0, builder.length - 1, builder.length)
        }
    }
}

/**
 * No user is involved, so the placeholder only gets a LoadingSpan: no cache lookup, blocking fetch
 * or AvatarSource.
 */
fun Token.Value.ToAll.appendToAll(builder: SpannableStringBuilder, context: Context) {
    builder.append("a")
    builder.setSpan(
        LoadingSpan(context, 3),
        builder.length - 1,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Inflates the text layout with no parent and fills its PelnorelTextView's builder with each
 * token's tokenToString output, joined with no separator, then calls applyText. None of the append
 * helpers above run on this path, so the builder receives plain strings only, and an empty token
 * list appends an empty string.
 */
fun Tokens.buildTokens(context: Context): CwViewTextBinding {
    return CwViewTextBinding.inflate(LayoutInflater.from(context), null).apply {
        val builder = textView.builder
        builder.append(tokens.map { it.tokenToString() }.joinToString(separator = ""))
        textView.applyText()
    }
}
