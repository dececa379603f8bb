/*
 * Backs an employee salary-increment screen by reading session context values from pageFlowScope
 * through EL, binding them and search criteria into view objects, and re-executing those view
 * objects to drive the search, arrear and detail pages. The current row of HCMIncrement anchors
 * most work: its DocId and EmpDocId key the lookups into HCMIncrmntSumm, HCMIncrementRef,
 * HCMIncrementRef1 and HCMEmpSal, so those methods need a current row to exist first. Salary and
 * increment amounts are computed in memory with BigDecimal and written back onto summary rows.
 * Database calls go through callStoredFunction, which wraps a PL/SQL function in an anonymous
 * block; they generate ids, insert increment data and step the approval workflow, and wfAction
 * commits the whole transaction. Most public methods need a live FacesContext, because resolvEl
 * reads values from it.
 */
package norvezo.model.services;

import norvezo.model.services.common.HCMSalaryIncrmtAM;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import java.util.ArrayList;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Application module whose public methods are reached through the HCMSalaryIncrmtAM client
 * interface; it holds no instance fields, so all working state lives in its view objects, the
 * database transaction and pageFlowScope.
 */
public class HCMSalaryIncrmtAMImpl extends ApplicationModuleImpl implements HCMSalaryIncrmtAM {
    /**
     * This is the default constructor (do not remove).
     */
    public HCMSalaryIncrmtAMImpl() {
    }
    
