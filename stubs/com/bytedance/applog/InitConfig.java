// Stand-in for the AppLog analytics SDK: its init settings (the app only keys a map by them).
package com.bytedance.applog;

public class InitConfig {
}
