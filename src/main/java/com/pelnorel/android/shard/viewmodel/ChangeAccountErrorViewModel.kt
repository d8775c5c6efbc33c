/*
 * A Hilt-provided ViewModel that holds no state or logic of its own.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ChangeAccountErrorViewModel : ViewModel()
