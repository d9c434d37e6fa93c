package app.component2;

import com.sysavik.lib_common.bean.Component;
import com.sysavik.lib_common.bean.ComponentItem;

import java.util.List;

import live.LiveGroup;

public abstract class BaseComponent {

    protected Component component;

    /**
     * applySensorComponentType runs before the field is assigned, so a subclass must use its argument there,
     * not the component field, which is still null.
     */
    public BaseComponent(Component component) {
        applySensorComponentType(component);
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

    protected abstract void applySensorComponentType(Component component);

    public abstract List<ComponentItem> getFilterItems();

    public abstract List<LiveGroup> buildSections(int startPosition, int defaultIconInterval);
}
