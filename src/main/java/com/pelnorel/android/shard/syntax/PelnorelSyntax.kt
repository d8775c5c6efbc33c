/*
 * Turns a chat message's text into syntax tokens and renders them into Android views, updating
 * flags on the Chat along the way. The Chat constructor picks the text, tokenizes it, then walks
 * the tokens to set mention, deleted and reactionTypes. The String constructor only tokenizes.
 * render later inflates the stored tokens into a ViewGroup, or shows plain text when there are no
 * tokens. The companion functions recurse into Info, Task and MessageQuote tokens, and services
 * come lazily from Hilt entry points on the application context.
 */
package com.pelnorel.android.shard.syntax

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.di.AccountRepositoryEntryPoint
import com.pelnorel.android.shard.di.CwDateUtilsEntryPoint
import com.pelnorel.android.shard.di.LocaleProviderEntryPoint
import com.pelnorel.android.shard.legacy.databinding.CwViewTextBinding
import com.pelnorel.android.shard.syntax.widget.InflationContext
import com.pelnorel.android.shard.syntax.widget.buildTokens
import com.pelnorel.android.shard.syntax.widget.inflateTokens
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.syntax.domain.model.stringifier.invitationLinkToString
import com.pelnorel.syntax.domain.model.token.Task
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.Tokens
import com.pelnorel.syntax.domain.model.tokenizer.Tokenizer
import com.pelnorel.syntax.domain.model.tokenizer.valueOrFail
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import jp.ecstudio.chatworkandroid.R

class PelnorelSyntax {

    val context: Context
    val inflater: LayoutInflater
    val highlightKeywords: List<String>
    /**
     * Null when built from a plain String; otherwise the same Chat instance the constructor
     * mutates.
     */
    val chat: Chat?
    val tokens: Tokens?
    val messageType: String
    /**
     * Empty string when the String constructor gets no id.
     */
    val messageId: String
    val text: String
    val roomId: Long

    /**
     * Resolved on first access, which happens only in the Chat constructor when tokens parse to a
     * non-empty list and the type is not a room create or update.
     */
    private val accountRepository: AccountRepository by lazy {
        EntryPointAccessors.fromApplication(context, AccountRepositoryEntryPoint::class.java).getAccountRepository()
    }

    /**
     * Only touched by render, which passes it to InflationContext together with localeProvider.
     */
    internal val cwDateUtils: CwDateUtils by lazy {
        EntryPointAccessors.fromApplication(context, CwDateUtilsEntryPoint::class.java).getCwDateUtils()
    }

    internal val localeProvider: LocaleProvider by lazy {
        EntryPointAccessors.fromApplication(context, LocaleProviderEntryPoint::class.java).getLocaleProvider()
    }

    constructor(context: Context, chat: Chat, highlightKeywords: List<String>) {
        this.context = context

        this.chat = chat
        this.highlightKeywords = highlightKeywords

        inflater = LayoutInflater.from(context)

        this.messageId = chat.messageId
        this.roomId = chat.roomId

        var parsedTokens: Tokens?

        if (chat.isSystemMessage) {
            // For deleted chats the localized placeholder replaces the stored text, so the
            // placeholder is what gets tokenized and what toString returns.
            text = if (chat.deleted) context.getString(R.string.chat_deleted) else chat.systemMessage
            messageType = chat.messageType
        } else {
            text = if (chat.deleted) context.getString(R.string.chat_deleted) else chat.body
            // Non-system messages always get this type, so the later room and task type checks can
            // only match system messages.
            messageType = "text_message_type"
        }

        // Any exception from parsing or from the cast leaves tokens null; the three flag passes
        // below then leave the Chat unchanged.
        parsedTokens = try {
            Tokenizer.parse(text).valueOrFail() as Tokens
        } catch (e: Exception) {
            null
        }

        tokens = parsedTokens

        // Set chat.mention
        chat.let { c ->
            val type = messageType
            val tokensValue = tokens

            // Room create and update messages keep whatever mention value the Chat already had.
            if (type != "create_room_message_type" && type != "update_room_message_type") {
                tokensValue?.tokens?.let { tokens ->
                    if (tokens.isNotEmpty()) {
                        val myUserId = (accountRepository as AccountRepositoryImpl).getMyId()
                        val isSenderMe = c.accountId == myUserId

                        // any stops at the first mentioning token. If the sender is me, a ToAll
                        // token gives false, but an open Task assigned to me gives true.
                        tokens.any { token ->
                            isMentioningUser(isSenderMe, myUserId, token)
                        }.let {
                            c.mention = it
                        }
                    }
                }
            }
        }

        // Set chat.deleted
        chat.let { c ->
            tokens?.let { tokensValue ->
                val tokens = tokensValue.tokens

                // Runs only while deleted is false, so this pass can set it to true but never back
                // to false. It does not change the text already chosen above.
                if (tokens.isNotEmpty() && c.deleted.not()) {
                    tokens.any { token ->
                        token.value is Token.Value.Deleted
                    }.let {
                        // Overwrite.
                        c.deleted = it
                    }
                }
            }
        }

        // Set chat.reactionTypes
        chat.let { c ->
            tokens?.let { t ->
                val tokens = t.tokens
                val type = messageType

                if (tokens.isNotEmpty() &&
                    (type != "done_task_message_type" && type != "undone_task_message_type")) {
                    // The existing list is cleared and refilled in token order without removing
                    // duplicates; done and undone task messages keep their previous list.
                    val links = c.reactionTypes.also { it.clear() }
                    tokens.forEach {
                        collectLinks(it, links)
                    }
                }
            }
        }
    }

