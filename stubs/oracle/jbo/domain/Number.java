// Stand-in for Oracle ADF Business Components (oracle.jbo.domain): a decimal number value.
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number {
    private final BigDecimal value;

    public Number(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal bigDecimalValue() {
        return value;
    }

    public String toString() {
        return value.toPlainString();
    }
}
