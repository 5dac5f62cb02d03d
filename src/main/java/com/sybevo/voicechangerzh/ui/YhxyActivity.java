package com.sybevo.voicechangerzh.ui;

import androidx.lifecycle.ViewModel;

import com.sybevo.voicechangerzh.BaseBindActivity;
import com.sybevo.voicechangerzh.R;
import com.sybevo.voicechangerzh.databinding.ActivityYhxyBinding;

/**
 * The user agreement, opened from the settings and from the first-launch dialog.
 */
public class YhxyActivity extends BaseBindActivity<ActivityYhxyBinding, ViewModel> {

    @Override
    protected void initData() {
        setHead(getString(R.string.user_agreement));
        binding.tv.setText(R.string.user_agreement_text);
    }
}
