package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.model.RoomInfoIcon

/**
 * チャットルーム情報の編集（名前、説明、通知設定、アイコン）を行うユースケース
 */
interface RoomInfoEditUseCase {
    /**
     * チャットルーム情報を更新し、成功した場合はローカルDBを同期する
     * @param room チャットルームエンティティ
     * @param name 新しいルーム名
     * @param description 新しい説明
     * @param notifySettings 通知設定マップ
     * @param icon アイコン設定
     * @return 成功の場合は success、失敗の場合はエラーを含む Result
     */
    suspend fun updateRoomInfo(
        room: Room,
        name: String,
        description: String,
        notifySettings: LinkedHashMap<String, Int>,
        icon: RoomInfoIcon,
    ): Result<Unit>
}
