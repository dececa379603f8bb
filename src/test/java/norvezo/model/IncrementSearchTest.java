/*
 * Exercises the increment search screen, opening a found increment on the entry screen, inserting
 * and updating increments with their audit columns, the employee-name and previous-salary
 * attributes, and the search form's defaults.
 */
package norvezo.model;

import static org.junit.Assert.*;

import oracle.jbo.Row;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

/** The increment search screen, the entry screen's increment row, and the search form. */
public class IncrementSearchTest extends AMTestCase {
    /**
     * D1 and D2 are in org 01 and D3 in org 02, all under the same cld, sloc and head org ids; D3
     * reuses employee 101, so only the org tells it apart from D1.
     */
    private void threeIncrements() throws Exception {
        employee(101, "Asha Rao", "2020-01-15", "G1");
        employee(102, "Ravi Kumar", "2021-03-01", "G2");
        increment("01", "D1", 101, "G1", "2026-04-01", "2026-05-01");
        increment("01", "D2", 102, "G2", "2026-06-01", "2026-07-01");
        increment("02", "D3", 101, "G1", "2026-04-01", "2026-05-01");
    }

    @Test
    public void pageLoadShowsOnlyTheOrgsIncrements() throws Exception {
        threeIncrements();
        // Arguments are cld, sloc, head org and org; besides filtering, the call leaves
        // ADD_EDIT_MODE "D" in the page flow scope.
        am.filterIncrmtSrchVoBySetVarOnPgLoad("0000", 1, "01", "01");
        assertEquals("D1,D2", column(am.getHCMIncementSrchRslt(), "DocId"));
        assertEquals("D", pageFlow.get("ADD_EDIT_MODE"));
        am.filterIncrmtSrchVoBySetVarOnPgLoad("0000", 1, "02", "01");
        assertEquals("D3", column(am.getHCMIncementSrchRslt(), "DocId"));
    }

    @Test
    public void searchNarrowsByEachCriterionAndResetClearsThem() throws Exception {
        threeIncrements();
        am.filterIncrmtSrchVoBySetVarOnPgLoad("0000", 1, "01", "01");
        // Arguments are group, name, from date and to date; each call starts again from the org
        // filter, since after G2 gives D2 a name search still finds D1.
        am.searchIncrDetails("G2", null, null, null);
        assertEquals("D2", column(am.getHCMIncementSrchRslt(), "DocId"));
        // "sha r" matches inside employee 101's name despite the different case.
        am.searchIncrDetails(null, "sha r", null, null);
        assertEquals("D1", column(am.getHCMIncementSrchRslt(), "DocId"));
        am.searchIncrDetails(null, null, "2026-06-01", null);
        assertEquals("D2", column(am.getHCMIncementSrchRslt(), "DocId"));
        // G1 alone would give D1, yet with 2026-07-01 as the to date nothing is expected.
        am.searchIncrDetails("G1", null, null, "2026-07-01");
        assertEquals("", column(am.getHCMIncementSrchRslt(), "DocId"));
        // Reset goes back to the org filter, not to all three increments.
        am.resetAllFields();
        assertEquals("D1,D2", column(am.getHCMIncementSrchRslt(), "DocId"));
    }

    @Test
    public void searchRowOpensTheIncrementAndBackShowsNewRows() throws Exception {
        threeIncrements();
        am.filterIncrmtSrchVoBySetVarOnPgLoad("0000", 1, "01", "01");
        am.getHCMIncementSrchRslt().setCurrentRow(am.getHCMIncementSrchRslt().getFilteredRows("DocId", "D2")[0]);
        // setDocId copies the current search row's DocId into GLBL_GET_DOC_ID, which
        // setBindVarOnPageLoad then queries by.
        am.setDocId();
        assertEquals("D2", pageFlow.get("GLBL_GET_DOC_ID"));
        am.setBindVarOnPageLoad();
        assertEquals("D2", column(am.getHCMIncrement(), "DocId"));
        pageFlow.put("GLBL_GET_DOC_ID", "NONE");
        am.setBindVarOnPageLoad();
        assertEquals(0, am.getHCMIncrement().getRowCount());
        increment("01", "D4", 102, "G2", "2026-08-01", "2026-08-01");
        // D4 was inserted on another connection after the search ran, so it appears only because
        // goBckToSrchPg queries again.
        am.goBckToSrchPg();
        assertEquals("D1,D2,D4", column(am.getHCMIncementSrchRslt(), "DocId"));
    }

