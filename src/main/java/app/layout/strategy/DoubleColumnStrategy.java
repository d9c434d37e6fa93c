/*
 * Layout strategy for double-column live rooms: every component type is mapped to the same row
 * type.
 */
package app.layout.strategy;

import app.showme.component.ComponentListBuilder;

/**
 * 双列直播间对应的布局策略
 * */
public class DoubleColumnStrategy extends ComponentListBuilder {

    private static ComponentListBuilder instance;

    /**
     * Lazy singleton. The second check inside the lock keeps two racing threads from creating two
     * instances.
     */
    public static ComponentListBuilder getInstance() {
        if (instance == null) {
            synchronized (DoubleColumnStrategy.class) {
                if (instance == null) {
                    instance = new DoubleColumnStrategy();
                }
            }
        }

        return instance;
    }

    @Override
    protected int mapComponentType(String type) {
        // Type 3 is the double live row of the recommend list (RecommendOuterAdapter).
        return 3;
    }
}
