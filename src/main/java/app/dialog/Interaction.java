/*
 * Fluent holder for dialog display options: each setter returns this cast to V, so a subclass
 * chain keeps its own type, and dialog code reads the values back through the getters.
 */
package app.dialog;

import android.text.TextUtils;

/**
 * 弹窗的显示参数
 */
public abstract class Interaction<V extends Interaction> {

  /**
   * Stays off unless setCancelable is called.
   */
  public boolean cancelable = false;
  protected Object data;
  protected String type;
  protected String tag;

  /** 是否充满整个宽度*/
  protected boolean fullWidth = false;
  /** 是否充满整个高度*/
  protected boolean fullHeight = false;


  public Interaction(String tag) {
    this.tag = tag;
  }


  public Object getData() {
    return data;
  }

  public String getTag() {
    return tag;
  }

  /** The name the interaction was created with (its constructor argument), which receivers switch on. */
  public String getType() {
    return tag;
  }

  public String getKey() {
    return tag;
  }

  /**
   * Compares the value given to setType, not the tag; an unset type gives false.
   */
  public boolean isCenterDialog() {
    return TextUtils.equals("centerdialog", type);
  }

  public boolean isFullDialog() {
    return TextUtils.equals("fulldialog", type);
  }

  public boolean isFullHeight() {
    return fullHeight;
  }

  public boolean isFullWidth() {
    return fullWidth;
  }

  public V setData(Object data) {
    this.data = data;
    return (V) this;
  }

  /**
   * Only exactly 1 counts as true; for example, 2 or 0 both leave it false.
   */
  public V setFullHeight(int fullHeight) {
    this.fullHeight = fullHeight == 1;
    return (V) this;
  }

  public V setFullWidth(int fullWidth) {
    this.fullWidth = fullWidth == 1;
    return (V) this;
  }

  public V setType(String type) {
    this.type = type;
    return (V) this;
  }

  public V setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return (V) this;
  }
}
