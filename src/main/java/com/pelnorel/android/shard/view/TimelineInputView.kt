/*
 * A chat input bar: an edit text, two popup menus, and a panel below the input that takes the
 * place of the soft keyboard with either an emoticon fragment or a mention fragment. The host
 * context must be both the action listener and a FragmentActivity, and user picks are reported
 * back through that listener. Flows collected in viewScope keep the send icon, divider colour,
 * info message and back handling in step with the edit text's text and focus. Selector fragments
 * write into the edit text at the selection, and setMode swaps the visible controls, then calls
 * updateBackground, which reads currentMode and hasExternalMember.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.timeline.menu.TimelineInputMenuListener
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.legacy.databinding.CwViewTimelineInputBinding
import com.pelnorel.android.shard.ext.onViewAttachedWindow
import com.pelnorel.android.shard.ext.viewScope
import com.pelnorel.android.shard.fragment.EmoticonSelectFragment
import com.pelnorel.android.shard.fragment.MentionMembersFragment
import com.pelnorel.android.domain.model.User
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.focusChanges
import ru.ldralighieri.corbind.widget.textChangeEvents
import kotlin.math.max
import kotlin.math.min
import javax.inject.Inject

/**
 * The only constructor takes a context and attributes, with a default style of 0. The view
 * registers itself as the callback for both selector fragments, so their picks land in this view's
 * edit text.
 */
