// Stand-in for Oracle ADF Business Components (oracle.jbo.server): an attribute of an entity or view
// definition, with the reading of the XML definitions and the conversion of values to attribute types.
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.Types;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;

import org.w3c.dom.Element;

class AttributeDefImpl {
    final String name;
    final Class<?> type;
    final String column;
    final String entityAttr;
    final String accessorDef;

    AttributeDefImpl(String name, Class<?> type, String column, String entityAttr, String accessorDef) {
        this.name = name;
        this.type = type;
        this.column = column;
        this.entityAttr = entityAttr;
        this.accessorDef = accessorDef;
    }

    /** Reads the XML definition of a component, e.g. norvezo.model.views.HCMIncrementVO. */
    static Element load(String defName) {
        String path = "/" + defName.replace('.', '/') + ".xml";
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(AttributeDefImpl.class.getResourceAsStream(path)).getDocumentElement();
        } catch (Exception e) {
            throw new JboException("Cannot read definition " + path + ": " + e);
        }
    }

    static Class<?> type(String name) {
        try {
            return name.isEmpty() ? Object.class : Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new JboException(e.toString());
        }
    }

    static String attr(Element e, String name) {
        String v = e.getAttribute(name);
        return v.isEmpty() ? null : v;
    }

    /** Converts a value to the attribute's declared type. */
    static Object convert(Object v, Class<?> t) {
        if (v == null || t == null || t.isInstance(v)) {
            return v;
        }
        String s = v.toString();
        if (t == String.class) {
            return s;
        } else if (t == Integer.class) {
            return new BigDecimal(s).intValueExact();
        } else if (t == BigDecimal.class) {
            return new BigDecimal(s);
        } else if (t == Number.class) {
            return new Number(new BigDecimal(s));
        } else if (t == Timestamp.class) {
            return new Timestamp(v instanceof java.util.Date ? ((java.util.Date)v).getTime() :
                                 s.length() > 10 ? java.sql.Timestamp.valueOf(s).getTime() :
                                 java.sql.Date.valueOf(s).getTime());
        }
        throw new JboException("Cannot convert " + s + " to " + t.getName());
    }

    /** The value as JDBC takes it. */
    static Object jdbc(Object v) {
        return v instanceof Number ? ((Number)v).bigDecimalValue() : v;
    }

    static int sqlType(Class<?> t) {
        return t == String.class ? Types.VARCHAR : t == Integer.class ? Types.INTEGER :
               t == Timestamp.class ? Types.TIMESTAMP : Types.NUMERIC;
    }
}
