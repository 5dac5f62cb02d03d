package com.sybevo.voicechangerzh.ui;

import androidx.lifecycle.ViewModel;

import com.sybevo.voicechangerzh.BaseBindActivity;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.databinding.ActivityYsitkBinding;

/**
 * The privacy policy, opened from the settings and from the first-launch dialog.
 */
public class YstkActivity extends BaseBindActivity<ActivityYsitkBinding, ViewModel> {

    @Override
    protected void initData() {
        setHead(getString(R.string.privacy_policy));
        binding.tv.setText(R.string.privacy_policy_text);
    }
}
