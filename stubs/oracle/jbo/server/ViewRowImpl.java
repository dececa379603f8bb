// Stand-in for Oracle ADF Business Components (oracle.jbo.server): a row of a view object; an
// entity-based attribute lives in the row's entity, a transient one in the row itself.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.JboException;

public class ViewRowImpl extends RowImpl {
    ViewObjectImpl vo;
    EntityImpl entity;
    final Map<String, Object> values = new HashMap<String, Object>();

    AttributeDefImpl attrDef(String name) {
        AttributeDefImpl a = vo.def.attrs.get(name);
        if (a == null) {
            throw new JboException("No attribute " + name + " in " + vo.name);
        }
        return a;
    }

    Object getAttr(String name) {
        AttributeDefImpl a = attrDef(name);
        if (a.accessorDef != null) {
            return vo.am.accessor(a.accessorDef);
        }
        return a.entityAttr != null ? entity.getAttr(a.entityAttr) : values.get(name);
    }

    void setAttr(String name, Object value) {
        AttributeDefImpl a = attrDef(name);
        if (a.entityAttr != null) {
            entity.setAttribute(a.entityAttr, value);
        } else {
            values.put(name, value);
        }
    }

    public EntityImpl getEntity(int index) {
        return entity;
    }

    public ApplicationModuleImpl getApplicationModule() {
        return vo.am;
    }

    public void remove() {
        if (entity != null) {
            entity.remove();
        } else {
            vo.rows().remove(this);
        }
    }
}
