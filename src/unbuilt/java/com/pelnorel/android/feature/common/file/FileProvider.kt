package com.pelnorel.android.feature.common.file

interface FileProvider {
}
