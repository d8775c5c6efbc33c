/*
 * Holds the editable description of one room and sends changes to it. setRoomId stores the id and
 * loads the room in the background. If the room equals Room.EMPTY, loadedEvent fires; otherwise
 * its description is copied in through setDescription. The button flags live in SavedStateHandle,
 * so they are restored with the saved state. updateRequest checks the network, disables the button
 * and sends the formatted text; on any failure it re-enables the button and rethrows.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.usecase.EditRoomDescriptionUseCase
import com.pelnorel.android.domain.usecase.GetRoomByIdUseCase
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.helper.PelnorelMessageFormatter
import com.pelnorel.android.shard.helper.PelnorelMessageFormatterImpl
import com.pelnorel.android.shard.tracker.Tracker
import kotlinx.coroutines.launch

class EditRoomDescriptionViewModel(
    private val editRoomDescriptionUseCase: EditRoomDescriptionUseCase,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    private val pelnorelMessageFormatter: PelnorelMessageFormatter,
    private val getRoomByIdUseCase: GetRoomByIdUseCase,
    internal val tracker: Tracker,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    companion object {
        private const val IS_BUTTON_ENABLED_KEY = "IS_BUTTON_ENABLED"
        private const val IS_BUTTON_VISIBLE_KEY = "IS_BUTTON_VISIBLE"
        private const val INITIAL_DESCRIPTION = "INITIAL_DESCRIPTION"
    }

    internal var roomId = 0L
    val descriptionText = MutableLiveData("")
    /**
     * The value is trimmed, and a null value gives an empty string, so "  hi " becomes "hi".
     */
    val description: String get() = descriptionText.value?.trim().orEmpty()
    val isButtonEnabled = savedStateHandle.getLiveData(IS_BUTTON_ENABLED_KEY, false)
    val isButtonVisible = savedStateHandle.getLiveData(IS_BUTTON_VISIBLE_KEY, true)

    internal var room = Room.EMPTY
    private val loadedEvent = MutableLiveData<Unit>()
    val loadedEventSource: LiveData<Unit> = loadedEvent

    fun setDescription(text: String) {
        // The default placeholder text is shown as an empty description
        descriptionText.value = if (text == "[dtext:mychat_default_desc]") "" else text
        // The trimmed text is stored, not the raw input.
        savedStateHandle[INITIAL_DESCRIPTION] = description
    }

    fun setRoomId(roomId: Long) {
        this.roomId = roomId
        viewModelScope.launch {
            room = getRoomByIdUseCase.execute(roomId)
            // Only a room equal to Room.EMPTY emits loadedEvent; a found room only fills the text.
            if (room == Room.EMPTY) {
                loadedEvent.value = Unit
            } else {
                setDescription(room.description)
            }
        }
    }

    suspend fun updateRequest() {
        // The check runs before the button is disabled, so the button keeps its state when this
        // throws.
        if (networkAvailabilityChecker.isAvailable.not()) {
            throw SendEventException(1)
        }

        try {
            savedStateHandle[IS_BUTTON_ENABLED_KEY] = false

            // The formatted text is sent, but the plain trimmed description is what gets saved
            // below.
            val formattedDesc = (pelnorelMessageFormatter as PelnorelMessageFormatterImpl).formatReply(description)
            // getOrThrow turns a failed result into an exception, so the catch block below handles
            // it.
            editRoomDescriptionUseCase.editRoomDescription(roomId, formattedDesc).getOrThrow()

            savedStateHandle[INITIAL_DESCRIPTION] = description
        } catch (e: Throwable) {
            savedStateHandle[IS_BUTTON_ENABLED_KEY] = true
            throw e
        }
    }
}
