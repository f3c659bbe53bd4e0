/*
 * Accumulates objects into a growable list, either one at a time or in bulk from arrays,
 * collections, iterables and iterators, and exports them as an array. addAll checks the argument's
 * runtime type in a fixed order, so a Collection takes the bulk path rather than the Iterable
 * loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    private final ArrayList<Object> items;

    public ObjectCollector(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    /**
     * Null and empty arrays add nothing. An Iterator is drained and cannot be reused afterwards,
     * and any other type throws UnsupportedOperationException naming its class.
     */
    public void addAll(Object values) {
        if (values == null) {
            return;
        }
        if (values instanceof Object[]) {
            Object[] array = (Object[]) values;
            if (array.length > 0) {
                // Reserves room once for the whole array; for example, 3 stored items plus 5
                // elements reserve 8 slots instead of resizing during the copy.
                this.items.ensureCapacity(this.items.size() + array.length);
                Collections.addAll(this.items, array);
                return;
            }
            return;
        }
        if (values instanceof Collection) {
            this.items.addAll((Collection) values);
            return;
        }
        if (values instanceof Iterable) {
            for (Object value : (Iterable) values) {
                this.items.add(value);
            }
            return;
        }
        if (values instanceof Iterator) {
            Iterator it = (Iterator) values;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
            return;
        }
        throw new UnsupportedOperationException("" + values.getClass());
    }

    /**
     * Follows ArrayList.toArray: a large enough target is filled, otherwise a new array of the
     * target's runtime type is returned.
     */
    public Object[] toArray(Object[] target) {
        return this.items.toArray(target);
    }

    public int size() {
        return this.items.size();
    }

    public void add(Object value) {
        this.items.add(value);
    }
}
