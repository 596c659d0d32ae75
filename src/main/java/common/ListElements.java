/*
 * n must be from 1 to the list size; 0, or more than the size, throws IndexOutOfBoundsException.
 */
package common;

import java.util.List;

public class ListElements {
    // The n-th element counted from the end, e.g. 1 is the last
    public static <T> T get(List<T> list, int n) {
        return list.get(list.size() - n);
    }
}
