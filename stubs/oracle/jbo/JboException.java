// Stand-in for Oracle ADF Business Components (oracle.jbo): the runtime's exception.
package oracle.jbo;

public class JboException extends RuntimeException {
    public JboException(String message) {
        super(message);
    }
}
