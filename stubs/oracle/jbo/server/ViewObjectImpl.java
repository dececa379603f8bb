// Stand-in for Oracle ADF Business Components (oracle.jbo.server): a view object instance of an
// application module. It runs its definition's query with named bind variables (:name) on first use;
// an entity-based one shares the transaction's entity instances and shows their new rows; a view-link
// detail holds only the rows that match its master's current row, and follows it.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

public class ViewObjectImpl implements RowSet {
    private static final Pattern BIND_VARIABLE = Pattern.compile("(?<![:\\w]):(\\w+)");

    final String name;
    final ViewDefImpl def;
    final ApplicationModuleImpl am;
    ViewObjectImpl master;
    String[] masterAttrs;
    String[] detailAttrs;
    private final Map<String, Object> params = new HashMap<String, Object>();
    /** One view row per entity, so that the same row is the same object on every call. */
    private final Map<EntityImpl, ViewRowImpl> rowOf = new HashMap<EntityImpl, ViewRowImpl>();
    private List<ViewRowImpl> rows;
    private List<Object> masterValues;
    private Row current;

    ViewObjectImpl(String name, ViewDefImpl def, ApplicationModuleImpl am) {
        this.name = name;
        this.def = def;
        this.am = am;
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        params.put(name, AttributeDefImpl.convert(value, variable(name)));
    }

    public void executeQuery() {
        rows = new ArrayList<ViewRowImpl>();
        masterValues = linkValues();
        if (def.query != null && masterValues != null) {
            fetch();
        }
        current = null;
        getCurrentRow();
    }

    public Row getCurrentRow() {
        List<ViewRowImpl> all = rows();
        if (current == null || !all.contains(current)) {
            current = all.isEmpty() ? null : all.get(0);
        }
        return current;
    }

    public void setCurrentRow(Row row) {
        current = row;
    }

    public int getRowCount() {
        return rows().size();
    }

    /**
     * This stub fetches every row and gives their exact count, unlike ADF, which can answer with a
     * count query without fetching the rows.
     */
    public long getEstimatedRowCount() {
        return rows().size();
    }

    public Row[] getFilteredRows(String attrName, Object attrValue) {
        List<Row> found = new ArrayList<Row>();
        for (ViewRowImpl r : new ArrayList<ViewRowImpl>(rows())) {
            if (Objects.equals(AttributeDefImpl.convert(attrValue, r.attrDef(attrName).type), r.getAttribute(attrName))) {
                found.add(r);
            }
        }
        return found.toArray(new Row[found.size()]);
    }

    /**
     * The name is ignored here and the row set does not keep the iterator, unlike ADF, which
     * registers a named iterator that can be found again by that name.
     */
    public RowSetIterator createRowSetIterator(String name) {
        return new RowSetIterator() {
            private Iterator<ViewRowImpl> it = new ArrayList<ViewRowImpl>(rows()).iterator();

            public boolean hasNext() {
                return it.hasNext();
            }

            public Row next() {
                return it.next();
            }

            /** A closed iterator lets go of its rows and gives no more. */
            public void closeRowSetIterator() {
                it = new ArrayList<ViewRowImpl>().iterator();
            }
        };
    }

    public Row createRow() {
        EntityImpl e = null;
        if (def.entity != null) {
            e = def.entity.newInstance(am.txn, EntityImpl.NEW);
            e.create(null);
        }
        ViewRowImpl row = rowFor(e);
        List<Object> link = linkValues();
        for (int i = 0; master != null && link != null && i < link.size(); i++) {
            row.setAttr(detailAttrs[i], link.get(i));
        }
        return row;
    }

    /**
     * This stub appends a row that is not yet in the set at its end, unlike ADF, which inserts it
     * before the current row.
     */
    public void insertRow(Row row) {
        if (!rows().contains(row)) {
            rows.add((ViewRowImpl)row);
        }
        current = row;
    }

