package biometric;

import android.os.Bundle;

import com.selnenor.app.databinding.ActivityBiometricGuideBinding;
import com.selnenor.app.ui.base.BaseActivity;

import app.biometric.BiometricBinder;

/**
 * Guide screen that invites the user to turn on biometric login: confirm runs the usual bind
 * chain and closes the screen when it ends, cancel just closes it.
 */
public class BiometricGuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBiometricGuideBinding binding = ActivityBiometricGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnConfirm.setOnClickListener(v -> BiometricBinder.getInstance().setBiometric(this, this::finish));
    }
}
