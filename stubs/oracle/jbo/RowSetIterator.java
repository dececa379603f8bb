// Stand-in for Oracle ADF Business Components (oracle.jbo): a secondary iterator over a row set.
package oracle.jbo;

public interface RowSetIterator extends RowIterator {
    boolean hasNext();

    Row next();

    void closeRowSetIterator();
}
