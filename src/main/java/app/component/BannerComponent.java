/*
 * Wraps a Component for layout. It reports no filter items and builds its sections through the
 * shared FirstTypeStrategy instance. It also tags the component with a fixed sensor type label.
 */
package app.component;

import app.component2.BaseComponent;
import app.layout.strategy.FirstTypeStrategy;
import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import live.LiveGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerComponent extends BaseComponent {

    public BannerComponent(Component component) {
        super(component);
    }

    @Override
    public List<ComponentItem> getFilterItems() {
        // Each call returns a new empty list, so there are never filter items to show.
        return new ArrayList<>();
    }

    @Override
    public List<LiveGroup> buildSections(int startPosition, int defaultIconInterval) {
        // The caller's start position and icon interval pass through unchanged; false and 1 are
        // fixed here.
        return FirstTypeStrategy.getInstance().buildSections(component, false, 1, startPosition, defaultIconInterval);
    }

    @Override
    protected void applySensorComponentType(Component component) {
        // Overwrites any earlier sensor type on the passed component.
        component.setSensorComponentType("\u8f6e\u64ad\u56fe\u7ec4\u4ef6");
    }
}
