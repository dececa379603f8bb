// Stand-in for Oracle ADF Business Components (oracle.jbo): a row's key values.
package oracle.jbo;

public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }
}
