/*
 * Runtime-retained marker annotation with no elements, allowed only on fields, so reflection can
 * find the fields it marks.
 */
package com.fenrenix.golf.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD) @Retention(RetentionPolicy.RUNTIME)
public @interface Column {
}
