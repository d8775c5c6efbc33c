/*
 * Shows an AlertDialog whose title, message and buttons come from string resource ids that
 * newInstance stores in the fragment arguments. onCreateDialog reads those arguments back, adding
 * a DialogResultListener only for each button id present. It also applies the cancelable flag to
 * the builder, the fragment and outside touches. Cancelling posts a fragment result with code -1
 * under the request key, and isResultOk tests a result bundle for code 1.
 */
package com.pelnorel.android.feature.common.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogResultListener

@AndroidEntryPoint
class SimpleMessageDialog : DialogFragment() {

    companion object {

        // region keys

        private const val REQUEST_KEY = "request_key"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val CANCELABLE = "cancelable"
        private const val POSITIVE_BUTTON = "positive_button"
        private const val NEGATIVE_BUTTON = "negative_button"
        private const val RESULT_CODE = "result_code"

        // endregion

        fun isResultOk(result: Bundle): Boolean {
            // getInt gives 0 for a missing key, so a bundle without RESULT_CODE counts as not OK.
            // The cancel result (-1) is not OK either.
            return result.getInt(RESULT_CODE) == 1
        }

        // region factory

        /**
         * ダイアログの生成を行う。<br>
         *
         * [title]に null を指定すると、タイトルは非表示となる。<br>
         *
         * [message]必須。<br>
         * [positiveButton], [negativeButton]nullの場合ボタンはそもそも出ない。
         *
         * [cancelable]を false とすると、キャンセルする為のUIを一切出さない。<br>
         *
         * 　@param requestKey リクエストキー<br>
         * 　@param title タイトル
         * 　@param message メッセージ
         * 　@param positiveButton 肯定ボタンのテキスト<br>
         * 　@param negativeButton 否定ボタンのテキスト<br>
         * 　@param cancelable タッチアウトサイドなどからのキャンセルを可能とするか<br>
         * @return [SimpleMessageDialog]
         */
        fun newInstance(
            requestKey: String,
            @StringRes title: Int? = null,
            @StringRes message: Int,
            @StringRes positiveButton: Int?,
            @StringRes negativeButton: Int? = null,
            cancelable: Boolean = true,
        ): SimpleMessageDialog {
            // Values travel only through arguments, so they survive fragment recreation without
            // extra saving.
            return SimpleMessageDialog().apply {
                arguments = Bundle().apply {
                    putString(REQUEST_KEY, requestKey)
                    // The title key is written only when a title is given, so onCreateDialog can
                    // use containsKey to decide whether to show one.
                    if (title != null) {
                        putInt(TITLE, title)
                    }
                    putInt(MESSAGE, message)
                    putBoolean(CANCELABLE, cancelable)
                    // Button keys follow the same rule: an omitted id means that button is never
                    // added.
                    if (positiveButton != null) {
                        putInt(POSITIVE_BUTTON, positiveButton)
                    }
                    if (negativeButton != null) {
                        putInt(NEGATIVE_BUTTON, negativeButton)
                    }
                }
            }
        }

        // endregion

    }

    /**
     * Read lazily from the arguments. requireNotNull throws IllegalArgumentException if
     * REQUEST_KEY is missing.
     */
    internal val requestKey by lazy {
        requireNotNull(requireArguments().getString(REQUEST_KEY))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity()).apply {
            // Relies on newInstance having stored MESSAGE, since there is no containsKey check
            // here.
            setMessage(requireArguments().getInt(MESSAGE))

            if (requireArguments().containsKey(TITLE)) {
                setTitle(requireArguments().getInt(TITLE))
            }
            if (requireArguments().containsKey(POSITIVE_BUTTON)) {
                setPositiveButton(
                    requireArguments().getInt(POSITIVE_BUTTON),
                    DialogResultListener(
                        this@SimpleMessageDialog,
                        0
                    )
                )
            }
            if (requireArguments().containsKey(NEGATIVE_BUTTON)) {
                setNegativeButton(
                    requireArguments().getInt(NEGATIVE_BUTTON),
                    DialogResultListener(
                        this@SimpleMessageDialog,
                        1,
                    )
                )
            }
            // Sets the flag on the built dialog itself. The lines below repeat it for the fragment
            // and for outside touches.
            setCancelable(requireArguments().getBoolean(CANCELABLE))
        }

        // DialogFragment側のキャンセル可否も合わせる
        isCancelable = requireArguments().getBoolean(CANCELABLE)

        return builder.create().apply {
            // Outside-touch cancelling is set apart from back-press cancelling. With cancelable
            // false, neither path cancels and onCancel is never reached.
            setCanceledOnTouchOutside(requireArguments().getBoolean(CANCELABLE))
        }
    }


    /**
     * Runs when the dialog is cancelled by back or an outside touch. It reports under the same
     * requestKey that the caller passed to newInstance.
     */
    override fun onCancel(dialog: DialogInterface) {
        setFragmentResult(
            requestKey = requestKey,
            result = Bundle().apply {
                // -1 makes isResultOk return false for a cancel.
                putInt(RESULT_CODE, -1)
            }
        )
    }
}
