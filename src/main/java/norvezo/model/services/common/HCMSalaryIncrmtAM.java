package norvezo.model.services.common;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.ApplicationModule;

public interface HCMSalaryIncrmtAM extends ApplicationModule {
    void generateDocId();

    String resolvEl(String data);

    void generateIncrId();

    void setBindVarOnPageLoad();

    void searchIncrDetails(String cldId, String orgHOId, String orgId, String usrType);

    void resetAllFields();

    void setDocId();

    String generateNewDocId();

    void filterIncrmtSrchVoBySetVarOnPgLoad(String GLblAppCldId, Integer GLblAppSlocId, String ParamOrgId,String GLblUsrType);

    String chkIncrId();

    void getPreviousSlryCmponent();

    void goBckToSrchPg();

    void calIncrmntAmnt();

    String chkDuplCmponentStatus(String slryCmpntId);

    BigDecimal getPrevSlrAmnt(String parameterEmpCode, String pSalryCmpntId);

    BigDecimal getSalaryAmount(String GLblAppCldId, String ParamOrgId, BigDecimal ParamEmpCode,
                               String PageParamSlrCmpntId);

    void calculateNewSlryAmnt(BigDecimal prevAmnt);

    void setAllIncrmntDataIntoTble();

    void resetArrDetailsAllFields(String cldId, String orgHOId, String orgId, String usrType);

    void searchArrDetails(String cldId, String orgHOId, String orgId, String usrType);

    String chkSalaryComponent();

    void getSlryAmntAftrChngIncrmntTyp(String docIncrTypeId);

    String getWfNo(Integer pcldId, String pOrgId, String pRefNo, Integer pUsrLvlId);

    String getUsrName(Integer pUserId);

    Integer getUsrLvl(Integer pCLDId, String pOrgId, String pWfNo, Integer pPrcsId, String pRefNo,
                      String WfTyp);

    Integer insIntoTxn(Integer pCldId, String pHoOrgId, String pOrgId, Integer pUserLevl,
                       String pWfNo, Integer UsrId, Integer pRefNo, Integer pPrcsId, Integer pUsrId,
                       String Status, String pComnt, Number pWfAmnt, String ActnTyp);

    Integer pendingCheck(Integer pCldId, String pHoOrgId, String pOrgId, Integer pUsrInc);

    void wfAction(String action);

    BigDecimal calulateSalary(String PageParamEmpCode, String cmpId, BigDecimal in_amount,
                              String FixPerVal, BigDecimal PerVal);

    String chkDuplReffCmponentStatus(String slryCmpntId, String salryRef);

    String delFromReffChild();

    void FiltrArrearWithCurrentEmp(String ArrEmpCode, String cldId, String orgId, String salTyp);

    String chkJoiningDate(Date inJoinDt);
}
