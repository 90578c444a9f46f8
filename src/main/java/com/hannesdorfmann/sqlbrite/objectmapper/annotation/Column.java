package com.hannesdorfmann.sqlbrite.objectmapper.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation maps a cursor column to an object
 */

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({
    // With SOURCE retention this annotation is gone after compilation. Only an annotation
    // processor can read it, not reflection at runtime.
    ElementType.FIELD, ElementType.METHOD
}) public @interface Column {
  /**
   * The column alias
   */
  String value();

  /**
   * If set to true the ObjectMapper will throw a {@link RuntimeException} if the column could not
   * be found.
   * If set to false no {@link RuntimeException} will be thrown if the column was not found but
   * debug logs will be made. The default value is true.
   */
  boolean throwOnColumnIndexNotFound() default true;
}
