/*
 * Wraps an array as a fixed-size List view through Arrays.asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils {

    public static <T> List<T> toList(T[] data){
        return Arrays.asList(data);
    }

}
