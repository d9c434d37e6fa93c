/*
 * Base for views that own a presenter: the presenter is made at construction, then one of the
 * inflate methods builds the layout, binds annotated fields with ButterKnife, calls onViewCreated
 * and returns the presenter.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseMvpView<T extends BasePresenter> {

  protected View rootView;
  protected T presenter;
  protected Context context;
  protected boolean attached;


  public BaseMvpView(Context context) {
    this.context = context;
    this.attached = true;
    // createPresenter runs inside the base constructor, before any subclass field initializers
    // have run.
    this.presenter = createPresenter();
  }

  public BaseMvpView(Context context, boolean attached) {
    this.context = context;
    this.attached = attached;
    this.presenter = createPresenter();
  }

  /**
   * 创建 presenter
   *
   * @return T
   */
  protected abstract T createPresenter();


  protected abstract int getLayoutId();

  protected abstract void onViewCreated();


  protected abstract void onRefresh();

  public T inflate(ViewGroup group) {
    // With a non-null group the inflater attaches the layout and returns group itself, which then
    // becomes rootView.
    rootView = LayoutInflater.from(context).inflate(getLayoutId(), group);
    ButterKnife.bind(this, rootView);
    onViewCreated();
    return presenter;
  }

  public T inflateWithParams(ViewGroup group, ViewGroup.LayoutParams params) {
    // Inflating without a parent lets the given params, not the parent's defaults, decide the
    // layout when it is added.
    rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    group.addView(rootView, params);
    ButterKnife.bind(this, rootView);
    onViewCreated();
    return presenter;
  }

  public Context getContext() {
    return rootView.getContext();
  }

  public View getRootView() {
    return rootView;
  }

  public T getPresenter() {
    return presenter;
  }


}
