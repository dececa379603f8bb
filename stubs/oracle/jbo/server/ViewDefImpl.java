// Stand-in for Oracle ADF Business Components (oracle.jbo.server): a view object definition, read
// from its XML: RowClass, <EntityUsage Entity> with Where/OrderBy or an <SQLQuery>, <Variable Name Type>,
// <ViewAttribute Name (EntityAttrName | Type AliasName)> and <ViewAccessor Name ViewObjectName>.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class ViewDefImpl {
    private static final Map<String, ViewDefImpl> defs = new HashMap<String, ViewDefImpl>();

    final Class<?> rowClass;
    /** The entity of an entity-based view object, else null. */
    final EntityDefImpl entity;
    /** The query, or null for a transient view object. */
    final String query;
    final Map<String, AttributeDefImpl> attrs = new LinkedHashMap<String, AttributeDefImpl>();
    final Map<String, Class<?>> variables = new HashMap<String, Class<?>>();

    private ViewDefImpl(Element xml) {
        String rc = xml.getAttribute("RowClass");
        rowClass = rc.isEmpty() ? ViewRowImpl.class : AttributeDefImpl.type(rc);
        NodeList usage = xml.getElementsByTagName("EntityUsage");
        // Only the first EntityUsage is read, so a view object that also joins reference entities
        // keeps just one entity here, while ADF supports several entity usages per view object.
        entity = usage.getLength() == 0 ? null :
                 EntityDefImpl.findDefObject(((Element)usage.item(0)).getAttribute("Entity"));
        NodeList sql = xml.getElementsByTagName("SQLQuery");
        if (sql.getLength() > 0) {
            query = sql.item(0).getTextContent();
        } else if (entity != null) {
            StringBuilder q = new StringBuilder();
            for (AttributeDefImpl a : entity.attrs.values()) {
                q.append(q.length() == 0 ? "SELECT " : ", ").append(a.column);
            }
            q.append(" FROM ").append(entity.table);
            if (!xml.getAttribute("Where").isEmpty()) {
                q.append(" WHERE ").append(xml.getAttribute("Where"));
            }
            if (!xml.getAttribute("OrderBy").isEmpty()) {
                q.append(" ORDER BY ").append(xml.getAttribute("OrderBy"));
            }
            query = q.toString();
        } else {
            query = null;
        }
        NodeList list = xml.getElementsByTagName("Variable");
        for (int i = 0; i < list.getLength(); i++) {
            Element v = (Element)list.item(i);
            variables.put(v.getAttribute("Name"), AttributeDefImpl.type(v.getAttribute("Type")));
        }
        list = xml.getElementsByTagName("ViewAttribute");
        for (int i = 0; i < list.getLength(); i++) {
            Element a = (Element)list.item(i);
            String name = a.getAttribute("Name");
            String entityAttr = AttributeDefImpl.attr(a, "EntityAttrName");
            attrs.put(name, new AttributeDefImpl(name, entityAttr != null ? entity.attrs.get(entityAttr).type :
                                                       AttributeDefImpl.type(a.getAttribute("Type")),
                                                 AttributeDefImpl.attr(a, "AliasName"), entityAttr, null));
        }
        list = xml.getElementsByTagName("ViewAccessor");
        for (int i = 0; i < list.getLength(); i++) {
            Element a = (Element)list.item(i);
            String name = a.getAttribute("Name");
            attrs.put(name, new AttributeDefImpl(name, null, null, null, a.getAttribute("ViewObjectName")));
        }
    }

    static synchronized ViewDefImpl find(String name) {
        ViewDefImpl def = defs.get(name);
        if (def == null) {
            def = new ViewDefImpl(AttributeDefImpl.load(name));
            defs.put(name, def);
        }
        return def;
    }
}
