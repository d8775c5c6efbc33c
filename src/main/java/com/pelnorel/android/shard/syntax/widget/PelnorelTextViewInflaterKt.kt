/*
 * Turns a list of parsed message tokens into Android views, either as a full laid-out message or
 * as flattened short text. inflateTokens walks the tokens in order and appends inline tokens such
 * as text, links, mentions, dates and emoticons to the SpannableStringBuilder of a pending text
 * view. Before each block token (code, info, task, quote, preview, live, download, divider,
 * deleted) it calls flushBuilder, so pending text is placed above the block. flushBuilder styles
 * and places that text view by ctx.messageType, may create a wrapping layout that later content
 * goes into, and then swaps in a fresh text view binding. inflateTokensInto and appendPlainText
 * instead flatten every token into one text view, with appendStripped turning line breaks into
 * spaces and cutting long strings, and both paths recurse for the tokens nested in info, task and
 * quote blocks.
 */
@file:JvmName("PelnorelTextViewInflaterKt")

package com.pelnorel.android.shard.syntax.widget

import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.util.CwDateUtilsImpl
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.di.BuildConfigEntryPoint
import com.pelnorel.android.shard.di.FilePreviewEventNotifierEntryPoint
import com.pelnorel.android.shard.di.GetCurrentPlanUseCaseEntryPoint
import com.pelnorel.android.shard.di.GetUserByIdUseCaseEntryPoint
import com.pelnorel.android.shard.di.LiveStartEventNotifierEntryPoint
import com.pelnorel.android.shard.event.CwFilePreviewEvent
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.android.shard.legacy.databinding.CwViewDeletedChatBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewInfoBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewInfoInnerBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewPreviewBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewQuoteBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewRawTextWarningBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewSystemUserAutoCreatedBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewTaskMetaBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewTextBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewTitleBinding
import com.pelnorel.android.shard.syntax.span.DownloadSpan
import com.pelnorel.android.shard.syntax.span.ExternalLinkSpan
import com.pelnorel.android.shard.syntax.span.InternalLinkSpan
import com.pelnorel.android.shard.syntax.span.InvitationLinkSpan
import com.pelnorel.android.shard.syntax.span.MailLinkSpan
import com.pelnorel.android.shard.syntax.span.TelLinkSpan
import com.pelnorel.android.shard.ui.notifier.LiveStartEventNotifier
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.syntax.domain.model.stringifier.invitationLinkToString
import com.pelnorel.syntax.domain.model.stringifier.liveLinkToString
import com.pelnorel.syntax.domain.model.stringifier.messageLinkToString
import com.pelnorel.syntax.domain.model.stringifier.quickReplyToString
import com.pelnorel.syntax.domain.model.stringifier.roomLinkToString
import com.pelnorel.syntax.domain.model.token.Code
import com.pelnorel.syntax.domain.model.token.Info
import com.pelnorel.syntax.domain.model.token.InvitationLink
import com.pelnorel.syntax.domain.model.token.MessageLink
import com.pelnorel.syntax.domain.model.token.MessageQuote
import com.pelnorel.syntax.domain.model.token.RoomLink
import com.pelnorel.syntax.domain.model.token.Task
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenDepthLimitOver
import dagger.hilt.android.EntryPointAccessors
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.regex.PatternSyntaxException
import kotlin.jvm.internal.Ref
import kotlin.math.floor

/**
 * Message types whose text blocks flushBuilder centers, greys out and sets to 14sp, unless the
 * call is compact.
 */
@JvmField
val centeredMessageTypes = arrayOf(
    "add_contact_message_type",
    "add_member_by_system_message_type",
    "add_contact_by_business_auto_connection_message_type",
    "create_my_chat_message_type",
)

/**
 * Message types whose text flushBuilder greys and sets to 14sp; when no destination exists yet, it
 * also wraps the first text block in a system-user layout that later content goes into.
 */
@JvmField
val roomMessageTypes = arrayOf(
    "leave_room_message_type",
    "create_room_message_type",
    "update_room_message_type",
    "invite_room_message_type",
    "edit_file_message_type",
    "add_room_member_message_type",
    "notification_for_over_limit_room_message_type",
    "join_room_message_type",
)

/**
 * Renders tokens into parent, top to bottom in token order. Consecutive inline tokens share one
 * text view, and each block token closes that text view and adds its own view. isCompact is passed
 * only to flushBuilder, where it forces 14sp and skips the message-type styling. Info titles call
 * this recursively with isCompact true.
 */
