// Stand-in for Oracle ADF Business Components (oracle.jbo): the client side of an application module.
package oracle.jbo;

public interface ApplicationModule {
}
