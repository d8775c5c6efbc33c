/*
 * Fetches the room for the view model's room ID, trying getRoomByIdUseCase first and falling back
 * to getRoomUseCase when that result has no valid ID; on success it stores the room and calls
 * onFinished.
 */
package com.pelnorel.android.shard.viewmodel

/**
 * 初回生成時のRoomを取得して生成成功時のコールバックを呼び出す。
 */
internal class OnCreateFetchRoom(
    private val viewModel: TimelineViewModel,
    private val onFinished: () -> Unit,
) {
    suspend fun run() {
        var room = viewModel.getRoomByIdUseCase.execute(viewModel.roomId)
        if (room.isValidId()) {
            viewModel.room = room
            onFinished()
        } else {
            try {
                room = viewModel.getRoomUseCase.execute(viewModel.roomId).getOrThrow()
                viewModel.room = room
                onFinished()
            } catch (e: Throwable) {
                // Any failure in the fallback path, including one thrown by onFinished there, is
                // wrapped in a TimelineException.
                throw TimelineViewModel.TimelineException(cause = e)
            }
        }
    }
}
