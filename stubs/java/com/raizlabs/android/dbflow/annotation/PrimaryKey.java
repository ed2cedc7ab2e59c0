/*
 * Stand-in for DBFlow's @PrimaryKey (DBFlow is not served): marks the key column; with
 * autoincrement the database numbers new rows and save() writes the number back to the field.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