    @Test
    public void newIncrementIsInsertedThenUpdatedThroughDoDML() throws Exception {
        ViewObjectImpl vo = am.getHCMIncrement();
        Row row = vo.createRow();
        vo.insertRow(row);
        // Only the screen's fields are set; the cld, sloc, head org and org ids, status 45 and
        // usr_id_create 7 are expected from the module at commit, with usr_id_mod left null.
        row.setAttribute("DocId", "N1");
        row.setAttribute("EmpDocId", "EMP101");
        row.setAttribute("EmpCode", 101);
        row.setAttribute("GrpId", "G1");
        row.setAttribute("IncrDt", "2026-04-01");
        row.setAttribute("AppliDt", "2026-05-01");
        am.getDBTransaction().commit();
        assertEquals("0000|1|01|01|45|7|101|G1", value("SELECT concat_ws('|', cld_id, sloc_id, ho_org_id, org_id, " +
            "incr_stat, usr_id_create, emp_code, grp_id) FROM hcm.hcm$incr WHERE doc_id = 'N1' AND incr_dt = '2026-04-01' " +
            "AND appli_dt = '2026-05-01' AND usr_id_create_dt IS NOT NULL AND usr_id_mod IS NULL"));
        // The user changes before the update, so the audit user is read at commit time: usr_id_mod
        // must be 9, not 7.
        pageFlow.put("GLBL_APP_USR", 9);
        vo.getCurrentRow().setAttribute("GrpId", "G2");
        am.getDBTransaction().commit();
        assertEquals("G2|9", value("SELECT concat_ws('|', grp_id, usr_id_mod) FROM hcm.hcm$incr " +
                                   "WHERE doc_id = 'N1' AND usr_id_mod_dt IS NOT NULL"));
    }

    @Test
    public void transEmpNMIsTheEmployeesNameOrEmpty() throws Exception {
        threeIncrements();
        open("D1");
        Row row = am.getHCMIncrement().getCurrentRow();
        assertEquals("Asha Rao", row.getAttribute("transEmpNM"));
        // An EmpCode with no profile gives an empty name rather than null.
        row.setAttribute("EmpCode", 999);
        assertEquals("", row.getAttribute("transEmpNM"));
    }

    @Test
    public void previousSalaryComponentsAreTheEmployeesOfItsGroup() throws Exception {
        threeIncrements();
        // Employee 101's G9 row and employee 102's G1 row must stay out: only the increment's
        // employee within its group is shown.
        sql("INSERT INTO hcm.hcm$emp$sal VALUES ('0000', 1, '01', '01', 'EMP101', 101, 'G1', 'BASIC', 1000), " +
            "('0000', 1, '01', '01', 'EMP101', 101, 'G1', 'HRA', 400), ('0000', 1, '01', '01', 'EMP101', 101, 'G9', 'DA', 1), " +
            "('0000', 1, '01', '01', 'EMP102', 102, 'G1', 'BASIC', 2000)");
        open("D1");
        am.getPreviousSlryCmponent();
        assertEquals("BASIC,HRA", column(am.getDummyPrevSalComponent(), "SalId"));
        assertEquals("1000", am.getDummyPrevSalComponent().getCurrentRow().getAttribute("SalAmt").toString());
        for (String attr : new String[] { "EmpDocId", "EmpCode" }) {
            // Binding employee 102 and querying is expected to be undone merely by reading the
            // increment row's employee attribute; attr serves as the failure message.
            am.getDummyPrevSalComponent().setNamedWhereClauseParam("empCodeBindVar", 102);
            am.getDummyPrevSalComponent().executeQuery();
            am.getHCMIncrement().getCurrentRow().getAttribute(attr);
            assertEquals(attr, "BASIC,HRA", column(am.getDummyPrevSalComponent(), "SalId"));
        }
    }

    @Test
    public void searchFormGivesTheLoginOrgAndKeepsItsCriteria() {
        ViewObjectImpl vo = am.getDummySearch();
        Row row = vo.createRow();
        vo.insertRow(row);
        assertEquals("0000|1|01|01", row.getAttribute("transCLD_ID") + "|" + row.getAttribute("transSLOC_ID") + "|" +
                     row.getAttribute("transHO_ORG_ID") + "|" + row.getAttribute("transORG_ID"));
        row.setAttribute("transGrpID", "G1");
        row.setAttribute("transEmpNm", "Asha");
        // A date string comes back as a midnight timestamp, "2026-04-01 00:00:00.0".
        row.setAttribute("transFromDT", "2026-04-01");
        row.setAttribute("transToDT", new Timestamp(0));
        Row same = vo.getCurrentRow();
        assertEquals("G1|Asha|2026-04-01 00:00:00.0|" + new Timestamp(0), same.getAttribute("transGrpID") + "|" +
                     same.getAttribute("transEmpNm") + "|" + same.getAttribute("transFromDT") + "|" +
                     same.getAttribute("transToDT"));
    }
}
