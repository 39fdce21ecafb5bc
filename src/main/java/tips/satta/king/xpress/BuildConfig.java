package tips.satta.king.xpress;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  // Field from build type: release
  public static final String BUILD_TYPE = "release";

  public static final String APPLICATION_ID = "tips.satta.king.xpress";

  public static final int VERSION_CODE = 3;

  public static final String VERSION_NAME = "1.1.1";
}
