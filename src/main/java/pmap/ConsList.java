package pmap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A persistent singly linked list consisting of an element of type E and a tail, which is either null (indicating end of the list), or another list.
 * @param <E> the element type of the list
 */
final class ConsList<E> implements Iterable<E> {
    /**
     * The one shared terminator. Every list ends in a node of size 0, and only that node has a
     * null tail.
     */
    private static final ConsList<Object> EMPTY = new ConsList<Object>();

    final E head;
    final ConsList<E> tail;

    private final int size;

    private ConsList() {
        size = 0;
        head = null;
        tail = null;
    }

    /**
     * The tail must be non-null. Size is fixed here, so size() is O(1).
     */
    private ConsList(E head, ConsList<E> tail) {
        this.head = head;
        this.tail = tail;
        size = tail.size + 1;
    }

    @SuppressWarnings("unchecked")
    public static <E> ConsList<E> empty() {
        // The empty list is generified so the compiler can assume it is safe to typecast it to any ConsList<X>.
        // This typecast is valid because EMPTY is immutable, so ConsList<Object> can be safely typecast to any ConsList<X>.
        return (ConsList<E>)EMPTY;
    }

    /**
     * Removes only the first element equal to the argument and shares the untouched tail. It
     * returns this when nothing matches. Heads before the match must be non-null.
     */
    private ConsList<E> removeElement(Object element) {
        if (size == 0) return this;
        if (head.equals(element)) {
            return tail;
        } else {
            ConsList<E> newTail = tail.removeElement(element);
            return (newTail == tail) ? this : new ConsList<E>(head, newTail);
        }
    }

    /**
     * index == size is allowed and yields the size-0 terminator.
     */
    private ConsList<E> nodeAt(int index) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException();
        if (index == 0) return this;
        return tail.nodeAt(index - 1);
    }

    /**
     * Removes the first element equal to the one at index, which may be an earlier duplicate.
     */
    public ConsList<E> removeAt(int index) {
        return removeElement(get(index));
    }

    public ConsList<E> prepend(E element) {
        return new ConsList<E>(element, this);
    }

    public E get(int index) {
        if (index < 0 || index > size) throw new IndexOutOfBoundsException();
        try {
            return iteratorAt(index).next();
        } catch (NoSuchElementException e) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
    }

    @Override
    public Iterator<E> iterator() {
        return iteratorAt(0);
    }

    private Iterator<E> iteratorAt(int index) {
        return new Iter<E>(nodeAt(index));
    }

    private static class Iter<E> implements Iterator<E> {
        private ConsList<E> node;

        public Iter(ConsList<E> node) {
            this.node = node;
        }

        @Override public boolean hasNext() {
            return node.size > 0;
        }

        @Override
        public E next() {
            if (node.size == 0) throw new NoSuchElementException();
            E element = node.head;
            node = node.tail;
            return element;
        }

        @Override
        public void remove() {
            // Nodes are immutable, so the iterator cannot remove.
            throw new UnsupportedOperationException();
        }
    }

    public int size() {
        return size;
    }
}
