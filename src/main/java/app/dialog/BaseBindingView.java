/*
 * Base view that builds its layout through a generated view binding instead of inflating by ID and
 * binding fields with ButterKnife, then returns the presenter as the parent class does.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingView<C extends BasePresenter, B extends ViewBinding>
    extends BaseMvpView<C> {

  public B binding;

  public BaseBindingView(Context context) {
    super(context);
  }

  // 通过反射调用第二个泛型参数（ViewBinding 子类）的静态 inflate 方法
  @SuppressWarnings("unchecked")
  @Override
  public C inflate(ViewGroup group) {
    if (getLayoutId() != 0) {
      try {
        // The binding type is read from the subclass's second type argument, so a subclass must
        // extend this class directly with concrete type arguments.
        Type superType = getClass().getGenericSuperclass();
        Class<B> bindingClass =
            (Class<B>) ((ParameterizedType) superType).getActualTypeArguments()[1];
        Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        // Passing true attaches the new layout to group.
        binding = (B) method.invoke(null, LayoutInflater.from(context), group, true);
      } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        e.printStackTrace();
      }
    }
    rootView = binding.getRoot();
    onViewCreated();
    return presenter;
  }
}
