/*
 * Returns a new ArrayList snapshot, so later changes to the source collection don't show in it.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
    public static <T> List<T> copyOf(Collection<T> collection) {
        return new ArrayList<>(collection);
    }
}
