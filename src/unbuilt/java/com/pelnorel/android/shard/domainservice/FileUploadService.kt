package com.pelnorel.android.shard.domainservice

/**
 * ファイルのアップロードに関する業務ロジック
 */
interface FileUploadService
