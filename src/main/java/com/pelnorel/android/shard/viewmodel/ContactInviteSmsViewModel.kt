/*
 * Keeps the phone number for an SMS contact invite in the SavedStateHandle and turns taps into
 * screen states and one-off effects. Edits pass through the validator before they are saved. A tap
 * validates the saved number again to choose between Share and Input. The state starts at
 * Initialize, and back navigation goes out as an effect.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.contact.invite.ContactInviteBySmsEffect
import com.pelnorel.android.domain.contact.invite.ContactInviteBySmsState
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidator
import com.pelnorel.android.shard.application.validator.phonenumber.PhoneNumberValidatorImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContactInviteSmsViewModel(
    private val phoneNumberValidator: PhoneNumberValidatorImpl,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    companion object {
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
    }

    private val mutableState = MutableStateFlow<ContactInviteBySmsState>(ContactInviteBySmsState.Initialize)
    val state = mutableState.asStateFlow()

    /**
     * No replay or buffer is set, so an effect emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val mutableEffects = MutableSharedFlow<ContactInviteBySmsEffect>()
    val effects = mutableEffects.asSharedFlow()

    /**
     * Yields an empty string until a number has been saved, then follows each later write to this
     * key.
     */
    val phoneNumber = savedStateHandle.getStateFlow(KEY_PHONE_NUMBER, "")

    fun onContactInvitePhoneNumberChanged(phoneNumber: String) {
        // Only Invalid input is rejected, so clearing every digit saves an empty string while a
        // bad edit keeps the previous saved number.
        val isPhoneNumberInvalid = phoneNumberValidator.validate(phoneNumber) == PhoneNumberValidator.ValidationResult.Invalid
        if (isPhoneNumberInvalid) {
            return
        }
        viewModelScope.launch {
            savedStateHandle[KEY_PHONE_NUMBER] = phoneNumber
        }
    }

    fun onActionInviteContactBySmsButtonTapped() {
        // Reads the saved value, which is the last accepted edit or clear, rather than anything
        // typed since.
        val phoneNumber = savedStateHandle.get<String>(KEY_PHONE_NUMBER) ?: ""
        when (phoneNumberValidator.validate(phoneNumber)) {
            PhoneNumberValidator.ValidationResult.Valid -> {
                viewModelScope.launch {
                    mutableState.emit(ContactInviteBySmsState.Share)
                }
            }
            // An empty number leaves the state as it is.
            PhoneNumberValidator.ValidationResult.Empty -> {}
            PhoneNumberValidator.ValidationResult.Invalid -> {
                viewModelScope.launch {
                    mutableState.emit(ContactInviteBySmsState.Input())
                }
            }
        }
    }

    fun onActionArrowBackTapped() {
        viewModelScope.launch {
            mutableEffects.emit(ContactInviteBySmsEffect.BackButtonTapped)
        }
    }

    fun clearPhoneNumber() {
        viewModelScope.launch {
            savedStateHandle[KEY_PHONE_NUMBER] = ""
            mutableState.emit(ContactInviteBySmsState.Initialize)
        }
    }
}
