/*
 * Hands out a single SingleColumnStrategy, built on first request under a class lock; its only
 * override maps every component type to 2, leaving section building to ComponentListBuilder.
 */
package app.layout.strategy;

import app.showme.component.ComponentListBuilder;

/**
 * 单列直播间对应的布局策略
 * */
public class SingleColumnStrategy extends ComponentListBuilder {

    private static ComponentListBuilder instance;

    public static ComponentListBuilder getInstance() {
        if (instance == null) {
            synchronized (SingleColumnStrategy.class) {
                if (instance == null) {
                    instance = new SingleColumnStrategy();
                }
            }
        }

        return instance;
    }

    @Override
    protected int mapComponentType(String type) {
        return 2;
    }
}
