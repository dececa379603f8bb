// Stand-in for Oracle ADF Business Components (oracle.jbo.client): creates a root application module
// from a configuration of the bc4j.xcfg beside its definition (<AppModuleConfig name> with
// <Database JDBCURL JDBCUserName JDBCPassword>), on one JDBC connection with auto-commit off.
package oracle.jbo.client;

import java.sql.Connection;
import java.sql.DriverManager;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransaction;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Configuration {
    public static ApplicationModule createRootApplicationModule(String amDef, String configName) {
        String xcfg = "/" + amDef.substring(0, amDef.lastIndexOf('.')).replace('.', '/') + "/common/bc4j.xcfg";
        try {
            NodeList configs = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(Configuration.class.getResourceAsStream(xcfg)).getElementsByTagName("AppModuleConfig");
            for (int i = 0; i < configs.getLength(); i++) {
                Element config = (Element)configs.item(i);
                if (config.getAttribute("name").equals(configName)) {
                    Element db = (Element)config.getElementsByTagName("Database").item(0);
                    // Only a JDBC URL with user name and password is read; a configuration naming
                    // a data source instead, which ADF accepts, fails here.
                    Connection c = DriverManager.getConnection(db.getAttribute("JDBCURL"), db.getAttribute("JDBCUserName"),
                                                               db.getAttribute("JDBCPassword"));
                    c.setAutoCommit(false);
                    return ApplicationModuleImpl.create(amDef, new DBTransaction(c));
                }
            }
        } catch (Exception e) {
            throw new JboException("Cannot create " + amDef + " from " + xcfg + ": " + e);
        }
        throw new JboException("No configuration " + configName + " in " + xcfg);
    }
}
