/*
 * Immutable key/value pair stored in each hash bucket; equality and hashing use both fields, a
 * null field equals only another null and hashes to 0.
 */
package pmap;

import java.io.Serializable;

final class Entry<K, V> implements Serializable {
    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Entry)) return false;
        Entry<?, ?> other = (Entry<?, ?>) o;
        return (key == null ? other.key == null : key.equals(other.key)) &&
                (value == null ? other.value == null : value.equals(other.value));
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes, so a pair whose key and value hash alike (for example key "a"
        // with value "a") hashes to 0.
        return (key == null ? 0 : key.hashCode()) ^
                (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "" + key + "=" + value;
    }
}
