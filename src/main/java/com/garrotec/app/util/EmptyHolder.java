/*
 * An abstract class with no members, so it carries no behaviour.
 */
package com.garrotec.app.util;

public abstract class EmptyHolder {
}
