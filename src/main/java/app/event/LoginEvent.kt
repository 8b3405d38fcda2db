package app.event

/**
 * Posted on RxEventBus once a sign-in has finished elsewhere (WeChat), so an open login screen closes.
 */
class LoginEvent
