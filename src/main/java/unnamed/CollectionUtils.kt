/*
 * Inherits the standard library's collection extension facade into a class that cannot be
 * instantiated.
 */
package unnamed

import kotlin.collections.CollectionsKt___CollectionsKt

class CollectionUtils private constructor() : CollectionsKt___CollectionsKt()
