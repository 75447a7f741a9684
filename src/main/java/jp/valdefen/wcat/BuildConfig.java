package jp.valdefen.wcat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.valdefen.wcat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android";
  public static final int VERSION_CODE = 520;
  public static final String VERSION_NAME = "5.49.2";
}
