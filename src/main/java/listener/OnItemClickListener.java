package listener;

import android.view.View;

import recommend.StreamerItem;

/**
 * Click on one streamer avatar of FirstRecommendStreamersLayout.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, StreamerItem item);
}
