package app.zalletix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.openroad.tongda";
  public static final String BUILD_TYPE = "tongda_master";
  public static final String FLAVOR = "tongda";
  public static final int VERSION_CODE = 102070;
  public static final String VERSION_NAME = "1.2.7";
  public static final String URL = "https://api.shop.example";
  public static final String H5_URL = "https://h5.shop.example";
  public static final String UPDATE_URL = "https://update.shop.example";
}
