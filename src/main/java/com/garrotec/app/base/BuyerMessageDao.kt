package com.garrotec.app.base

import com.garrotec.app.module.notification.buyermessage.bean.MessageEntity
import io.reactivex.Maybe

/**
 * Buyer messages cached per shop (table buyer_message); BuyerMessageDao_Impl carries it out.
 */
interface BuyerMessageDao {
    /** The cached message with this id for this shop; completes empty when there is none. */
    fun queryMessage(id: String, shopId: Int): Maybe<MessageEntity>

    /** Stores the message, replacing the one with the same id and shop. */
    fun insertMessage(message: MessageEntity)
}
