package com.pelnorel.android.feature.common.domainservice

interface TrackingService {
}
