/*
 * Holds three custom permission names as string constants, each built from the application package
 * plus a permission suffix.
 */
package app.zalletix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "app.openroad.tongda.permission.C2D_MESSAGE";

    public static final String MESSAGE = "app.openroad.tongda.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "app.openroad.tongda.permission.MIPUSH_RECEIVE";
  }
}