    /** The rows, running the query on first use or when the master's current row has changed. */
    List<ViewRowImpl> rows() {
        if (rows == null || master != null && !Objects.equals(linkValues(), masterValues)) {
            executeQuery();
        }
        if (def.entity != null) {
            for (Iterator<ViewRowImpl> it = rows.iterator(); it.hasNext(); ) {
                int state = it.next().entity.state;
                if (state == EntityImpl.DELETED || state == EntityImpl.DEAD) {
                    it.remove();
                }
            }
            for (EntityImpl e : am.txn.entities) {
                ViewRowImpl r = e.def == def.entity && e.state == EntityImpl.NEW ? rowFor(e) : null;
                if (r != null && !rows.contains(r) && linked(r)) {
                    rows.add(r);
                }
            }
        }
        return rows;
    }

    private Class<?> variable(String name) {
        if (!def.variables.containsKey(name)) {
            throw new JboException("No bind variable " + name + " in " + this.name);
        }
        return def.variables.get(name);
    }

    /** The link attributes of the master's current row; empty with no master, null with no master row. */
    private List<Object> linkValues() {
        List<Object> values = new ArrayList<Object>();
        Row r = master == null ? null : master.getCurrentRow();
        if (master != null && r == null) {
            return null;
        }
        for (int i = 0; master != null && i < masterAttrs.length; i++) {
            values.add(((RowImpl)r).getAttr(masterAttrs[i]));
        }
        return values;
    }

    private boolean linked(ViewRowImpl r) {
        for (int i = 0; master != null && i < detailAttrs.length; i++) {
            if (masterValues == null || !Objects.equals(masterValues.get(i), r.getAttr(detailAttrs[i]))) {
                return false;
            }
        }
        return true;
    }

    private ViewRowImpl rowFor(EntityImpl e) {
        ViewRowImpl r = e == null ? null : rowOf.get(e);
        if (r == null) {
            try {
                r = (ViewRowImpl)def.rowClass.newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new JboException(ex.toString());
            }
            r.vo = this;
            r.entity = e;
            if (e != null) {
                rowOf.put(e, r);
            }
        }
        return r;
    }

    private void fetch() {
        Matcher m = BIND_VARIABLE.matcher(def.query);
        StringBuffer sql = new StringBuffer();
        List<String> binds = new ArrayList<String>();
        while (m.find()) {
            binds.add(m.group(1));
            m.appendReplacement(sql, "?");
        }
        m.appendTail(sql);
        try {
            PreparedStatement st = am.txn.connection.prepareStatement(sql.toString());
            try {
                for (int i = 0; i < binds.size(); i++) {
                    st.setObject(i + 1, AttributeDefImpl.jdbc(params.get(binds.get(i))),
                                 AttributeDefImpl.sqlType(variable(binds.get(i))));
                }
                ResultSet rs = st.executeQuery();
                while (rs.next()) {
                    ViewRowImpl r = def.entity != null ? entityRow(rs) : queryRow(rs);
                    if (r != null && linked(r)) {
                        rows.add(r);
                    }
                }
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    private ViewRowImpl queryRow(ResultSet rs) throws SQLException {
        ViewRowImpl r = rowFor(null);
        for (AttributeDefImpl a : def.attrs.values()) {
            if (a.column != null) {
                r.values.put(a.name, AttributeDefImpl.convert(rs.getObject(a.column), a.type));
            }
        }
        return r;
    }

    /** The row of the fetched entity: the transaction's instance for that key, refreshed unless changed. */
    private ViewRowImpl entityRow(ResultSet rs) throws SQLException {
        Map<String, Object> values = new HashMap<String, Object>();
        for (AttributeDefImpl a : def.entity.attrs.values()) {
            values.put(a.name, AttributeDefImpl.convert(rs.getObject(a.column), a.type));
        }
        EntityImpl e = am.txn.find(def.entity, values);
        if (e == null) {
            e = def.entity.newInstance(am.txn, EntityImpl.UNMODIFIED);
        }
        if (e.state == EntityImpl.UNMODIFIED) {
            e.values.putAll(values);
            e.posted = values;
        }
        return e.state == EntityImpl.DELETED ? null : rowFor(e);
    }
}
