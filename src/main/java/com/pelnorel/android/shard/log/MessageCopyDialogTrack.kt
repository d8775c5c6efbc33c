/*
 * Holds the copy dialog log values; toString gives value, so TASK_LIST prints as task_list.
 */
package com.pelnorel.android.shard.log

@Suppress("ClassName", "EnumEntryName")
class MessageCopyDialogTrack {

    /** コピーダイアログを開いた画面 */
    enum class Source(val value: String) {
        TIMELINE("timeline"),
        TASK_LIST("task_list"),
        ROOM_DESCRIPTION("room_description");

        override fun toString(): String = value
    }
}
