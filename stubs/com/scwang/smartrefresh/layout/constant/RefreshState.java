// Stand-in for SmartRefreshLayout: the states of a refresh.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState { None, PullDownToRefresh, ReleaseToRefresh, Refreshing }
