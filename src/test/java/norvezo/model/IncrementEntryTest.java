/*
 * Exercises the entry-screen methods of the application module on an emptied database: generated
 * document and increment ids, the joining-date check, copying the employee's salary components
 * into the increment summary, the duplicate and previous-amount checks, and storing an edited
 * component on commit.
 */
package norvezo.model;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

/** The entry screen: document and increment ids, joining date, the increment's salary components. */
public class IncrementEntryTest extends AMTestCase {
    private Row newIncrement() {
        // insertRow makes the blank row current, which the generate calls and the getCurrentRow
        // check below rely on.
        Row row = am.getHCMIncrement().createRow();
        am.getHCMIncrement().insertRow(row);
        return row;
    }

    @Test
    public void documentIdsAreNewOnEveryCall() {
        Row row = newIncrement();
        am.generateDocId();
        Object first = row.getAttribute("DocId");
        String second = am.generateNewDocId();
        assertNotNull(first);
        // generateNewDocId both returns the id and writes it over the first one on the current
        // row.
        assertEquals(second, row.getAttribute("DocId"));
        assertNotEquals(first, second);
    }

    @Test
    public void incrementIdsAreConsecutivePerOrg() {
        Row row = newIncrement();
        assertEquals("notexist", am.chkIncrId());
        am.generateIncrId();
        assertEquals("exist", am.chkIncrId());
        int first = Integer.parseInt((String)row.getAttribute("IncrId"));
        newIncrement();
        am.generateIncrId();
        // Ids are numeric strings; if the first is "5", the second uncommitted row must get "6".
        assertEquals(String.valueOf(first + 1), am.getHCMIncrement().getCurrentRow().getAttribute("IncrId"));
    }

    @Test
    public void joiningDateMustNotFollowTheIncrementDate() throws Exception {
        employee(101, "Asha Rao", "2020-01-15", "G1");
        increment("01", "D1", 101, "G1", "2026-04-01", "2026-05-01");
        open("D1");
        // Employee 101 joined 2020-01-15 and D1 is dated 2026-04-01: the day before joining gives
        // N, the joining day and the increment date give Y.
        assertEquals("N", am.chkJoiningDate(Date.valueOf("2020-01-14")));
        assertEquals("Y", am.chkJoiningDate(Date.valueOf("2020-01-15")));
        assertEquals("Y", am.chkJoiningDate(Date.valueOf("2026-04-01")));
    }

    @Test
    public void componentsAreCopiedOnceAndNewOnesNeedASalaryComponent() throws Exception {
        ViewObjectImpl summ = openWithComponents();
        // A second copy must not add rows: there are still exactly three.
        am.setAllIncrmntDataIntoTble();
        assertEquals("BASIC,DA,HRA", column(summ, "SalId"));
        assertEquals("1000,100,400", column(summ, "SalAmt"));
        assertEquals("0,0,0", column(summ, "IncrAmt"));
        assertEquals(0, am.getHCMIncrmntSumm1().getFilteredRows("DocId", "OTHER").length);
        assertEquals("Y", am.chkSalaryComponent());
        summ.insertRow(summ.createRow());
        // The blank row takes D1 from the increment, but with no SalId it makes chkSalaryComponent
        // answer F.
        assertEquals("D1", summ.getCurrentRow().getAttribute("DocId"));
        assertEquals("F", am.chkSalaryComponent());
    }

    @Test
    public void duplicateComponentIsAnotherRowWithTheSameSalId() throws Exception {
        ViewObjectImpl summ = openWithComponents();
        assertEquals("BASIC", summ.getCurrentRow().getAttribute("SalId"));
        // The only BASIC row is the current one, which does not count as a duplicate; HRA is on
        // another row, so Y.
        assertEquals("N", am.chkDuplCmponentStatus("BASIC"));
        assertEquals("Y", am.chkDuplCmponentStatus("HRA"));
        summ.insertRow(summ.createRow());
        // Now the blank row is current, so the BASIC row counts against it.
        assertEquals("Y", am.chkDuplCmponentStatus("BASIC"));
        assertEquals("N", am.chkDuplCmponentStatus("CONV"));
    }

    @Test
    public void previousAmountIsTheEmployeesCurrentOne() throws Exception {
        openWithComponents();
        // compareTo ignores scale; a component or employee with no salary row gives zero.
        assertEquals(0, am.getPrevSlrAmnt("HRA", "EMP101").compareTo(new BigDecimal(400)));
        assertEquals(0, am.getPrevSlrAmnt("CONV", "EMP101").compareTo(BigDecimal.ZERO));
        assertEquals(0, am.getPrevSlrAmnt("HRA", "EMP102").compareTo(BigDecimal.ZERO));
    }

    @Test
    public void editedComponentIsStoredOnCommit() throws Exception {
        Row row = openWithComponents().getCurrentRow();
        row.setAttribute("SalAmt", new BigDecimal("1100.50"));
        row.setAttribute("IncrAmt", new BigDecimal("100.50"));
        am.getDBTransaction().commit();
        // value() reads through its own connection, so only committed data shows; usr_id_mod is
        // the GLBL_APP_USR 7 of createAM.
        assertEquals("1100.50|100.50|7", value("SELECT concat_ws('|', sal_amt, incr_amt, usr_id_mod) " +
            "FROM hcm.hcm$incr$summ WHERE doc_id = 'D1' AND sal_id = 'BASIC' AND usr_id_mod_dt IS NOT NULL"));
    }
}
