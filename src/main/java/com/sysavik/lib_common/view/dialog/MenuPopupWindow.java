/*
 * Menu popup built from MenuItem entries, which addItem turns into text rows separated by thin
 * dividers. Tapping a row closes the popup. A plain item goes straight to the ItemClickListener; a
 * message item first opens a MessageDialog, and the listener gets the item only when that dialog's
 * confirm button is tapped. Dismissing the popup also closes a message dialog that is still
 * showing. MenuItem.MenuItemBuilder builds items and requires a message resource when message mode
 * is on.
 */
package com.sysavik.lib_common.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ScreenUtils;

public class MenuPopupWindow extends BasePopupWindow2 {

    private ImageView triangleIcon;
    private LinearLayout itemContainer;

    /**
     * These initializers run after BasePopupWindow2's constructor returns, so context is already
     * set here and initViews has already run.
     */
    private int textColor = context.getResources().getColor(R.color.c333333);
    private int dividerColor = context.getResources().getColor(R.color.cEEEEEE);
    private int textSize = ScreenUtils.getTextSizePx(R.dimen.s_12);
    private int itemHeight = ScreenUtils.getDimenPx(R.dimen.d_34);
    private int dividerHeight = ScreenUtils.getDimenPx(R.dimen.d_1);
    private ItemClickListener itemClickListener;
    private MessageDialog messageDialog;

    private void handleItemClick(MenuItem item, View v) {
        // Dismissing first also triggers dismissMessageDialog through the dismiss listener, so any
        // earlier message dialog is closed before a new one opens.
        dismiss();
        if (item.isMessage()) {
            showMessageDialog(item);
            return;
        }

        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(item);
        }
    }

    private void dismissMessageDialog() {
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    private void onMessageConfirm(MenuItem item, @SuppressWarnings("unused") View view) {
        // This listener replaces BaseAlertDialog's default dismissing one, so the dialog is
        // dismissed here before the item is reported.
        messageDialog.dismiss();
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(item);
        }
    }

    private void showMessageDialog(MenuItem item) {
        messageDialog = new MessageDialog(context);
        // Builder items default titleRes to -1, and in that case the MessageDialog keeps its title
        // hidden.
        if (item.getTitleRes() != -1) {
            messageDialog.setTitleText(item.getTitleRes());
        }
        messageDialog.setMessage(item.getMessageRes());

        messageDialog.setOnConfirmClickListener(view -> onMessageConfirm(item, view));

        // showFullscreen hides the system bars while the message dialog is up; otherwise it is
        // shown normally.
        if (item.isFullscreen()) {
            messageDialog.showFullscreen();
        } else {
            messageDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av_room_pop_manager;
    }

    @Override
    protected void initViews(View contentView) {
        triangleIcon = contentView.findViewById(R.id.triangle_icon);
        itemContainer = contentView.findViewById(R.id.item_container);
        // Dismissing the popup by any route, including an outside touch, also closes an open
        // message dialog.
        setOnDismissListener(this::dismissMessageDialog);
    }

    public MenuPopupWindow addItem(MenuItem item) {

        // A divider goes in only before rows after the first, so n items make 2n - 1 children:
        // three items give five.
        if (itemContainer.getChildCount() > 0) {
            TextView divider = new TextView(context);
            divider.setBackgroundColor(dividerColor);
            itemContainer.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight);
        }

        TextView itemView = new TextView(context);
        itemView.setText(item.getText());
        itemView.setTextColor(textColor);
        // The size is set in pixel units, so the value from ScreenUtils.getTextSizePx is used as
        // it is.
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemView.setGravity(Gravity.CENTER);
        itemView.setOnClickListener(v -> handleItemClick(item, v));
        itemContainer.addView(itemView, LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
        // Returns this so that addItem calls can be chained.
        return this;
    }

    /**
     * 将小箭头向右对齐
     */
    public void alignTriangle() {
        // The cast requires the arrow's parent in the popup layout to be a RelativeLayout;
        // ALIGN_END lines the arrow's end edge up with item_back's end edge.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) triangleIcon.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_END, R.id.item_back);
        triangleIcon.setLayoutParams(params);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds one row's text resource plus the optional message-dialog settings; any field that is
     * never set keeps its Java default (false or 0).
     */
    public static class MenuItem {
        @StringRes
        private int text;
        private boolean message;
        private boolean fullscreen;
        @StringRes
        private int messageRes;
        int titleRes;


        public MenuItem(int text) {
            this.text = text;
        }

        public int getMessageRes() {
            return messageRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getText() {
            return text;
        }

        public boolean isFullscreen() {
            return fullscreen;
        }

        public boolean isMessage() {
            return message;
        }

        public void setMessageRes(int messageRes) {
            this.messageRes = messageRes;
        }

        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        public void setTitleRes(int titleRes) {
            this.titleRes = titleRes;
        }

        public void setMessage(boolean message) {
            this.message = message;
        }

        /**
         * messageRes and titleRes start at -1, meaning unset; build copies the message settings
         * only when message mode is on.
         */
        public static class MenuItemBuilder {
            @StringRes
            private int text;
            private boolean message;
            private boolean fullscreen;
            @StringRes
            private int messageRes = -1;
            int titleRes = -1;

            public MenuItem build() {
                MenuItem menuItem = new MenuItem(text);
                if (message) {
                    // A message item without a message resource fails with a RuntimeException when
                    // it is built, not when it is tapped.
                    if (messageRes == -1) {
                        throw new RuntimeException("must has alertContent");
                    }
                    menuItem.setMessage(true);
                    menuItem.setTitleRes(titleRes);
                    menuItem.setMessageRes(messageRes);
                    menuItem.setFullscreen(fullscreen);
                }
                return menuItem;
            }

            public MenuItemBuilder setMessageRes(int messageRes) {
                this.messageRes = messageRes;
                return this;
            }

            public MenuItemBuilder setText(int text) {
                this.text = text;
                return this;
            }

            public MenuItemBuilder setMessage(boolean message) {
                this.message = message;
                return this;
            }
        }
    }

    public MenuPopupWindow(Context context) {
        super(context);
    }

    /**
     * Receives the same MenuItem instance that was passed to addItem.
     */
    public interface ItemClickListener {
        void onItemClick(MenuItem item);
    }
}
