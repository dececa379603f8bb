// Stand-in for Oracle ADF Business Components (oracle.jbo.server): a view link instance of an
// application module; the detail ViewObjectImpl follows its master itself.
package oracle.jbo.server;

/**
 * Empty in this stub, whereas the ADF class gives the source and destination view objects of the
 * link.
 */
public class ViewLinkImpl {
}
