package com.garrotec.app.module.usercenter.register.sign

/**
 * The e-mail sign-up screen (SignUpActivity) as SignUpPresenterImpl reports to it.
 */
interface SignUpView {
    fun initSignUpButton()

    fun onRegisterSuccess()

    fun onInitViewDone()

    fun showMessage(message: String)

    fun dismissDialog()

    fun hideLoading()
}
