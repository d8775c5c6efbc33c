/*
 * Exception for a failed chat message send, holding an integer code that showError turns into a
 * user notice. The companion factories build the codes 9 and 2.
 */
package com.pelnorel.android.shard.error

import android.content.Context
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

/**
 * チャットへメッセージの送信時に発生するエラーの表現
 */
class SendEventException(val code: Int) : RuntimeException() {

    /**
     * For codes 0 to 4 and code 9, reMapper is checked first and the code's own default string is
     * used if there is no entry. Any other code falls back to raise_error. For example, code 4
     * with an empty map shows send_task_error_no_charge, while mapOf(4 to x) shows x.
     */
    fun showError(context: Context, reMapper: Map<Int, Int>) {
        when (code) {
            0 -> {
                context.showNotice(false, reMapper[0] ?: R.string.input_empty)
            }
            1 -> {
                context.showNotice(false, reMapper[1] ?: R.string.connection_offline)
            }
            2 -> {
                context.showNotice(
                    false,
                    reMapper[code] ?: R.string.chat_information_failed_obtain
                )
            }
            3 -> {
                context.showNotice(false, reMapper[code] ?: R.string.empty_message)
            }
            4 -> {
                context.showNotice(
                    false,
                    reMapper[code] ?: R.string.send_task_error_no_charge
                )
            }
            9 -> {
                context.showNotice(false, reMapper[code] ?: R.string.unable_to_send)
            }
            else -> {
                context.showNotice(false, reMapper[code] ?: R.string.raise_error)
            }
        }
    }

    companion object {

        fun createUnableToSend(): SendEventException {
            return SendEventException(9)
        }

        fun createChatInformationFailed(): SendEventException {
            return SendEventException(2)
        }
    }
}
