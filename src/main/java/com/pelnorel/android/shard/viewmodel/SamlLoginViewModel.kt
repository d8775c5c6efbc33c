/*
 * Holds a login URL and two patterns that capture the package and scheme values found between
 * semicolons.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel

import java.util.regex.Pattern

class SamlLoginViewModel : ViewModel() {
    companion object {
        val packageParamPattern: Pattern = Pattern.compile(".*;package=(.+?);.*")
        val schemeParamPattern: Pattern = Pattern.compile(".*;scheme=(.+?);.*")
    }
    var url: String = ""
}