    /**
     * A null roomId becomes 0L, the same as the default.
     */
    constructor(context: Context,
                message: String?,
                messageId: String? = null,
                roomId: Long? = 0L) {
        this.context = context

        chat = null
        this.highlightKeywords = emptyList()

        inflater = LayoutInflater.from(context)

        this.messageId = messageId ?: ""
        this.roomId = roomId ?: 0L

        this.text = message ?: ""
        this.messageType = "text_message_type"

        // A null message yields empty Tokens, so render inflates nothing instead of falling back
        // to plain text; a parse failure yields null.
        tokens = when (message) {
            null -> Tokens()
            else -> try {
                Tokenizer.parse(message).valueOrFail() as Tokens
            } catch (e: Exception) {
                null
            }
        }
    }

    fun render(rootNode: ViewGroup) {
        // Clears earlier content so a reused container does not pile up views across calls.
        rootNode.removeAllViews()

        tokens?.let {
            val context = InflationContext(this.context, messageId, messageType, roomId, highlightKeywords, cwDateUtils, localeProvider)

            try {
                val tokens = it.tokens
                // Inflates the merge layout attached to rootNode, then inflates the tokens into
                // that parent.
                inflateTokens(tokens,
                              context.layoutInflater.inflate(R.layout.cw_view_parent_merge, rootNode, true) as ViewGroup,
                              context,
                              false)
            } catch (e: IOException) {
                // If inflation throws IOException, the tokens' own built text view is added
                // instead.
                rootNode.addView(it.buildTokens(this.context).textView)
            }

            // Returning here skips the plain-text fallback below, which is reached only when
            // tokens is null.
            return
        }

        // A detached text binding shows the raw text, for example when tokenizing failed.
        rootNode.addView(CwViewTextBinding.inflate(this.inflater, null).apply { textView.text = text }.root)
    }

    override fun toString(): String = text

    companion object {

        /**
         * Returns whether [token] mentions the current user. Mentions by the user themself do not count,
         * except open tasks assigned to them.
         */
        fun isMentioningUser(
                isSenderMe: Boolean,
                myUserId: Long,
                token: Token): Boolean = when (val value = token.value) {
            is Token.Value.To    -> !isSenderMe && value.value.toUserId == myUserId
            is Token.Value.Reply -> !isSenderMe && value.value.toUserId == myUserId
            is Token.Value.ToAll -> !isSenderMe
            is Token.Value.Info  -> when {
                // The title is checked first, then the message; a missing title counts as no
                // mention.
                value.value.title?.tokens?.any { isMentioningUser(isSenderMe, myUserId, it) } == true -> true
                else                                                                                  -> value.value.message.any { isMentioningUser(isSenderMe, myUserId, it) }
            }
            is Token.Value.Task  -> value.value.status == Task.Status.OPEN && value.value.assigneeUserIds.any { it == myUserId }
            else                 -> false
        }

        /**
         * Collects the links in [token] and its nested tokens into [links].
         */
        fun collectLinks(token: Token, links: ArrayList<Link>) {
            // Recurses only into Info title and message, Task description and MessageQuote. For
            // example, an ExternalLink inside a quote inside an Info still adds one Link.
            when (val value = token.value) {
                is Token.Value.InvitationLink -> links += Link(Link.LinkType.INVITATION_LINK,
                                                               value.invitationLinkToString(), value.value.linkCode)
                is Token.Value.ExternalLink   -> links += Link(value.value.url)

                is Token.Value.TaggedExternalLink -> links += Link(value.value.url)

                is Token.Value.Info -> {
                    value.value.title?.tokens?.forEach { collectLinks(it, links) }
                    value.value.message.forEach { collectLinks(it, links) }
                }
                is Token.Value.Task           -> value.value.description.forEach { collectLinks(it, links) }
                is Token.Value.MessageQuote   -> value.value.quotedTokens.forEach { collectLinks(it, links) }

                else              -> Unit
            }
        }

        /**
         * Collects the file ids in [token] and its nested tokens into [list].
         */
        fun collectFileIds(token: Token, list: ArrayList<Long>) {
            // Preview adds its id and Download adds its fileId, using the same recursion as
            // collectLinks; repeated ids are all appended.
            when (val value = token.value) {
                is Token.Value.Preview  -> list += value.value.id
                is Token.Value.Download -> list += value.value.fileId

                is Token.Value.Info    -> {
                    value.value.title?.tokens?.forEach { collectFileIds(it, list) }
                    value.value.message.forEach { collectFileIds(it, list) }
                }
                is Token.Value.Task     -> value.value.description.forEach { collectFileIds(it, list) }
                is Token.Value.MessageQuote -> value.value.quotedTokens.forEach { collectFileIds(it, list) }

                else       -> Unit
            }
        }
    }

}
