package com.pelnorel.android.core

import java.net.URI

/**
 * Points the app at its servers. The Java system property `pelnorel.server` (for example
 * `http://127.0.0.1:8787`) sends every URL the app writes as a literal to that scheme, host and
 * port, keeping its path and query. Unset, every URL stays as the code gives it.
 */
object ServerSetting {

    const val PROPERTY = "pelnorel.server"

    /**
     * The setting as a URI, or null when it is unset or blank. Read on every call, so a run or a
     * test may set it at any time.
     */
    private val server: URI?
        get() = System.getProperty(PROPERTY)?.trim()?.takeIf { it.isNotEmpty() }?.let { URI(it) }

    val isSet: Boolean
        get() = server != null

    /**
     * [url] as given when the setting is unset; otherwise the same path, query and fragment on the
     * setting's scheme, host and port. "https://a.example/x/y?q=1" with the setting
     * "http://127.0.0.1:8787" gives "http://127.0.0.1:8787/x/y?q=1".
     */
    fun url(url: String): String {
        val server = server ?: return url
        val schemeEnd = url.indexOf("://")
        if (schemeEnd < 0) return url
        val pathStart = url.indexOf('/', schemeEnd + 3).takeIf { it >= 0 } ?: url.length
        return "${server.scheme}://${server.rawAuthority}" + url.substring(pathStart)
    }

    /** The scheme to build a URL with: [default], or the setting's. */
    fun scheme(default: String): String = server?.scheme ?: default

    /** The host and port to build a URL with: [default], or the setting's. */
    fun authority(default: String): String = server?.rawAuthority ?: default

    /** The host alone (no port), as cookies name it: [default], or the setting's. */
    fun host(default: String): String = server?.host ?: default
}