    /**
     * Runs HCMIncrement twice, first with BindGlbl_Doc_Id set to null and then with the
     * GLBL_GET_DOC_ID page-flow value, so the final row set matches the document chosen through
     * setDocId. Each resolvEl call here needs a non-null page-flow value, because resolvEl calls
     * toString on the result, and that includes the ADD_EDIT_MODE value read only for logging.
     */
    public void setBindVarOnPageLoad()
        {
            System.out.println("Setting param");
            System.out.println("docId is coming====="+resolvEl("#{pageFlowScope.GLBL_GET_DOC_ID}"));
            System.out.println("Add_edit_mode=="+resolvEl("#{pageFlowScope.ADD_EDIT_MODE}"));
            getHCMIncrement().setNamedWhereClauseParam("BindGlbl_Doc_Id", null);
            getHCMIncrement().executeQuery();
            getHCMIncrement().setNamedWhereClauseParam("BindGlbl_Doc_Id", resolvEl("#{pageFlowScope.GLBL_GET_DOC_ID}"));
            getHCMIncrement().executeQuery();
            
            
        }
    /**
     * Sets the four context bind variables of the search-result view object, marks the flow as
     * mode "D" and runs the query. These bind values stay on the view object, so later calls such
     * as resetAllFields and goBckToSrchPg still run under this context.
     */
    public void filterIncrmtSrchVoBySetVarOnPgLoad(String cldid,Integer slocid,String orgid,String hoorgid)
        {
            System.out.println("Filtering increment Vo by settiing param");
            getHCMIncementSrchRslt().setNamedWhereClauseParam("cldIdBindVar", cldid);
            getHCMIncementSrchRslt().setNamedWhereClauseParam("slocIdBindVar", slocid);
            getHCMIncementSrchRslt().setNamedWhereClauseParam("hoOrgIdBindVar",hoorgid);
            getHCMIncementSrchRslt().setNamedWhereClauseParam("orgIdBindVar", orgid);
            // The mode is written before the log line and before executeQuery, so the value read
            // back just after is already "D".
            RequestContext.getCurrentInstance().getPageFlowScope().put("ADD_EDIT_MODE", "D");
            System.out.println("Add_edit_mode on page load =="+resolvEl("#{pageFlowScope.ADD_EDIT_MODE}"));
            getHCMIncementSrchRslt().executeQuery();
        }
    /**
     * Copies EmpCode and GrpId from the current HCMIncrement row into DummyPrevSalComponent's
     * binds and requeries it. EmpCode must hold an Integer or the cast fails, and a missing
     * current row raises NullPointerException before any bind is set.
     */
    public void getPreviousSlryCmponent()
        {
            ViewObjectImpl voi=getHCMIncrement();
            Integer empCode=(Integer)voi.getCurrentRow().getAttribute("EmpCode");
            System.out.println("empcode-------"+empCode);
            String grpiD=(String)voi.getCurrentRow().getAttribute("GrpId");
            System.out.println("GrpId-------"+grpiD);
            getDummyPrevSalComponent().setNamedWhereClauseParam("empCodeBindVar", empCode);
            getDummyPrevSalComponent().setNamedWhereClauseParam("grpIdBindVar",grpiD);
            getDummyPrevSalComponent().executeQuery();
        }
    /**
     * Returns the header view object whose current row supplies DocId, EmpDocId, IncrId and the
     * workflow status used throughout this class.
     */
    public ViewObjectImpl getHCMIncrement() {
        return (ViewObjectImpl)findViewObject("HCMIncrement");
    }
    /**
     * Evaluates an EL expression against the current FacesContext and returns the result as text,
     * for example a service location of 12 comes back as "12", which callers turn back into a
     * number with Integer.parseInt. Outside a JSF request, or when the expression yields null, a
     * NullPointerException is thrown.
     */
    public String resolvEl(String data){
        FacesContext fc=FacesContext.getCurrentInstance();
        Application app=fc.getApplication();
        ExpressionFactory elFactory=app.getExpressionFactory();
        ELContext elContext=fc.getELContext();
        ValueExpression valueExp=elFactory.createValueExpression(elContext,data,Object.class);
        String msg=valueExp.getValue(elContext).toString();
        return msg;
    }
    /**
     * Binds the four search criteria into the search-result view object exactly as given (the
     * dates stay as strings) and requeries it. The context binds set by
     * filterIncrmtSrchVoBySetVarOnPgLoad are left as they were.
     */
    public void searchIncrDetails(String empGrp, String empNM, String incrmntDt, String applicblDT)
        {
            ViewObjectImpl voi=getHCMIncementSrchRslt();
            voi.setNamedWhereClauseParam("bindGrpID",empGrp);
            voi.setNamedWhereClauseParam("bindEmpNm", empNM);
            voi.setNamedWhereClauseParam("bindIncrDt", incrmntDt);
            voi.setNamedWhereClauseParam("bindApplDt", applicblDT);
            voi.executeQuery();
        }
    /**
     * Filters the arrear view object IncrArrer by four search criteria plus four context values
     * taken from pageFlowScope. The bind names, including binndHoOrgId and binndOrgId, are passed
     * as spelled and must match the variables defined on IncrArrer.
     */
    public void FiltrArrearWithCurrentEmp(String empGrp, String empNM, String incrmntDt, String applicblDT)
        {
            ViewObjectImpl voi=getIncrArrer();
            System.out.println(empNM);
            //Retriving global variables from expressions
            String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
            String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
            // GLBL_APP_SERV_LOC must hold decimal integer text, for example "12" becomes 12; any
            // other text throws NumberFormatException before any bind variable is set.
            Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
            String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
            Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
            voi.setNamedWhereClauseParam("bindGrpID",empGrp);
            voi.setNamedWhereClauseParam("bindEmpNm", empNM);
            voi.setNamedWhereClauseParam("bindIncrDt", incrmntDt);
            voi.setNamedWhereClauseParam("bindApplDt", applicblDT);
            voi.setNamedWhereClauseParam("bindCloudId",cldId);
            voi.setNamedWhereClauseParam("bindSlocId", slocId);
            voi.setNamedWhereClauseParam("binndHoOrgId",hoOrgId);
            voi.setNamedWhereClauseParam("binndOrgId", orgId);
            System.out.println(empNM);
            voi.executeQuery();
        }
    /**
     * Performs the same eight binds on IncrArrer as FiltrArrearWithCurrentEmp, step for step, so a
     * change to bind names in one method has to be mirrored in the other.
     */
    public void searchArrDetails(String empGrp, String empNM, String incrmntDt, String applicblDT)
            {
                ViewObjectImpl voi=getIncrArrer();
                System.out.println(empNM);
                //Retriving global variables from expressions
                String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
                String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
                Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
                Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
                voi.setNamedWhereClauseParam("bindGrpID",empGrp);
                voi.setNamedWhereClauseParam("bindEmpNm", empNM);
                voi.setNamedWhereClauseParam("bindIncrDt", incrmntDt);
                voi.setNamedWhereClauseParam("bindApplDt", applicblDT);
                voi.setNamedWhereClauseParam("bindCloudId",cldId);
                voi.setNamedWhereClauseParam("bindSlocId", slocId);
                voi.setNamedWhereClauseParam("binndHoOrgId",hoOrgId);
                voi.setNamedWhereClauseParam("binndOrgId", orgId);
                System.out.println(empNM);
                voi.executeQuery();
            }
    /**
     * Clears the four search criteria on IncrArrer to null and re-binds the four context values,
     * so the requery keeps the cloud, location and organisation filters but carries no search
     * criteria.
     */
    public void resetArrDetailsAllFields(String empGrp, String empNM, String incrmntDt, String applicblDT)
            {
                ViewObjectImpl voi=getIncrArrer();
                //Retriving global variables from expressions
                String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
                String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
                Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
                Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
                voi.setNamedWhereClauseParam("bindGrpID",null);
                voi.setNamedWhereClauseParam("bindEmpNm", null);
                voi.setNamedWhereClauseParam("bindIncrDt", null);
                voi.setNamedWhereClauseParam("bindApplDt", null);
                voi.setNamedWhereClauseParam("bindCloudId",cldId);
                voi.setNamedWhereClauseParam("bindSlocId", slocId);
                voi.setNamedWhereClauseParam("binndHoOrgId",hoOrgId);
                voi.setNamedWhereClauseParam("binndOrgId", orgId);
                voi.executeQuery();
            }
    /**
     * Clears only the four criteria binds on the search-result view object. The context binds set
     * on page load persist on the view object and still apply to this requery.
     */
    public void resetAllFields()
        {
            ViewObjectImpl voi=getHCMIncementSrchRslt();
            voi.setNamedWhereClauseParam("bindGrpID",null);
            voi.setNamedWhereClauseParam("bindEmpNm", null);
            voi.setNamedWhereClauseParam("bindIncrDt", null);
            voi.setNamedWhereClauseParam("bindApplDt", null);
            voi.executeQuery();
        }
    /**
     * Calls a database function by wrapping stmt as "begin ? := stmt;end;". Placeholder 1 receives
     * the function result, typed by sqlReturnType, and bindVars fill the placeholders in stmt in
     * order. The number of bindVars entries must equal the question marks in stmt, for example six
     * for "app.get_txn_id (?,?,?,?,?,?)". A null bindVars sets no inputs. The result comes back as
     * whatever getObject returns for that SQL type, such as a String for VARCHAR or a BigDecimal
     * for NUMERIC.
     */
    protected Object callStoredFunction(int sqlReturnType, String stmt,Object[] bindVars) {
           CallableStatement st = null;
           try {
               st =
                       getDBTransaction().createCallableStatement("begin ? := " + stmt + ";end;",
                                                                  0);
               st.registerOutParameter(1, sqlReturnType);
               if (bindVars != null) {
                   // Placeholder 1 is taken by the return value, so element z goes to position z +
                   // 2; for example bindVars[0] goes to 2 and bindVars[5] goes to 7.
                   for (int z = 0; z < bindVars.length; z++) {
                       st.setObject(z + 2, bindVars[z]);
                   }
               }
               st.executeUpdate();
               return st.getObject(1);
           }
           catch (SQLException e) {
               e.printStackTrace();
               // Builds the JboException text from the first line of the database message. When
               // that line ends after index 11, characters 11 up to the first newline are kept, so
               // a one-line message of 30 characters yields characters 11 to 29. Otherwise the
               // whole message, including any further lines, is used.
               int end=e.getMessage().indexOf("\n");
               if(end<0) end=e.getMessage().length();
               throw new JboException(end>11?e.getMessage().substring(11,end):e.getMessage());
           } finally {
               // The statement is closed whether the call succeeded or failed. A failure while
               // closing raises its own JboException, which replaces the value or exception coming
               // from the try block.
               if (st != null) {
                   try {
                       st.close();
                   } catch (SQLException e) {
                       throw new JboException(e.getMessage());
                   }
               }
           }
       }
    /**
     * Generates a document id through app.get_txn_id, passing cloud, location, organisation and
     * user from pageFlowScope plus the two fixed numbers shown. The VARCHAR result is stored as
     * DocId on the current HCMIncrement row, which must exist.
     */
    public void generateDocId() {
               String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
               String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
               Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
               String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
               Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
               ViewObjectImpl desVO = getHCMIncrement();
               String docId = (String)callStoredFunction(Types.VARCHAR,"app.get_txn_id (?,?,?,?,?,?)", 
                                                   new Object[] { cldId,slocId,orgId,userId,28511,0 });
               System.out.println("DocId="+docId);
               desVO.getCurrentRow().setAttribute("DocId",docId);
           }
    /**
     * Runs the same steps as generateDocId and also returns the id, so the caller can use it
     * without reading the row back.
     */
    public String generateNewDocId() {
               String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
               String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
               Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
               String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
               Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
               ViewObjectImpl desVO = getHCMIncrement();
               String docId = (String)callStoredFunction(Types.VARCHAR,"app.get_txn_id (?,?,?,?,?,?)", 
                                                   new Object[] { cldId,slocId,orgId,userId,28511,0 });
               desVO.getCurrentRow().setAttribute("DocId",docId);
               return docId;
           }
    /**
     * Generates an increment id through FN_HCM_GET_PRF_ID and stores it as IncrId on the current
     * HCMIncrement row. The argument order here starts with location and then cloud, which differs
     * from get_txn_id's cloud-first order, and it ends with the fixed values and the literal
     * "HCM$INCR".
     */
    public void generateIncrId()
        {
                   String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
                   String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
                   Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
                   String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
                   Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
                   ViewObjectImpl desVO = getHCMIncrement();
                    String IncrId = (String)callStoredFunction(Types.VARCHAR,"FN_HCM_GET_PRF_ID (?,?,?,?,?,?,?)", 
                                                   new Object[] { slocId,cldId,hoOrgId,orgId,28511,0,"HCM$INCR" });
                   System.out.println("IncrId="+IncrId);
                   desVO.getCurrentRow().setAttribute("IncrId", IncrId);
            }
    /**
     * Reports whether the current HCMIncrement row already carries an increment id. It returns
     * "exist" for a non-null IncrId of length above zero and "notexist" otherwise, so both null
     * and "" give "notexist".
     */
    public String chkIncrId()
        {
            String chkStatus="notexist";
            ViewObjectImpl desVO=getHCMIncrement();
            String incrrId=(String)desVO.getCurrentRow().getAttribute("IncrId");
            if(incrrId!=" " && incrrId!=null && incrrId.toString().length()>0)
               {
                   System.out.println("IncrId="+incrrId);
                   chkStatus="exist";
               }
            return chkStatus;
         }
    /**
     * Publishes the DocId of the selected search-result row as GLBL_GET_DOC_ID in pageFlowScope.
     * setBindVarOnPageLoad reads that key, so this method must run first for the detail query to
     * pick up the chosen document.
     */
    public void setDocId()
        {
            ViewObjectImpl desVO=getHCMIncementSrchRslt();
            String docId=(String)desVO.getCurrentRow().getAttribute("DocId");
            System.out.println("setting DocId==="+docId);
            RequestContext.getCurrentInstance().getPageFlowScope().put("GLBL_GET_DOC_ID",docId);
            
        }
    /**
     * Recomputes the current summary component from the components it references. Each
     * HCMIncrementRef row contributes IncrValue percent of its referenced component's amount,
     * obtained through getSalaryAmount. The sum becomes SalAmt, and the sum minus the employee's
     * previous amount for this component becomes IncrAmt. For example, references of 10% of 20000
     * and 5% of 10000 give 2000 + 500 = 2500; with a previous amount of 2200, SalAmt is 2500 and
     * IncrAmt is 300.
     */
    public void calIncrmntAmnt()
        {
            Object incrmntamnt=null;
            BigDecimal incrPerc=null;
            BigDecimal totlInrmntAmnt=BigDecimal.ZERO;
            ViewObjectImpl hcminmntVo=getHCMIncrement();
            ViewObjectImpl hcminmntSummVo=getHCMIncrmntSumm();
            String EmpDocId=(String)hcminmntVo.getCurrentRow().getAttribute("EmpDocId");
            String DocId=(String)hcminmntVo.getCurrentRow().getAttribute("DocId");
            ViewObjectImpl reffVO=getHCMIncrementRef();
            // A secondary iterator walks the rows without moving HCMIncrementRef's current row,
            // and it is closed once the loop ends.
            RowSetIterator createRowSetIterator = reffVO.createRowSetIterator(null);
            String salId=(String)hcminmntSummVo.getCurrentRow().getAttribute("SalId");
            while (createRowSetIterator.hasNext()) 
            {
                Row row = createRowSetIterator.next();
                // Every reference row needs a non-null IncrValue; a null raises
                // NullPointerException at toString and stops the whole calculation before any
                // attribute is written.
                incrPerc=new BigDecimal(row.getAttribute("IncrValue").toString());
                String refsalId=(String)row.getAttribute("RefSalId");
                System.out.println("Increment percentage value = "+incrPerc);
                System.out.println("salId==== "+refsalId);
                BigDecimal inrmntFrmEmpSal= getSalaryAmount(refsalId,EmpDocId,incrPerc,DocId);
                totlInrmntAmnt=totlInrmntAmnt.add(inrmntFrmEmpSal);
            }
            createRowSetIterator.closeRowSetIterator();
            // The previous amount comes only from HCMEmpSal, unlike getSalaryAmount, which looks
            // in the summary rows first.
            BigDecimal prevSlryAmnt=getPrevSlrAmnt(salId,EmpDocId);
            System.out.println("previous salaryy========================="+prevSlryAmnt);
            System.out.println("Inrmntamount of salaary========================="+totlInrmntAmnt);
            System.out.println("Incremented salary------------"+totlInrmntAmnt.subtract(prevSlryAmnt));
            incrmntamnt=totlInrmntAmnt.subtract(prevSlryAmnt);
            hcminmntSummVo.getCurrentRow().setAttribute("IncrAmt",incrmntamnt);
            hcminmntSummVo.getCurrentRow().setAttribute("SalAmt",totlInrmntAmnt);
            
        }
    /**
     * Returns incrPerc percent of a component's base amount. The base is taken from the first
     * HCMIncrmntSumm row for this SalId and increment DocId when one exists, otherwise from the
     * first HCMEmpSal row for the SalId and the employee's EmpDocId, and otherwise it is zero. For
     * example, 12.5 percent of a base of 8000 gives 1000.
     */
    public BigDecimal getSalaryAmount(String salId,String EmpDocId,BigDecimal incrPerc,String DocId)
        {
            BigDecimal salAmnt=BigDecimal.ZERO;
            BigDecimal prevSlry=BigDecimal.ZERO;
            ViewObjectImpl voiSumm = getHCMIncrmntSumm();
            // The query text is only printed; the rows are actually matched by filterRows.
            String querryfrSumm="SalId='"+salId+"' AND DocId='"+DocId+"'";
            System.out.println("querry from HCMINCRSUMM table"+querryfrSumm);
            Row[] rowfrmSumm= filterRows(voiSumm, new String[] { "SalId", "DocId" }, new Object[] { salId, DocId });
            if(rowfrmSumm.length>0)
                {  
                    prevSlry=new BigDecimal(rowfrmSumm[0].getAttribute("SalAmt").toString());
                    System.out.println("empprevSlry_AMT from incrsumm table"+prevSlry);
                }
            else{
                        ViewObjectImpl voi = getHCMEmpSal();
                        String querry="SalId='"+salId+"' AND DocId='"+EmpDocId+"'";
                        System.out.println("querry from HCMEMPSAL table"+querry);
                        Row[] row = filterRows(voi, new String[] { "SalId", "DocId" }, new Object[] { salId, EmpDocId });
                        if(row.length>0)
                            {  
                                prevSlry=new BigDecimal(row[0].getAttribute("SalAmt").toString());
                                System.out.println("prev salary from HCMEmpSal table "+prevSlry);
                            }
                }
            // divide without a scale needs an exact result, and dividing by 100 always terminates,
            // so this cannot throw ArithmeticException; the result keeps the extra decimal places,
            // for example 12.5 times 8000 divided by 100 gives 1000.000.
            salAmnt=incrPerc.multiply(prevSlry).divide(new BigDecimal(100));
            return salAmnt;
            
        }
    /**
     * Returns SalAmt from the first HCMEmpSal row matching SalId and EmpDocId, or zero when there
     * is none. A matching row with a null SalAmt raises NullPointerException.
     */
    public BigDecimal getPrevSlrAmnt(String salId, String EmpDocId)
        {
            BigDecimal prevSlry=BigDecimal.ZERO;
            ViewObjectImpl voi = getHCMEmpSal();
            String querry="SalId='"+salId+"' AND DocId='"+EmpDocId+"'";
            System.out.println(querry);
            Row[] row = filterRows(voi, new String[] { "SalId", "DocId" }, new Object[] { salId, EmpDocId });
            if(row.length>0)
                {  
                    prevSlry=new BigDecimal(row[0].getAttribute("SalAmt").toString());
                    System.out.println("empprevSlry_AMT"+prevSlry);
                }
            return prevSlry;
        }
    /**
     * Finds the rows whose attributes equal the given values, pairing attrNames[i] with values[i];
     * both arrays need the same length, and at least one entry. The first pair is matched by
     * getFilteredRows, and the remaining pairs are compared as text through String.valueOf.
     * Because of that textual comparison, an Integer 12 matches an attribute holding 12 of another
     * numeric type, and a null value matches a null attribute, since both sides become "null".
     */
    private Row[] filterRows(ViewObjectImpl vo, String[] attrNames, Object[] values)
        {
            List<Row> matches = new ArrayList<Row>();
            for (Row r : vo.getFilteredRows(attrNames[0], values[0])) {
                boolean match = true;
                // The loop condition also tests match, so checking stops at the first attribute
                // that differs.
                for (int i = 1; i < attrNames.length && match; i++) {
                    match = String.valueOf(values[i]).equals(String.valueOf(r.getAttribute(attrNames[i])));
                }
                if (match) {
                    matches.add(r);
                }
            }
            // Returns an empty array rather than null when nothing matches, which lets callers
            // test length directly.
            return matches.toArray(new Row[matches.size()]);
        }
    /**
     * Handles removal of the current summary component. When any HCMIncrementRef1 row still
     * references this component by RefSalId for this DocId, nothing is removed and "true" is
     * returned after that view object is requeried. Otherwise every HCMIncrementRef row owned by
     * this SalId and DocId is removed, that view object is requeried, and "false" is returned.
     * Removals are not committed here.
     */
    public String delFromReffChild()
        {
            String result="";
            ViewObjectImpl hcminmntVo = getHCMIncrement();
            ViewObjectImpl hcminmntSummVo = getHCMIncrmntSumm();
            String EmpDocId=(String)hcminmntVo.getCurrentRow().getAttribute("EmpDocId");
            String DocId=(String)hcminmntVo.getCurrentRow().getAttribute("DocId");
            String salId=(String)hcminmntSummVo.getCurrentRow().getAttribute("SalId");
            ViewObjectImpl reffSaliDVO = getHCMIncrementRef1();
            System.out.println("estimated rows==="+reffSaliDVO.getEstimatedRowCount());
            String QryfrRefComponent="RefSalId='"+salId+"' AND DocId='"+DocId+"'";
            System.out.println("querry from HCMINCRREFFFtabl with refsalide"+QryfrRefComponent);
            Row[] newRwfrReff = filterRows(reffSaliDVO, new String[] { "RefSalId", "DocId" }, new Object[] { salId, DocId });
            System.out.println(newRwfrReff.length);
            if(newRwfrReff.length>0)
                {
                    result="true";
                   reffSaliDVO.executeQuery();
                }
            else {
                    ViewObjectImpl reffVO = getHCMIncrementRef();
                    String Qry="SalId='"+salId+"' AND DocId='"+DocId+"'";
                    System.out.println("querry from HCMINCRREFFFtable with salid"+Qry);
                    Row[] newRw = filterRows(reffVO, new String[] { "SalId", "DocId" }, new Object[] { salId, DocId });
                    System.out.println(newRw.length);
                    
                    if(newRw.length>0)
                        {
                            for(int i=0;i<newRw.length;i++)
                                { 
                                    // The matches are first collected into an array, so removing
                                    // them does not disturb any iteration over the view object.
                                    newRw[i].remove();
                                }
                        }
                    result="false";
                  reffVO.executeQuery();
                 }
             return result;
            
        }
    /**
     * Sets the current summary component to its previous HCMEmpSal amount plus amount, then
     * recomputes every component that references it through HCMIncrementRef1. For example, a base
     * of 20000 plus 1000 gives SalAmt 21000, and a dependent component with IncrValue 10 is set to
     * 2100 by calulateSalary.
     */
    public void calculateNewSlryAmnt(BigDecimal amount)
        {
            
            ViewObjectImpl hcminmntVo=getHCMIncrement();
            ViewObjectImpl hcminmntSummVo=getHCMIncrmntSumm();
            String EmpDocId=(String)hcminmntVo.getCurrentRow().getAttribute("EmpDocId");
            String DocId=(String)hcminmntVo.getCurrentRow().getAttribute("DocId");
            BigDecimal totlInrmntAmnt=BigDecimal.ZERO;
           String salId=(String)hcminmntSummVo.getCurrentRow().getAttribute("SalId");
           BigDecimal prevSlry=BigDecimal.ZERO;
           ViewObjectImpl voi = getHCMEmpSal();
           String querry="SalId='"+salId+"' AND DocId='"+EmpDocId+"'";
           System.out.println(querry);
           Row[] row = filterRows(voi, new String[] { "SalId", "DocId" }, new Object[] { salId, EmpDocId });
           if(row.length>0)
           {  
              prevSlry=new BigDecimal(row[0].getAttribute("SalAmt").toString());
              System.out.println("empprevSlry_AMT"+prevSlry);
           }
          // When no HCMEmpSal row matches, the base stays zero and the new SalAmt equals amount
          // alone.
          totlInrmntAmnt=prevSlry.add(amount);
          hcminmntSummVo.getCurrentRow().setAttribute("SalAmt",totlInrmntAmnt);
          ViewObjectImpl reffVO = getHCMIncrementRef1();
          System.out.println("estimated rows==="+reffVO.getEstimatedRowCount());
          String Qry="RefSalId='"+salId+"' AND DocId='"+DocId+"'";
          System.out.println("querry from HCMINCRREFFFtable"+Qry);
          Row[] newRw = filterRows(reffVO, new String[] { "RefSalId", "DocId" }, new Object[] { salId, DocId });
          System.out.println(newRw.length);
              if(newRw.length>0)
                 {
                    for(int i=0;i<newRw.length;i++)
                        {
                            BigDecimal incrPerc=new BigDecimal(newRw[i].getAttribute("IncrValue").toString());
                            String salIdFrmReff=(String)newRw[i].getAttribute("SalId");
                            System.out.println("Increment percentage value = "+incrPerc);
                            System.out.println("salId==== "+salIdFrmReff);
                            // calulateSalary writes the dependent summary rows itself; its return
                            // value is only logged here.
                            BigDecimal inrmntFrmEmpSal= calulateSalary(salIdFrmReff,EmpDocId,incrPerc,DocId,totlInrmntAmnt);
                            System.out.println("After calculation percentage=="+inrmntFrmEmpSal);
                        }
                }
            }
    /**
     * Sets each HCMIncrmntSumm row for SalId and DocId to incrPerc percent of totlInrmntAmnt, and
     * sets its IncrAmt to that amount minus the employee's previous amount from HCMEmpSal. For
     * example, 10 percent of 21000 is 2100, and a previous amount of 1800 gives an IncrAmt of 300.
     * The computed amount is returned even when no summary row matched.
     */
    public BigDecimal calulateSalary(String salId,String EmpDocId,BigDecimal incrPerc,String DocId,BigDecimal totlInrmntAmnt)
        {
            BigDecimal salAmnt=BigDecimal.ZERO;
            BigDecimal prevSlry=BigDecimal.ZERO;
            BigDecimal diffSlry=BigDecimal.ZERO;
            salAmnt=incrPerc.multiply(totlInrmntAmnt).divide(new BigDecimal(100));
            ViewObjectImpl voiSumm = getHCMIncrmntSumm();
            String querryfrSumm="SalId='"+salId+"' AND DocId='"+DocId+"'";
            System.out.println("querry from HCMINCRSUMM table"+querryfrSumm);
            System.out.println("estimated rows==="+voiSumm.getEstimatedRowCount());
            
            Row[] rowfrmSumm= filterRows(voiSumm, new String[] { "SalId", "DocId" }, new Object[] { salId, DocId });
            if(rowfrmSumm.length>0)
                {
                    System.out.println(rowfrmSumm.length);
                    for(int i=0;i<rowfrmSumm.length;i++)
                    { 
                        // The previous amount is looked up again on each pass with the same
                        // arguments, so every matched row receives the same IncrAmt.
                        BigDecimal prevSlryAmnt=getPrevSlrAmnt(salId,EmpDocId);
                        diffSlry=salAmnt.subtract(prevSlryAmnt);
                        rowfrmSumm[i].setAttribute("SalAmt", salAmnt);
                        System.out.println("PrevSlry = "+prevSlry+"new sllry=="+salAmnt+"incrmntamnout =="+diffSlry);
                        rowfrmSumm[i].setAttribute("IncrAmt", diffSlry);
                    }
                }
            return salAmnt;
        }
    /**
     * Container's getter for DummySearch.
     * @return DummySearch
     */
    public ViewObjectImpl getDummySearch() {
        return (ViewObjectImpl)findViewObject("DummySearch");
    }

