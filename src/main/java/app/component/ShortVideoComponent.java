/*
 * Wraps a Component for layout. It reports no filter items, and its sections are built by the
 * shared QuadColumnStrategy instance. It also tags the component with a fixed sensor type label.
 */
package app.component;

import app.component2.BaseComponent;
import app.layout.strategy.QuadColumnStrategy;
import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import live.LiveGroup;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoComponent extends BaseComponent {
    public ShortVideoComponent(Component component) {
        super(component);
    }

    @Override
    public List<ComponentItem> getFilterItems() {
        // Each call returns a new empty list, so there are never filter items to show.
        return new ArrayList<>();
    }

    @Override
    public List<LiveGroup> buildSections(int startPosition, int defaultIconInterval) {
        // Passes false and 1, not a column count of four, with the caller's start position and
        // icon interval.
        return QuadColumnStrategy.getInstance().buildSections(component, false, 1, startPosition, defaultIconInterval);
    }

    @Override
    protected void applySensorComponentType(Component component) {
        // Overwrites any earlier sensor type on the passed component.
        component.setSensorComponentType("\u77ed\u89c6\u9891\u7ec4\u4ef6");
    }
}
