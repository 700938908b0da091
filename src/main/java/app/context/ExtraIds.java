/*
 * Declares two int constants; loading_anim is assigned in the static block, so it is read at run
 * time.
 */
package app.context;

public abstract class ExtraIds {
  public static final int firebase_common_keep = 2132017159;

  public static final int loading_anim;

  static {
    loading_anim = 2132017169;
  }
}
