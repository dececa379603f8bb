// The host's part of the salary increment screens, run by jshell on the project's class path
// (see README.md): the Faces context with Trinidad's pageFlowScope, the login globals, and the
// application module in `am`. Then call its client methods and edit its rows as the pages would.
import org.apache.myfaces.test.mock.*;
import org.apache.myfaces.trinidad.context.*;
import oracle.jbo.*;
import oracle.jbo.client.Configuration;
import norvezo.model.services.HCMSalaryIncrmtAMImpl;

MockServletContext servletContext = new MockServletContext();
MockExternalContext22 externalContext = new MockExternalContext22(servletContext,
    new MockHttpServletRequest(new MockHttpSession(servletContext)), new MockHttpServletResponse());
MockApplication22 application = new MockApplication22();
application.addELResolver(new org.apache.myfaces.trinidadinternal.el.TrinidadELResolver());
MockFacesContext22 facesContext = new MockFacesContext22(externalContext);
facesContext.setApplication(application);
RequestContextFactory.setFactory(new org.apache.myfaces.trinidadinternal.context.RequestContextFactoryImpl());
RequestContextFactory.getFactory().createContext(externalContext);

// The login globals: change them here, e.g. pageFlow.put("GLBL_APP_USR_ORG", "02").
java.util.Map<String, Object> pageFlow = RequestContext.getCurrentInstance().getPageFlowScope();
pageFlow.put("GLBL_APP_CLD_ID", "0000");
pageFlow.put("GLBL_APP_SERV_LOC", 1);
pageFlow.put("GLBL_HO_ORG_ID", "01");
pageFlow.put("GLBL_APP_USR_ORG", "01");
pageFlow.put("GLBL_APP_USR", 1);

HCMSalaryIncrmtAMImpl am = (HCMSalaryIncrmtAMImpl)Configuration.createRootApplicationModule(
    "norvezo.model.services.HCMSalaryIncrmtAM", "HCMSalaryIncrmtAMLocal");

// Prints a view object instance's rows with the named attributes, e.g.
// show("HCMIncementSrchRslt", "DocId", "EmpNm", "IncrDt").
void show(String viewObject, String... attributes) {
    oracle.jbo.RowSetIterator it = am.findViewObject(viewObject).createRowSetIterator(null);
    while (it.hasNext()) {
        Row row = it.next();
        StringBuilder line = new StringBuilder();
        for (String a : attributes) {
            line.append(a).append('=').append(row.getAttribute(a)).append("  ");
        }
        System.out.println(line);
    }
}
System.out.println("The application module is in `am`, the login globals in `pageFlow`; show(\"HCMIncementSrchRslt\", \"DocId\", \"EmpNm\") prints rows.");
