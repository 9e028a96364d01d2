/*
 * Walks a StringList's values read-only: hasNext and next delegate to an iterator taken once at
 * construction, and remove always throws UnsupportedOperationException.
 */
package app.data;

import java.util.Iterator;

public final class StringIterator implements Iterator {

    public final Iterator<String> iterator;

    public StringIterator(StringList stringList) {
        this.iterator = stringList.values.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
