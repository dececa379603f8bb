// Stand-in for Oracle ADF Business Components (oracle.jbo): a row's key values.
package oracle.jbo;

import java.util.Arrays;

public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }

    public boolean equals(Object o) {
        return o instanceof Key && Arrays.equals(values, ((Key)o).values);
    }

    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
