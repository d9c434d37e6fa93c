package pager;

/**
 * Page callbacks of ViewPagerLayoutManager: the first layout, a page snapped into place (isBottom
 * for the last one) and a page moved out (isNext when it left towards the next page).
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottom);
}
