package app.marketplace2

/**
 * The screen UserInfoPresenterImpl works for (it is told nothing back).
 */
interface UserInfoView