fun inflateTokens(
    tokens: List<Token>,
    parent: ViewGroup,
    ctx: InflationContext,
    isCompact: Boolean = false,
) {
    // A Ref holder, so that flushBuilder can replace the binding with a fresh one after placing
    // its text view; code here must therefore read binding.element anew each time and not cache
    // the text view across tokens.
    val binding = Ref.ObjectRef<CwViewTextBinding>().apply {
        element = CwViewTextBinding.inflate(ctx.layoutInflater, null)
    }
    // Starts as null and is set only by flushBuilder for room message types. Once set, later text
    // blocks and most block views go into it instead of parent. It is local to this call, so
    // recursive calls start without one.
    val destination = Ref.ObjectRef<LinearLayout?>().apply { element = null }

    // Closes the pending text view if anything was appended, placing it before whatever block
    // comes next.
    fun flush() {
        if (binding.element.textView.builder.isNotEmpty()) {
            flushBuilder(binding, destination, ctx, parent, isCompact)
        }
    }

    for (token in tokens) {
        // Tokens whose value is null are skipped and add nothing.
        val value = token.value ?: continue
        // Fetched on every iteration because a flush in an earlier block token replaces the
        // binding, and with it the builder.
        val builder = binding.element.textView.builder
        val context = ctx.context

        when (value) {
            is Token.Value.Text -> {
                // CRLF is replaced before lone CR, so a Windows line break becomes one newline and
                // not two.
                val text = value.value.replace("\r\n", "\n").replace("\r", "\n")
                builder.append(text)

                val keywords = ctx.highlightKeywords
                if (keywords.isNotEmpty()) {
                    // Each keyword is escaped and joined as a regex alternative, so it matches as a
                    // literal. If the joined pattern fails to compile, no keyword
                    // is highlighted for this token.
                    val re = try {
                        keywords.joinToString("|") { Regex.escape(it) }.toRegex(RegexOption.IGNORE_CASE)
                    } catch (e: PatternSyntaxException) {
                        null
                    }

                    re?.findAll(text)?.forEach { matchResult ->
                        val start = builder.length - text.length + matchResult.range.first
                        val end = start + matchResult.value.length
                        // Each match gets three spans over the same range: a foreground colour, a
                        // background colour and bold.
                        builder.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_085_white_alpha_85)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        builder.setSpan(
                            BackgroundColorSpan(ContextCompat.getColor(context, R.color.carrotorange)),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        builder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            }

            is Token.Value.LogicalLineBreak -> {
                // A logical line break is shown as a space, not as a new line.
                builder.append(" ")
            }

            is Token.Value.Date -> {
                value.appendDate(builder, ctx)
            }

            is Token.Value.Dtext -> {
                value.appendDtext(builder, ctx, null)
            }

            is Token.Value.LiveLink -> {
                // The notifier is wrapped in lazy and handed unresolved to the span, so no entry
                // point lookup happens while inflating.
                val appContext = parent.context
                val eventNotifier = lazy {
                    EntryPointAccessors.fromApplication(
                        appContext,
                        LiveStartEventNotifierEntryPoint::class.java,
                    ).getLiveStartEventNotifier()
                }
                val text = value.liveLinkToString()
                builder.append(text)
                // The span's range is the text just appended, from builder.length minus its length
                // to the end.
                val uri = Uri.parse(text)
                builder.setSpan(
                    LiveLinkSpan(value, eventNotifier, uri),
                    builder.length - text.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.MessageLink -> {
                val text = value.messageLinkToString()
                builder.append(text)
                // The typed link supplies the ids; the room and message ids are passed to
                // InternalLinkSpan as strings together with the parsed display text.
                val link = value.value as MessageLink
                builder.setSpan(
                    InternalLinkSpan(
                        roomId = link.roomId.toString(),
                        messageId = link.messageId.toString(),
                        uri = Uri.parse(text),
                    ),
                    builder.length - text.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.RoomLink -> {
                // Same as the message link case, but with no message id.
                val text = value.roomLinkToString()
                builder.append(text)
                val link = value.value as RoomLink
                builder.setSpan(
                    InternalLinkSpan(
                        roomId = link.roomId.toString(),
                        messageId = null,
                        uri = Uri.parse(text),
                    ),
                    builder.length - text.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.InvitationLink -> {
                // The span gets the parsed link text and the link code from the typed token.
                val text = value.invitationLinkToString()
                builder.append(text)
                val link = value.value as InvitationLink
                builder.setSpan(
                    InvitationLinkSpan(
                        uri = Uri.parse(text),
                        linkCode = link.linkCode,
                    ),
                    builder.length - text.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.Reply -> {
                // Reply, To and the personal icon tokens are given the whole text view and not
                // only the builder.
                value.appendReply(context, binding.element.textView, true)
            }

            is Token.Value.To -> {
                value.appendTo(context, binding.element.textView)
            }

            is Token.Value.ToAll -> {
                value.appendToAll(builder, context)
            }

            is Token.Value.PersonalName -> {
                value.appendPersonalName(builder, context)
            }

            is Token.Value.PersonalIcon -> {
                value.appendPersonalIcon(context, binding.element.textView)
            }

            is Token.Value.PersonalIconName -> {
                value.appendPersonalIconName(context, binding.element.textView)
            }

            is Token.Value.ExternalLink -> {
                val text = value.value.url
                // URLs longer than 70 characters show their first 70 characters plus an ellipsis,
                // while the span still opens the full URL. Example: a 100-character URL shows 71
                // characters and the span covers those 71.
                val sliced = if (text.length > 70) "${text.subSequence(0, 70)}…" else text
                builder.append(sliced)
                builder.setSpan(
                    ExternalLinkSpan(
                        uri = Uri.parse(text),
                    ),
                    builder.length - sliced.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.TelephoneNumber -> {
                // The prefix and number are appended separately, and the span covers both, but
                // only the number is passed to TelLinkSpan.
                val tel = value.value
                val prefix = tel.prefix
                builder.append(prefix)
                val number = tel.number
                builder.append(number)
                // The span covers the prefix together with the number
                builder.setSpan(
                    TelLinkSpan(
                        phoneNumber = number,
                    ),
                    builder.length - (number.length + prefix.length),
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.MailAddress -> {
                // As with phone numbers, the span covers prefix and address while MailLinkSpan
                // receives only the address.
                val mail = value.value
                val prefix = mail.prefix
                builder.append(prefix)
                val address = mail.address
                builder.append(address)
                builder.setSpan(
                    MailLinkSpan(
                        mailAddress = address,
                    ),
                    builder.length - (address.length + prefix.length),
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.TaggedExternalLink -> {
                // Handled the same way as a plain external link: truncated display at 70
                // characters, full URL in the span.
                val text = value.value.url
                val sliced = if (text.length > 70) "${text.subSequence(0, 70)}…" else text
                builder.append(sliced)
                builder.setSpan(
                    ExternalLinkSpan(
                        uri = Uri.parse(text),
                    ),
                    builder.length - sliced.length,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            is Token.Value.Emoticon -> {
                value.appendEmoticon(context, binding.element.textView, value.value.value)
            }

            is Token.Value.Deleted -> {
                // The deleted notice always goes to parent, even when a destination layout exists,
                // and it is created with attachToParent false so it is added once below.
                flush()
                val deletedChatBinding = DataBindingUtil.inflate<CwViewDeletedChatBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_deleted_chat,
                    parent,
                    false,
                )
                deletedChatBinding.deletedChatMessage.text = context.getString(R.string.chat_deleted)
                parent.addView(deletedChatBinding.root)
            }

            is Token.Value.Download -> {
                flush()
                // Block views go into the destination layout when flushBuilder has created one,
                // else into parent.
                val targetParent = destination.element ?: parent
                val inflater = ctx.layoutInflater
                // The frame is added before its content, so it keeps its position relative to
                // sibling blocks.
                val frameLayout = inflater.inflate(R.layout.cw_view_frame, targetParent, false) as FrameLayout
                targetParent.addView(frameLayout)

                // Clicking the download text posts a file preview event built from the token's
                // file id and the message and room ids in ctx, on the target parent's view scope.
                val span = object : DownloadSpan() {
                    val filePreviewEventNotifier by lazy {
                        EntryPointAccessors.fromApplication(
                            targetParent.context,
                            FilePreviewEventNotifierEntryPoint::class.java,
                        ).getFilePreviewEventNotifier()
                    }

                    override fun onClick(widget: View) {
                        targetParent.viewScope.launch {
                            filePreviewEventNotifier.updateSafe(
                                CwFilePreviewEvent(
                                    fileId = value.value.fileId.toString(),
                                    messageId = ctx.messageId,
                                    roomId = ctx.roomId,
                                ),
                            )
                        }
                    }
                }
                // The description gets its own text view and binding, separate from the shared
                // pending builder, and is placed inside the frame.
                val downloadBinding = CwViewTextBinding.inflate(ctx.layoutInflater, null)
                val downloadblders = downloadBinding.textView.builder
                downloadblders.append(value.value.description)
                val stir = downloadBinding.textView
                stir.applyText(span)
                frameLayout.addView(downloadBinding.root)
            }

            is Token.Value.Live -> {
                flush()
                val targetParent = destination.element ?: parent
                val manager = lazy {
                    EntryPointAccessors.fromApplication(
                        targetParent.context,
                        LiveStartEventNotifierEntryPoint::class.java,
                    ).getLiveStartEventNotifier()
                }
                val liveView = ctx.layoutInflater.inflate(R.layout.cw_view_live, targetParent, false)
                // Each click builds and shows a new popup menu anchored to the live view.
                liveView.setOnClickListener {
                    PopupMenu(ctx.context, liveView).apply {
                        menuInflater.inflate(R.menu.cw_live, menu)
                        setOnMenuItemClickListener { item ->
                            liveView.viewScope.launch {
                                val notifier = manager.value
                                val live = value.value
                                // Only the video menu item picks Video; any other item falls back
                                // to Voice.
                                val type = if (item.itemId == R.id.start_video_cw_live) {
                                    LiveStartEventNotifier.LiveType.Video
                                } else {
                                    LiveStartEventNotifier.LiveType.Voice
                                }
                                notifier.notifyLiveStart(live.id, type, live.roomId)
                            }
                            // Returning true marks the menu click as handled.
                            true
                        }
                    }.show()
                }
                targetParent.addView(liveView)
            }

            is Token.Value.Preview -> {
                flush()
                val targetParent = destination.element ?: parent
                val previewBinding = DataBindingUtil.inflate<CwViewPreviewBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_preview,
                    targetParent,
                    false,
                )
                val filePreviewEventNotifier = lazy {
                    EntryPointAccessors.fromApplication(
                        targetParent.context,
                        FilePreviewEventNotifierEntryPoint::class.java,
                    ).getFilePreviewEventNotifier()
                }
                // Clicking the preview posts the same kind of file preview event as a download,
                // using the preview's id.
                previewBinding.previewContainer.setOnClickListener {
                    targetParent.viewScope.launch {
                        filePreviewEventNotifier.value.updateSafe(
                            CwFilePreviewEvent(
                                fileId = value.value.id.toString(),
                                messageId = ctx.messageId,
                                roomId = ctx.roomId,
                            ),
                        )
                    }
                }
                targetParent.addView(previewBinding.previewContainer)

                val getCurrentPlanUseCase = lazy {
                    EntryPointAccessors.fromApplication(
                        targetParent.context,
                        GetCurrentPlanUseCaseEntryPoint::class.java,
                    ).getCurrentPlanUseCase()
                }

                val getBuildConfigProvider = lazy {
                    EntryPointAccessors.fromApplication(
                        targetParent.context,
                        BuildConfigEntryPoint::class.java,
                    ).getBuildConfigProvider()
                }

                // The build config provider is resolved before the host is picked
                val rootUrl = if (getCurrentPlanUseCase.value.getCurrentPlan().hasKcwAccess()) {
                    // The current plan decides which base URL the preview image is loaded from.
                    getBuildConfigProvider.value
                    "https://partner.example/"
                } else {
                    getBuildConfigProvider.value
                    "https://www.app.example/"
                }
                val url = rootUrl +
                    "/gateway.php?cmd=preview_file&bin=1&file_id=${value.value.id}"

                // The bitmap is loaded through the application context, so the request is not
                // bound to a single screen's lifecycle.
                val builder = (Glide.with(context.applicationContext) as GlideRequests).asBitmap().load(url).addListener(
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // The progress indicator is hidden when loading fails, as it is on
                            // success, so it never keeps spinning.
                            previewBinding.previewProgress.visibility = View.GONE
                            // Returning false lets Glide carry on with its normal handling,
                            // showing the error drawable if one is set.
                            return false
                        }

                        override fun onResourceReady(
                            bitmap: Bitmap,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            previewBinding.previewProgress.visibility = View.GONE
                            // Returning false lets Glide set the bitmap on the image view itself,
                            // with the cross-fade below.
                            return false
                        }
                    },
                )
                builder.transition(
                    BitmapTransitionOptions.withCrossFade(
                        DrawableCrossFadeFactory.Builder().build(),
                    ),
                )
                    .into(previewBinding.previewImage)
            }

            is Token.Value.Hr -> {
                // A divider is just an inflated layout added at the current position.
                flush()
                val targetParent = destination.element ?: parent
                targetParent.addView(
                    ctx.layoutInflater.inflate(R.layout.cw_view_hr, targetParent, false),
                )
            }

            is Token.Value.Code -> {
                // The code frame is added to the target first, then a text view for the code is
                // inflated into it.
                flush()
                val targetParent = destination.element ?: parent
                val robotoFrameLayout = ctx.layoutInflater.inflate(
                    R.layout.cw_view_code,
                    targetParent,
                    false,
                ) as FrameLayout
                targetParent.addView(robotoFrameLayout)

                val robotoTextView = ctx.layoutInflater.inflate(
                    R.layout.cw_view_code_text,
                    robotoFrameLayout,
                    false,
                ) as TextView
                val codeValue = (value.value as Code).text
                // Leading and trailing whitespace of the code block is trimmed before display.
                robotoTextView.text = codeValue.trim()
                robotoFrameLayout.addView(robotoTextView)
            }

            is Token.Value.TokenDepthLimitOver -> {
                // Flushed first so earlier text stays above the warning and raw text. Both views go
                // to parent even when a
                // destination is set.
                flush()
                val cwRawTextWarningBinding = DataBindingUtil.inflate<CwViewRawTextWarningBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_raw_text_warning,
                    parent,
                    false,
                )
                // The limit is passed as a format argument of the warning string; below it, the
                // token's raw text is shown in a plain text view.
                cwRawTextWarningBinding.cwWarningTextView.text = context.getString(
                    R.string.message_tag_depth_limit,
                    11,
                )
                parent.addView(cwRawTextWarningBinding.root)

                val cwTextBinding = CwViewTextBinding.inflate(ctx.layoutInflater, parent)
                cwTextBinding.textView.text = (value.value as TokenDepthLimitOver).text
                parent.addView(cwTextBinding.root)
            }

            is Token.Value.Info -> {
                flush()
                // The title, if present with at least one token, is inflated in compact mode
                // inside the info layout, then the message tokens are rendered by a recursive call
                // into an inner layout.
                val infoValue = value.value as Info
                val targetParent = destination.element ?: parent
                val infoBinding = DataBindingUtil.inflate<CwViewInfoBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_info,
                    targetParent,
                    false,
                )
                val infoLayout = infoBinding.infoLayout
                targetParent.addView(infoLayout)

                (value.value as Info).run {
                    // A null title, null tokens and an empty token list all skip the title row.
                    this.title?.tokens?.takeIf { it.isNotEmpty() }?.let { tokens ->
                        val cwTitleBinding = DataBindingUtil.inflate<CwViewTitleBinding>(
                            ctx.layoutInflater,
                            R.layout.cw_view_title,
                            infoLayout,
                            false,
                        )
                        infoLayout.addView(cwTitleBinding.infoMark)
                        inflateTokens(tokens, cwTitleBinding.infoWrapper, ctx, isCompact = true)
                    }
                }

                val cwInfoInnerBinding = DataBindingUtil.inflate<CwViewInfoInnerBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_info_inner,
                    infoLayout,
                    false,
                )
                infoLayout.addView(cwInfoInnerBinding.infoInnerLayout)
                appendTokensPlain(infoValue.message, cwInfoInnerBinding.infoInnerLayout, ctx)
            }

            is Token.Value.Task -> {
                // The task's description tokens are rendered first by a recursive call into the
                // same target, then the meta row with assignees and limit date follows.
                flush()
                val targetParent = destination.element ?: parent
                val task = value.value as Task
                // Only the DONE status counts as done; it disables the meta row and, when the
                // target's parent is a LinearLayout, that parent too.
                val isDone = task.status == Task.Status.DONE
                if (task.description.isNotEmpty()) {
                    inflateTokens(task.description, targetParent, ctx, isCompact = false)
                }

                val taskMetaBinding = DataBindingUtil.inflate<CwViewTaskMetaBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_task_meta,
                    null,
                    false,
                )

                val taskMeta = taskMetaBinding.cwViewTaskMeta

                val uId = task.assigneeUserIds.asSequence().map { it.toString() }.toList()

                val getUserByIdUseCase = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    GetUserByIdUseCaseEntryPoint::class.java,
                ).getUserByIdUseCase()
                // Users are fetched one by one inside runBlocking, which blocks the calling thread
                // until every lookup returns. One avatar icon is added per assignee id, in list
                // order.
                runBlocking {
                    uId.map { getUserByIdUseCase.execute(it.toLong()) }
                }.forEach { user ->
                    val personIcon = ctx.layoutInflater.inflate(
                        R.layout.cw_view_person_icon,
                        taskMeta,
                        false,
                    ) as ImageView
                    // The empty user sentinel gets the not-found drawable directly, without going
                    // through Glide.
                    if (user == User.empty) {
                        personIcon.setImageResource(R.drawable.ico_avatar_not_found)
                    } else {
                        (Glide.with(context.applicationContext) as GlideRequests)
                            .load(user.avatarUrl)
                            .placeholder(R.drawable.ico_avatar_not_found)
                            .error(R.drawable.ico_avatar_not_found)
                            .dontAnimate()
                            .transition(ViewUtils.createCrossFadeOptions())
                            .into(personIcon)
                    }

                    taskMetaBinding.taskMetaFlex.addView(personIcon)
                }
                if (isDone) {
                    (targetParent.parent as? LinearLayout)?.isEnabled = false
                    taskMeta.isEnabled = false
                }

                val textView = taskMetaBinding.cwTasKMetaLimitLabel
                // A null limit is treated as 0, and 0 hides the label.
                val limitTimeSecond = task.limitTime ?: 0L
                if (limitTimeSecond != 0L) {
                    val zone = ZoneId.systemDefault()
                    val limitTime = try {
                        // A second count outside the range Instant supports throws
                        // DateTimeException, which hides the label and yields null so nothing more
                        // is done.
                        Instant.ofEpochSecond(limitTimeSecond)
                    } catch (ex: DateTimeException) {
                        textView.visibility = View.GONE
                        null
                    }?.let { LocalDateTime.ofInstant(it, zone) }

                    limitTime?.let { dateTime ->
                        // Rounds the minutes down to the half hour
                        val rounded = dateTime.withMinute(floor(dateTime.minute / 30.0).toInt() * 30)
                        // Example: a limit at 14:47 is rounded down to 14:30 and 14:12 to 14:00;
                        // the date part stays the same, since only minutes change.
                        val limitDate = rounded.toLocalDate()
                        // TIME limits show date and time; every other limit type shows only the
                        // date.
                        val datePart = when (task.limitType) {
                            Task.LimitType.TIME -> rounded.format((ctx.cwDateUtils as CwDateUtilsImpl).getDateTimeFormatter())
                            else -> limitDate.format((ctx.cwDateUtils as CwDateUtilsImpl).getDateFormatter(false))
                        }

                        val today = LocalDate.now(zone)
                        // The task counts as past due from the limit date itself onward, so a task
                        // due today is already marked.
                        val isPastDue = today.compareTo(limitDate) >= 0
                        // Bold pink marks only past-due tasks that are not done.
                        if (isPastDue && !isDone) {
                            textView.setTypeface(null, Typeface.BOLD)
                            textView.setTextColor(ContextCompat.getColor(context, R.color.barbiepink))
                        }
                        // The label is the localized limit prefix followed directly by the
                        // formatted date.
                        textView.text = context.getString(R.string.task_limittip) + datePart
                    }
                } else {
                    textView.visibility = View.GONE
                }

                // The meta row goes next to the target rather than inside it when the target's
                // parent is a LinearLayout.
                when (targetParent.parent) {
                    is LinearLayout -> {
                        (targetParent.parent as LinearLayout).addView(
                            taskMeta,
                        )
                    }

                    else -> {
                        targetParent.addView(taskMeta)
                    }
                }
            }

            is Token.Value.MessageQuote -> {
                // Quotes are always added to parent, not to the destination layout.
                flush()
                val ownerUserGetter = EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    GetUserByIdUseCaseEntryPoint::class.java,
                ).getUserByIdUseCase()
                val quoteBinding = DataBindingUtil.inflate<CwViewQuoteBinding>(
                    ctx.layoutInflater,
                    R.layout.cw_view_quote,
                    parent,
                    false,
                )
                parent.addView(quoteBinding.root)

                val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)
                // A missing AccessibilityManager counts as touch exploration being off.
                val isTouchExploration = accessibilityManager?.isTouchExplorationEnabled ?: false

                val roomMemberIcon = quoteBinding.quoteMetaAvatar
                // With touch exploration on, the start and end markers are shown and the avatar's
                // content description is set to the quoted user's name, when that name is not
                // empty.
                if (isTouchExploration) {
                    quoteBinding.quoteStart.visibility = View.VISIBLE
                    quoteBinding.quoteEnd.visibility = View.VISIBLE
                    val quoteUserForLabel = runBlocking { ownerUserGetter.execute((value.value as MessageQuote).fromUserId) }
                    if (quoteUserForLabel.isNotEmpty()) {
                        roomMemberIcon.contentDescription = quoteUserForLabel.name
                    }
                }

                (value.value as MessageQuote).run {
                    val epochSecond = timestamp
                    // A missing or out-of-range timestamp makes the time INVISIBLE rather than
                    // GONE, so it keeps its space in the layout.
                    if (epochSecond != null) {
                        try {
                            val time = Instant.ofEpochSecond(epochSecond)
                                .let { LocalDateTime.ofInstant(it, ZoneId.systemDefault()) }
                            quoteBinding.quoteMetaTime.text =
                                time.format((ctx.cwDateUtils as CwDateUtilsImpl).getDateTimeFormatter())
                        } catch (ex: DateTimeException) {
                            quoteBinding.quoteMetaTime.visibility = View.INVISIBLE
                        }
                    } else {
                        quoteBinding.quoteMetaTime.visibility = View.INVISIBLE
                    }
                }

                try {
                    // The quoted user is looked up again here, whether or not it was fetched above
                    // for the label. A NumberFormatException from the lookup falls back to the
                    // not-found avatar.
                    val quoteUser = runBlocking { ownerUserGetter.execute((value.value as MessageQuote).fromUserId) }
                    (Glide.with(context.applicationContext) as GlideRequests)
                        .load(quoteUser.avatarUrl)
                        .placeholder(R.drawable.ico_avatar_not_found)
                        .error(R.drawable.ico_avatar_not_found)
                        .dontAnimate()
                        .transition(ViewUtils.createCrossFadeOptions())
                        .into(roomMemberIcon)
                } catch (ex: NumberFormatException) {
                    roomMemberIcon.setImageResource(R.drawable.ico_avatar_not_found)
                }
                val quoteContainer = quoteBinding.quoteContainer
                // The quoted tokens are rendered non-compact into the quote container by a
                // recursive call.
                appendTokensPlain((value.value as MessageQuote).quotedTokens, quoteContainer, ctx)
            }

            is Token.Value.QuickReply -> {
                // Quick replies are appended as plain text, with no span.
                builder.append(
                    value.quickReplyToString(),
                )
            }
        }
    }

    // Closes the last text block; without this, text after the final block token would never be
    // added.
    flush()
}

/**
 * Non-compact shorthand for inflateTokens, used for info messages and quoted tokens.
 */
fun appendTokensPlain(
    tokens: List<Token>,
    parent: ViewGroup,
    ctx: InflationContext,
) = inflateTokens(tokens, parent, ctx, false)

/**
 * Closes the pending text block: applies the built text, styles the view and places it, then
 * installs a fresh binding for later inline tokens. It returns at once on an empty builder, so
 * calling it twice in a row adds only one view.
 */
fun flushBuilder(
    binding: Ref.ObjectRef<CwViewTextBinding>,
    destination: Ref.ObjectRef<LinearLayout?>,
    ctx: InflationContext,
    parent: ViewGroup,
    isCompact: Boolean,
) {
    if (binding.element.textView.builder.isEmpty()) return
    binding.element.textView.applyText()

    val messageType = ctx.messageType
    // Compact mode only sets 14sp and skips the colour and gravity rules below.
    if (isCompact) {
        binding.element.textView.textSize = 14f
    } else {
        when {
            // A type in neither list keeps the text view's default style.
            centeredMessageTypes.contains(messageType) -> {
                binding.element.textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                binding.element.textView.setTextColor(
                    ContextCompat.getColor(ctx.context, R.color.gray_055_white_alpha_55),
                )
                binding.element.textView.textSize = 14f
            }

            roomMessageTypes.contains(messageType) -> {
                binding.element.textView.setTextColor(
                    ContextCompat.getColor(ctx.context, R.color.gray_070_white_alpha_70),
                )
                binding.element.textView.textSize = 14f
            }
        }
    }

    val layoutInflater = ctx.layoutInflater
    // An existing destination takes priority over the message-type checks.
    if (destination.element != null) {
        destination.element!!.addView(binding.element.root)
    } else if (roomMessageTypes.contains(messageType)) {
        // For room message types, the first text block is wrapped in a system-user layout, and
        // that layout becomes the destination for every later block in this call.
        val typedBinding = DataBindingUtil.inflate<CwViewSystemUserAutoCreatedBinding>(
            layoutInflater,
            R.layout.cw_view_system_user_auto_created,
            parent,
            false,
        )
        parent.addView(typedBinding.systemUserAutoCreatedLayout)
        typedBinding.systemUserAutoCreatedLayout.addView(binding.element.root)
        destination.element = typedBinding.systemUserAutoCreatedLayout
    } else {
        parent.addView(binding.element.root)
    }

    // Replacing the binding is what starts the next text view; without it later inline text would
    // be appended to a view that is already placed.
    binding.element = CwViewTextBinding.inflate(layoutInflater, null)
}

/**
 * Builds a short single-text-view preview of the tokens: at most two lines, and only added to
 * parent when some text was produced.
 */
fun inflateTokensInto(
    tokens: List<Token>,
    parent: ViewGroup,
    ctx: InflationContext,
) {
    val binding = CwViewTextBinding.inflate(ctx.layoutInflater, null)
    val tv = binding.textView
    tv.maxLines = 2
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // End ellipsizing is set only on Android Q and later; on older versions only the two-line
        // limit applies.
        tv.ellipsize = TextUtils.TruncateAt.END
    }
    appendPlainText(tokens, binding, ctx)
    if (tv.builder.isNotEmpty()) {
        // Applied with isQuote true, unlike the plain applyText call in flushBuilder.
        tv.applyText(isQuote = true)
        parent.addView(binding.root)
    }
}

/**
 * Flattens tokens into the builder of one text view: inline tokens keep their usual appending,
 * while blocks become short bracketed or placeholder strings. Recursive calls share the same
 * binding, so nested content stays in the same line of text.
 */
fun appendPlainText(
    tokens: List<Token>,
    binding: CwViewTextBinding,
    ctx: InflationContext,
) {
    for (token in tokens) {
        val value = token.value ?: continue
        val tv = binding.textView
        val builder = tv.builder

        when (value) {
            is Token.Value.To -> {
                value.appendTo(ctx.context, tv)
            }

            is Token.Value.ToAll -> {
                value.appendToAll(builder, ctx.context)
            }

            is Token.Value.PersonalName -> {
                value.appendPersonalName(builder, ctx.context)
            }

            is Token.Value.PersonalIcon -> {
                value.appendPersonalIcon(ctx.context, tv)
            }

            is Token.Value.PersonalIconName -> {
                value.appendPersonalIconName(ctx.context, tv)
            }

            is Token.Value.Emoticon -> {
                value.appendEmoticon(ctx.context, tv, value.value.value)
            }

            is Token.Value.Text -> {
                // Text goes through appendStripped, so its line breaks become spaces, unlike in
                // inflateTokens.
                appendStripped(builder, value.value, null)
            }

            is Token.Value.LogicalLineBreak -> {
                builder.append(" ")
            }

            is Token.Value.Date -> {
                value.appendDate(builder, ctx)
            }

            is Token.Value.Dtext -> {
                // Here Dtext gets the "_bookmark" argument, where inflateTokens passes null.
                value.appendDtext(builder, ctx, "_bookmark")
            }

            is Token.Value.LiveLink -> {
                appendStripped(builder, value.liveLinkToString(), null)
            }

            is Token.Value.MessageLink -> {
                appendStripped(builder, value.messageLinkToString(), null)
            }

            is Token.Value.RoomLink -> {
                appendStripped(builder, value.roomLinkToString(), null)
            }

            is Token.Value.InvitationLink -> {
                appendStripped(builder, value.invitationLinkToString(), null)
            }

            is Token.Value.ExternalLink -> {
                // External links are cut to 70 characters plus an ellipsis, as in inflateTokens,
                // but carry no span here.
                appendStripped(builder, value.value.url, 70)
            }

            is Token.Value.Reply -> {
                value.appendReply(ctx.context, tv, false)
            }

            is Token.Value.TelephoneNumber -> {
                // Prefix and number or address are joined into one string with no link.
                appendStripped(builder, value.value.prefix + value.value.number, null)
            }

            is Token.Value.MailAddress -> {
                appendStripped(builder, value.value.prefix + value.value.address, null)
            }

            is Token.Value.TaggedExternalLink -> {
                appendStripped(builder, value.value.url, 70)
            }

            is Token.Value.Deleted -> {
                val txt = ctx.context.getString(R.string.chat_deleted)
                // The deleted notice is wrapped in square brackets.
                appendStripped(builder, "[$txt]", null)
            }

            is Token.Value.Download -> {
                appendStripped(builder, value.value.description, null)
            }

            is Token.Value.Live -> {
                val txt = "[Acme Live]"
                appendStripped(builder, txt, null)
            }

            is Token.Value.Hr -> {
                appendStripped(builder, " --- ", null)
            }

            is Token.Value.Code -> {
                val txt = "[Code]"
                appendStripped(builder, txt, null)
            }

            is Token.Value.TokenDepthLimitOver -> {
                val warning = ctx.context.getString(R.string.message_tag_depth_limit, 11)
                appendStripped(builder, warning, null)
            }

            is Token.Value.Info -> {
                // Example: an info with title "A" and message "B" yields "[A: B]". The colon is
                // added whenever a title object exists, even if it has no tokens.
                appendStripped(builder, "[", null)
                val info: Info = value.value
                info.title
                    ?.tokens
                    ?.let { tokens ->
                        appendPlainText(tokens, binding, ctx)
                    }
                if (info.title != null) appendStripped(builder, ": ", null)
                appendPlainText(info.message, binding, ctx)
                appendStripped(builder, "]", null)
            }

            is Token.Value.Task -> {
                // Only the description of a task is shown; assignees and limit are left out.
                appendPlainText(value.value.description, binding, ctx)
            }

            is Token.Value.MessageQuote -> {
                // Quoted content is wrapped in double quotes.
                appendStripped(builder, "\"", null)
                appendPlainText(value.value.quotedTokens, binding, ctx)
                appendStripped(builder, "\"", null)
            }

            is Token.Value.Preview -> {
                // no-op
            }

            is Token.Value.QuickReply -> {
                val txt = "[Quickreply]"
                appendStripped(builder, txt, null)
            }
        }
    }
}

fun appendStripped(
    builder: SpannableStringBuilder,
    str: String,
    takeChars: Int?,
) {
    // Truncation happens before line breaks are replaced, and the ellipsis is extra: a
    // 100-character string with takeChars 70 yields 71 characters. A null takeChars keeps the
    // whole string.
    val text = takeChars?.let { if (str.length > it) "${str.subSequence(0, it)}…" else str } ?: str
    // CRLF is replaced first, so "a\r\nb" becomes "a b" with one space rather than two.
    builder.append(
        text
            .replace("\r\n", " ")
            .replace("\r", " ")
            .replace("\n", " "),
    )
}