    /**
     * Container's getter for HCMIncementSrchRslt.
     * @return HCMIncementSrchRslt
     */
    public ViewObjectImpl getHCMIncementSrchRslt() {
        return (ViewObjectImpl)findViewObject("HCMIncementSrchRslt");
    }

    /**
     * Container's getter for LovOrgHCMEmpProf.
     * @return LovOrgHCMEmpProf
     */
    public ViewObjectImpl getLovOrgHCMEmpProf() {
        return (ViewObjectImpl)findViewObject("LovOrgHCMEmpProf");
    }

    /**
     * Container's getter for DummyIncrmntType.
     * @return DummyIncrmntType
     */
    public ViewObjectImpl getDummyIncrmntType() {
        return (ViewObjectImpl)findViewObject("DummyIncrmntType");
    }

    /**
     * Container's getter for DummyPrevSalComponent.
     * @return DummyPrevSalComponent
     */
    public ViewObjectImpl getDummyPrevSalComponent() {
        return (ViewObjectImpl)findViewObject("DummyPrevSalComponent");
    }

    /**
     * Requeries the search results with whatever bind values were last set, such as the criteria
     * from searchIncrDetails or the cleared ones from resetAllFields.
     */
    public void goBckToSrchPg()
        {
            getHCMIncementSrchRslt().executeQuery();
        }

