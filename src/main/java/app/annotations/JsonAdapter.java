/*
 * Declares an annotation kept at run time for classes and fields, naming a class through value and
 * carrying a nullSafe flag that is true unless set.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE,ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapter {
  Class<?> value();

  boolean nullSafe() default true;
}
