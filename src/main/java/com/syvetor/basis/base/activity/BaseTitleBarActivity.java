package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's pages with a title bar; activity-lifecycle hooks recognise these pages by this type.
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {
}
