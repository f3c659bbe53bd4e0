package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 内容页等 SDK 页面的基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
