/*
 * Records whether a pooled object is released. FactoryPool clears the flag on acquire and sets it
 * on release, and checkReleased throws IllegalStateException while the flag is set. The private
 * constructor means only the nested implementation can subclass it.
 */
package pool;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public abstract class ReleaseVerifier {

  @NonNull
  public static ReleaseVerifier create() {
    return new ReleaseVerifierImpl();
  }

  private ReleaseVerifier() { }

  abstract void setReleased(boolean released);

  public abstract void checkReleased();

  private static class ReleaseVerifierImpl extends ReleaseVerifier {

    /**
     * Volatile so that a release on one thread is seen by checkReleased on another.
     */
    private volatile boolean released;

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }

    @Override
    public void checkReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
