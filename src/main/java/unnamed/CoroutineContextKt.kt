/*
 * Lets a single coroutine context element handle key lookup and key removal on its own. Plain keys
 * match only by identity. AbstractKey keys match when the element's key is a subkey and tryCast
 * succeeds.
 */
package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@ExperimentalStdlibApi
@SinceKotlin("1.3")
fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (key is AbstractKey<*, *>)
        /**
         * Removal needs both the subkey match and a non-null cast, so a related key whose cast
         * fails leaves the element in place.
         */
        if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
    else
        if (this.key === key) EmptyCoroutineContext else this

@ExperimentalStdlibApi
@SinceKotlin("1.3")
@Suppress("UNCHECKED_CAST")
operator fun <E : CoroutineContext.Element> CoroutineContext.Element.get(key: CoroutineContext.Key<E>): E? =
    if (key is AbstractKey<*, *>)
        (if (key.isSubKey(this.key)) key.tryCast(this) else null) as E?
    else
        if (this.key === key) this as E else null
