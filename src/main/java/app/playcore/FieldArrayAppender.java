/*
 * Grows an array held in a reflected field. It builds a larger array of the field's component
 * type, copies the entries in and writes it back through the inherited accessor. appendList puts
 * the list's items after the existing ones, while appendCollection puts the collection's items
 * first and shifts the existing ones behind them.
 */
package app.playcore;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FieldArrayAppender extends FieldAccessor {
    public FieldArrayAppender(Object owner, Field field, Class componentType) {
        super(owner, field, Array.newInstance(componentType, 0).getClass());
    }

    public final void appendList(List list) {
        int length;
        Object[] oldArray = (Object[]) this.getValue();
        // A null field value counts as an empty array.
        if (oldArray == null) {
            length = 0;
        } else {
            length = oldArray.length;
        }
        Object[] newArray = (Object[]) Array.newInstance(((Field) this.field).getType().getComponentType(), list.size() + length);
        if (oldArray != null) {
            System.arraycopy(oldArray, 0, newArray, 0, oldArray.length);
        }
        int i = length;
        for (Object value : list) {
            newArray[i] = value;
            i++;
        }
        this.setValue(newArray);
    }

    public final void appendCollection(Collection collection) {
        int length;
        Object[] oldArray = (Object[]) this.getValue();
        if (oldArray == null) {
            length = 0;
        } else {
            length = oldArray.length;
        }
        Object[] newArray = (Object[]) Array.newInstance(((Field) this.field).getType().getComponentType(), collection.size() + length);
        if (oldArray != null) {
            // Example: old [a, b] plus collection [x] gives [x, a, b], since the old entries start
            // at index collection.size().
            System.arraycopy(oldArray, 0, newArray, collection.size(), oldArray.length);
        }
        int i = 0;
        for (Object value : collection) {
            newArray[i] = value;
            i++;
        }
        this.setValue(newArray);
    }
}
