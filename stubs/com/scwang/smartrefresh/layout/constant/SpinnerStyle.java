// Stand-in for SmartRefreshLayout: how a header moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle { Translate }
