// Stand-in for Oracle ADF Business Components (oracle.jbo.server): an entity instance, one per
// primary key in the transaction; the base doDML posts it to its table.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.AttributeList;
import oracle.jbo.JboException;

public abstract class EntityImpl extends RowImpl {
    protected static final int DML_INSERT = 1;
    protected static final int DML_UPDATE = 2;
    protected static final int DML_DELETE = 3;

    static final int UNMODIFIED = 0, NEW = 1, MODIFIED = 2, DELETED = 3, DEAD = 4;

    EntityDefImpl def;
    DBTransaction txn;
    int state;
    final Map<String, Object> values = new HashMap<String, Object>();
    /** The values as they stand in the database. */
    Map<String, Object> posted = new HashMap<String, Object>();

    Object getAttr(String name) {
        return values.get(name);
    }

    void setAttr(String name, Object value) {
        values.put(name, value);
        if (state == UNMODIFIED) {
            state = MODIFIED;
        }
    }

    AttributeDefImpl attrDef(String name) {
        AttributeDefImpl a = def.attrs.get(name);
        if (a == null) {
            throw new JboException("No attribute " + name + " in " + def.table);
        }
        return a;
    }

    protected void create(AttributeList attributeList) {
    }

    public void remove() {
        state = state == NEW ? DEAD : DELETED;
    }

    /**
     * An empty body in this stub, so nothing is locked; in ADF, lock() locks the entity's row in
     * the database.
     */
    public void lock() {
    }

    protected void doDML(int operation, TransactionEvent e) {
        StringBuilder sql = new StringBuilder();
        List<Object> args = new ArrayList<Object>();
        List<Class<?>> types = new ArrayList<Class<?>>();
        String sep = "";
        if (operation == DML_INSERT) {
            StringBuilder marks = new StringBuilder();
            sql.append("INSERT INTO ").append(def.table).append(" (");
            for (AttributeDefImpl a : def.attrs.values()) {
                sql.append(sep).append(a.column);
                marks.append(sep).append('?');
                sep = ", ";
                args.add(values.get(a.name));
                types.add(a.type);
            }
            sql.append(") VALUES (").append(marks).append(')');
        } else {
            sql.append(operation == DML_UPDATE ? "UPDATE " : "DELETE FROM ").append(def.table);
            if (operation == DML_UPDATE) {
                for (AttributeDefImpl a : def.attrs.values()) {
                    sql.append(sep.isEmpty() ? " SET " : sep).append(a.column).append(" = ?");
                    sep = ", ";
                    args.add(values.get(a.name));
                    types.add(a.type);
                }
            }
            sep = " WHERE ";
            for (String k : def.primaryKey) {
                sql.append(sep).append(def.attrs.get(k).column).append(" = ?");
                sep = " AND ";
                args.add(posted.get(k));
                types.add(def.attrs.get(k).type);
            }
        }
        try {
            PreparedStatement st = txn.connection.prepareStatement(sql.toString());
            try {
                for (int i = 0; i < args.size(); i++) {
                    st.setObject(i + 1, AttributeDefImpl.jdbc(args.get(i)), AttributeDefImpl.sqlType(types.get(i)));
                }
                st.executeUpdate();
            } finally {
                st.close();
            }
        } catch (SQLException ex) {
            throw new JboException(ex.getMessage());
        }
    }
}
