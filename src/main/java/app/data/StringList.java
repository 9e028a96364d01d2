/*
 * Presents a list of strings read-only: get and size read through to the backing list, and
 * iteration uses a StringIterator over this view. AbstractList's add, set and remove throw.
 */
package app.data;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** <p>An unmodifiable view of a list of strings.</p> */

public final class StringList extends AbstractList<String> {
    public final List<String> values;

    public StringList(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return this.values.get(index);
    }

    @Override
    public int size() {
        return this.values.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<String> iterator() {
        return new StringIterator(this);
    }
}
