/*
 * Weight-balanced binary search tree over long keys, where each node stores its key relative to
 * its parent's key, so a node's absolute key is the sum of hash along its path from the root.
 * lookup and insert subtract the current node's hash on each step down, and insert rebuilds only
 * the path it walked. Changed children go through withChildren into balance, which rotates
 * lopsided nodes and rewrites relative keys so that no absolute key moves. The shared EMPTY node,
 * with size 0, serves as every missing child.
 */
package pmap;

final class TreeNode<V> {
    private final int size;

    private final long hash;
    private final V value;
    private final TreeNode<V> left;
    private final TreeNode<V> right;

    private TreeNode() {
        size = 0;
        hash = 0;
        value = null;
        left = null;
        right = null;
    }

    static final TreeNode<Object> EMPTY = new TreeNode<Object>();

    // Rebuilds a node, rotating when one side is at least five times larger than the other
    private static <V1> TreeNode<V1> balance(long hash, V1 value, TreeNode<V1> left, TreeNode<V1> right) {
        int leftSize = left.size;
        int rightSize = right.size;
        // With at most one node below, no rotation applies; without this return, a node with one
        // child would meet the 5× test (1 >= 0 * 5) and rotate into empty children.
        if (leftSize + rightSize <= 1) return new TreeNode<V1>(hash, value, left, right);

        if (leftSize >= rightSize * 5) {
            TreeNode<V1> c = left.left;
            TreeNode<V1> d = left.right;
            // Single rotation when the inner subtree d is smaller than twice the outer one.
            // Example: the node has relative key 10 and its left child -5 (absolute 5). The child
            // becomes the root with 5 + 10 = 15 relative to the parent's key, the old node becomes
            // its right child with 5 (absolute 10), and d gains left.hash to keep its absolute
            // key.
            if (d.size < c.size * 2) return new TreeNode<V1>(
                    left.hash + hash,
                    left.value,
                    c,
                    new TreeNode<V1>(
                            -left.hash,
                            value,
                            d.withHash(d.hash + left.hash),
                            right));
            // Otherwise double rotation: d rises to the top, and its children e and f are shared
            // out between the two new children, each with its offset adjusted.
            TreeNode<V1> e = d.left;
            TreeNode<V1> f = d.right;
            return new TreeNode<V1>(
                    left.hash + d.hash + hash,
                    d.value,
                    new TreeNode<V1>(
                            -d.hash,
                            left.value,
                            c,
                            e.withHash(e.hash + d.hash)),
                    new TreeNode<V1>(
                            -left.hash - d.hash,
                            value,
                            f.withHash(f.hash + d.hash + left.hash),
                            right));
        } else if (rightSize >= leftSize * 5) {
            TreeNode<V1> c = right.left;
            TreeNode<V1> d = right.right;
            // Mirror image of the left case: single rotation when the inner subtree c is smaller
            // than twice d.
            if (c.size < d.size * 2) return new TreeNode<V1>(
                    right.hash + hash,
                    right.value,
                    new TreeNode<V1>(
                            -right.hash,
                            value,
                            left,
                            c.withHash(c.hash + right.hash)),
                    d);
            TreeNode<V1> e = c.left;
            TreeNode<V1> f = c.right;
            return new TreeNode<V1>(
                    c.hash + right.hash + hash,
                    c.value,
                    new TreeNode<V1>(
                            -right.hash - c.hash,
                            value,
                            left,
                            e.withHash(e.hash + c.hash + right.hash)),
                    new TreeNode<V1>(
                            -c.hash,
                            right.value,
                            f.withHash(f.hash + c.hash), d));
        }
        return new TreeNode<V1>(hash, value, left, right);
    }

    private TreeNode<V> withChildren(TreeNode<V> newLeft, TreeNode<V> newRight) {
        // Returning the same instance when no child changed lets insert callers and
        // PersistentTree.withRoot skip rebuilding anything above.
        return ((newLeft == this.left) && (newRight == this.right)) ? this : balance(hash, value, newLeft, newRight);
    }

    private TreeNode<V> withHash(long newHash) {
        // Empty nodes keep no meaningful key, so the shared EMPTY instance is returned as is
        // rather than copied.
        return (size == 0) || (newHash == hash) ? this : new TreeNode<V>(newHash, value, left, right);
    }

    // Keys are stored relative to the parent node's hash
    V lookup(long k) {
        if (size == 0) return null;
        // Passing k - hash makes the key relative to the child. Example: looking up 7 at a root
        // with hash 10 calls left.lookup(-3); a left child with hash -5 then sends 2 to its right
        // child.
        if (k < hash) return left.lookup(k - hash);
        if (k > hash) return right.lookup(k - hash);
        return value;
    }

    TreeNode<V> insert(long k, V value) {
        // k is already relative to the parent here, and the empty node itself becomes both
        // children of the new node.
        if (size == 0) return new TreeNode<V>(k, value, this, this);
        if (k < hash) return withChildren(left.insert(k - hash, value), right);
        if (k > hash) return withChildren(left, right.insert(k - hash, value));
        // Equal keys: storing the identical value reference returns this, so no path is rebuilt;
        // otherwise the node is copied with the new value and the same children.
        return (value == this.value) ? this : new TreeNode<V>(k, value, left, right);
    }

    private TreeNode(long hash, V value, TreeNode<V> left, TreeNode<V> right) {
        this.hash = hash;
        this.value = value;
        this.left = left;
        this.right = right;
        // Empty children count 0, so a new node has size 1.
        size = left.size + 1 + right.size;
    }
}
