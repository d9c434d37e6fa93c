/*
 * Wraps a Component for layout through the shared DefaultStrategy instance. It has no filter
 * items, and it leaves the component's sensor type untouched.
 */
package app.component;

import app.component2.BaseComponent;
import app.layout.strategy.DefaultStrategy;
import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import live.LiveGroup;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderComponent extends BaseComponent {

    public PlaceholderComponent(Component component) {
        super(component);
    }

    @Override
    public List<ComponentItem> getFilterItems() {
        // Each call returns a new empty list, so there are never filter items to show.
        return new ArrayList<>();
    }

    @Override
    public List<LiveGroup> buildSections(int startPosition, int defaultIconInterval) {
        // Passes false and 1 with the caller's start position and icon interval, both unchanged.
        return DefaultStrategy.getInstance().buildSections(component, false, 1, startPosition, defaultIconInterval);
    }

    /**
     * Left empty on purpose: whatever sensor type the component already holds is kept.
     */
    @Override
    protected void applySensorComponentType(Component component) {}
}
