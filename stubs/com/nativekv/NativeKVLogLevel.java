// Stand-in for the NativeKV store library: log levels.
package com.nativekv;

public enum NativeKVLogLevel { LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone }
