package norvezo.model.views;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.RowSet;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewRowImpl;

/**
 * Row of a search view object whose attributes are all calculated. The CLD, SLOC, HO_ORG and ORG
 * getters do not keep their values on the row. They read pageFlowScope on every call, so they
 * always follow the current page flow.
 */
public class DummyArrSearchVORowImpl extends ViewRowImpl {
    /**
     * Each index is the ordinal of its AttributesEnum constant, so the enum order decides which
     * attribute slot every accessor reads and writes.
     */
    public static final int SELECTOBJECTS0 = AttributesEnum.Selectobjects0.index();
    public static final int TRANSEMPGROUPNM = AttributesEnum.transEmpGroupNm.index();
    public static final int TRANSEMPNM = AttributesEnum.transEmpNm.index();
    public static final int TRANSGRPID = AttributesEnum.transGrpID.index();
    public static final int TRANSEMPID = AttributesEnum.transEmpId.index();
    public static final int TRANSCLD_ID = AttributesEnum.transCLD_ID.index();
    public static final int TRANSSLOC_ID = AttributesEnum.transSLOC_ID.index();
    public static final int TRANSHO_ORG_ID = AttributesEnum.transHO_ORG_ID.index();
    public static final int TRANSORG_ID = AttributesEnum.transORG_ID.index();
    public static final int TRANSEMPCODE = AttributesEnum.transEmpCode.index();
    public static final int TRANSFROMDT = AttributesEnum.transFromDT.index();
    public static final int TRANSTODT = AttributesEnum.transToDT.index();
    public static final int LOVORGHCMEMPPROFVO1 = AttributesEnum.LovOrgHCMEmpProfVO1.index();
    public static final int LOVHCMSETUPVO1 = AttributesEnum.LovHcmSetupVO1.index();

    /**
     * This is the default constructor (do not remove).
     */
    public DummyArrSearchVORowImpl() {
    }

