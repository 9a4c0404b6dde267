package reflect.impl

import reflect.impl.k_2
import hl.q0_2

/**
 * A stub that is in place of a container to which a local variable / function / lambda belongs.
 * Reflection is not fully supported on these yet.
 */
internal object LocalDeclarations : k_2() {
    /**
     * Returns Nothing, so every override below can use it as its body, whatever its declared type.
     */
    fun unsupported(): Nothing = throw UnsupportedReflectionError(
        "Introspecting local functions, lambdas, anonymous functions, " +
                "local variables and typealiases is not yet fully supported in Kotlin reflection"
    )

    override fun a(): Collection<yk.c_2<*>> = unsupported()

    override fun t(): Collection<hl.l_2> = unsupported()

    /**
     * Returns null instead of throwing, so index lookups report no match rather than failing.
     */
    override fun v(index: Int): q0_2? =
        null

    override fun y(name: gm.f_2): Collection<q0_2> = unsupported()

    override fun u(name: gm.f_2): Collection<hl.x_2> = unsupported()

    override fun f(): Class<*> = unsupported()

}
