// Stand-in for Oracle ADF Business Components (oracle.jbo.server): a row filter (only imported here).
package oracle.jbo.server;

public class RowQualifier {
}
