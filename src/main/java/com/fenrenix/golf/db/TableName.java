/*
 * Runtime-retained annotation for types with one required string element, value, readable through
 * reflection at run time.
 */
package com.fenrenix.golf.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE) @Retention(RetentionPolicy.RUNTIME)
public @interface TableName {
	String value();
}
