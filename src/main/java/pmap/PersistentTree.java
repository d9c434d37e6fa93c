package pmap;

/**
 * A persistent tree data structure.
 *
 * This class is "persistent" in the sense that the data it contains is immutable, and mutating operations do not alter the original tree, instead
 * new instances with the modified state are returned.
 *
 * @param <V> the type of values contained by the tree
 */
final class PersistentTree<V> {
    private final TreeNode<V> root;

    private PersistentTree(TreeNode<V> root) {
        this.root = root;
    }

    private static final PersistentTree<Object> EMPTY = new PersistentTree<Object>(TreeNode.EMPTY);

    @SuppressWarnings("unchecked")
    public static <V> PersistentTree<V> empty() {
        return (PersistentTree<V>) EMPTY;
    }

    /**
     * An unchanged root keeps this instance, so a put that changes nothing preserves identity.
     */
    private PersistentTree<V> withRoot(TreeNode<V> newRoot) {
        return (newRoot == this.root) ? this : new PersistentTree<V>(newRoot);
    }

    /**
     * The int key widens to long. A missing key returns null.
     */
    public V get(int k) {
        return root.lookup(k);
    }

    public PersistentTree<V> put(int k, V v) {
        return withRoot(root.insert(k, v));
    }
}
