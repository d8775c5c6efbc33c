/*
 * Declares a scope interface extending Density with one suspending member.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {

    suspend fun O()
}
