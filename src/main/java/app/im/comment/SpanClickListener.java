package app.im.comment;

import com.sysavik.lib_common.bean.BasicUserEntity;

/**
 * UI callbacks fired by span clicks, long presses and image loads.
 */
public interface SpanClickListener {
    void onImageLoaded(int position);

    void onUserClick(String userId);

    void onLongClick(BasicUserEntity user, String msg);

    void onContentUpdated();

    void onGiftClick();

    void onSubscriptClick();

    void onShareClick();

    void onUrlClick(String url);

    void onPoke(BasicUserEntity user, int position);
}
