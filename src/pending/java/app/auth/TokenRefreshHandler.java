/*
 * Invocation handler for a dynamic proxy that forwards each call to the wrapped LineApi. A method
 * that carries RequiresTokenRefresh in the client's class hierarchy may return an ApiCall whose
 * error has HTTP code 401. In that case the handler calls getAccessToken and, if it succeeds,
 * makes the same call once more. The result of each annotation lookup is cached per Method, so
 * reflection over the class hierarchy runs once per method.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.linecorp.linesdk.LineAccessToken;

import api.ApiCall;

import app.lineapi.LineApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TokenRefreshHandler implements InvocationHandler {
  @NonNull private final LineApi apiClient;
  /**
   * A concurrent map, so that proxy calls on several threads can share the cache.
   */
  @NonNull private final Map<Method, Boolean> annotationCache;

  private TokenRefreshHandler(@NonNull LineApi apiClient) {
    this.apiClient = apiClient;
    this.annotationCache = new ConcurrentHashMap<>(0);
  }

  // The byte parameter is unused; it only sets this constructor apart from the private one.
  public TokenRefreshHandler(LineApi apiClient, byte unused) {
    this(apiClient);
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    Object result;
    try {
      // Unwrapping the InvocationTargetException makes callers see the API method's own exception
      // instead of the reflection wrapper.
      result = method.invoke(this.apiClient, args);
    } catch (InvocationTargetException ex) {
      throw ex.getTargetException();
    }

    // The annotation check runs first, so getError is read only for annotated methods that return
    // an ApiCall.
    if(hasRefreshAnnotation(method) && result instanceof ApiCall
        && ((ApiCall) result).getError().getHttpResponseCode() == 401) {
      // Success of getAccessToken is taken to mean the token was refreshed.
      ApiCall<LineAccessToken> callResult = this.apiClient.getAccessToken();

      // the token was refreshed, so retry the original call
      if(callResult.isSuccess()) {
        try {
          // The call is retried only once. A second 401 is returned as it is.
          result = method.invoke(this.apiClient, args);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        return result;

      } else {

        // report the failed refresh instead of the original response
        if(callResult.isNetworkError()) return callResult;
      }
    }

    return result;
  }

  /**
   * Looks up the annotation on the declaration in apiClient's runtime class and its superclasses,
   * matched by name and parameter types, not on the Method passed to invoke. Both true and false
   * results are cached.
   */
  private boolean hasRefreshAnnotation(@NonNull Method method) {
    Boolean cachedResult = this.annotationCache.get(method);
    if(cachedResult != null) return cachedResult;

    String methodName = method.getName();
    Class<?>[] parameterTypes = method.getParameterTypes();

    Class<?> clz = apiClient.getClass();
    while(null != clz) {
      try {
        Method m = clz.getDeclaredMethod(methodName, parameterTypes);

        if(m.getAnnotation(RequiresTokenRefresh.class) != null) {
          this.annotationCache.put(method, true);
          return true;
        }
      } catch (NoSuchMethodException ex) {
        // continue checking the next super class
      }

      clz = clz.getSuperclass();
    }

    this.annotationCache.put(method, false);
    return false;
  }
}