    /**
     * Container's getter for DummyArrSearch.
     * @return DummyArrSearch
     */
    public ViewObjectImpl getDummyArrSearch() {
        return (ViewObjectImpl)findViewObject("DummyArrSearch");
    }

    /**
     * Container's getter for HCMSalryIncrArr.
     * @return HCMSalryIncrArr
     */
    public ViewObjectImpl getHCMSalryIncrArr() {
        return (ViewObjectImpl)findViewObject("HCMSalryIncrArr");
    }

    /**
     * Container's getter for HCMIncrmntSumm.
     * @return HCMIncrmntSumm
     */
    public ViewObjectImpl getHCMIncrmntSumm() {
        return (ViewObjectImpl)findViewObject("HCMIncrmntSumm");
    }

    /**
     * Container's getter for HCMIncrmntSummVL1.
     * @return HCMIncrmntSummVL1
     */
    public ViewLinkImpl getHCMIncrmntSummVL1() {
        return (ViewLinkImpl)findViewLink("HCMIncrmntSummVL1");
    }

    /**
     * Container's getter for HCMIncrementRef.
     * @return HCMIncrementRef
     */
    public ViewObjectImpl getHCMIncrementRef() {
        return (ViewObjectImpl)findViewObject("HCMIncrementRef");
    }

