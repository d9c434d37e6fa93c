/*
 * Callback that receives a tag, a selection flag and an item's id, cover URL and title.
 */
package callback5;

public interface RankingListClickListener {
    void onResult(String tag, boolean isSelect, String newId, String coverUrl, String title);
}
