// Replaces lite-orm (com.litesuits.orm), which no registry serves: who gives a primary key its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The code sets the key before saving. */
    BY_MYSELF,
    /** The database numbers the rows; the key is set on the object when it is inserted. */
    AUTO_INCREMENT
}
