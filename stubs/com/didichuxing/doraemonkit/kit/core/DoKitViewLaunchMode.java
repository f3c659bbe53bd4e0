// Stand-in for the DoKit debug-tool library: how a floating tool view is started.
package com.didichuxing.doraemonkit.kit.core;

public enum DoKitViewLaunchMode { SINGLE_INSTANCE }
