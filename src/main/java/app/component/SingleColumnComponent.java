/*
 * Wraps a Component for layout. Its filter items come straight from the component, and its
 * sections are built by the shared SingleColumnStrategy instance. It also tags the component with
 * a fixed sensor type label.
 */
package app.component;

import app.component2.BaseComponent;
import app.layout.strategy.SingleColumnStrategy;
import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;
import live.LiveGroup;

import java.util.List;

public class SingleColumnComponent extends BaseComponent
{
    public SingleColumnComponent(Component component)
    {
        super(component);
    }

    @Override
    public List<ComponentItem> getFilterItems()
    {
        // Returns the component's own list, not a copy, so changes to it affect the component.
        return component.getFilterItems();
    }

    @Override
    public List<LiveGroup> buildSections(int startPosition, int defaultIconInterval) {
        // Passes true and 1 with the caller's start position and icon interval, both unchanged.
        return SingleColumnStrategy.getInstance().buildSections(component, true, 1, startPosition, defaultIconInterval);
    }

    @Override
    protected void applySensorComponentType(Component component)
    {
        // Overwrites any earlier sensor type on the passed component.
        component.setSensorComponentType("\u5355\u5217\u7ec4\u4ef6");
    }
}
