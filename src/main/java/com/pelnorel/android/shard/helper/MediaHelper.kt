/*
 * Shares a timestamp formatter and the FileProvider authority string through the interface's
 * companion.
 */
package com.pelnorel.android.shard.helper

import java.time.format.DateTimeFormatter

interface MediaHelper {
    companion object {
        /**
         * Formats as two-digit year, month and day, then hour, minute, second and milliseconds,
         * joined by hyphens and a dot.
         */
        val formatter = DateTimeFormatter.ofPattern("yy-MM-dd-HH-mm-ss.SSS")

        /**
         * The manifest's FileProvider authority.
         */
        const val FILE_PROVIDER_AUTHORITY = "com.pelnorel.android.fileprovider"
    }
}
