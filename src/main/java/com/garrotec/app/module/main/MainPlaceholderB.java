/*
 * Empty abstract class with no members; it declares nothing to implement.
 */
package com.garrotec.app.module.main;

public abstract class MainPlaceholderB {
}
