/*
 * Lazily creates one shared DefaultStrategy and builds a single section for any component: a list
 * holding one LiveGroup whose index comes from mapComponentType, which here is always 0.
 */
package app.layout.strategy;

import com.sysavik.lib_common.bean.Component;

import java.util.ArrayList;
import java.util.List;

import app.showme.component.ComponentListBuilder;
import live.LiveGroup;

/**
 * 默认直播间对应的布局策略
 * */
public class DefaultStrategy extends ComponentListBuilder {

    private static ComponentListBuilder instance;

    /**
     * Double-checked creation: the inner null check stops a caller that waited on the class lock
     * from making a second instance.
     */
    public static ComponentListBuilder getInstance() {
        if (instance == null) {
            synchronized (DefaultStrategy.class) {
                if (instance == null) {
                    instance = new DefaultStrategy();
                }
            }
        }

        return instance;
    }

    @Override
    public List<LiveGroup> buildSections(Component source, boolean append, int columnNum, int position, int spanCount) {
        // Of the arguments only the component's type is read, and every type maps to 0, so the
        // result is always one LiveGroup with index 0; a null source throws.
        List<LiveGroup> sections = new ArrayList<>();
        LiveGroup liveGroup = new LiveGroup();
        liveGroup.setIndex(mapComponentType(source.getType()));
        sections.add(liveGroup);
        return sections;
    }

    @Override
    protected int mapComponentType(String type) {
        return 0;
    }
}
