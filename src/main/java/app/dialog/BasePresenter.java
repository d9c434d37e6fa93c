/*
 * Presenter tied to one view; refresh just forwards to the view's onRefresh.
 */
package app.dialog;

public abstract class BasePresenter<T extends BaseMvpView> {

  protected T view;


  public BasePresenter(T view) {
    this.view = view;
  }

  public void refresh() {
    view.onRefresh();
  }

  public T getView() {
    return view;
  }

}
