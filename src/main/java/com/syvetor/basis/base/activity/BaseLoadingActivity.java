package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's pages that set their own content and show loading states in it.
 */
public class BaseLoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the route's extras to the page's @Autowired fields through its generated syringe
        ARouter.getInstance().inject(this);
    }
}
