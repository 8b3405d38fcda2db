/*
 * Holds the text of an AI-generated reply and the available credits.
 */
package com.garrotec.app.module.notification.buyermessage.email.ai

import com.garrotec.app.base.INoProguard

class EmailAiBean : INoProguard {
    var response: String = ""
    var availableCredits: Float = 0.0f
}
