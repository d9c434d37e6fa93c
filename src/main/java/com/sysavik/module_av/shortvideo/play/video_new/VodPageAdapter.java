/*
 * Generic PagerAdapter that inflates one layout per item, tags each page view with its position
 * and lets subclasses fill it through bindItem. Pages are found again by that tag, so getItemView
 * and destroyAllItems only reach pages attached to the container last seen in instantiateItem.
 */
package com.sysavik.module_av.shortvideo.play.video_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tencent.liteav.basic.log.TXCLog;

import java.util.List;

public abstract class VodPageAdapter<T>  extends PagerAdapter {
    private List<T> items;
    private @LayoutRes int layoutRes;

    private ViewGroup container;
    /**
     * Held at -1, the value of PagerAdapter.POSITION_UNCHANGED, so notifyDataSetChanged keeps
     * existing pages instead of rebuilding them.
     */
    private int itemPosition = -1;

    public VodPageAdapter(@LayoutRes int layoutRes, @NonNull List<T> items) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    /**
     * Appends to the same list given to the constructor, so the caller's list grows too. Existing
     * pages stay, and only the new positions get instantiated.
     */
    public void addItems(@NonNull List<T> videoInfoList) {
        items.addAll(videoInfoList);
        notifyDataSetChanged();
    }

    /**
     * 数据源
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Returns null before any page has been instantiated, or when no attached view carries the
     * tag. The int is boxed to an Integer, which equals the Integer tag set in instantiateItem.
     */
    public View getItemView(int index) {
        if (container == null) {
            return null;
        }
        return container.findViewWithTag(index);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        TXCLog.i("VerticalPageAdapter", "MyPagerAdapter destroyItem, index = " + position);
        container.removeView((View) object);
    }


    public void destroyAllItems() {
        for (int i = 0; i < getItems().size(); i++) {
            View view = getItemView(i);
            if (container != null && view != null) {
                destroyItem(container, i, view);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return itemPosition;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int position) {
        this.container = viewGroup;
        TXCLog.i("VerticalPageAdapter", "MyPagerAdapter instantiateItem, index = " + position);
        //1、实例化布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, null);
        view.setTag(position);
        //2、根据源填充
        bindItem(view, getItems().get(position), position);
        //3、添加布局
        viewGroup.addView(view);
        return view;
    }

    /**
     * 交给子类具体实现
     *
     * @param itemView   item布局
     * @param entity     数据源
     * @param adapterPos 所在位置
     */
    public abstract void bindItem(@NonNull View itemView, @NonNull T entity, int adapterPos);


}
