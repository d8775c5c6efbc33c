/*
 * A room icon is either a file or a preset name, and the name may be null.
 */
package com.pelnorel.android.domain.model

import java.io.File

sealed class RoomInfoIcon {
    data class FileIcon(val iconFile: File) : RoomInfoIcon()
    data class PresetIcon(val iconName: String?) : RoomInfoIcon()
}
