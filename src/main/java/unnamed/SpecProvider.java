/*
 * Gives access to one Spec whose type argument callers need not know.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface SpecProvider {
    Spec<?> getSpec();
}
