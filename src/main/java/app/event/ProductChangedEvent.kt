package app.event

/**
 * Posted on RxEventBus when the user's explore products or credits changed (a credits top-up, a
 * product saved), so the explore list reloads.
 */
class ProductChangedEvent
