/*
 * Recognises link forms in a URL string, each through a nested sealed result type with Matched and
 * NotMatched cases. Each companion invoke operator lets callers write GroupChat(linkString) as if
 * constructing a value, and returns either a Matched case carrying the extracted fields or
 * NotMatched. Most matchers first check a full https pattern with containsMatchIn, then pull out
 * the id part with a narrower regex. The patterns are compiled anew on every call and hold no
 * shared state.
 */
package com.pelnorel.android.shard.ui.deeplink

/**
 * Regex based matchers for the link forms that [DeepLink] supports.
 */
internal object DeepLinkParser {

    sealed class GroupChat {
        data class Matched(val roomId: Long) : GroupChat()

        data object NotMatched : GroupChat()

        companion object {
            operator fun invoke(linkString: String): GroupChat {
                // containsMatchIn finds the pattern anywhere in the string; a URL ending in
                // "/#!rid123" yields roomId 123. The room id must not run on into "-<message id>",
                // so "#!rid12-34" is left to GroupChatMessage.
                val regexPattern = "https://[\\w/:%#\$&?()~.=+\\-]+/#!rid[0-9]+(?![0-9-])"
                return if (Regex(regexPattern).containsMatchIn(linkString)) {
                    // The narrower regex picks the "#!rid<digits>" part, and the digit regex below
                    // strips the "#!rid" prefix, so "#!rid123" becomes 123.
                    val arr = Regex("#!rid[0-9]+").find(linkString)
                    val roomIdString = arr?.value ?: ""
                    // toLongOrNull yields null on digit runs beyond Long range; the null check
                    // covers that as well as a missing match.
                    val roomId = Regex("[0-9]+").find(roomIdString)?.value?.toLongOrNull()
                    if (roomId == null) {
                        GroupChat.NotMatched
                    } else {
                        GroupChat.Matched(
                            roomId = roomId,
                        )
                    }
                } else {
                    GroupChat.NotMatched
                }
            }
        }
    }

    sealed class GroupChatMessage {
        data class Matched(val roomId: Long, val chatId: String) : GroupChatMessage()
        data object NotMatched : GroupChatMessage()

        companion object {
            operator fun invoke(linkString: String): GroupChatMessage {
                // No lookahead here: the room digits must be followed by a hyphen and more digits,
                // as in "#!rid12-34".
                val regexPattern = "https://[\\w/:%#\$&?()~.=+\\-]+/#!rid[0-9]+-[0-9]+"
                return if (Regex(regexPattern).containsMatchIn(linkString)) {
                    val arr = Regex("#!rid[0-9]+-[0-9]+").find(linkString)
                    // Takes the "<room>-<chat>" digits and splits them on the hyphen; when nothing
                    // is found, the empty string splits into one element, which fails the size
                    // check below.
                    val params = (Regex("[0-9]+-[0-9]+").find(arr?.value ?: "")?.value ?: "").split("-")
                    // A room id beyond Long range fails toLongOrNull and yields NotMatched; chatId
                    // stays a string, so it has no such bound.
                    if (params.size == 2 && params[0].toLongOrNull() != null) {
                        GroupChatMessage.Matched(
                            roomId = params[0].toLong(),
                            chatId = params[1]
                        )
                    } else {
                        GroupChatMessage.NotMatched
                    }
                } else {
                    GroupChatMessage.NotMatched
                }
            }
        }
    }

    sealed class GroupChatInvitation {
        data class Matched(val linkCode: String) : GroupChatInvitation()

        data object NotMatched : GroupChatInvitation()

        companion object {
            operator fun invoke(linkString: String): GroupChatInvitation {
                // The code after "/g/" must be 1 to 50 letters, digits, underscores or hyphens.
                val regexPattern = "https://[\\w/:%#\$&?()~.=+\\-]+/g/[a-zA-Z0-9_\\-]{1,50}"
                return if (Regex(regexPattern).containsMatchIn(linkString)) {
                    val arr = Regex("/g/[a-zA-Z0-9_\\-]{1,50}").find(linkString)
                    // Drops the leading "/g/"
                    val linkCode = arr?.value?.substring(3)
                    if (linkCode == null) {
                        GroupChatInvitation.NotMatched
                    } else {
                        GroupChatInvitation.Matched(
                            linkCode = linkCode
                        )
                    }
                } else {
                    GroupChatInvitation.NotMatched
                }
            }
        }
    }

    sealed class Profile {
        data class Matched(val pelnorelId: String) : Profile()
        data object NotMatched : Profile()

        companion object {
            operator fun invoke(linkString: String): Profile {
                val regexPattern = "^https://[\\w/:%#\$&?()~.=+\\-]+/(?:index_mobile.php)?#!contact=([0-9a-zA-Z\\-_]+)"
                val foundValue = Regex(regexPattern).find(linkString)?.groups?.get(1)?.value
                return if (foundValue != null) {
                    Profile.Matched(
                        pelnorelId = foundValue
                    )
                } else {
                    Profile.NotMatched
                }
            }
        }
    }

    sealed class MobileLaunch {
        data object Matched : MobileLaunch()
        data object NotMatched : MobileLaunch()

        companion object {
            operator fun invoke(linkString: String): MobileLaunch {
                // Only presence matters here, so the result carries no extracted value.
                val regexPattern = "https://[\\w/:%#\$&?()~.=+\\-]+/packages/mobile/launch.php"
                return if (Regex(regexPattern).containsMatchIn(linkString)) {
                    MobileLaunch.Matched
                } else {
                    MobileLaunch.NotMatched
                }
            }
        }
    }
}
