package logtree;

import java.util.ArrayList;
import java.util.List;

/**
 * Log tree registry: AppInitializer plants a DebugTree in debug builds. Nothing in the tree logs
 * through it yet, so the planted trees are only kept.
 */
public class LogTree {
    private static final List<DebugTree> trees = new ArrayList<>();

    public static synchronized void plant(DebugTree tree) {
        trees.add(tree);
    }

    public static class DebugTree {
    }
}
