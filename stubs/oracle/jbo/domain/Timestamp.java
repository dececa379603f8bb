// Stand-in for Oracle ADF Business Components (oracle.jbo.domain): a date and time value.
package oracle.jbo.domain;

import java.sql.Date;
import java.sql.SQLException;

public class Timestamp extends java.sql.Timestamp {
    public Timestamp(long time) {
        super(time);
    }

    public Date dateValue() throws SQLException {
        return new Date(getTime());
    }
}
