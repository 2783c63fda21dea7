package br.com.telridex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.com.telridex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "telridex";
  public static final int VERSION_CODE = 3024;
  public static final String VERSION_NAME = "1.0.3.24";
}
