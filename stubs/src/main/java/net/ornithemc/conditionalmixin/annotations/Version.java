/*
 * Stand-in for Ornithe's conditional-mixin version condition: an operator (<, <=, >, >=, or none
 * for equality) and a game version id, such as "<=1.5.2".
 */
package net.ornithemc.conditionalmixin.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Version {
    String value();
}
