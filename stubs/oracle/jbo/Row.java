// Stand-in for Oracle ADF Business Components (oracle.jbo): a row of a view object.
package oracle.jbo;

public interface Row extends AttributeList {
    void remove();
}
