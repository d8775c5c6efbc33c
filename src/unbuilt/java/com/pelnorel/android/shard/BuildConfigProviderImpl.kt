package com.pelnorel.android.shard

import com.pelnorel.android.core.BuildConfigProvider

class BuildConfigProviderImpl : BuildConfigProvider {
    /**
     * Ends at "lang=", so a language code is expected to be appended.
     */
    override val closePageUrl: String
        get() = "https://www.service.example/service/packages/app/close.php?lang="
}
