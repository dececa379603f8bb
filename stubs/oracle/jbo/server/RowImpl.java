// Stand-in for Oracle ADF Business Components (oracle.jbo.server): what entity and view rows share.
// getAttribute/setAttribute go through the subclass's own public get<Name>/set<Name> where it
// declares one; the ...Internal methods find the name through the class's own AttributesEnum.
package oracle.jbo.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.JboException;
import oracle.jbo.Row;

public abstract class RowImpl implements Row {
    abstract Object getAttr(String name);

    abstract void setAttr(String name, Object value);

    abstract AttributeDefImpl attrDef(String name);

    public Object getAttribute(String name) {
        Method m = method("get" + name, 0);
        return m == null ? getAttr(name) : invoke(m);
    }

    public void setAttribute(String name, Object value) {
        Method m = method("set" + name, 1);
        if (m == null) {
            setAttr(name, AttributeDefImpl.convert(value, attrDef(name).type));
        } else {
            invoke(m, AttributeDefImpl.convert(value, m.getParameterTypes()[0]));
        }
    }

    protected Object getAttributeInternal(int index) {
        return getAttr(enumName(index));
    }

    /**
     * Stores the value straight through setAttr, with none of the attribute validation that ADF's
     * setAttributeInternal runs.
     */
    protected void setAttributeInternal(int index, Object value) {
        setAttr(enumName(index), value);
    }

    /** The name at that index of the class's own AttributesEnum. */
    private String enumName(int index) {
        for (Class<?> k : getClass().getDeclaredClasses()) {
            if (k.isEnum() && k.getSimpleName().equals("AttributesEnum")) {
                return ((Enum<?>)k.getEnumConstants()[index]).name();
            }
        }
        throw new JboException(getClass().getName() + " has no AttributesEnum");
    }

    private Method method(String name, int params) {
        for (Method m : getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == params &&
                !m.getDeclaringClass().getName().startsWith("oracle.jbo.")) {
                return m;
            }
        }
        return null;
    }

    private Object invoke(Method m, Object... args) {
        try {
            return m.invoke(this, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw new JboException(e.getCause().toString());
        } catch (IllegalAccessException e) {
            throw new JboException(e.toString());
        }
    }
}
