/*
 * Splits one component's filtered items into an optional one-column lead row plus a two-column
 * block, handing each part to the shared SingleColumnStrategy or DoubleColumnStrategy and
 * concatenating their sections. The delegates are fetched once and kept in fields of the one
 * shared instance.
 */
package app.layout.strategy;

import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;

import java.util.ArrayList;
import java.util.List;

import app.showme.component.ComponentListBuilder;
import live.LiveGroup;

/**
 * 单列与双列混合的布局策略
 * */
public class MixedColumnStrategy extends ComponentListBuilder {

    private static ComponentListBuilder instance;

    private ComponentListBuilder doubleColumn;

    private ComponentListBuilder singleColumn;

    public static ComponentListBuilder getInstance() {
        if (instance == null) {
            synchronized (MixedColumnStrategy.class) {
                if (instance == null) {
                    instance = new MixedColumnStrategy();
                }
            }
        }

        return instance;
    }

    private ComponentListBuilder getDoubleColumn() {
        if (doubleColumn == null) {
            doubleColumn = DoubleColumnStrategy.getInstance();
        }

        return doubleColumn;
    }

    private ComponentListBuilder getSingleColumn() {
        if (singleColumn == null) {
            singleColumn = SingleColumnStrategy.getInstance();
        }

        return singleColumn;
    }

    /**
     * 将双列与单列的方式整合
     * 如果有单数，第一个采用一通栏的方式
     * 如果没有单数，使用两通栏的方式即可
     *
     * @param source 一个组件
     * */
    @Override
    public List<LiveGroup> buildSections(Component source, boolean append, int columnNum, int position, int spanCount) {
        // The caller's component is marked before any clone is taken, so the mark stays on the
        // object passed in.
        source.setOriginByDynamic(true);
        List<LiveGroup> target = new ArrayList<>();
        boolean mixedSingle = false;

        // Odd counts peel off the first item: with 5 items, item 0 goes to a SINGLE_COLUMN clone
        // built with one column at position 0, then items 1 to 4 form the double block at position
        // 1; with 4 items all go to the double block at position 0.
        if (1 == source.getFilterItems().size() % 2) {
            // 填充第一个单通栏
            Component singleComponent = source.clone();
            List<ComponentItem> singleItems = new ArrayList<>();
            singleItems.add(source.getFilterItems().get(0));
            singleComponent.setFilterItems(singleItems);
            singleComponent.setType("SINGLE_COLUMN");
            target.addAll(getSingleColumn().buildSections(singleComponent, true, 1, 0,1));
            mixedSingle = true;
        }

        // A lone item is already covered by the single row; an empty list counts as even and still
        // yields a double block with no items.
        if (1 == source.getFilterItems().size()) {
            return target;
        }

        Component doubleComponent = source.clone();
        int filledPosition = 0;
        if (mixedSingle) {
            // 填充其余双
            doubleComponent.setFilterItems(source.getFilterItems().subList(1, source.getFilterItems().size()));
            filledPosition = 1;
        } else {
            doubleComponent.setFilterItems(source.getFilterItems());
        }

        doubleComponent.setType("DOUBLE_COLUMN");
        target.addAll(getDoubleColumn().buildSections(doubleComponent, true, 2, filledPosition,1));

        return target;
    }

    @Override
    protected int mapComponentType(String type) {
        // buildSections here does not call this; section indexes come from the delegates.
        return -1;
    }
}
