/*
 * Declares the client interface of a salary-increment application module: the methods a view layer
 * can call to generate document ids, search increment and arrear details, compute increment and
 * salary amounts, check for duplicates and joining dates, and record workflow actions.
 */
package norvezo.model.services.common;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.ApplicationModule;

public interface HCMSalaryIncrmtAM extends ApplicationModule {
    void generateDocId();

    String resolvEl(String data);

    void generateIncrId();

    void setBindVarOnPageLoad();

    /**
     * Takes the same four filters in the same order as resetArrDetailsAllFields, searchArrDetails
     * and FiltrArrearWithCurrentEmp, with both dates passed as plain strings.
     */
    void searchIncrDetails(String empGrp, String empNM, String incrmntDt, String applicblDT);

    void resetAllFields();

    void setDocId();

    String generateNewDocId();

    void filterIncrmtSrchVoBySetVarOnPgLoad(String cldid, Integer slocid, String orgid, String hoorgid);

    String chkIncrId();

    void getPreviousSlryCmponent();

    void goBckToSrchPg();

    void calIncrmntAmnt();

    String chkDuplCmponentStatus(String slryCmpntId);

    BigDecimal getPrevSlrAmnt(String salId, String EmpDocId);

    BigDecimal getSalaryAmount(String salId, String EmpDocId, BigDecimal incrPerc,
                               String DocId);

    void calculateNewSlryAmnt(BigDecimal amount);

    void setAllIncrmntDataIntoTble();

    void resetArrDetailsAllFields(String empGrp, String empNM, String incrmntDt, String applicblDT);

    void searchArrDetails(String empGrp, String empNM, String incrmntDt, String applicblDT);

    String chkSalaryComponent();

    void getSlryAmntAftrChngIncrmntTyp(String docIncrTypeId);

    String getWfNo(Integer sloc_id, String cld_id, String org_id, Integer doc_no);

    String getUsrName(Integer pUserId);

    /**
     * DocNo is a String here, while getWfNo and pendingCheck take the document number as an
     * Integer.
     */
    Integer getUsrLvl(Integer SlocId, String CldId, String OrgId, Integer usr_id, String WfNum,
                      String DocNo);

    /**
     * User ids come from-then-to but levels come to-then-from. Amount is java.lang.Number, so any
     * numeric wrapper fits.
     */
    Integer insIntoTxn(Integer sloc_id, String cld_id, String pOrgId, Integer DOC_NO,
                       String WfNum, Integer usr_idFrm, Integer usr_idTo, Integer levelTo, Integer levelFrm,
                       String action, String remark, Number amount, String post);

    Integer pendingCheck(Integer SlocId, String CldId, String OrgId, Integer DocNo);

    void wfAction(String action);

    /**
     * Takes the same arguments as getSalaryAmount plus the total increment amount.
     */
    BigDecimal calulateSalary(String salId, String EmpDocId, BigDecimal incrPerc,
                              String DocId, BigDecimal totlInrmntAmnt);

    String chkDuplReffCmponentStatus(String RefSalId, String SalId);

    String delFromReffChild();

    void FiltrArrearWithCurrentEmp(String empGrp, String empNM, String incrmntDt, String applicblDT);

    String chkJoiningDate(Date incrDt);
}
