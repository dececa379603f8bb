// Stand-in for Oracle ADF Business Components (oracle.jbo): named attribute values.
package oracle.jbo;

public interface AttributeList {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
