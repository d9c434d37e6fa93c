/*
 * ComponentListBuilder turns a server Component and its filtered items into LiveGroup sections of
 * LiveListItem rows. Subclasses supply only the mapping from component type string to section
 * index. A first-page component is split into one single-item section per item, so each item can
 * carry its own title and finished state. Later pages pack all items into one finished section.
 */
package app.showme.component;

import android.text.TextUtils;

import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;

import java.util.ArrayList;
import java.util.List;

import live.LiveGroup;
import live.LiveListItem;
import live.LiveShowHolder;

public abstract class ComponentListBuilder {
    /**
     * Copies the item fields onto the row. The index is stored on the live holder, and it is set
     * only when the item has both a live object and its detail.
     */
    private LiveListItem buildItem(ComponentItem item, int index) {
        LiveListItem liveItem = new LiveListItem();
        liveItem.setPriority(item.getWeight());
        liveItem.setSortKey(item.getCreatedDate());
        liveItem.setAction(item.getAction());
        liveItem.setLabel(item.getCover());
        liveItem.setExtra(item.getPendant());
        liveItem.setItemId(item.getId());
        liveItem.setSubtitle(item.getName());

        if (item.getLive() != null && item.getLive().getDetail() != null) {
            LiveShowHolder holder = new LiveShowHolder(item.getLive().getDetail());
            holder.setIndex(index);
            liveItem.setLiveInfo(holder);
        }

        liveItem.setVideoInfo(item.getVideo());

        return liveItem;
    }

    /**
     * Each call creates a new section from the component's fields, which is why buildSections
     * calls it once per item on the first page.
     */
    private LiveGroup buildSection(Component component) {
        LiveGroup section = new LiveGroup();
        section.setName(component.getId());
        section.setIndex(mapComponentType(component.getType()));
        section.setScore(component.getHeightRate());
        section.setIconUrl(component.getName());
        section.setSelected(component.isOriginByDynamic());

        return section;
    }

    /**
     * Subclasses map the component type string to the section index used for the section.
     */
    protected abstract int mapComponentType(String componentType);

    public List<LiveGroup> buildSections(Component component, boolean isFirstPage, int finishedCount, int index, int pageSize) {
        List<LiveGroup> sections = new ArrayList<>();

        // Example: index 0, pageSize 10, finishedCount 2 and three items give three sections whose
        // item indices are 0, 1 and 2. Only the first section gets the title, and the first two
        // are marked finished. With index 2, the indices become 20, 21 and 22, and no section gets
        // a title or finished state. An empty item list returns an empty result.
        if (isFirstPage) {
            for (int i = 0; i < component.getFilterItems().size(); i++) {
                LiveGroup section = buildSection(component);

                if (index == 0 && !TextUtils.isEmpty(component.showTitle())) {        // 仅首页维护组标题
                    if (i == 0) {            // 首分组维护组标题
                        section.setCoverUrl(component.showTitle());
                    }

                    if (i < finishedCount) {      // 提供由外部指定一部分分组状态
                        section.setFinished(true);
                    }
                }

                List<LiveListItem> items = new ArrayList<>();
                ComponentItem item = component.getFilterItems().get(i);

                items.add(buildItem(item, index * pageSize + i));
                section.setItems(items);
                sections.add(section);
            }
        } else {
            // On later pages the title is set even when it is empty, and item indices restart at 0
            // within this single section. An empty item list still yields one section with no
            // rows.
            LiveGroup section = buildSection(component);
            section.setCoverUrl(component.showTitle());
            section.setFinished(true);  // 非首组默认设置完成态

            List<LiveListItem> items = new ArrayList<>();

            for (int i = 0; i < component.getFilterItems().size(); i++) {
                ComponentItem item = component.getFilterItems().get(i);

                items.add(buildItem(item, i));
            }

            section.setItems(items);
            sections.add(section);
        }

        return sections;
    }
}
