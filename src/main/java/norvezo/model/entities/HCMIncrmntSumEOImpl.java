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
 * Entity row keyed by six values (see createPrimaryKey). Create and update record the acting user
 * and time from page-flow scope, so a Faces request must be active.
 */
public class HCMIncrmntSumEOImpl extends EntityImpl {

    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        CldId,
        SlocId,
        HoOrgId,
        OrgId,
        DocId,
        SalId,
        EmpCode,
        GrpId,
        IncrAmt,
        UsrIdCreate,
        UsrIdCreateDt,
        UsrIdMod,
        UsrIdModDt,
        IncrType,
        SalAmt;
        /**
         * Cached result of values(), shared by every caller of staticValues. Callers must not
         * modify the returned array.
         */
        private static AttributesEnum[] vals = null;
        
        private static final int firstIndex = 0;

        /**
         * The index is the ordinal plus firstIndex 0. SalId is 5 even though its accessors appear
         * after GrpId, and SalAmt is 14. Indexes follow constant order, not accessor order.
         */
        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static final int firstIndex() {
            return firstIndex;
        }

        /**
         * 0 + 15 = 15 attributes.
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

    /**
     * These indexes are fixed at class load, and every accessor below reads and writes through
     * them.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int SALID = AttributesEnum.SalId.index();
    public static final int EMPCODE = AttributesEnum.EmpCode.index();
    public static final int GRPID = AttributesEnum.GrpId.index();
    public static final int INCRAMT = AttributesEnum.IncrAmt.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT = AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int INCRTYPE = AttributesEnum.IncrType.index();
    public static final int SALAMT = AttributesEnum.SalAmt.index();

    /**
     * This is the default constructor.
     */
    public HCMIncrmntSumEOImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        return EntityDefImpl.findDefObject("model.entities.HCMIncrmntSumEO");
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
     * Gets the attribute value for SalId, using the alias name SalId.
     * @return the value of SalId
     */
    public String getSalId() {
        return (String) getAttributeInternal(SALID);
    }

    /**
     * Sets <code>value</code> as attribute value for SalId.
     * @param value value to set the SalId
     */
    public void setSalId(String value) {
        setAttributeInternal(SALID, value);
    }

    /**
     * Gets the attribute value for IncrAmt, using the alias name IncrAmt.
     * @return the value of IncrAmt
     */
    public oracle.jbo.domain.Number getIncrAmt() {
        return (oracle.jbo.domain.Number) getAttributeInternal(INCRAMT);
    }

    /**
     * Sets <code>value</code> as attribute value for IncrAmt.
     * @param value value to set the IncrAmt
     */
    public void setIncrAmt(oracle.jbo.domain.Number value) {
        setAttributeInternal(INCRAMT, value);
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
     * Gets the attribute value for IncrType, using the alias name IncrType.
     * @return the value of IncrType
     */
    public String getIncrType() {
        return (String) getAttributeInternal(INCRTYPE);
    }

    /**
     * Sets <code>value</code> as attribute value for IncrType.
     * @param value value to set the IncrType
     */
    public void setIncrType(String value) {
        setAttributeInternal(INCRTYPE, value);
    }

    /**
     * Gets the attribute value for SalAmt, using the alias name SalAmt.
     * @return the value of SalAmt
     */
    public oracle.jbo.domain.Number getSalAmt() {
        return (oracle.jbo.domain.Number) getAttributeInternal(SALAMT);
    }

    /**
     * Sets <code>value</code> as attribute value for SalAmt.
     * @param value value to set the SalAmt
     */
    public void setSalAmt(oracle.jbo.domain.Number value) {
        setAttributeInternal(SALAMT, value);
    }

    /**
     * @param cldId   value for primary key component cldId
     * @param slocId  value for primary key component slocId
     * @param hoOrgId value for primary key component hoOrgId
     * @param orgId   value for primary key component orgId
     * @param docId   value for primary key component docId
     * @param salId   value for primary key component salId
     * @return Key with values for parts of the primary key based on the input values.
     */
    public static Key createPrimaryKey(String cldId, Integer slocId, String hoOrgId, String orgId, String docId,
                                       String salId) {
        // Values go into the key in exactly this order, with SalId last. Another order builds a
        // different key.
        return new Key(new Object[] { cldId, slocId, hoOrgId, orgId, docId, salId });
    }

    /**
     * Add attribute defaulting logic in this method.
     * @param attributeList list of attribute names/values to initialize the row
     */
    protected void create(AttributeList attributeList) {
        // Throws NullPointerException when GLBL_APP_USR is absent from page-flow scope, and
        // NumberFormatException when its text is not a whole number. Either one aborts creation.
        setUsrIdCreate(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString()));
        // Creation time comes from the application server clock, in milliseconds.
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
        // Only updates record the modifier. Inserts leave UsrIdMod and UsrIdModDt as they are, and
        // deletes set nothing.
        if(operation==DML_UPDATE){
        // Must run before super.doDML, which writes the row, so the modifier values are included.
        setUsrIdMod(Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString()));
        setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
        }
        super.doDML(operation, e);
    }

    /**
     * Evaluates an EL expression in the current Faces context.
     */
    public Object resolvEl(String data) {
        // getCurrentInstance returns null outside a Faces request, and the next line then throws
        // NullPointerException.
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ELContext elContext = facesContext.getELContext();
        ExpressionFactory expressionFactory =
            facesContext.getApplication().getExpressionFactory();
        // Expected type Object.class leaves the value uncoerced. A missing page-flow entry
        // resolves to null, which callers here then call toString on.
        ValueExpression exp = 
            expressionFactory.createValueExpression(elContext, data, Object.class);
        return exp.getValue(elContext);
    }
}