    /**
     * Container's getter for HCMSalryIncrmntReffVL1.
     * @return HCMSalryIncrmntReffVL1
     */
    public ViewLinkImpl getHCMSalryIncrmntReffVL1() {
        return (ViewLinkImpl)findViewLink("HCMSalryIncrmntReffVL1");
    }

    /**
     * Container's getter for HCMEmpSal.
     * @return HCMEmpSal
     */
    public ViewObjectImpl getHCMEmpSal() {
        return (ViewObjectImpl)findViewObject("HCMEmpSal");
    }
    /**
     * Returns "Y" when HCMIncrmntSumm holds a row, other than the current one, with the same
     * SalId, context values and DocId, and "N" otherwise. The slocId Integer is compared as text
     * by filterRows, so it matches the stored location number.
     */
    public String chkDuplCmponentStatus(String salId)
        {
           String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
           String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
           Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
           String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
           Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
           Object docId=getHCMIncrmntSumm().getCurrentRow().getAttribute("DocId");
           System.out.println("Query=CldId="+cldId+" SlocId="+slocId+" HoOrgId="+hoOrgId+" OrgId="+orgId+
                                   " DocId="+docId+" SalId="+salId);
           Row[] fr=filterRows(getHCMIncrmntSumm(),
                               new String[] { "SalId", "CldId", "SlocId", "HoOrgId", "OrgId", "DocId" },
                               new Object[] { salId, cldId, slocId, hoOrgId, orgId, docId });
           System.out.println("Total no. of same rows="+fr.length);
           for(Row r:fr)
           {
               System.out.println("data bse Row="+r+" and current row is ="+getHCMIncrmntSumm().getCurrentRow());
               // The current row matches its own criteria whenever its attributes hold these
               // values, so it is excluded here and only a second matching row counts as a
               // duplicate.
               if(!r.equals(getHCMIncrmntSumm().getCurrentRow()))
               {
                   System.out.println("rows are different ");
                   return "Y";
               }
           }
           
           return "N";
        }
    /**
     * Runs the duplicate check for a reference pair on HCMIncrementRef, matching RefSalId, SalId,
     * the context values and the DocId of HCMIncrementRef's current row. It returns "Y" as soon as
     * a matching row differs from that current row, and "N" otherwise.
     */
    public String chkDuplReffCmponentStatus(String RefSalId,String SalId)
        {
           String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
           String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
           Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
           String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
           Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
           Object docId=getHCMIncrementRef().getCurrentRow().getAttribute("DocId");
           System.out.println("Query=CldId="+cldId+" SlocId="+slocId+" HoOrgId="+hoOrgId+" OrgId="+orgId+
                                   " DocId="+docId+" RefSalId="+RefSalId+" SalId="+SalId);
           Row[] fr=filterRows(getHCMIncrementRef(),
                               new String[] { "RefSalId", "SalId", "CldId", "SlocId", "HoOrgId", "OrgId", "DocId" },
                               new Object[] { RefSalId, SalId, cldId, slocId, hoOrgId, orgId, docId });
           System.out.println("Total no. of same rows="+fr.length);
           for(Row r:fr)
           {
               System.out.println("data bse Row="+r+" and current row is ="+getHCMIncrmntSumm().getCurrentRow());
               if(!r.equals(getHCMIncrementRef().getCurrentRow()))
               {
                   System.out.println("rows are different ");
                   return "Y";
               }
           }
          return "N";
        }
    /**
     * Calls INS_EMP_INCR with the context values, the increment DocId, the employee EmpDocId and
     * the user, then requeries both summary view objects so rows written by the function become
     * visible. The function result is discarded, and no commit is issued here.
     */
    public void setAllIncrmntDataIntoTble()
        {
            String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
            String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
            Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
            String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
            Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
            ViewObjectImpl hcminmntVo = getHCMIncrement();
            String EmpDocId=(String)hcminmntVo.getCurrentRow().getAttribute("EmpDocId");
            String DocId=(String)hcminmntVo.getCurrentRow().getAttribute("DocId");
            callStoredFunction(Types.VARCHAR,"INS_EMP_INCR (?,?,?,?,?,?,?)", 
                                                new Object[] {cldId,slocId,hoOrgId,orgId,DocId,EmpDocId,userId });
            getHCMIncrmntSumm1().executeQuery();
            getHCMIncrmntSumm().executeQuery();
            
        }
    /**
     * Returns "F" when the current summary row has no SalId (null or empty) and "Y" otherwise.
     * SalId is read before executeQuery, because the requery can replace the current row.
     */
    public String chkSalaryComponent()
        {
            String result="Y";
            ViewObjectImpl hcminmntSummVo = getHCMIncrmntSumm();
            String salId=(String)hcminmntSummVo.getCurrentRow().getAttribute("SalId");
            hcminmntSummVo.executeQuery();
                if(salId==null || salId=="" || salId.length()==0)
                    {
                          result="F";
                    }
            return result;
        }

