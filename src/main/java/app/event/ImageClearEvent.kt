package app.event

/**
 * Posted on RxEventBus when the credit prompt for an image search was cancelled, so the chosen image is cleared.
 */
class ImageClearEvent
