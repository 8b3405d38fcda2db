package app.event

/**
 * Posted on the EventBus when the customer-service chat gets news (true, from a chat push) or is
 * closed (false, when CustomerServiceActivity goes away).
 */
class ChatVisibleEvent(val visible: Boolean)
