/*
 * Shows one of five views at a time (content, loading, empty, error or network) as children of
 * this RelativeLayout, by switching their visibility. The views come from three sources: XML
 * children named by id attributes, the first XML child as content, and default layouts inflated
 * for any status view still missing. initViews gathers them once, and replaceView with ensureView
 * swaps a single status view in place. setStatus records the current status and sets every known
 * view's visibility. The text, image, background and listener setters look up fixed child ids
 * inside the status views, so they act only on layouts that carry those ids.
 */
package com.sysavik.lib_common.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.sysavik.commonlib.R;
import com.sysavik.lib_common.util.ImageLoadUtils;

/**
 * 描述: 多种展现的view
 */
public class MultiStatusView extends RelativeLayout {
    /**
     * Status codes for setStatus and the per-status setters. A value outside 0..4 is ignored by
     * replaceView and makes setStatus hide every view.
     */
    public static final int STATUS_CONTENT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_EMPTY = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_NETWORK = 4;

    /**
     * Layouts inflated by initViews for each non-content status whose view was not found through
     * an id attribute.
     */
    private static final int EMPTY_LAYOUT = R.layout.muti_empty;
    private static final int ERROR_LAYOUT = R.layout.muti_error;
    private static final int LOADING_LAYOUT = R.layout.muti_loading;
    private static final int NETWORK_LAYOUT = R.layout.muti_network;

    /**
     * Resource ids read from the id_* attributes. 0 means unset, and initViews looks up only ids
     * greater than 0.
     */
    private int contentId;
    private int emptyId;
    private int errorId;
    private int loadingId;
    private int networkId;
    /**
     * Current view for each status. Any of them may be null, and setStatus skips null ones.
     */
    private View contentView;
    private View emptyView;
    private View errorView;
    private View loadingView;
    private View networkView;
    /**
     * Last value passed to setStatus, returned unchanged by getViewStatus.
     */
    private int viewStatus;

    public MultiStatusView(Context context) {
        this(context, null);
    }

