package com.pelnorel.android.shard.domainservice

/**
 * 連絡先数に関する業務ロジック
 */
interface ContactCountService
