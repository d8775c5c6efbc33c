/*
 * Holds interval, hour and minute values, each starting at zero.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel

class IntervalTimePickerDialogViewModel : ViewModel() {

    var interval: Int = 0

    var hour: Int = 0

    var minute: Int = 0

}