    public MultiStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * With no attribute set, onFinishInflate does not follow, so initViews runs here. With
     * attributes it is left to onFinishInflate, which runs after the XML children have been added
     * and can be found by id.
     */
    public MultiStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
        if (attrs == null) {
            initViews();
        }
    }

    /**
     * Returns the given view, or inflates layoutId when no view is given, and returns null when
     * both are empty. The result is added as a MATCH_PARENT child only if it has no parent yet, so
     * a view that already has a parent is returned without being added again.
     */
    private View ensureView(View view, int layoutId) {
        if (view == null && layoutId != 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflating with a null root drops the layout params of the XML root; addView below
            // supplies MATCH_PARENT instead.
            view = inflater.inflate(layoutId, null);
        }
        if (view != null && view.getParent() == null) {
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        return view;
    }

    /**
     * Ids are resolved before the first-child fallback, and the default layouts are appended only
     * after it, so an inflated status view can never be taken as content. Ending with showContent
     * hides every status view.
     */
    private void initViews() {
        if (contentId > 0) {
            this.contentView = findViewById(contentId);
        }
        if (emptyId > 0) {
            this.emptyView = findViewById(emptyId);
        }
        if (errorId > 0) {
            this.errorView = findViewById(errorId);
        }
        if (loadingId > 0) {
            this.loadingView = findViewById(loadingId);
        }
        if (networkId > 0) {
            this.networkView = findViewById(networkId);
        }
        // Example: a layout with one plain child and no id_content attribute uses that child as
        // its content.
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }

        if (loadingView == null) {
            setStatusLayout(STATUS_LOADING, LOADING_LAYOUT);
        }
        if (emptyView == null) {
            setStatusLayout(STATUS_EMPTY, EMPTY_LAYOUT);
        }
        if (errorView == null) {
            setStatusLayout(STATUS_ERROR, ERROR_LAYOUT);
        }
        if (networkView == null) {
            setStatusLayout(STATUS_NETWORK, NETWORK_LAYOUT);
        }
        showContent();
    }

    /**
     * Reads the five id_* attributes and recycles the array. With null attrs every id stays 0, so
     * only the first-child fallback and the default layouts apply.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiStatusView, defStyle, 0);
            this.contentId = typedArray.getResourceId(R.styleable.MultiStatusView_id_content, 0);
            this.emptyId = typedArray.getResourceId(R.styleable.MultiStatusView_id_empty, 0);
            this.errorId = typedArray.getResourceId(R.styleable.MultiStatusView_id_error, 0);
            this.loadingId = typedArray.getResourceId(R.styleable.MultiStatusView_id_loading, 0);
            this.networkId = typedArray.getResourceId(R.styleable.MultiStatusView_id_network, 0);
            typedArray.recycle();
        }
    }

    /**
     * Does nothing when neither a view nor a layout is given, so setStatusView(s, null) keeps the
     * old view. Otherwise the old view of that status is removed and the new one is appended as
     * the last child. Visibility is not reapplied, so the new view keeps whatever visibility it
     * has until the next setStatus call.
     */
    private void replaceView(int status, View view, int resource) {
        if (view != null || resource != 0) {
            switch (status) {
                case STATUS_CONTENT:
                    removeView(contentView);
                    contentView = ensureView(view, resource);
                    break;
                case STATUS_LOADING:
                    removeView(loadingView);
                    loadingView = ensureView(view, resource);
                    break;
                case STATUS_EMPTY:
                    removeView(emptyView);
                    emptyView = ensureView(view, resource);
                    break;
                case STATUS_ERROR:
                    removeView(errorView);
                    errorView = ensureView(view, resource);
                    break;
                case STATUS_NETWORK:
                    removeView(networkView);
                    networkView = ensureView(view, resource);
                    break;
                default:
                    // ignored
            }
        }
    }

    /**
     * we can change default view background.
     *
     * @param status   view status
     * @param drawable background
     */
    public void setStatusBackground(int status, @DrawableRes int drawable) {
        // Only the network, error and empty views are searched, each for the root id of its
        // default layout. Any other status, a replacement view lacking that id, or a 0 drawable
        // leaves every background unchanged.
        ViewGroup viewGroup = null;
        switch (status) {
            case STATUS_NETWORK:
                viewGroup = networkView.findViewById(R.id.layout_muti_network_root);
                break;
            case STATUS_ERROR:
                viewGroup = errorView.findViewById(R.id.layout_muti_error_root);
                break;
            case STATUS_EMPTY:
                viewGroup = emptyView.findViewById(R.id.layout_muti_empty_root);
                break;

        }
        if (viewGroup != null && drawable != 0) {
            viewGroup.setBackgroundResource(drawable);
        }
    }

    /**
     * we can set emptyView text and color.
     *
     * @param textId    string res id.
     * @param textColor text color.
     */
    public void setEmptyTextStyle(@StringRes int textId, @ColorInt int textColor) {
        // A value of 0 for textId or textColor leaves that property as it is, so a color value of
        // 0 cannot be applied here.
        TextView tvEmpty = emptyView.findViewById(R.id.tv_multi_empty);
        if (tvEmpty == null) {
            return;
        }
        if (textId != 0) {
            tvEmpty.setText(textId);
        }
        if (textColor != 0) {
            tvEmpty.setTextColor(textColor);
        }
    }

    /**
     * just set operator button click listener,
     * maybe we can do other operator.
     *
     * @param status  view status
     * @param onClick callback
     */
    public void setRetryListener(int status, OnClickListener onClick) {
        // The same listener goes on both the image and the button of the chosen status view, so
        // tapping either one triggers it. A status other than network, error or empty sets
        // nothing.
        ImageView imageView = null;
        TextView textView = null;
        switch (status) {
            case STATUS_NETWORK:
                imageView = networkView.findViewById(R.id.iv_multi_network);
                textView = networkView.findViewById(R.id.bt_multi_network);
                break;
            case STATUS_ERROR:
                imageView = errorView.findViewById(R.id.iv_multi_error);
                textView = errorView.findViewById(R.id.bt_multi_error);
                break;
            case STATUS_EMPTY:
                imageView = emptyView.findViewById(R.id.iv_multi_empty);
                textView = emptyView.findViewById(R.id.bt_multi_empty);
                break;
        }
        if (textView != null) {
            textView.setOnClickListener(onClick);
        }
        if (imageView != null) {
            imageView.setOnClickListener(onClick);
        }
    }

    /**
     * we can do some easy changes
     * priority over rewrite layout.
     *
     * @param status           view status
     * @param resImgId         image src
     * @param resTextId        text res id.
     * @param resBottomTextId: button text or error code text
     */
    public void setStatusContent(int status, @DrawableRes int resImgId, @StringRes int resTextId, @StringRes int resBottomTextId) {
        // An argument of 0 leaves its view unchanged. A non-zero bottom text also forces its view
        // VISIBLE, whatever visibility the layout gave it.
        TextView textView = null;
        ImageView imageView = null;
        TextView bottomTextView = null;
        switch (status) {
            case STATUS_NETWORK:
                textView = networkView.findViewById(R.id.tv_multi_network);
                imageView = networkView.findViewById(R.id.iv_multi_network);
                bottomTextView = networkView.findViewById(R.id.bt_multi_network);
                break;
            case STATUS_ERROR:
                textView = errorView.findViewById(R.id.tv_multi_error);
                imageView = errorView.findViewById(R.id.iv_multi_error);
                bottomTextView = errorView.findViewById(R.id.bt_multi_error);
                break;
            case STATUS_EMPTY:
                textView = emptyView.findViewById(R.id.tv_multi_empty);
                imageView = emptyView.findViewById(R.id.iv_multi_empty);
                bottomTextView = emptyView.findViewById(R.id.bt_multi_empty);
                break;
        }
        if (imageView != null && resImgId != 0) {
            ImageLoadUtils.loadRes(resImgId, imageView);
        }
        if (textView != null && resTextId != 0) {
            textView.setText(resTextId);
        }
        if (bottomTextView != null && resBottomTextId != 0) {
            bottomTextView.setText(resBottomTextId);
            bottomTextView.setVisibility(VISIBLE);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getNetworkView() {
        return networkView;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Set contentView status detail,
     * contain resource and click listener
     *
     * @param status       view status
     * @param resImgId     image src
     * @param resTextId    title
     * @param resBtnTxtId  button string
     * @param onBtnClickLs button listener
     */
    public void setStatusDetails(int status, @DrawableRes int resImgId, @StringRes int resTextId, @StringRes int resBtnTxtId, OnClickListener onBtnClickLs) {
        // A resBtnTxtId of 0 leaves the button text and visibility unchanged, but the listener is
        // still attached to the button and the image.
        setStatusContent(status, resImgId, resTextId, resBtnTxtId);
        setRetryListener(status, onBtnClickLs);
    }

    /**
     * Set the corresponding viewStatus of View
     * only add to View,
     * we need update view by ourself.
     *
     * @param status view status
     * @param layout res layout
     */
    public void setStatusLayout(int status, @LayoutRes int layout) {
        replaceView(status, null, layout);
    }

    /**
     * Replace the corresponding viewStatus of View
     *
     * @param status  view status
     * @param newView custom view
     */
    public void setStatusView(int status, View newView) {
        replaceView(status, newView, 0);
    }

    public void showContent() {
        setStatus(STATUS_CONTENT);
    }

    /**
     * Shows only the view of the given status and hides the others.
     *
     * @param status view status
     */
    public void setStatus(int status) {
        // Makes this layout visible too, so a caller that hid the whole view gets it back on any
        // status change.
        setVisibility(VISIBLE);
        this.viewStatus = status;
        if (loadingView != null) {
            loadingView.setVisibility(status == MultiStatusView.STATUS_LOADING ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(status == MultiStatusView.STATUS_EMPTY ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(status == MultiStatusView.STATUS_ERROR ? View.VISIBLE : View.GONE);
        }
        if (networkView != null) {
            networkView.setVisibility(status == MultiStatusView.STATUS_NETWORK ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(status == MultiStatusView.STATUS_CONTENT ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * By this point the XML children are attached, which initViews needs for findViewById and for
     * the first-child fallback.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Replaces the content view with the inflated layout, then shows it and hides whichever status
     * was showing.
     */
    public void setContentView(@LayoutRes int layout) {
        setStatusLayout(MultiStatusView.STATUS_CONTENT, layout);
        showContent();
    }
}