    /**
     * Container's getter for IncrArrer.
     * @return IncrArrer
     */
    public ViewObjectImpl getIncrArrer() {
        return (ViewObjectImpl)findViewObject("IncrArrer");
    }

    /**
     * Backs an applied increment out of the current summary row when a non-empty increment type is
     * passed and IncrAmt is set. SalAmt becomes SalAmt minus IncrAmt, and IncrAmt becomes 0; for
     * example, SalAmt 21000 with IncrAmt 1000 becomes 20000 and 0. SalAmt must be non-null
     * whenever IncrAmt is set.
     */
    public void getSlryAmntAftrChngIncrmntTyp(String IncrmntTyp)
        {
           if(IncrmntTyp!=null && IncrmntTyp!="" && IncrmntTyp.length()!=0) 
               {
                       BigDecimal prevAmnt=BigDecimal.ZERO;
                       ViewObjectImpl hcminmntSummVo = getHCMIncrmntSumm();
                       BigDecimal amnt=BigDecimal.ZERO;
                       System.out.println("value ==="+hcminmntSummVo.getCurrentRow().getAttribute("IncrAmt"));
                       if(hcminmntSummVo.getCurrentRow().getAttribute("IncrAmt")!=null && hcminmntSummVo.getCurrentRow().getAttribute("IncrAmt")!="")
                        {
                               amnt  = new BigDecimal(hcminmntSummVo.getCurrentRow().getAttribute("IncrAmt").toString());
                               BigDecimal updatedSlry=BigDecimal.ZERO;
                               updatedSlry=new BigDecimal(hcminmntSummVo.getCurrentRow().getAttribute("SalAmt").toString());
                               prevAmnt=updatedSlry.subtract(amnt);
                               hcminmntSummVo.getCurrentRow().setAttribute("IncrAmt",0);
                               hcminmntSummVo.getCurrentRow().setAttribute("SalAmt",prevAmnt);
                       }
                   else {
                               System.out.println("inside getsallryamntafterchange IncrAm==no amount");
                        }
                }
        }

