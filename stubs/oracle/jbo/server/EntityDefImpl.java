// Stand-in for Oracle ADF Business Components (oracle.jbo.server): an entity definition, read from
// its XML (<Entity DBObjectName RowClass> with <Attribute Name ColumnName Type PrimaryKey>).
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> defs = new HashMap<String, EntityDefImpl>();

    final String table;
    final Class<?> rowClass;
    final Map<String, AttributeDefImpl> attrs = new LinkedHashMap<String, AttributeDefImpl>();
    final List<String> primaryKey = new ArrayList<String>();

    private EntityDefImpl(Element xml) {
        table = xml.getAttribute("DBObjectName");
        // A definition without a RowClass gets Object here, so newInstance later fails on the cast
        // to EntityImpl, unlike ADF, which then uses EntityImpl itself.
        rowClass = AttributeDefImpl.type(xml.getAttribute("RowClass"));
        NodeList list = xml.getElementsByTagName("Attribute");
        for (int i = 0; i < list.getLength(); i++) {
            Element a = (Element)list.item(i);
            String name = a.getAttribute("Name");
            attrs.put(name, new AttributeDefImpl(name, AttributeDefImpl.type(a.getAttribute("Type")),
                                                 a.getAttribute("ColumnName"), null, null));
            if ("true".equals(a.getAttribute("PrimaryKey"))) {
                primaryKey.add(name);
            }
        }
    }

    public static synchronized EntityDefImpl findDefObject(String name) {
        EntityDefImpl def = defs.get(name);
        if (def == null) {
            def = new EntityDefImpl(AttributeDefImpl.load(name));
            defs.put(name, def);
        }
        return def;
    }

    List<Object> key(Map<String, Object> values) {
        List<Object> key = new ArrayList<Object>();
        for (String a : primaryKey) {
            key.add(values.get(a));
        }
        return key;
    }

    EntityImpl newInstance(DBTransaction txn, int state) {
        try {
            EntityImpl e = (EntityImpl)rowClass.newInstance();
            e.def = this;
            e.state = state;
            txn.add(e);
            return e;
        } catch (ReflectiveOperationException ex) {
            throw new JboException(ex.toString());
        }
    }
}
