/*
 * Declares a receiver-taking property that can be read with get, invoked as a function, or asked
 * for its delegate.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KProperty

interface PropertyAccessor<in T, out V> : KProperty<V>, Function1<T, V> {
    interface PropertyGetter<in T, out V> : KProperty.Getter<V>, Function1<T, V>

    fun get(receiver: T): V

    @SinceKotlin("1.1")
    fun getDelegate(receiver: T): Any?

    override val getter: PropertyGetter<T, V>
}
