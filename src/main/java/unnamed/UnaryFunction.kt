package unnamed

/**
 * A functional interface for functions of one argument. Because P1 is declared in, an instance
 * that accepts a wider parameter type can be used where a narrower one is expected.
 */
fun interface UnaryFunction<in P1, R> : FunctionBase<R> {
    fun invoke(p1: P1): R
}
