// Stand-in for Oracle ADF Business Components (oracle.jbo.server): an application module, created
// from its XML (ComponentClass, <ViewUsage Name ViewObjectName>, <ViewLinkUsage Name
// ViewLinkObjectName SrcViewUsageName DstViewUsageName>) on one transaction.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ApplicationModuleImpl implements ApplicationModule {
    DBTransaction txn;
    private final Map<String, ViewObjectImpl> views = new HashMap<String, ViewObjectImpl>();
    private final Map<String, ViewLinkImpl> links = new HashMap<String, ViewLinkImpl>();
    /** The row sets that view accessors give, one per view object definition. */
    private final Map<String, ViewObjectImpl> accessors = new HashMap<String, ViewObjectImpl>();

    public ViewObjectImpl findViewObject(String name) {
        return views.get(name);
    }

    public ViewLinkImpl findViewLink(String name) {
        return links.get(name);
    }

    public DBTransaction getDBTransaction() {
        return txn;
    }

    /** Ends the application module: its connection closes, and what it has not committed is rolled back. */
    public void remove() {
        try {
            txn.connection.close();
        } catch (java.sql.SQLException e) {
            throw new JboException(e.getMessage());
        }
    }

    ViewObjectImpl accessor(String viewDef) {
        if (!accessors.containsKey(viewDef)) {
            accessors.put(viewDef, new ViewObjectImpl(viewDef, ViewDefImpl.find(viewDef), this));
        }
        return accessors.get(viewDef);
    }

    /** Creates the application module of that definition on the transaction. */
    public static ApplicationModuleImpl create(String amDef, DBTransaction txn) {
        Element xml = AttributeDefImpl.load(amDef);
        ApplicationModuleImpl am;
        try {
            am = (ApplicationModuleImpl)AttributeDefImpl.type(xml.getAttribute("ComponentClass")).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JboException(e.toString());
        }
        am.txn = txn;
        NodeList list = xml.getElementsByTagName("ViewUsage");
        for (int i = 0; i < list.getLength(); i++) {
            Element u = (Element)list.item(i);
            String name = u.getAttribute("Name");
            am.views.put(name, new ViewObjectImpl(name, ViewDefImpl.find(u.getAttribute("ViewObjectName")), am));
        }
        list = xml.getElementsByTagName("ViewLinkUsage");
        for (int i = 0; i < list.getLength(); i++) {
            Element u = (Element)list.item(i);
            ViewObjectImpl detail = am.views.get(lastPart(u.getAttribute("DstViewUsageName")));
            detail.master = am.views.get(lastPart(u.getAttribute("SrcViewUsageName")));
            NodeList ends = AttributeDefImpl.load(u.getAttribute("ViewLinkObjectName")).getElementsByTagName("ViewLinkDefEnd");
            for (int j = 0; j < ends.getLength(); j++) {
                Element end = (Element)ends.item(j);
                NodeList items = end.getElementsByTagName("Item");
                String[] attrs = new String[items.getLength()];
                for (int k = 0; k < attrs.length; k++) {
                    attrs[k] = lastPart(((Element)items.item(k)).getAttribute("Value"));
                }
                if ("true".equals(end.getAttribute("Source"))) {
                    detail.masterAttrs = attrs;
                } else {
                    detail.detailAttrs = attrs;
                }
            }
            // The link is built with no arguments and knows neither view object; the wiring lives
            // on the detail view object's fields, whereas an ADF view link holds its source and
            // destination.
            am.links.put(u.getAttribute("Name"), new ViewLinkImpl());
        }
        return am;
    }

    private static String lastPart(String dottedName) {
        return dottedName.substring(dottedName.lastIndexOf('.') + 1);
    }
}
