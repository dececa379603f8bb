package norvezo.model.views;

import norvezo.model.entities.HCMIncrementReftEOImpl;
import norvezo.model.services.HCMSalaryIncrmtAMImpl;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row over a single entity usage, HCMIncrementReftEO. The persistent attributes map to it, while
 * transEmpDocId is calculated and falls back to the increment header when unset.
 */
public class HCMIncrementRefVORowImpl extends ViewRowImpl {
    /**
     * Position of the only entity usage. getEntity(0) returns the HCMIncrementReftEO behind this
     * row.
     */
    public static final int ENTITY_HCMINCREMENTREFTEO = 0;
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int SALID = AttributesEnum.SalId.index();
    public static final int REFSALID = AttributesEnum.RefSalId.index();
    public static final int EMPCODE = AttributesEnum.EmpCode.index();
    public static final int GRPID = AttributesEnum.GrpId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int TRANSEMPDOCID = AttributesEnum.transEmpDocId.index();
    public static final int INCRVALUE = AttributesEnum.IncrValue.index();
    public static final int LOVORGHCMSALARYVO1 = AttributesEnum.LovOrgHcmSalaryVO1.index();
    public static final int DUMMYINCRMNTTYPEVO1 = AttributesEnum.DummyIncrmntTypeVO1.index();
    public static final int LOVORGHCMSALARYVO = AttributesEnum.LovOrgHcmSalaryVO.index();
    public static final int ORGHCMSALARYFRREFFVO1 = AttributesEnum.OrgHcmSalaryFrReffVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public HCMIncrementRefVORowImpl() {
    }

    /**
     * Gets HCMIncrementReftEO entity object.
     * @return the HCMIncrementReftEO
     */
    public HCMIncrementReftEOImpl getHCMIncrementReftEO() {
        return (HCMIncrementReftEOImpl)getEntity(ENTITY_HCMINCREMENTREFTEO);
    }

