/*
 * Overrides the base factory's entry points so that references from compiled code get their
 * reflection objects here. Each property method passes the reference's container, name, signature
 * and bound receiver to a constructor. b and c build objects from a Java class. h and i render a
 * lambda as text, and j builds a type from a classifier, its arguments and a nullability flag.
 */
package reflect.impl

import reflect.impl.g0_2
import reflect.impl.g_2
import reflect.impl.k_2
import reflect.impl.l0_2
import reflect.impl.l_2
import reflect.impl.m_2
import reflect.impl.n_2
import reflect.impl.p_2
import reflect.impl.r_2
import reflect.impl.s_2

open class ReflectionFactoryImpl : kotlin.jvm.internal.n0_2() {
    companion object {
        @JvmStatic
        fun getContainer(reference: kotlin.jvm.internal.f_2): k_2 {
            // Any owner that is not a k_2 falls back to LocalDeclarations. Its lookups throw
            // UnsupportedReflectionError, except v, which returns null.
            val owner = reference.owner
            return if (owner is k_2) owner else LocalDeclarations
        }
    }

    override fun a(property: kotlin.jvm.internal.o_2): yk.g_2 {
        // d through g follow the same pattern as this method, and only the constructed class
        // differs.
        return l_2(getContainer(property), property.name, property.signature, property.boundReceiver)
    }

    override fun b(c: Class<*>): yk.d_2 {
        return g_2.a(c)
    }

    override fun c(jClass: Class<*>, name: String): yk.f_2 {
        return p_2(jClass, name)
    }

    override fun d(property: kotlin.jvm.internal.w_2): yk.i_2 {
        return m_2(getContainer(property), property.name, property.signature, property.boundReceiver)
    }

    override fun e(property: kotlin.jvm.internal.y_2): yk.j_2 {
        return n_2(getContainer(property), property.name, property.signature, property.boundReceiver)
    }


    override fun f(property: kotlin.jvm.internal.c0_2): yk.m_2 {
        return r_2(getContainer(property), property.name, property.signature, property.boundReceiver)
    }

    override fun g(property: kotlin.jvm.internal.e0_2): yk.n_2 {
        return s_2(getContainer(property), property.name, property.signature, property.boundReceiver)
    }

    override fun h(lambda: kotlin.jvm.internal.n_2): String {
        // Custom text is produced only when both lookups return non-null. In every other case the
        // base class renders the lambda.
        val function: yk.g_2? = al.d_2.a(lambda)
        if (function != null) {
            val offer: l_2? = l0_2.b(function)
            if (offer != null) {
                return g0_2.b_5.e(offer.u())
            }
        }
        return super.h(lambda)
    }

    override fun i(lambda: kotlin.jvm.internal.u_2): String {
        // This delegates to h, so both lambda reference kinds are rendered the same way.
        return h(lambda)
    }

    override fun j(
        classifier: yk.e_2,
        arguments: List<yk.q>,
        nullable: Boolean
    ): yk.o_2 {
        // The fourth argument is always an empty list, whatever the inputs are.
        return zk.e_2.b(classifier, arguments, nullable, emptyList())
    }
}