    /**
     * Returns the UsrName of the first AppSecUser row with the given UsrId, or null when no row
     * matches.
     */
    public String getUsrName(Integer usrId)
    {
        Row[] r = getAppSecUser().getFilteredRows("UsrId", usrId);
        if (r.length > 0)
            return (String) r[0].getAttribute("UsrName");
        return null;
    }
    /**
     * Aliases for the SQL type passed to callStoredFunction as the return type; INTEGER and NUMBER
     * both map to NUMERIC.
     */
    private static int INTEGER = Types.NUMERIC;
    private static int DATE = Types.DATE;
    private static int STRING = Types.VARCHAR;
    private static int NUMBER = Types.NUMERIC;
    /**
     * Fetches the workflow number through APP.WF_GET_ID, with a fixed 0 as the last argument, and
     * returns it as text. A null function result raises NullPointerException at toString.
     */
    public String getWfNo(Integer sloc_id, String cld_id, String org_id,
                          Integer doc_no)
    {
        System.out.println("Sloc=" + sloc_id + " and cld_id=" + cld_id +
                           "and org_id=" + org_id + " and doc_no=" + doc_no);

        Object obj =
            callStoredFunction(STRING, "APP.WF_GET_ID(?,?,?,?,?)", new Object[] {
                               sloc_id, cld_id, org_id, doc_no, 0 });
        System.out.println("WFNO in AMimpl:" + obj.toString());
        return obj.toString();
    }

    /**
     * Asks APP.WF_GET_CUR_USR which user the current HCMIncrement document is pending with,
     * passing that row's DocId. A NUMERIC result such as 105 comes back as a BigDecimal, is parsed
     * through its text to 105, and null is returned when the function yields null; a fractional
     * result throws NumberFormatException.
     */
    public Integer pendingCheck(Integer SlocId,String CldId,String OrgId,Integer DocNo)
    {
        Row curr = getHCMIncrement().getCurrentRow();
        String docIdTxn = curr.getAttribute("DocId").toString();
        System.out.println("DOCIDTXN--"+docIdTxn);

        Object obj =
            callStoredFunction(NUMBER, "APP.WF_GET_CUR_USR(?,?,?,?,?,?)",
                               new Object[] { SlocId, CldId, OrgId, DocNo,
                                              docIdTxn, 0 });
        Integer usrId = null;
        if (obj != null)
            usrId = Integer.parseInt(obj.toString());
        System.out.println("User id pending in impl--" + usrId);
        return usrId;
    }

