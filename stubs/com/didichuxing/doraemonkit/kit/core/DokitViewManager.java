// Stand-in for the DoKit debug-tool library: the floating tool view manager (only its listener type is used).
package com.didichuxing.doraemonkit.kit.core;

public class DokitViewManager {
    /** Listener for tool views being attached. */
    public interface illIIl {
    }
}
