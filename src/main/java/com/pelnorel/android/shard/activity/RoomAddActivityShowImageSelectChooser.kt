/*
 * With no URI in the view model, this opens the image picker; otherwise it passes the view model's
 * output URI to the capture launcher.
 */
package com.pelnorel.android.shard.activity

internal suspend fun RoomAddActivity.showImageSelectChooser() {
  if (!with(RoomAddActivity) { viewModel.haveUri }) {
    with(RoomAddActivity) {
      selectImageLauncher.launch(Unit)
    }
  } else {
    val photoUri =
      with(RoomAddActivity) { viewModel.getOutUri() }
    with(RoomAddActivity) {
      captureImageLauncher.launch(photoUri)
    }
  }
}
