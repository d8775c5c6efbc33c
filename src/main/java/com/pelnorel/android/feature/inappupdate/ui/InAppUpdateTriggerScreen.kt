/*
 * Marker interfaces flagging which screens log update-dialog impressions.
 */
package com.pelnorel.android.feature.inappupdate.ui

interface InAppUpdateTriggerScreen {

    interface Start

    interface RoomList
}
