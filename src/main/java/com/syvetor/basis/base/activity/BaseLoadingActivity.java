package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's pages that set their own content and show loading states in it.
 */
public class BaseLoadingActivity extends AppCompatActivity {
}
