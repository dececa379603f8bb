package norvezo.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity row keyed by five values (see createPrimaryKey). IncrId, EmpCode and the dates are not
 * part of the key. Create fills four key parts and the creator from page-flow scope, so a Faces
 * request must be active.
 */
public class HCMIncrementtEOImpl extends EntityImpl {

    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        CldId,
        SlocId,
        HoOrgId,
        OrgId,
        DocId,
        IncrId,
        EmpCode,
        GrpId,
        IncrDt,
        AppliDt,
        IncrStat,
        UsrIdCreate,
        UsrIdCreateDt,
        UsrIdMod,
        UsrIdModDt,
        EmpDocId;
        /**
         * Cached result of values(), shared by every caller of staticValues. Callers must not
         * modify the returned array.
         */
        private static AttributesEnum[] vals = null;
        
        private static final int firstIndex = 0;

        /**
         * The index is the ordinal plus firstIndex 0. For example, IncrId is 5 and EmpDocId is 15.
         * Reordering constants changes these indexes, so the order must match the entity's
         * attribute order.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 16 = 16 attributes.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static final AttributesEnum[] staticValues() {
            // This lazy fill is not synchronized. Concurrent first calls may each store a copy
            // holding the same constants.
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int INCRID = AttributesEnum.IncrId.index();
    public static final int EMPCODE = AttributesEnum.EmpCode.index();
    public static final int GRPID = AttributesEnum.GrpId.index();
    public static final int INCRDT = AttributesEnum.IncrDt.index();
    public static final int APPLIDT = AttributesEnum.AppliDt.index();
    public static final int INCRSTAT = AttributesEnum.IncrStat.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int EMPDOCID = AttributesEnum.EmpDocId.index();

    /**
     * This is the default constructor.
     */
    public HCMIncrementtEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The definition is looked up by its full name, so renaming or moving the entity
        // definition means changing this string too.
        return EntityDefImpl.findDefObject("norvezo.model.entities.HCMIncrementtEO");
    }


    /**
     * Gets the attribute value for CldId, using the alias name CldId.
     * @return the value of CldId
     */
    public String getCldId() {
        return (String) getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as attribute value for CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for SlocId, using the alias name SlocId.
     * @return the value of SlocId
     */
    public Integer getSlocId() {
        return (Integer) getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for HoOrgId, using the alias name HoOrgId.
     * @return the value of HoOrgId
     */
    public String getHoOrgId() {
        return (String) getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for OrgId, using the alias name OrgId.
     * @return the value of OrgId
     */
    public String getOrgId() {
        return (String) getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as attribute value for OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for DocId, using the alias name DocId.
     * @return the value of DocId
     */
    public String getDocId() {
        return (String) getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for DocId.
     * @param value value to set the DocId
     */
    public void setDocId(String value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for IncrId, using the alias name IncrId.
     * @return the value of IncrId
     */
    public String getIncrId() {
        return (String) getAttributeInternal(INCRID);
    }

    /**
     * Sets <code>value</code> as attribute value for IncrId.
     * @param value value to set the IncrId
     */
    public void setIncrId(String value) {
        setAttributeInternal(INCRID, value);
    }

    /**
     * Gets the attribute value for EmpCode, using the alias name EmpCode.
     * @return the value of EmpCode
     */
    public Integer getEmpCode() {
        return (Integer) getAttributeInternal(EMPCODE);
    }

    /**
     * Sets <code>value</code> as attribute value for EmpCode.
     * @param value value to set the EmpCode
     */
    public void setEmpCode(Integer value) {
        setAttributeInternal(EMPCODE, value);
    }

    /**
     * Gets the attribute value for GrpId, using the alias name GrpId.
     * @return the value of GrpId
     */
    public String getGrpId() {
        return (String) getAttributeInternal(GRPID);
    }

    /**
     * Sets <code>value</code> as attribute value for GrpId.
     * @param value value to set the GrpId
     */
    public void setGrpId(String value) {
        setAttributeInternal(GRPID, value);
    }

    /**
     * Gets the attribute value for IncrDt, using the alias name IncrDt.
     * @return the value of IncrDt
     */
    public Timestamp getIncrDt() {
        return (Timestamp) getAttributeInternal(INCRDT);
    }

    /**
     * Sets <code>value</code> as attribute value for IncrDt.
     * @param value value to set the IncrDt
     */
    public void setIncrDt(Timestamp value) {
        setAttributeInternal(INCRDT, value);
    }

    /**
     * Gets the attribute value for AppliDt, using the alias name AppliDt.
     * @return the value of AppliDt
     */
    public Timestamp getAppliDt() {
        return (Timestamp) getAttributeInternal(APPLIDT);
    }

    /**
     * Sets <code>value</code> as attribute value for AppliDt.
     * @param value value to set the AppliDt
     */
    public void setAppliDt(Timestamp value) {
        setAttributeInternal(APPLIDT, value);
    }

    /**
     * Gets the attribute value for IncrStat, using the alias name IncrStat.
     * @return the value of IncrStat
     */
    public Integer getIncrStat() {
        return (Integer) getAttributeInternal(INCRSTAT);
    }

    /**
     * Sets <code>value</code> as attribute value for IncrStat.
     * @param value value to set the IncrStat
     */
    public void setIncrStat(Integer value) {
        setAttributeInternal(INCRSTAT, value);
    }

    /**
     * Gets the attribute value for UsrIdCreate, using the alias name UsrIdCreate.
     * @return the value of UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer) getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for UsrIdCreateDt, using the alias name UsrIdCreateDt.
     * @return the value of UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp) getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdCreateDt.
     * @param value value to set the UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for UsrIdMod, using the alias name UsrIdMod.
     * @return the value of UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer) getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for UsrIdModDt, using the alias name UsrIdModDt.
     * @return the value of UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp) getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as attribute value for UsrIdModDt.
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * Gets the attribute value for EmpDocId, using the alias name EmpDocId.
     * @return the value of EmpDocId
     */
    public String getEmpDocId() {
        return (String) getAttributeInternal(EMPDOCID);
    }

    /**
     * Sets <code>value</code> as attribute value for EmpDocId.
     * @param value value to set the EmpDocId
     */
    public void setEmpDocId(String value) {
        setAttributeInternal(EMPDOCID, value);
    }

    /**
     * @param cldId   value for primary key component cldId
     * @param slocId  value for primary key component slocId
     * @param hoOrgId value for primary key component hoOrgId
     * @param orgId   value for primary key component orgId
     * @param docId   value for primary key component docId
     * @return Key with values for parts of the primary key based on the input values.
     */
    public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId, String orgId, String docId) {
        // Key order is fixed: cloud, location, head-office org, org, document. Swapping arguments
        // builds a different key.
        return new Key(new Object[] { cldId, slocId, hoOrgId, orgId, docId });
    }

    /**
     * Add attribute defaulting logic in this method.
     * @param attributeList list of attribute names/values to initialize the row
     */
    protected void create(AttributeList attributeList) {
        // New rows start with IncrStat 45.
        setIncrStat(45);
        // The cast throws ClassCastException when the scope value is not a String. An absent entry
        // yields null, which the cast passes through, leaving the key part empty.
        setHoOrgId((String)resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}")); 
        setCldId((String)resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}"));
        // SlocId goes through toString and parseInt instead, so any value whose text is a whole
        // number works ("12" and the integer 12 both give 12). An absent entry throws
        // NullPointerException here.
        setSlocId(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString()));
        setOrgId((String)resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}")); 
        // Throws NullPointerException when GLBL_APP_USR is absent, and NumberFormatException when
        // it is not a whole number. Either one stops creation.
        setUsrIdCreate(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString()));
        setUsrIdCreateDt(new Timestamp(System.currentTimeMillis()));
        super.create(attributeList);
    }

    /**
     * Removes this entity row.
     */
    public void remove() {
        super.remove();
    }

    /**
     * Row locking is disabled for this entity.
     */
    public void lock() {
    }

    /**
     * Custom DML update/insert/delete logic here.
     * @param operation the operation type to execute the DML on
     * @param e         the event encapsulating transactional information see {@link TransactionEvent}
     */
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates record the modifier. Inserts and deletes leave UsrIdMod and UsrIdModDt
        // unchanged.
        if(operation==DML_UPDATE){
        // Set before super.doDML, which writes the row, so the new values reach the database.
        setUsrIdMod(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString()));
        setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
        }
        super.doDML(operation, e);
        }
    
        /**
         * Evaluates an EL expression in the current Faces context.
         */
        public Object resolvEl(String data){
            // Returns null outside a Faces request, which makes the next line throw
            // NullPointerException.
            FacesContext facesContext = FacesContext.getCurrentInstance();
            ELContext elContext = facesContext.getELContext();
            ExpressionFactory expressionFactory =
                facesContext.getApplication().getExpressionFactory();
            // With expected type Object.class the value is returned as stored, without coercion.
            // Missing page-flow entries give null.
            ValueExpression exp = 
                expressionFactory.createValueExpression(elContext, data, Object.class);
            return exp.getValue(elContext);
        }
    
    }
