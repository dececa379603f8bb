// Stand-in for Oracle ADF Business Components (oracle.jbo): the rows of a query.
package oracle.jbo;

public interface RowSet extends RowIterator {
    int getRowCount();

    Row[] getFilteredRows(String attrName, Object attrValue);
}