    /**
     * Gets the attribute value for the calculated attribute Selectobjects0.
     * @return the Selectobjects0
     */
    public String getSelectobjects0() {
        return (String)getAttributeInternal(SELECTOBJECTS0);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute Selectobjects0.
     * @param value value to set the  Selectobjects0
     */
    public void setSelectobjects0(String value) {
        setAttributeInternal(SELECTOBJECTS0, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transEmpGroupNm.
     * @return the transEmpGroupNm
     */
    public String gettransEmpGroupNm() {
        return (String)getAttributeInternal(TRANSEMPGROUPNM);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transEmpGroupNm.
     * @param value value to set the  transEmpGroupNm
     */
    public void settransEmpGroupNm(String value) {
        setAttributeInternal(TRANSEMPGROUPNM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transEmpNm.
     * @return the transEmpNm
     */
    public String gettransEmpNm() {
        return (String)getAttributeInternal(TRANSEMPNM);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transEmpNm.
     * @param value value to set the  transEmpNm
     */
    public void settransEmpNm(String value) {
        setAttributeInternal(TRANSEMPNM, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transGrpID.
     * @return the transGrpID
     */
    public String gettransGrpID() {
        return (String)getAttributeInternal(TRANSGRPID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transGrpID.
     * @param value value to set the  transGrpID
     */
    public void settransGrpID(String value) {
        setAttributeInternal(TRANSGRPID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transEmpId.
     * @return the transEmpId
     */
    public String gettransEmpId() {
        return (String)getAttributeInternal(TRANSEMPID);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transEmpId.
     * @param value value to set the  transEmpId
     */
    public void settransEmpId(String value) {
        setAttributeInternal(TRANSEMPID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transCLD_ID.
     * @return the transCLD_ID
     */
    public String gettransCLD_ID() {
      
        // Always answers from pageFlowScope. A value stored through settransCLD_ID stays in the
        // slot but is never returned by this getter.
        return resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
       
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transCLD_ID.
     * @param value value to set the  transCLD_ID
     */
    public void settransCLD_ID(String value) {
        setAttributeInternal(TRANSCLD_ID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transSLOC_ID.
     * @return the transSLOC_ID
     */
    public Integer gettransSLOC_ID() {
        
       // The scope value's text must be a whole number. "12" gives 12, but "12a" throws
       // NumberFormatException. A missing entry already fails inside resolvEl.
       return Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
        
       
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transSLOC_ID.
     * @param value value to set the  transSLOC_ID
     */
    public void settransSLOC_ID(Integer value) {
        setAttributeInternal(TRANSSLOC_ID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transHO_ORG_ID.
     * @return the transHO_ORG_ID
     */
    public String gettransHO_ORG_ID() {
        
       // Same rule as transCLD_ID: the stored slot is bypassed, and an unset GLBL_HO_ORG_ID fails
       // inside resolvEl.
       return resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
       
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transHO_ORG_ID.
     * @param value value to set the  transHO_ORG_ID
     */
    public void settransHO_ORG_ID(String value) {
        setAttributeInternal(TRANSHO_ORG_ID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transORG_ID.
     * @return the transORG_ID
     */
    public String gettransORG_ID() {
        // Returns whatever GLBL_APP_USR_ORG holds at call time, not what settransORG_ID stored.
        return  resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
     
      
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transORG_ID.
     * @param value value to set the  transORG_ID
     */
    public void settransORG_ID(String value) {
        setAttributeInternal(TRANSORG_ID, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transEmpCode.
     * @return the transEmpCode
     */
    public Integer gettransEmpCode() {
        return (Integer)getAttributeInternal(TRANSEMPCODE);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transEmpCode.
     * @param value value to set the  transEmpCode
     */
    public void settransEmpCode(Integer value) {
        setAttributeInternal(TRANSEMPCODE, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transFromDT.
     * @return the transFromDT
     */
    public Timestamp gettransFromDT() {
        return (Timestamp)getAttributeInternal(TRANSFROMDT);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transFromDT.
     * @param value value to set the  transFromDT
     */
    public void settransFromDT(Timestamp value) {
        setAttributeInternal(TRANSFROMDT, value);
    }

    /**
     * Gets the attribute value for the calculated attribute transToDT.
     * @return the transToDT
     */
    public Timestamp gettransToDT() {
        return (Timestamp)getAttributeInternal(TRANSTODT);
    }

    /**
     * Sets <code>value</code> as attribute value for calculated attribute transToDT.
     * @param value value to set the  transToDT
     */
    public void settransToDT(Timestamp value) {
        setAttributeInternal(TRANSTODT, value);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovOrgHCMEmpProfVO1.
     */
    public RowSet getLovOrgHCMEmpProfVO1() {
        return (RowSet)getAttributeInternal(LOVORGHCMEMPPROFVO1);
    }

    /**
     * Gets the view accessor <code>RowSet</code> LovHcmSetupVO1.
     */
    public RowSet getLovHcmSetupVO1() {
        return (RowSet)getAttributeInternal(LOVHCMSETUPVO1);
    }

    /**
     * Evaluates an EL expression in the current JSF request and returns its value as text. It
     * needs a FacesContext on the calling thread. Outside a request getCurrentInstance returns
     * null, and the next line throws NullPointerException.
     */
    public String resolvEl(String data) {
        FacesContext fc = FacesContext.getCurrentInstance();
        Application app = fc.getApplication();
        ExpressionFactory elFactory =
            app.getExpressionFactory();
        ELContext elContext = fc.getELContext();
        ValueExpression valueExp =
            elFactory.createValueExpression(elContext,data  ,
                                            Object.class);
        // A null result, such as an unset scope variable, throws NullPointerException here instead
        // of returning null. Non-string values come back through their toString().
        String msg = valueExp.getValue(elContext).toString();
        return msg;
    }
    /**
     * AttributesEnum: generated enum for identifying attributes and accessors. Do not modify.
     */
    public enum AttributesEnum {
        /**
         * Order matters. Inserting or moving a constant shifts the index of every later attribute:
         * transCLD_ID is 5 only while five constants precede it.
         */
        Selectobjects0, transEmpGroupNm, transEmpNm, transGrpID, transEmpId, transCLD_ID,
        transSLOC_ID, transHO_ORG_ID, transORG_ID, transEmpCode, transFromDT, transToDT,
        LovOrgHCMEmpProfVO1, LovHcmSetupVO1;
        /**
         * Filled lazily on first use. Concurrent first calls may each build the array, and every
         * build holds the same constants in the same order.
         */
        private static AttributesEnum[] vals = null;
        private static final int firstIndex = 0;

        public int index() {
            // With firstIndex 0 the index equals the ordinal, so LovHcmSetupVO1 maps to 13.
            return firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        public static int count() {
            // 0 + 14 constants gives 14 slots, attributes and accessors together.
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
