// Stand-in for Oracle ADF Business Components (oracle.jbo.server): the application module's
// transaction over one JDBC connection, with its entity cache.
package oracle.jbo.server;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;

public class DBTransaction {
    private static final Pattern ORACLE_CALL =
        Pattern.compile("\\s*begin\\s*\\?\\s*:=\\s*(.*?);\\s*end;\\s*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    final Connection connection;
    /** Every entity instance of the transaction, in the order they came. */
    final List<EntityImpl> entities = new ArrayList<EntityImpl>();

    public DBTransaction(Connection connection) {
        this.connection = connection;
    }

    /** Takes Oracle's "begin ? := F(...);end;" and hands JDBC's "{? = call F(...)}" instead. */
    public CallableStatement createCallableStatement(String statement, int noRowsPrefetch) {
        Matcher m = ORACLE_CALL.matcher(statement);
        try {
            return connection.prepareCall(m.matches() ? "{? = call " + m.group(1) + "}" : statement);
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    /** Posts every changed entity through its own doDML, then commits. */
    public void commit() {
        List<EntityImpl> changed = new ArrayList<EntityImpl>();
        for (EntityImpl e : entities) {
            if (e.state != EntityImpl.UNMODIFIED && e.state != EntityImpl.DEAD) {
                changed.add(e);
            }
        }
        try {
            for (EntityImpl e : changed) {
                e.doDML(e.state == EntityImpl.NEW ? EntityImpl.DML_INSERT :
                        e.state == EntityImpl.MODIFIED ? EntityImpl.DML_UPDATE : EntityImpl.DML_DELETE,
                        new TransactionEvent());
            }
            connection.commit();
        } catch (SQLException | RuntimeException ex) {
            try {
                connection.rollback();
            } catch (SQLException ignored) {
            }
            throw ex instanceof JboException ? (JboException)ex : new JboException(ex.toString());
        }
        for (EntityImpl e : changed) {
            e.state = e.state == EntityImpl.DELETED ? EntityImpl.DEAD : EntityImpl.UNMODIFIED;
            e.posted = new HashMap<String, Object>(e.values);
        }
        entities.removeIf(e -> e.state == EntityImpl.DEAD);
    }

    void add(EntityImpl e) {
        e.txn = this;
        entities.add(e);
    }

    /** The entity of that definition whose row in the database has that primary key, if the transaction holds it. */
    EntityImpl find(EntityDefImpl def, Map<String, Object> values) {
        for (EntityImpl e : entities) {
            if (e.def == def && e.state != EntityImpl.NEW && def.key(e.posted).equals(def.key(values))) {
                return e;
            }
        }
        return null;
    }
}
