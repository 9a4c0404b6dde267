/*
 * Keeps one module object per class loader and holds it through a weak reference. When the
 * reference has been cleared, it builds a new module and stores it again. The cache is shared
 * across threads.
 */
package reflect.impl

import reflect.impl.m0_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object ModuleCache {
    private val moduleCache: ConcurrentMap<m0_2, WeakReference<ml.k_2>> = ConcurrentHashMap()
    @JvmStatic
    fun getOrCreateModule(klass: Class<*>): ml.k_2 {
        val loader: ClassLoader = nl.b_2.e(klass)
        val cacheWeakKey: m0_2 = m0_2(loader)
        val existingRef: WeakReference<ml.k_2>? = this.moduleCache[cacheWeakKey]
        if (existingRef != null) {
            val existing: ml.k_2? = existingRef.get()
            if (existing != null) {
                return existing
            }
            // The two-argument remove deletes the entry only if it still holds this cleared
            // reference, so it leaves a newer entry from another thread in place.
            this.moduleCache.remove(cacheWeakKey, existingRef)
        }

        // The module is built without a lock, so two threads may each build one. putIfAbsent below
        // decides which one is kept and returned.
        val module: ml.k_2 = ml.k_2.c.a(loader)

        try {
            var prevRef: WeakReference<ml.k_2>? = this.moduleCache.putIfAbsent(
                cacheWeakKey, WeakReference<ml.k_2>(
                    module
                )
            )
            // The loop ends when our reference is stored or when a live module from another thread
            // is found. A cleared reference is removed and the insert is tried again.
            while (true) {
                if (prevRef == null) {
                    return module
                }
                val prevModule: ml.k_2? = prevRef.get()
                if (prevModule != null) {
                    return prevModule
                }
                this.moduleCache.remove(cacheWeakKey, prevRef)
                val nextRef: WeakReference<ml.k_2> = WeakReference(module)
                prevRef = this.moduleCache.putIfAbsent(cacheWeakKey, nextRef)
            }
        } finally {
            // This finally block runs on every exit, including each return from inside the loop.
            cacheWeakKey.a(null)
        }
    }
}
