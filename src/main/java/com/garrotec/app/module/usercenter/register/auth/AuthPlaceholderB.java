/*
 * Empty abstract class with no members; it declares nothing to implement.
 */
package com.garrotec.app.module.usercenter.register.auth;

public abstract class AuthPlaceholderB {
}
