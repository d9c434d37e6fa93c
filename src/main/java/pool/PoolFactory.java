package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds pools that create an object when the backing pool is empty and can reset objects before
 * they are pooled again.
 */
@SuppressWarnings("WeakerAccess")
public final class PoolFactory {
  private static final String TAG = "FactoryPools";

  @NonNull
  private static <T extends Poolable> Pools.Pool<T> createPool(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
    // No resetter is applied, so released objects go back into the pool unchanged; only their
    // release flag is updated.
    return createPoolWithResetter(pool, factory, PoolFactory.<T>noOpResetter());
  }

  @NonNull
  private static <T> Pools.Pool<T> createPoolWithResetter(
      @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  private static <T> Resetter<T> noOpResetter() {
    // One shared instance serves every type; the unchecked cast holds because reset never touches
    // its argument.
    return (Resetter<T>) NO_OP_RESETTER;
  }

  /**
   * Returns a simple {@link Pools.Pool} of the given size that will not clear released objects.
   *
   * @param size The number of items to keep.
   * @param factory The factory that will be used to create item if necessary.
   * @param <T> The type of object that will be kept in the {@link Pools.Pool.}
   */
  @NonNull
  public static <T extends Poolable> Pools.Pool<T> simplePool(
      int size, @NonNull Factory<T> factory) {
    // SynchronizedPool lets several threads acquire and release; size caps how many idle items are
    // kept, not how many can exist.
    return createPool(new Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Returns a {@link Pools.Pool} for {@link java.util.List}s with a default size of 20.
   * @param <T> The type of object that will be kept in the {@link Pools.Pool.}
   */
  @NonNull
  public static <T> Pools.Pool<List<T>> defaultListPool() {
    return listPool(20 /*size*/);
  }

  /** Returns a {@link Pools.Pool} for {@link java.util.List}s with the given default size. */
  @NonNull
  public static <T> Pools.Pool<List<T>> listPool(int size) {
    return createPoolWithResetter(
        new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> list) {
            // Clearing on release means a reused list always starts empty, while the ArrayList
            // keeps its capacity.
            list.clear();
          }
        });
  }

  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  public interface Factory<T> {
    T create();
  }

  public interface Poolable {
    @NonNull
    ReleaseVerifier getStateVerifier();
  }

  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Pools.Pool<T> pool;
    private final Factory<T> factory;
    private final Resetter<T> resetter;

    FactoryPool(
        @NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
      // An empty pool returns null, so a new object is made; acquire returns null only if the
      // factory does.
      Object result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Marked not released before it is handed out, so checkReleased passes while the caller
      // holds it.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setReleased(false /*isReleased*/);
      }
      return (T) result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The flag is set before reset and pooling; if the pool is full, release returns false and
      // the object is dropped, still flagged released.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setReleased(true /*isReleased*/);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };
}
