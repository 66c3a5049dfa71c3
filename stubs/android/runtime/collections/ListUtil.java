/* Replacement for a renamed runtime library: a list of the given items. */
package runtime.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtil {
    private ListUtil() {
    }

    public static <T> List<T> listOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
