/*
 * Stand-in for Forge/FML 1.7.10's @SideOnly: marks code that exists on one side only.
 */
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
