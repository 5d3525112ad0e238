/*
 * Stand-in for Ornithe's conditional-mixin annotation: a mixin class or handler applies only when
 * the game version meets every one of its version conditions.
 */
package net.ornithemc.conditionalmixin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Conditional {
    Version[] minecraftVersion();
}