    /**
     * Returns the user's workflow level from APP.WF_GET_USR_LEVEL, with a fixed 0 as the last
     * argument. The result is parsed through its text, so a null result raises
     * NullPointerException.
     */
    public Integer getUsrLvl(Integer SlocId,String CldId,String OrgId,Integer usr_id,String WfNum,String DocNo)
    {
        return Integer.parseInt(callStoredFunction(NUMBER,
                                                   "APP.WF_GET_USR_LEVEL(?,?,?,?,?,?,?)",
                                                   new Object[] { SlocId,
                                                                  CldId, OrgId,
                                                                  usr_id, WfNum,
                                                                  DocNo,
                                                                  0 }).toString());
    }

    /**
     * Records a workflow transaction for the current HCMIncrement document through APP.WF_INS_TXN
     * and returns the numeric result. Fifteen values fill the fifteen placeholders, with a fixed 0
     * in the fifth position, and levelFrm is passed before levelTo, the reverse of their order in
     * this method's parameters.
     */
    public Integer insIntoTxn(Integer sloc_id, String cld_id, String pOrgId, Integer DOC_NO, String WfNum, Integer usr_idFrm, Integer usr_idTo,Integer levelTo , Integer levelFrm , String action, String remark, Number amount, String post)
    {
        Row curr=getHCMIncrement().getCurrentRow();
        String docIdTxn=curr.getAttribute("DocId").toString();
        
        return Integer.parseInt(callStoredFunction(NUMBER,
                                                   "APP.WF_INS_TXN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                                   new Object[] { sloc_id, cld_id, pOrgId, DOC_NO,0, WfNum, docIdTxn, usr_idFrm, usr_idTo,levelFrm,levelTo,
                                                                  action, remark, amount,
                                                                  post }).toString());
    }

   

    /**
     * Container's getter for AppSecUser.
     * @return AppSecUser
     */
    public ViewObjectImpl getAppSecUser() {
        return (ViewObjectImpl)findViewObject("AppSecUser");
    }
    /**
     * Applies a workflow outcome to the current HCMIncrement row and commits. "F" and "V" set
     * IncrStat to 46, "R" sets 45, and "A" sets 47 and then generates arrears through
     * HCM.FN_HCM_GEN_ARREAR. A null ret changes nothing and skips the commit, while any other
     * value leaves the status as it is but still commits.
     */
    public void wfAction(String ret)
        {
             //Retriving global variables from expressions
            String hoOrgId=resolvEl("#{pageFlowScope.GLBL_HO_ORG_ID}");
            String cldId=resolvEl("#{pageFlowScope.GLBL_APP_CLD_ID}");
            Integer slocId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_SERV_LOC}").toString());
            String orgId=resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}");
            Integer userId=Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}").toString());
            System.out.println("return from Wf = "+ret);
            if(ret!=null)
            {
                Row curr=getHCMIncrement().getCurrentRow();
                if(ret.equals("F"))
                    curr.setAttribute("IncrStat",46);
                else if(ret.equals("R"))
                    curr.setAttribute("IncrStat",45);
                
                if(ret.equals("V"))
                    curr.setAttribute("IncrStat",46);
                else if(ret.equals("A"))
                {
                    curr.setAttribute("IncrStat",47);
                    System.out.println("calculating arrear inside function");
                    
                   // The arrear function receives the context values plus EmpCode, EmpDocId,
                   // AppliDt and IncrDt from the current row, and its result is only logged. A
                   // null result throws at toString before the commit, leaving the status change
                   // uncommitted.
                   Integer val=Integer.parseInt(callStoredFunction(NUMBER,"HCM.FN_HCM_GEN_ARREAR(?,?,?,?,?,?,?,?)",
                                                  new Object[] {slocId,cldId,hoOrgId,orgId,curr.getAttribute("EmpCode"),curr.getAttribute("EmpDocId")
                                                  ,curr.getAttribute("AppliDt"),curr.getAttribute("IncrDt")}).toString());
                    System.out.println("function Return for Arrear="+val);
                   
                }
                // The commit covers every pending change in this transaction, including summary
                // rows edited by calIncrmntAmnt or calulateSalary and reference rows removed by
                // delFromReffChild.
                getDBTransaction().commit();
             }
        }
    /**
     * Returns the second instance of the reference view object, which delFromReffChild and
     * calculateNewSlryAmnt search by RefSalId to find the components that depend on a given
     * component.
     */
    public ViewObjectImpl getHCMIncrementRef1() {
        return (ViewObjectImpl) findViewObject("HCMIncrementRef1");
    }

    /**
     * Returns the second summary instance, which setAllIncrmntDataIntoTble requeries together with
     * HCMIncrmntSumm after inserting data.
     */
    public ViewObjectImpl getHCMIncrmntSumm1() {
        return (ViewObjectImpl) findViewObject("HCMIncrmntSumm1");
    }
    
    /**
     * Checks the increment date against the employee's joining date from LovOrgHCMEmpProf, matched
     * by the current row's EmpDocId. It returns "N" when joining falls on a later calendar day
     * than incrDt, and "Y" otherwise, including when no profile row is found.
     */
    public String chkJoiningDate(Date incrDt)
    {
        Timestamp doj=null;
        String empDoc=null;
        if(getHCMIncrement().getCurrentRow().getAttribute("EmpDocId")!=null)
         empDoc=getHCMIncrement().getCurrentRow().getAttribute("EmpDocId").toString();
        java.sql.Date dateOfJoin=null;
        Row[] fr=getLovOrgHCMEmpProf().getFilteredRows("DocId",empDoc);
        if(fr.length>0) {
            doj=(Timestamp)fr[0].getAttribute("EmpDoj");
            try {
                // Timestamp.dateValue converts the stored joining timestamp to a java.sql.Date so
                // that it can be compared with incrDt.
                dateOfJoin=doj.dateValue();
                } 
            catch (SQLException e) {
                System.out.println("Error on Cast");
                }
            // java.sql.Date text has the form year-month-day, so a joining time later on the same
            // day as incrDt makes compareTo positive while the texts are equal, and the result is
            // still "Y".
            if(dateOfJoin.compareTo(incrDt)>0 && !dateOfJoin.toString().equals(incrDt.toString())){
                return "N";
            }
        }
        return "Y";
    }

}
