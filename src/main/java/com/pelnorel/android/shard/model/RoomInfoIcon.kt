/*
 * A room icon is either a preset, named by a nullable string, or a local file.
 */
package com.pelnorel.android.shard.model

import java.io.File

sealed class RoomInfoIcon {
    data class PresetIcon(
        val iconName: String?
    ) : RoomInfoIcon()

    data class FileIcon(
        val iconFile: File
    ) : RoomInfoIcon()
}
