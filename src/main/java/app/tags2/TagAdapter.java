/*
 * Backs a list-style view of tags from an in-memory list, drawing each entry into the text view of
 * a tag_item layout. replaceItems and addItems change the list and refresh the view, and getView
 * shows plain strings as they are and EvaluationInfo.TagInfo entries by their name.
 */
package app.tags2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.model.EvaluationInfo;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter {
    private final List<T> items;
    private final Context context;

    public TagAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Clears first, then goes through addItems so the view is refreshed once with the new
     * contents.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<T> tagList) {
        this.items.addAll(tagList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int wz) {
        return items.get(wz);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not stay attached to an entry when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View root = LayoutInflater
                .from(context)
                .inflate(R.layout.tag_item, null);

        TextView tvTag = root.findViewById(R.id.tv_tag);
        T item = items.get(i);
        if (item instanceof String) {
            tvTag.setText((String) item);
        } else if(item instanceof EvaluationInfo.TagInfo) {
            EvaluationInfo.TagInfo tagInfo = (EvaluationInfo.TagInfo) item;
            tvTag.setText(tagInfo.getName());
        }
        return root;
    }

}
