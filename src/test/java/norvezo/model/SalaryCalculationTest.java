/*
 * Exercises how the module sets an increment's component amounts: a fixed increase, percentages of
 * referenced components, undoing an increase when the type changes, and checking and deleting
 * references. Each test starts from openWithComponents, with BASIC 1000, DA 100 and HRA 400 in
 * D1's summary.
 */
package norvezo.model;

import static org.junit.Assert.*;

import java.math.BigDecimal;

import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

/** An increment's component amounts, fixed or a percentage of the components they reference. */
public class SalaryCalculationTest extends AMTestCase {
    /** Makes salId the current component and gives it a new reference: percent of refSalId. */
    private Row reference(String salId, String refSalId, int percent) {
        ViewObjectImpl summ = am.getHCMIncrmntSumm();
        // The component must be current first: the tests expect HCMIncrementRef to hold only the
        // current component's references.
        summ.setCurrentRow(summ.getFilteredRows("SalId", salId)[0]);
        Row r = am.getHCMIncrementRef().createRow();
        am.getHCMIncrementRef().insertRow(r);
        r.setAttribute("RefSalId", refSalId);
        r.setAttribute("IncrValue", percent);
        return r;
    }

    private void current(String salId) {
        am.getHCMIncrmntSumm().setCurrentRow(am.getHCMIncrmntSumm().getFilteredRows("SalId", salId)[0]);
    }

    /** The component's SalAmt/IncrAmt. */
    private String amounts(String salId) {
        Row r = am.getHCMIncrmntSumm().getFilteredRows("SalId", salId)[0];
        return plain(r.getAttribute("SalAmt")) + "/" + plain(r.getAttribute("IncrAmt"));
    }

    private static String plain(Object n) {
        // Strips scale so amounts compare as text, e.g. 1100.00 gives "1100"; null stays null and
        // prints as "null".
        return n == null ? null : new BigDecimal(n.toString()).stripTrailingZeros().toPlainString();
    }

    @Test
    public void fixedAmountRecalculatesTheComponentsReferencingIt() throws Exception {
        openWithComponents();
        reference("HRA", "BASIC", 40);
        reference("DA", "BASIC", 10);
        current("BASIC");
        // BASIC becomes 1000 + 100 = 1100 with IncrAmt 0; HRA is 40% of 1100 = 440, up 40 from
        // 400, and DA 10% = 110, up 10.
        am.calculateNewSlryAmnt(new BigDecimal(100));
        assertEquals("1100/0", amounts("BASIC"));
        assertEquals("440/40", amounts("HRA"));
        assertEquals("110/10", amounts("DA"));
    }

    @Test
    public void percentageSumsTheReferencedComponentsFromSummaryOrSalary() throws Exception {
        openWithComponents();
        sql("INSERT INTO hcm.hcm$emp$sal VALUES ('0000', 1, '01', '01', 'EMP101', 101, 'G1', 'CONV', 200)");
        am.getHCMIncrmntSumm().getFilteredRows("SalId", "BASIC")[0].setAttribute("SalAmt", 1100);
        reference("HRA", "BASIC", 40);
        reference("HRA", "CONV", 50);
        // HRA = 40% of BASIC's summary amount 1100, not its salary 1000, plus 50% of CONV's salary
        // 200, which is absent from the summary: 440 + 100 = 540, up 140 from 400.
        am.calIncrmntAmnt();
        assertEquals("540/140", amounts("HRA"));
    }

    @Test
    public void changingIncrementTypeTakesTheIncrementBack() throws Exception {
        openWithComponents();
        Row basic = am.getHCMIncrmntSumm().getCurrentRow();
        basic.setAttribute("SalAmt", 1100);
        basic.setAttribute("IncrAmt", 100);
        // The increase is taken out, 1100 − 100 = 1000, and set to 0; a null increase leaves the
        // amount alone and stays null.
        am.getSlryAmntAftrChngIncrmntTyp("P");
        assertEquals("1000/0", amounts("BASIC"));
        basic.setAttribute("IncrAmt", null);
        am.getSlryAmntAftrChngIncrmntTyp("P");
        assertEquals("1000/null", amounts("BASIC"));
    }

    @Test
    public void duplicateReferenceIsAnotherRowWithTheSamePair() throws Exception {
        openWithComponents();
        reference("HRA", "BASIC", 40);
        // Arguments are referenced component, then component; HRA's only BASIC reference is the
        // current row, so N until another reference row is current.
        assertEquals("N", am.chkDuplReffCmponentStatus("BASIC", "HRA"));
        reference("HRA", "DA", 50);
        assertEquals("Y", am.chkDuplReffCmponentStatus("BASIC", "HRA"));
        assertEquals("N", am.chkDuplReffCmponentStatus("CONV", "HRA"));
    }

    @Test
    public void referencedComponentKeepsItsReferencesOthersLoseThem() throws Exception {
        openWithComponents();
        reference("HRA", "BASIC", 40);
        am.getDBTransaction().commit();
        current("BASIC");
        // BASIC is referenced by HRA, so true, and HRA's reference stays.
        assertEquals("true", am.delFromReffChild());
        current("HRA");
        assertEquals(1, am.getHCMIncrementRef().getRowCount());
        // HRA is referenced by nothing, so false, and its own reference row goes from both ref
        // views and, after commit, from the table.
        assertEquals("false", am.delFromReffChild());
        assertEquals(0, am.getHCMIncrementRef().getRowCount());
        assertEquals(0, am.getHCMIncrementRef1().getRowCount());
        am.getDBTransaction().commit();
        assertEquals(0L, value("SELECT count(*) FROM hcm.hcm$incr$ref"));
    }

    @Test
    public void referenceRowGivesTheIncrementsEmployee() throws Exception {
        openWithComponents();
        assertEquals("EMP101", reference("HRA", "BASIC", 40).getAttribute("transEmpDocId"));
    }
}
