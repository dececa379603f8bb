/*
 * Gives every model test a mocked JSF and Trinidad request, built once when the class loads, whose
 * page flow scope carries the login globals the application module reads. Before each test the
 * globals are reset, six hcm tables are emptied and a new root application module is created;
 * after each test the module is removed. The static helpers work on their own connections in
 * JDBC's default auto-commit mode, so their inserts are visible to the module at once, while the
 * module's changes reach value() only after a commit.
 */
package norvezo.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

import norvezo.model.services.HCMSalaryIncrmtAMImpl;

import oracle.jbo.Row;
import oracle.jbo.client.Configuration;
import oracle.jbo.server.ViewObjectImpl;

import org.apache.myfaces.test.mock.*;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.context.RequestContextFactory;
import org.junit.After;
import org.junit.Before;

/** The host's part as example/start.jsh does it, the login globals, and the AM on emptied tables. */
public abstract class AMTestCase {
    /**
     * One map for the whole run, shared by every test, which is why createAM clears it first.
     */
    protected static final Map<String, Object> pageFlow;
    protected HCMSalaryIncrmtAMImpl am;

    static {
        MockServletContext servletContext = new MockServletContext();
        MockExternalContext22 externalContext = new MockExternalContext22(servletContext,
            new MockHttpServletRequest(new MockHttpSession(servletContext)), new MockHttpServletResponse());
        MockApplication22 application = new MockApplication22();
        // Trinidad's resolver is registered so EL evaluated through this application can resolve
        // Trinidad's scopes, such as the page flow scope.
        application.addELResolver(new org.apache.myfaces.trinidadinternal.el.TrinidadELResolver());
        new MockFacesContext22(externalContext).setApplication(application);
        RequestContextFactory.setFactory(new org.apache.myfaces.trinidadinternal.context.RequestContextFactoryImpl());
        RequestContextFactory.getFactory().createContext(externalContext);
        pageFlow = RequestContext.getCurrentInstance().getPageFlowScope();
    }

    @Before
    public void createAM() throws SQLException {
        // Tests expect these values in the key and audit columns the module fills, e.g. org_id
        // '01' and usr_id_mod 7.
        pageFlow.clear();
        pageFlow.put("GLBL_APP_CLD_ID", "0000");
        pageFlow.put("GLBL_APP_SERV_LOC", 1);
        pageFlow.put("GLBL_HO_ORG_ID", "01");
        pageFlow.put("GLBL_APP_USR_ORG", "01");
        pageFlow.put("GLBL_APP_USR", 7);
        // Only these tables are emptied; WorkflowTest clears its own tables in its own set-up.
        sql("DELETE FROM hcm.hcm$incr", "DELETE FROM hcm.hcm$emp$prf", "DELETE FROM hcm.hcm$emp$sal",
            "DELETE FROM hcm.hcm$incr$summ", "DELETE FROM hcm.hcm$incr$ref", "DELETE FROM hcm.hcm$incr$arr");
        // Through the stub Configuration this opens a new connection with auto-commit off, so no
        // pending change carries over between tests.
        am = (HCMSalaryIncrmtAMImpl)Configuration.createRootApplicationModule(
            "norvezo.model.services.HCMSalaryIncrmtAM", "HCMSalaryIncrmtAMLocal");
    }

    @After
    public void removeAM() {
        // Closing the module's connection discards whatever the test did not commit.
        am.remove();
    }

    protected static Connection connect() throws SQLException {
        return DriverManager.getConnection("jdbc:postgresql://localhost:5432/hcm", "hcm", "hcm");
    }

    protected static void sql(String... statements) throws SQLException {
        try (Connection c = connect(); Statement st = c.createStatement()) {
            for (String s : statements) {
                st.execute(s);
            }
        }
    }

    protected static Object value(String query) throws SQLException {
        try (Connection c = connect(); ResultSet rs = c.createStatement().executeQuery(query)) {
            // Only the first column of the first row is returned, or null when there is no row;
            // PostgreSQL's count(*) comes back as a Long, hence 0L in the tests.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** A drafted increment of that org for employee EMP<code>. */
    protected static void increment(String org, String docId, int empCode, String grp, String incrDt, String appliDt)
        throws SQLException {
        // Key columns other than org are fixed to the login globals and the status is 45;
        // emp_doc_id is 'EMP' plus the code, e.g. 101 gives 'EMP101'.
        sql("INSERT INTO hcm.hcm$incr (cld_id, sloc_id, ho_org_id, org_id, doc_id, emp_code, emp_doc_id, grp_id, incr_dt, " +
            "appli_dt, incr_stat) VALUES ('0000', 1, '01', '" + org + "', '" + docId + "', " + empCode + ", 'EMP" + empCode +
            "', '" + grp + "', '" + incrDt + "', '" + appliDt + "', 45)");
    }

    protected static void employee(int empCode, String name, String doj, String grp) throws SQLException {
        // Values are positional and must follow the table's column order; the org is always '01'.
        sql("INSERT INTO hcm.hcm$emp$prf VALUES ('0000', 1, '01', '01', 'EMP" + empCode + "', " + empCode + ", '" + name +
            "', '" + doj + "', '" + grp + "')");
    }

    /** Employee 101 (joined 2020-01-15) with BASIC 1000, DA 100 and HRA 400, and increment D1 open with its components. */
    protected ViewObjectImpl openWithComponents() throws Exception {
        employee(101, "Asha Rao", "2020-01-15", "G1");
        sql("INSERT INTO hcm.hcm$emp$sal VALUES ('0000', 1, '01', '01', 'EMP101', 101, 'G1', 'BASIC', 1000), " +
            "('0000', 1, '01', '01', 'EMP101', 101, 'G1', 'DA', 100), ('0000', 1, '01', '01', 'EMP101', 101, 'G1', 'HRA', 400)");
        increment("01", "D1", 101, "G1", "2026-04-01", "2026-05-01");
        open("D1");
        // IncrementEntryTest expects the summary to hold BASIC, DA and HRA with 1000, 100 and 400
        // after this, each with an increase of 0.
        am.setAllIncrmntDataIntoTble();
        return am.getHCMIncrmntSumm();
    }

    /** Opens an increment on the entry screen as the search screen does. */
    protected void open(String docId) {
        // Both entries must be in the scope before setBindVarOnPageLoad, which queries the
        // increment by that id.
        pageFlow.put("ADD_EDIT_MODE", "E");
        pageFlow.put("GLBL_GET_DOC_ID", docId);
        am.setBindVarOnPageLoad();
    }

    /** The values of one attribute over a view object's rows. */
    protected static String column(ViewObjectImpl vo, String attr) {
        StringBuilder s = new StringBuilder();
        // A secondary iterator is used, so the view object's current row, which other calls depend
        // on, does not move.
        for (oracle.jbo.RowSetIterator it = vo.createRowSetIterator(null); it.hasNext(); ) {
            Row r = it.next();
            // No rows give "" and a null value prints as "null".
            s.append(s.length() == 0 ? "" : ",").append(r.getAttribute(attr));
        }
        return s.toString();
    }
}
