/*
 * Maps keys to values by grouping entries under the key's int hashCode: each distinct hash holds a
 * ConsList bucket in a PersistentTree, and keys that collide share that bucket. get walks the
 * bucket comparing keys with equals, while put drops any entry already holding the key, prepends
 * the new entry and stores the bucket in a new tree, so the receiver keeps its old contents. The
 * entry count is carried along rather than recounted.
 */
package pmap;

import org.jetbrains.annotations.NotNull;

/**
 * A persistent hash map data structure.
 *
 * This class is "persistent" in the sense that mutating operations do not alter the original PersistentHashMap, instead a new instance with the modified
 * state is returned.
 */
public final class PersistentHashMap<K, V> {
    private final PersistentTree<ConsList<Entry<K, V>>> buckets;
    private final int size;

    private PersistentHashMap(PersistentTree<ConsList<Entry<K, V>>> buckets, int size) {
        this.buckets = buckets;
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    private static final PersistentHashMap<Object, Object> EMPTY = new PersistentHashMap(PersistentTree.empty(), 0);

    @NotNull
    public static <K, V> PersistentHashMap<K, V> empty() {
        @SuppressWarnings("unchecked")
        PersistentHashMap<K, V> result = (PersistentHashMap<K, V>) EMPTY;
        return result;
    }

    private ConsList<Entry<K, V>> bucketAt(int hashCode) {
        ConsList<Entry<K, V>> result = buckets.get(hashCode);
        // The tree returns null for a hash it has never stored, and substituting the empty list
        // lets get and put treat a missing bucket like an empty one.
        return (result == null) ? ConsList.<Entry<K, V>>empty() : result;
    }

    private static <K, V> int indexOf(ConsList<Entry<K, V>> bucket, Object key) {
        ConsList<Entry<K, V>> node = bucket;
        int i = 0;
        while (node != null && node.size() > 0) {
            if (node.head.key.equals((key))) {
                return i;
            } else {
                node = node.tail;
                i++;
            }
        }

        return -1;
    }

    public V get(Object key) {
        // A null key throws NullPointerException here, and put does the same with a null k.
        int hashCode = key.hashCode();
        ConsList<Entry<K, V>> bucket = bucketAt(hashCode);
        ConsList<Entry<K, V>> node = bucket;
        while (node != null && node.size() > 0) {
            Entry<K, V> entry = node.head;
            if (entry.key.equals((key))) {
                return entry.value;
            } else {
                node = node.tail;
            }
        }
        return null;
    }

    @NotNull
    public PersistentHashMap<K, V> put(K k, V v) {
        int hashCode = k.hashCode();
        ConsList<Entry<K, V>> bucket = bucketAt(hashCode);
        // The bucket size before and after the update gives the size change without walking the
        // map.
        int oldSize = bucket.size();
        int i = indexOf(bucket, k);
        if (i != -1) {
            // An existing entry for the key is removed first, so a bucket never holds the same key
            // twice.
            bucket = bucket.removeAt(i);
        }

        ConsList<Entry<K, V>> newBucket = bucket.prepend(new Entry<K, V>(k, v));
        PersistentTree<ConsList<Entry<K, V>>> newBuckets = buckets.put(hashCode, newBucket);

        // Example: a bucket of 2 that already holds k shrinks to 1 and regrows to 2, so size is
        // unchanged; if k is new, the bucket goes from 2 to 3 and size grows by 1.
        return new PersistentHashMap<K, V>(newBuckets, size - oldSize + newBucket.size());
    }
}
