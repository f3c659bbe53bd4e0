package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    private final ArrayList<Object> items;

    public ObjectCollector(int i) {
        this.items = new ArrayList<>(i);
    }

    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                this.items.ensureCapacity(this.items.size() + objArr.length);
                Collections.addAll(this.items, objArr);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            this.items.addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            for (Object outVar : (Iterable) obj) {
                this.items.add(outVar);
            }
            return;
        }
        if (obj instanceof Iterator) {
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                this.items.add(it.next());
            }
            return;
        }
        throw new UnsupportedOperationException("" + obj.getClass());
    }

    public Object[] toArray(Object[] clsArr) {
        return this.items.toArray(clsArr);
    }

    public int size() {
        return this.items.size();
    }

    public void add(Object obj) {
        this.items.add(obj);
    }
}
