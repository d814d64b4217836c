/*
 * Supplies a new, empty ArrayList each time an ObjectPool asks its Factory to create an object.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

class ArrayListFactory implements ObjectPool.Factory {
    ArrayListFactory() {
    }

    @Override
    @NonNull
    public Object create() {
        return new ArrayList();
    }
}
