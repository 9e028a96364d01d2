/*
 * Iterable with no elements that hands back one shared empty iterator on every call.
 */
package app.data;

import java.util.Iterator;

import collect.EmptyHolder;

public final class EmptyIterable implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return EmptyHolder.EMPTY_ITERATOR;
    }
}
