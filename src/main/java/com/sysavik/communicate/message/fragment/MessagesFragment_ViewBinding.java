/*
 * Finds the fragment's four views in the inflated source, routes clicks on the contacts button to
 * onClick, and undoes both on unbind. The button's view is also kept in its own field, so its
 * listener can still be removed after the fragment's fields are cleared.
 */
package com.sysavik.communicate.message.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.sysavik.communicate.R;

public class MessagesFragment_ViewBinding implements Unbinder {
  private MessagesFragment target;

  private View v_iv_contacts;

  @UiThread
  public MessagesFragment_ViewBinding(final MessagesFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View iv_contacts;
    // One lookup serves both the field and the click method, so the error text names both if the
    // id is absent; castView then checks that the view is an ImageView.
    iv_contacts = Utils.findRequiredView(source, R.id.iv_contacts, "field 'mIvContacts' and method 'onClick'");
    target.mIvContacts = Utils.castView(iv_contacts, R.id.iv_contacts, "field 'mIvContacts'", ImageView.class);
    v_iv_contacts = iv_contacts;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick, which
    // then adds the aspect's own single-click check.
    iv_contacts.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);

      }
    });

    target.mSVGAContactsGuide = Utils.findRequiredViewAsType(source, R.id.svga_contacts_guide, "field 'mSVGAContactsGuide'", SVGAImageView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagesFragment target = this.target;
    // target is nulled before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvContacts = null;
    target.mSVGAContactsGuide = null;
    target.layoutRoot = null;

    // Removing the listener drops the anonymous listener that holds target, so the button no
    // longer keeps the fragment reachable after unbind.
    v_iv_contacts.setOnClickListener(null);
    v_iv_contacts = null;
  }
}