    /**
     * Gets the attribute value for CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String)getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for HoOrgId.
     * @return the HoOrgId
     */
    public String getHoOrgId() {
        return (String)getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        return (String)getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for DocId.
     * @return the DocId
     */
    public String getDocId() {
        return (String)getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for DocId.
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for SalId.
     * @return the SalId
     */
    public String getSalId() {
        return (String)getAttributeInternal(SALID);
    }

    /**
     * Sets <code>value</code> as attribute value for SalId.
     * @param value value to set the SalId
     */
    public void setSalId(String value) {
        setAttributeInternal(SALID, value);
    }

    /**
     * Gets the attribute value for RefSalId.
     * @return the RefSalId
     */
    public String getRefSalId() {
        return (String)getAttributeInternal(REFSALID);
    }

    /**
     * Sets <code>value</code> as attribute value for RefSalId.
     * @param value value to set the RefSalId
     */
    public void setRefSalId(String value) {
        setAttributeInternal(REFSALID, value);
    }

    /**
     * Gets the attribute value for EmpCode.
     * @return the EmpCode
     */
    public Integer getEmpCode() {
        return (Integer)getAttributeInternal(EMPCODE);
    }

    /**
     * Sets <code>value</code> as attribute value for EmpCode.
     * @param value value to set the EmpCode
     */
    public void setEmpCode(Integer value) {
        setAttributeInternal(EMPCODE, value);
    }

    /**
     * Gets the attribute value for GrpId.
     * @return the GrpId
     */
    public String getGrpId() {
        return (String)getAttributeInternal(GRPID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrpId.
     * @param value value to set the GrpId
     */
    public void setGrpId(String value) {
        setAttributeInternal(GRPID, value);
    }

    /**
     * Gets the attribute value for IncrValue.
     * @return the IncrValue
     */
    public oracle.jbo.domain.Number getIncrValue() {
        // IncrValue is an oracle.jbo.domain.Number, unlike the Integer and String attributes.
        // Callers working with BigDecimal have to convert to and from it.
        return (oracle.jbo.domain.Number)getAttributeInternal(INCRVALUE);
    }

    /**
     * Sets <code>value</code> as attribute value for IncrValue.
     * @param value value to set the IncrValue
     */
    public void setIncrValue(oracle.jbo.domain.Number value) {
        setAttributeInternal(INCRVALUE, value);
    }

    /**
     * Gets the attribute value for UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreateDt.
     * @param value value to set the UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdModDt.
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transEmpDocId.
     * @return the transEmpDocId
     */
    public String gettransEmpDocId() {

      // A stored value wins, and the header is looked up only when it is null. The looked-up id is
      // returned but never stored, so every call repeats the search until settransEmpDocId is
      // used.
      if(getAttributeInternal(TRANSEMPDOCID)!=null)
      {
        return (String)getAttributeInternal(TRANSEMPDOCID);
      }
      else
      {
        // Not set yet: look up the employee document id from the increment header with the same DocId
        if (getDocId() != null){
        // The cast requires this row's application module to be an HCMSalaryIncrmtAMImpl. Any
        // other module type throws ClassCastException.
        HCMSalaryIncrmtAMImpl am = (HCMSalaryIncrmtAMImpl)getApplicationModule();
        // Matches this row's DocId against the DocId attribute of rows in the module's
        // HCMIncrement row set.
        Row[] r = am.getHCMIncrement().getFilteredRows("DocId",getDocId());
        // If several headers share the DocId, the first in row set order wins. No match falls
        // through to the stored value.
        if(r.length>0)
        return (String)r[0].getAttribute("EmpDocId");}
        // Reached only while the stored value is null, so this returns null when DocId is unset or
        // no header matches.
        return  (String)getAttributeInternal(TRANSEMPDOCID); 
      }
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transEmpDocId.
     * @param value value to set the  transEmpDocId
     */
    public void settransEmpDocId(String value) {
        setAttributeInternal(TRANSEMPDOCID, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovOrgHcmSalaryVO1.
     */
    public RowSet getLovOrgHcmSalaryVO1() {
        return (RowSet)getAttributeInternal(LOVORGHCMSALARYVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> DummyIncrmntTypeVO1.
     */
    public RowSet getDummyIncrmntTypeVO1() {
        return (RowSet)getAttributeInternal(DUMMYINCRMNTTYPEVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovOrgHcmSalaryVO.
     */
    public RowSet getLovOrgHcmSalaryVO() {
        return (RowSet)getAttributeInternal(LOVORGHCMSALARYVO);
    }

    /**
     * Gets the view accessor <code>RowSet</code> OrgHcmSalaryFrReffVO1.
     */
    public RowSet getOrgHcmSalaryFrReffVO1() {
        return (RowSet)getAttributeInternal(ORGHCMSALARYFRREFFVO1);
    }

    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. Do not modify.
     */
    public enum AttributesEnum {
        /**
         * Order fixes the indexes: DocId is 4 and transEmpDocId is 13. Moving a constant changes
         * what every later accessor reads and writes.
         */
        CldId, SlocId, HoOrgId, OrgId, DocId, SalId, RefSalId, EmpCode, GrpId, UsrIdCreate,
        UsrIdCreateDt, UsrIdMod, UsrIdModDt, transEmpDocId, IncrValue, LovOrgHcmSalaryVO1,
        DummyIncrmntTypeVO1, LovOrgHcmSalaryVO, OrgHcmSalaryFrReffVO1;
        /**
         * Filled on first use. Unlike the other enums' cache it has package access, so classes in
         * norvezo.model.views can read or replace it.
         */
        static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public int index() {
            // firstIndex is 0, so the index equals the ordinal.
            return firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // 0 + 19 constants, attributes and view accessors together, gives 19.
            return (firstIndex() + (staticValues().length));
        }

        public static final AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }
}
