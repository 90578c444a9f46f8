package com.hannesdorfmann.sqlbrite.objectmapper.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation instructs that a class should be used for cursor -> object mapping.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE) public @interface ObjectMappable {
}
