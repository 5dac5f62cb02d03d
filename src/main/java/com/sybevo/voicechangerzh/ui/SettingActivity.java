/*
 * Settings screen with no view-model logic: it sets the title and opens YhxyActivity from
 * tv_user_agreement and YstkActivity from tv_privacy_policy.
 */
package com.sybevo.voicechangerzh.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.sybevo.voicechangerzh.BaseBindActivity;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseBindActivity<ActivitySettingBinding,ViewModel>{

    @Override
    protected void initData() {
        setHead(getString(R.string.setting));
        findViewById(R.id.tv_user_agreement).setOnClickListener(view -> {
            Intent intent = new Intent(this,YhxyActivity.class);
            startActivity(intent);
        });
        findViewById(R.id.tv_privacy_policy).setOnClickListener(view -> {
            Intent intent = new Intent(this,YstkActivity.class);
            startActivity(intent);
        });
    }
}
