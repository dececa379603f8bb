/*
 * Exercises the approval workflow for document type 28511 and the arrears written on approval. Its
 * own @Before runs after AMTestCase's, emptying the workflow and user tables and setting up users
 * 7 and 8 at levels 1 and 2 of WF-INCR, beside a second workflow for 28512 that the lookups must
 * not pick.
 */
package norvezo.model;

import static org.junit.Assert.*;

import java.math.BigDecimal;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Before;
import org.junit.Test;

/** The increment's approval workflow (document type 28511) and the arrears of approved increments. */
public class WorkflowTest extends AMTestCase {
    @Before
    public void workflowSetUp() throws Exception {
        sql("DELETE FROM app.app$wf$txn", "DELETE FROM app.app$wf$usr", "DELETE FROM app.app$wf$doc",
            "DELETE FROM app.app$sec$usr",
            "INSERT INTO app.app$sec$usr VALUES (7, 'Meena'), (8, 'Arjun')",
            "INSERT INTO app.app$wf$doc VALUES ('0000', 1, '01', 28511, 'WF-INCR'), ('0000', 1, '01', 28512, 'WF-LEAVE')",
            "INSERT INTO app.app$wf$usr VALUES ('0000', 1, '01', 'WF-INCR', 7, 1), ('0000', 1, '01', 'WF-INCR', 8, 2)");
    }

    /** Increment D1 saved with BASIC +100 and HRA +40, applicable three months after its date. */
    private void savedIncrement() throws Exception {
        ViewObjectImpl summ = openWithComponents();
        // SalAmt keeps the employee's amounts; only the increases change, 100 + 40 = 140, the
        // amount used for the workflow below.
        summ.getFilteredRows("SalId", "BASIC")[0].setAttribute("IncrAmt", 100);
        summ.getFilteredRows("SalId", "HRA")[0].setAttribute("IncrAmt", 40);
        am.getHCMIncrement().getCurrentRow().setAttribute("AppliDt", "2026-07-01");
        am.getDBTransaction().commit();
    }

    @Test
    public void workflowAndUserLevelAreTheSetUpOnes() {
        String wf = am.getWfNo(1, "0000", "01", 28511);
        assertEquals("WF-INCR", wf);
        assertEquals(Integer.valueOf(2), am.getUsrLvl(1, "0000", "01", 8, wf, "28511"));
        assertEquals(Integer.valueOf(1), am.getUsrLvl(1, "0000", "01", 7, wf, "28511"));
    }

    @Test
    public void pendingUserIsTheToUserOfTheLatestTransaction() throws Exception {
        savedIncrement();
        assertNull(am.pendingCheck(1, "0000", "01", 28511));
        // After the workflow come from user, to user, then level to before level from: 7, 8, 2, 1
        // are read back as usr_from 7, usr_to 8, level_from 1, level_to 2.
        Integer txn = am.insIntoTxn(1, "0000", "01", 28511, "WF-INCR", 7, 8, 2, 1, "F", "please approve",
                                    new BigDecimal(140), "N");
        // Committed because value() reads on another connection.
        am.getDBTransaction().commit();
        assertEquals("D1|7|8|1|2|140", value("SELECT concat_ws('|', doc_id_txn, usr_from, usr_to, level_from, level_to, " +
                                              "amount) FROM app.app$wf$txn WHERE txn_id = " + txn));
        assertEquals(Integer.valueOf(8), am.pendingCheck(1, "0000", "01", 28511));
        am.insIntoTxn(1, "0000", "01", 28511, "WF-INCR", 8, 7, 1, 2, "R", "returned", null, "N");
        // The pending user is the to user of the latest row: 8, then 7 after the return.
        assertEquals(Integer.valueOf(7), am.pendingCheck(1, "0000", "01", 28511));
    }

    @Test
    public void userNameIsFoundByIdOrNull() {
        assertEquals("Arjun", am.getUsrName(8));
        assertNull(am.getUsrName(99));
    }

    @Test
    public void workflowActionsSetTheStatusAndApprovalWritesTheArrear() throws Exception {
        savedIncrement();
        pageFlow.put("GLBL_APP_USR", 8);
        String[][] steps = { { "F", "46" }, { "R", "45" }, { "V", "46" }, { "A", "47" } };
        for (String[] step : steps) {
            // value() reads on another connection, so each action must commit by itself; every
            // step records user 8 as usr_id_mod.
            am.wfAction(step[0]);
            assertEquals(step[0], step[1] + "|8", value("SELECT concat_ws('|', incr_stat, usr_id_mod) FROM hcm.hcm$incr " +
                                                        "WHERE doc_id = 'D1'"));
            // Only approval writes arrears, one per component, DA included though its increase is
            // 0.
            assertEquals(step[0], step[0].equals("A") ? 3L : 0L, value("SELECT count(*) FROM hcm.hcm$incr$arr"));
        }
    }

    @Test
    public void arrearSearchShowsTheOrgsArrearsNarrowedByCriteria() throws Exception {
        savedIncrement();
        am.wfAction("A");
        employee(102, "Ravi Kumar", "2021-03-01", "G2");
        sql("INSERT INTO hcm.hcm$incr$arr VALUES ('0000', 1, '01', '01', 'D2', 'BASIC', 102, 'EMP102', 'G2', " +
            "'2026-06-01', '2026-07-01', 50, 1, 50), ('0000', 1, '01', '02', 'D3', 'BASIC', 103, 'EMP103', 'G1', " +
            "'2026-04-01', '2026-07-01', 10, 3, 30)");
        ViewObjectImpl arr = am.getIncrArrer();
        // D3's org 02 row stays out; D1 gives 3 × 100 = 300 for BASIC, 0 for DA and 3 × 40 = 120
        // for HRA, three months lying between its increment and applicable dates.
        am.searchArrDetails(null, null, null, null);
        assertEquals("D1,D1,D1,D2", column(arr, "DocId"));
        assertEquals("300,0,120,50", column(arr, "ArrAmt"));
        // The lower-case name still finds employee 101, so the match ignores case.
        am.searchArrDetails(null, "asha", "2026-04-01", "2026-07-01");
        assertEquals("BASIC,DA,HRA", column(arr, "SalId"));
        // Same argument order as searchArrDetails; G2 leaves employee 102's arrear, its name taken
        // from the profile.
        am.FiltrArrearWithCurrentEmp("G2", null, null, null);
        assertEquals("Ravi Kumar", column(arr, "EmpNm"));
        am.searchArrDetails(null, null, "2026-06-02", null);
        assertEquals("", column(arr, "DocId"));
        // Reset shows all four arrears again even though criteria are passed.
        am.resetArrDetailsAllFields("G2", "ravi", "2026-06-01", "2026-07-01");
        assertEquals("D1,D1,D1,D2", column(arr, "DocId"));
    }

    @Test
    public void arrearSearchFormGivesTheLoginOrg() {
        ViewObjectImpl vo = am.getDummyArrSearch();
        Row row = vo.createRow();
        vo.insertRow(row);
        // The org changes after the row exists, yet the row gives 02, so transORG_ID is read from
        // the scope when asked.
        pageFlow.put("GLBL_APP_USR_ORG", "02");
        assertEquals("0000|1|01|02", row.getAttribute("transCLD_ID") + "|" + row.getAttribute("transSLOC_ID") + "|" +
                     row.getAttribute("transHO_ORG_ID") + "|" + row.getAttribute("transORG_ID"));
    }
}
