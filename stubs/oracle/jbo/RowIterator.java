// Stand-in for Oracle ADF Business Components (oracle.jbo): rows that can be walked.
package oracle.jbo;

public interface RowIterator {
}
