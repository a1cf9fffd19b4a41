/*
 * Holds a ChatRoomService and the shared Setting, both visible module-wide.
 */
package com.privovio.backend2.chat.service

import com.privovio.backend2.base.model.setting.Setting

class ChatRoomWebImpl(
    internal val chatRoomService: ChatRoomService,
    internal val setting: Setting
)
