package com.pelnorel.android.domain.usecase

interface RoomInfoEditUseCase {

}
