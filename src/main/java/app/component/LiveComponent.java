/*
 * Wraps a Component for layout. It reports no filter items, and its sections are built by the
 * shared DoubleColumnStrategy instance, as in DoubleColumnComponent. It also tags the component
 * with a fixed sensor type label.
 */
package app.component;

import app.component2.BaseComponent;
import app.layout.strategy.DoubleColumnStrategy;
import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import live.LiveGroup;

import java.util.ArrayList;
import java.util.List;

public class LiveComponent extends BaseComponent {

    public LiveComponent(Component component) {
        super(component);
    }

    @Override
    public List<ComponentItem> getFilterItems() {
        // Each call returns a new empty list, so there are never filter items to show.
        return new ArrayList<>();
    }

    @Override
    public List<LiveGroup> buildSections(int startPosition, int defaultIconInterval) {
        // Passes true and 2, the same arguments DoubleColumnComponent passes.
        return DoubleColumnStrategy.getInstance().buildSections(component, true, 2, startPosition, defaultIconInterval);
    }

    @Override
    protected void applySensorComponentType(Component component) {
        // Overwrites any earlier sensor type on the passed component.
        component.setSensorComponentType("\u6b63\u5728\u76f4\u64ad\u7ec4\u4ef6");
    }
}
