/*
 * Provides one lazily created QuadColumnStrategy, guarded by a class lock and a second null check,
 * whose mapComponentType maps every type string, null included, to 4.
 */
package app.layout.strategy;

import app.showme.component.ComponentListBuilder;

public class QuadColumnStrategy extends ComponentListBuilder {

    private static ComponentListBuilder instance;

    public static ComponentListBuilder getInstance() {
        if (instance == null) {
            synchronized (QuadColumnStrategy.class) {
                if (instance == null) {
                    instance = new QuadColumnStrategy();
                }
            }
        }

        return instance;
    }

    @Override
    protected int mapComponentType(String type) {
        return 4;
    }
}
