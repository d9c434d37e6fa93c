/*
 * Wraps a Component for layout. Its filter items come straight from the component, and its
 * sections are built by the shared MixedColumnStrategy instance. It also tags the component with a
 * fixed sensor type label.
 */
package app.component;

import app.component2.BaseComponent;
import app.layout.strategy.MixedColumnStrategy;
import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import live.LiveGroup;

import java.util.List;

public class DynamicRecommendComponent extends BaseComponent {

    public DynamicRecommendComponent(Component component) {
        super(component);
    }

    @Override
    public List<ComponentItem> getFilterItems() {
        // Returns the component's own list, not a copy, so changes to it affect the component.
        return component.getFilterItems();
    }

    @Override
    public List<LiveGroup> buildSections(int startPosition, int defaultIconInterval) {
        // Passes false and 1 with the caller's start position and icon interval, both unchanged.
        return MixedColumnStrategy.getInstance().buildSections(component, false, 1, startPosition, defaultIconInterval);
    }

    @Override
    protected void applySensorComponentType(Component component) {
        // Overwrites any earlier sensor type on the passed component.
        component.setSensorComponentType("\u52a8\u6001\u63a8\u8350\u7ec4\u4ef6");
    }
}
