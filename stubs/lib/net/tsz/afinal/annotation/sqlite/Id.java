// Stand-in for afinal's FinalDb id annotation, written from this app's calls; not the library's code.
package net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field FinalDb keeps as INTEGER PRIMARY KEY AUTOINCREMENT; column defaults to the field name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    String column() default "";
}
