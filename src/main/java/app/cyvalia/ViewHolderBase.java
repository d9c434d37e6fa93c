/*
 * Base for holders that bind into a given container; setContainer stores it, and detach removes
 * its children and drops the reference.
 */
package app.cyvalia;

import android.view.ViewGroup;

public abstract class ViewHolderBase<T> {

    public abstract int getLayoutId();

    public ViewGroup container;

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void detach() {
        if (container != null) {
            container.removeAllViews();
            container = null;
        }
    }
}
