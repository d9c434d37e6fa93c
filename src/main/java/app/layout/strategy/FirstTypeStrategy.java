/*
 * Supplies a shared FirstTypeStrategy, created lazily under a class lock, whose mapComponentType
 * returns 1 for every type string; the rest of its behaviour comes from ComponentListBuilder.
 */
package app.layout.strategy;

import app.showme.component.ComponentListBuilder;

public class FirstTypeStrategy extends ComponentListBuilder {

    private static ComponentListBuilder instance;

    public static ComponentListBuilder getInstance() {
        if (instance == null) {
            synchronized (FirstTypeStrategy.class) {
                if (instance == null) {
                    instance = new FirstTypeStrategy();
                }
            }
        }

        return instance;
    }

    @Override
    protected int mapComponentType(String type) {
        return 1;
    }
}
