/*
 * Shows a static error screen through view binding; the version label is the only value set at
 * runtime.
 */
package com.sysavik.lib_showme.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.sysavik.lib_showme.databinding.ActivityFolderErrorBinding;

/**
 * Error page with the app logo, the layout's tip text and the installed version.
 */
@Route(path = "/folder_error/activity")
public class FolderErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityFolderErrorBinding binding = ActivityFolderErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shows the version name, the user-facing string, rather than the numeric version code.
        binding.tvVersion.setText(AppUtils.getAppVersionName());
    }
}
