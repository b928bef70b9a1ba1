/*
 * Runtime-retained annotation for types whose single element, Columns, holds strings and is empty
 * when not given.
 */
package com.fenrenix.golf.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE) @Retention(RetentionPolicy.RUNTIME)
public @interface Table {
	String[] Columns() default {};
}
