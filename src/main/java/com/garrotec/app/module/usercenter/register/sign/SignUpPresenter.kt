package com.garrotec.app.module.usercenter.register.sign

import app.base.BasePresenter

/**
 * Registers an e-mail account; SignUpPresenterImpl carries it out.
 */
interface SignUpPresenter : BasePresenter {
    fun signUp(email: String, password: String)
}
