// Stand-in for the NativeKV store library: what to do with a damaged store.
package com.nativekv;

public enum NativeKVRecoverStrategic { OnErrorDiscard, OnErrorRecover }
