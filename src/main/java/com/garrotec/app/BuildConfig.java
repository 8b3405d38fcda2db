/**
 * Build constants (what Gradle's generated BuildConfig holds for this app): the "tecent"
 * release flavor and the manifest's version.
 */
package com.garrotec.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garrotec.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tecent";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
