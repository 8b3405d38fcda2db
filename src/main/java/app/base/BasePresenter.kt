package app.base

/**
 * Common parent of the presenter contracts held by the presenter-based screens.
 */
interface BasePresenter
