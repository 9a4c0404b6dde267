/*
 * Turns descriptors into reflection objects bound to one container. k wraps its descriptor in
 * bl.l_2. j picks one of six classes by whether O() is true and by how many of L() and P() are
 * non-null.
 */
package reflect.impl

import reflect.impl.f_2
import reflect.impl.k_2
import hl.q0_2
import hl.x_2

open class PropertyAccessorFactory(
    private val container: k_2
) : kl.l_2<f_2<*>, Unit>() {

    override fun k(descriptor: x_2, data: Unit): f_2<*> {
        return bl.l_2(container, descriptor)
    }

    override fun j(descriptor: q0_2, data: Unit): f_2<*> {
        // This count is 0, 1 or 2. For example, if L() is non-null and P() is null, the count is
        // 1, so j returns bl.n_2 when O() is true and bl.s_2 otherwise.
        val accessorCount = (if (descriptor.L() != null) 1 else 0) + (if (descriptor.P() != null) 1 else 0)
        if (descriptor.O()) {
            when (accessorCount) {
                0 -> return bl.m_2(container, descriptor)
                1 -> return bl.n_2(container, descriptor)
                2 -> return bl.o_2(container, descriptor)
            }
        } else {
            when (accessorCount) {
                0 -> return bl.r_2(container, descriptor)
                1 -> return bl.s_2(container, descriptor)
                2 -> return bl.t_2(container, descriptor)
            }
        }
        throw UnsupportedReflectionError("Unsupported property: $descriptor")
    }
}