class TimelineInputView(
    context: Context,
    attrs: AttributeSet?
) : Hilt_TimelineInputView(context, attrs, 0), EmoticonSelectFragment.OnEmoticonClickListener, MentionMembersFragment.OnMentionMembersClickListener {
    /**
     * The host context must implement this, or init throws. The view calls it for menu picks,
     * mention dismissal and the return to normal mode.
     */
    interface OnTimelineInputActionListener {
        fun onCameraClick()
        fun onUploadClick()
        fun onLiveClick()
        fun onTaskClick()
        fun onOtherClick()
        fun onSendClick()
        fun onEditSaved()
        fun onEditCloseClick()
        fun onVoiceClick()
        fun onNormalModeRestored()
        fun onEmoticonOpened()
        fun onMentionDismissed()
        fun onTextInput(message: String)
        fun onMessageSent()
        fun onDraftChanged()
    }

    internal val actionListener: OnTimelineInputActionListener
    private val fragmentManager: FragmentManager
    val activity: FragmentActivity
    val binding: CwViewTimelineInputBinding

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Written only by showMentionSelector and 0 until then. It is used for to-all tracking and is
     * copied into a newly created mention fragment's arguments.
     */
    private var mentionRoomId = 0L
    /**
     * Resolved on first use. It throws IllegalStateException if the service is missing or is not
     * an InputMethodManager.
     */
    internal val inputMethodManager by lazy {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw IllegalStateException("Can not get input method manager")
    }
    /**
     * Used by getKeyboardAreaHeight when the panel view cannot be found.
     */
    val defaultKeyboardHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.default_keyboard_height)
    }
    /**
     * Read by updateBackground for colours and info text, by mention display names, and by a new
     * mention fragment's arguments. Assigning it does not redraw the divider; that happens on the
     * next updateBackground or setMode call.
     */
    var hasExternalMember = false
    /**
     * Setting true removes the voice item from the other menu, and setting false later does not
     * add it back. setMode also reads it to decide whether the camera and upload buttons return in
     * normal mode.
     */
    var isDeniedUploadFile = false
        set(value) {
            field = value
            if (value) {
                otherMenu.menu.removeItem(R.id.select_voice)
            }
        }
    /**
     * Read by setMode to keep the task button hidden in normal and sending modes.
     */
    var isDeniedAddTask = false
    /**
     * Cached by getKeyboardView after the first successful lookup.
     */
    private var keyboardView: FrameLayout? = null

    /**
     * Both flags are changed only by the show, reset and hide methods below; at most one of them
     * is true after any of those calls.
     */
    var isEmoticonShown = false
        private set
    var isMentionShown = false
        private set

    /**
     * Created only on API 33 and above. It is added to and removed from the activity's back
     * dispatcher as focus and attachment change.
     */
    internal var backCallback: OnBackInvokedCallback? = null
    internal val cameraMenu: PopupMenu
    internal val otherMenu: PopupMenu

    // 0: normal, 1: sending, 2: editing
    var currentMode = 0
        private set

    /**
     * Both context checks throw before anything is inflated, so a host of the wrong type fails at
     * construction. The Hilt injection runs once, guarded by the injected flag.
     */
    init {
        if (context !is OnTimelineInputActionListener) {
            throw IllegalArgumentException("The context is require implements OnTimelineInputActionListener")
        }
        if (!injected) {
            injected = true
            (generatedComponent() as TimelineInputView_GeneratedInjector).inject(this)
        }
        actionListener = context
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The context is require instance of FragmentActivity")
        }
        fragmentManager = context.supportFragmentManager
        activity = context
        // The layout is inflated into this view, and its inputView variable points back here, so
        // the binding can read message.
        binding = CwViewTimelineInputBinding
            .inflate(LayoutInflater.from(context), this, true).apply { inputView = this@TimelineInputView }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On back, this hides the IME and clears focus; the focus flow then unregisters it.
            backCallback = OnBackInvokedCallback { handleBack(this) }
        }
        cameraMenu = PopupMenu(context, binding.timelineInputSelectCamera)
        otherMenu = PopupMenu(context, binding.timelineInputSelectOther)
        // Each text change maps to whether the message is non-blank: "  " gives false and the send
        // icon is disabled, "hi" enables it. The send image is reapplied on every change.
        binding.timelineInputEditText.textChangeEvents()
            .map { binding.inputView?.message?.isNotBlank() ?: false }
            .onEach {
                binding.iconQuote.apply {
                    isEnabled = it
                    setImageResource(R.drawable.ic_send)
                }
            }.launchIn(viewScope)
        // The divider colour, info message and back callback follow the edit text's focus.
        binding.timelineInputEditText.focusChanges()
            .onEach {
                updateBackground(it)
                // The isAttachedToWindow guard skips registration for focus changes while
                // detached; the attach listener below registers the callback once the view is
                // attached with focus.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAttachedToWindow) {
                    if (it) {
                        activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback!!)
                    } else {
                        activity.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback!!)
                    }
                }
            }.launchIn(viewScope)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.root.onViewAttachedWindow {
                if (it && binding.timelineInputEditText.hasFocus()) {
                    // Registered only while the view is attached and the input is focused, and
                    // removed on detach or focus loss, so a back press without focus reaches the
                    // activity. The non-null assertion holds because the same SDK check created
                    // the callback.
                    activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, backCallback!!)
                } else {
                    activity.onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallback!!)
                }
            }
        } else {
            // Below API 33 there is no back dispatcher. The edit text's pre-IME key hook clears
            // focus instead, and the focus flow then hides the info message and resets the
            // divider.
            binding.timelineInputEditText.setOnKeyPreImeListener(object : CwEditText.OnKeyPreImeListener {
                override fun onKeyPreIme() {
                    binding.timelineInputEditText.clearFocus()
                }
            })
        }
        SupportMenuInflater(context).inflate(R.menu.menu_timeline_camera, cameraMenu.menu)
        // Every item is reported as handled. Ids other than the three listed go to a new
        // TimelineInputMenuListener built from this view.
        cameraMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.select_picture -> actionListener.onCameraClick()
                R.id.select_form -> actionListener.onUploadClick()
                R.id.select_live -> actionListener.onLiveClick()
                else -> TimelineInputMenuListener(this, 0).onMenuItemClick(it)
            }
            true
        }

        SupportMenuInflater(context).inflate(R.menu.menu_timeline_other, otherMenu.menu)
        // Unknown ids are ignored but still marked handled. The voice item may be absent if
        // isDeniedUploadFile was set.
        otherMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.select_task -> actionListener.onTaskClick()
                R.id.select_voice -> actionListener.onVoiceClick()
                R.id.select_other -> actionListener.onOtherClick()
            }
            true
        }
    }

    /**
     * min/max cover a selection made backwards. With selectionStart 5 and selectionEnd 2, the
     * range 2..5 is replaced.
     */
    override fun onEmoticonClick(emoticon: String) {
        val editText = binding.timelineInputEditText
        // Replaces the current selection, or inserts at the cursor
        editText.text?.replace(
            min(editText.selectionStart, editText.selectionEnd),
            max(editText.selectionStart, editText.selectionEnd),
            emoticon
        )
    }

    /**
     * With toAll, the member list is ignored and a single to-all line is inserted and tracked.
     * Otherwise the activity must be a TimelineActivity, or the cast throws.
     */
    fun onMentionMembersClick(mentionMembers: List<User>, toAll: Boolean) {
        val editText = binding.timelineInputEditText
        if (toAll) {
            editText.text?.replace(
                min(editText.selectionStart, editText.selectionEnd),
                max(editText.selectionStart, editText.selectionEnd),
                "[toall]\n"
            )
            (activity as? TimelineActivity)?.viewModel?.tDUtils?.trackActionWithRoom("timeline_tap_to_all", mentionRoomId, null)
        } else {
            // Each member adds one line, so members 1 and 2 give "[To:1] A\n[To:2] B\n", inserted
            // in one replace so the selection is swapped once.
            val mentionMessage = buildString {
                for (mentionMember in mentionMembers) {
                    val accountId = mentionMember.userId
                    // The display name depends on hasExternalMember as it is when the click
                    // happens.
                    val displayName = (activity as TimelineActivity).viewModel.userService.getDisplayName(mentionMember, hasExternalMember)
                    append("[To:").append(accountId).append("] ")
                    append(displayName)
                    append("\n")
                }
            }
            editText.text?.replace(
                min(editText.selectionStart, editText.selectionEnd),
                max(editText.selectionStart, editText.selectionEnd),
                mentionMessage
            )
        }
    }

    /**
     * Inserts one user's tag, for example userId 42 with name Ann gives "[To:42] Ann\n". The
     * select-user event is tracked on every call with room 0, after the to-all event in the toAll
     * branch.
     */
    override fun insertMention(userId: Long, viewName: String, toAll: Boolean) {
        val editText = binding.timelineInputEditText
        if (toAll) {
            editText.text?.replace(
                min(editText.selectionStart, editText.selectionEnd),
                max(editText.selectionStart, editText.selectionEnd),
                "[toall]\n"
            )
            (activity as? TimelineActivity)?.viewModel?.tDUtils?.trackActionWithRoom("timeline_tap_to_all", mentionRoomId, null)
        } else {
            editText.text?.replace(
                min(editText.selectionStart, editText.selectionEnd),
                max(editText.selectionStart, editText.selectionEnd),
                "[To:$userId] $viewName\n"
            )
        }
        (activity as? TimelineActivity)?.viewModel?.tDUtils?.trackActionWithRoom("timeline_tap_mention_select_user", 0L, null)
    }

    /**
     * The edit text is cleared first, so its focus flow fires and updates the divider and back
     * callback before the parent's focus is cleared.
     */
    override fun clearFocus() {
        binding.timelineInputEditText.clearFocus()
        super.clearFocus()
    }

    fun onMentionMembersDismiss() {
        actionListener.onMentionDismissed()
    }

    /**
     * This is the panel's last measured height, or the default dimension while the panel view
     * cannot be found.
     */
    fun getKeyboardAreaHeight(): Int {
        return getKeyboardView()?.measuredHeight ?: defaultKeyboardHeight
    }

    val message: String
        get() = binding.timelineInputEditText.text.toString()

    /**
     * Always requests focus. Blank input is ignored, so it cannot be used to empty the field.
     */
    fun setMessage(message: String) {
        setMessageAndFocus(message, true)
    }

    /**
     * The first successful lookup is cached. A null result is not cached, so the lookup runs again
     * on the next call. It throws if the context is not a TimelineActivity.
     */
    private fun getKeyboardView(): FrameLayout? {
        if (keyboardView != null) {
            return keyboardView
        }
        val activity = context as? TimelineActivity ?: throw IllegalStateException("The context is require instance of TimelineActivity")
        keyboardView = activity.findViewById(R.id.timeline_input_keyboard_view)
        return keyboardView
    }

    /**
     * Focuses the input, clears both selector flags and icons, collapses the panel to GONE with
     * height 0, then asks for the IME. resetToTextInputAndShowIme runs the same steps.
     */
    fun resetToTextInput() {
        binding.timelineInputEditText.requestFocus()
        isEmoticonShown = false
        isMentionShown = false
        binding.iconFile.setImageResource(R.drawable.ic_emoji)
        binding.iconAttach.setImageResource(R.drawable.ic_chat_to)
        getKeyboardView()?.apply {
            visibility = GONE
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
        }
        inputMethodManager.showSoftInput(binding.timelineInputEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftKeyboard() {
        // Hides the IME for this view's window.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Same collapse as resetToTextInput, but focus is left alone and no IME is requested.
     */
    fun hideKeyboardView() {
        isEmoticonShown = false
        isMentionShown = false
        binding.iconFile.setImageResource(R.drawable.ic_emoji)
        binding.iconAttach.setImageResource(R.drawable.ic_chat_to)
        getKeyboardView()?.apply {
            visibility = GONE
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
        }
    }

    fun resetToTextInputAndShowIme() {
        binding.timelineInputEditText.requestFocus()
        isEmoticonShown = false
        isMentionShown = false
        binding.iconFile.setImageResource(R.drawable.ic_emoji)
        binding.iconAttach.setImageResource(R.drawable.ic_chat_to)
        getKeyboardView()?.apply {
            visibility = GONE
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
        }
        inputMethodManager.showSoftInput(binding.timelineInputEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Blank text is ignored. Otherwise the text replaces the selection, and the IME request is
     * posted 50 ms later on the main looper, after requestFocus has been called.
     */
    fun appendMessage(message: String) {
        if (message.isBlank()) return
        val editText = binding.timelineInputEditText
        editText.text?.replace(
            min(editText.selectionStart, editText.selectionEnd),
            max(editText.selectionStart, editText.selectionEnd),
            message
        )
        editText.requestFocus()
        mainHandler.postDelayed({
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 50L)
    }

    /**
     * Blank input returns early and leaves the current text. Otherwise the whole text is replaced.
     * With focus requested, the cursor moves to the end, any exception from setSelection is
     * swallowed, and the IME is requested 50 ms later.
     */
    fun setMessageAndFocus(message: String, requestFocus: Boolean) {
        if (message.isBlank()) return
        binding.timelineInputEditText.setText(message)
        if (requestFocus) {
            val editText = binding.timelineInputEditText
            runCatching {
                editText.setSelection(editText.text?.length ?: 0)
            }
            editText.requestFocus()
            mainHandler.postDelayed({
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 50L)
        }
    }

    /**
     * The edit text keeps focus while the IME is hidden, so the focus-driven divider and back
     * callback stay active. The given height becomes the panel's height.
     */
    fun showEmoticonSelector(height: Int) {
        binding.timelineInputEditText.requestFocus()
        isEmoticonShown = true
        isMentionShown = false
        binding.iconFile.setImageResource(R.drawable.ic_emoji_selected_vector)
        binding.iconAttach.setImageResource(R.drawable.ic_chat_to)
        showSelectorFragment(EmoticonSelectFragment.TAG)
        getKeyboardView()?.apply {
            visibility = VISIBLE
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }
        hideSoftKeyboard()
    }

    /**
     * roomId is stored before showSelectorFragment so a newly created fragment gets it. A fragment
     * already in the manager keeps the arguments it was created with.
     */
    fun showMentionSelector(height: Int, roomId: Long) {
        binding.timelineInputEditText.requestFocus()
        mentionRoomId = roomId
        isEmoticonShown = false
        isMentionShown = true
        binding.iconFile.setImageResource(R.drawable.ic_emoji)
        binding.iconAttach.setImageResource(R.drawable.ic_chat_to_selected_vector)
        showSelectorFragment(MentionMembersFragment.TAG)
        getKeyboardView()?.apply {
            visibility = VISIBLE
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        }
        hideSoftKeyboard()
    }

    /**
     * The divider has four colours, from focus × external member. With focus, editing mode (2)
     * always shows an editing notice; other modes show a notice only with an external member.
     * Without focus, the notice is hidden.
     */
    fun updateBackground(hasFocus: Boolean) {
        binding.divider.setBackgroundColor(ContextCompat.getColor(context, (if (hasFocus) {
            if (hasExternalMember) R.color.carrotorange else R.color.alice_090_casper_055
        } else {
            if (hasExternalMember) R.color.carrotorange_textfield else R.color.alice_070_white_alpha_10
        })))
        if (hasFocus) {
            binding.timelineInputInfoMessage.apply {
                when (currentMode) {
                    2 -> {
                        setText(if (hasExternalMember) {
                            R.string.chat_message_editing_external
                        } else {
                            R.string.chat_message_editing
                        })
                        visibility = VISIBLE
                    }
                    else -> {
                        if (hasExternalMember) {
                            setText(R.string.chat_message_writing_external)
                            visibility = VISIBLE
                        } else {
                            visibility = GONE
                        }
                    }
                }
            }
        } else {
            binding.timelineInputInfoMessage.visibility = GONE
        }
    }

    /**
     * A fragment found by tag is reused and its listener is pointed at this view. Otherwise one is
     * created. Any tag other than the two selector tags throws IllegalArgumentException.
     */
    fun showSelectorFragment(tag: String) {
        val fragment = fragmentManager.findFragmentByTag(tag)?.also {
            (it as? EmoticonSelectFragment)?.listener = this
            (it as? MentionMembersFragment)?.clickListener = this
        } ?: if (tag == EmoticonSelectFragment.TAG) {
            EmoticonSelectFragment().apply { listener = this@TimelineInputView }
        } else if (tag == MentionMembersFragment.TAG) {
            val roomId = mentionRoomId
            val external = hasExternalMember
            MentionMembersFragment().apply {
                val bundle = arguments ?: Bundle()
                bundle.putLong("ROOM_ID", roomId)
                bundle.putBoolean("EXTERNAL", external)
                arguments = bundle
                clickListener = this@TimelineInputView
            }
        } else {
            throw IllegalArgumentException("Invalid tag = $tag")
        }
        // If the fragment is already added and visible, no transaction is made.
        if (fragment.isAdded && !fragment.isHidden) return
        fragmentManager.beginTransaction().also {
            // Every other fragment in the panel container is hidden before the
            // requested one is shown.
            for (fragmentToHide in fragmentManager.fragments) {
                // Only fragments in the panel container are hidden, so fragments elsewhere in the
                // activity are untouched.
                if (fragmentToHide.id == R.id.timeline_input_keyboard_view && fragmentToHide !== fragment) {
                    it.hide(fragmentToHide)
                }
            }
            // A hidden added fragment is shown, a detached one is reattached, and a new one is
            // added under its tag so later findFragmentByTag calls find it.
            if (fragment.isAdded) {
                it.show(fragment)
            } else if (fragment.isDetached) {
                it.attach(fragment)
            } else {
                it.add(R.id.timeline_input_keyboard_view, fragment, tag)
            }
        }.commit()
    }

    /**
     * Modes 2 (edit) and 0 (normal) restore editable black text. Mode 1 greys the text and removes
     * the key listener, so the text cannot be typed into while sending. Any value other than 1 or
     * 2 takes the normal branch and notifies the listener.
     */
    fun setMode(mode: Int) {
        when (mode) {
            2 -> {
                binding.timelineInputSelectCamera.isVisible = false
                binding.timelineInputSelectUpload.isVisible = false
                binding.timelineInputSelectLive.isVisible = false
                binding.timelineInputSelectOther.isVisible = false
                binding.timelineInputCloseEdit.isVisible = true
                binding.timelineInputSelectTask.isVisible = false
                binding.timelineInputProgress.isVisible = false
                binding.timelineInputEditText.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.black_white))
                    isCursorVisible = true
                    keyListener = TextKeyListener.getInstance()
                }
            }
            1 -> {
                // currentMode still holds the previous mode here. Going from 2 to 1 keeps the task
                // button hidden, while going from 0 to 1 shows it unless isDeniedAddTask is set.
                binding.timelineInputSelectTask.isVisible = !(currentMode == 2 || isDeniedAddTask)
                binding.iconQuote.apply {
                    isVisible = false
                    isEnabled = false
                }
                binding.timelineInputProgress.isVisible = true
                binding.timelineInputEditText.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.gray_025_white_alpha_25))
                    isCursorVisible = false
                    keyListener = null
                }
            }
            else -> {
                // When uploads are denied, the camera and upload buttons keep whatever visibility
                // they had, which after editing mode is hidden.
                if (!isDeniedUploadFile) {
                    binding.timelineInputSelectCamera.isVisible = true
                    binding.timelineInputSelectUpload.isVisible = true
                }
                binding.timelineInputSelectLive.isVisible = true
                binding.timelineInputSelectOther.isVisible = true
                binding.timelineInputCloseEdit.isVisible = false
                binding.timelineInputSelectTask.isVisible = !isDeniedAddTask
                binding.iconQuote.apply {
                    isVisible = true
                    isEnabled = true
                }
                binding.timelineInputProgress.isVisible = false
                binding.timelineInputEditText.apply {
                    setTextColor(ContextCompat.getColor(context, R.color.black_white))
                    isCursorVisible = true
                    keyListener = TextKeyListener.getInstance()
                }
                actionListener.onNormalModeRestored()
            }
        }
        // Assigned after the branch so mode 1 can read the old mode, and before updateBackground
        // so the info text reflects the new mode.
        currentMode = mode
        updateBackground(binding.timelineInputEditText.hasFocus())
    }

    companion object {
        /**
         * Back while the input has the keyboard: the keyboard closes and the input loses focus.
         */
        fun handleBack(view: TimelineInputView) {
            view.inputMethodManager.hideSoftInputFromWindow(view.binding.root.windowToken, 0)
            // Clearing focus triggers the focus flow, which on API 33 and above unregisters the
            // back callback, so the next back press reaches the activity.
            view.binding.timelineInputEditText.clearFocus()
        }
    }
}
