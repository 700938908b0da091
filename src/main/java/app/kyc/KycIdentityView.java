/*
 * Declares what a KYC identity screen exposes to the code that drives it: the first and last name
 * inputs, the country icon and label, the ID card layout and card type item bindings, the ID
 * number input, the submit button, a dialog flag and a success dialog close hook.
 */
package app.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.app.databinding.KycIdCardTypeItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KycIdentityView {
    @NotNull
    EditText getInputFirstName();

    @NotNull
    EditText getInputLastName();

    @NotNull
    ImageView getIvCountry();

    @NotNull
    TextView getTvCountry();

    @NotNull
    View getLayoutInputCard();

    /**
     * May return null, so check it before reading the selected card type.
     */
    @Nullable
    KycIdCardTypeItemBinding getSelectedCardBinding();

    /**
     * Nullable as well, so check for null before iterating.
     */
    @Nullable
    List<KycIdCardTypeItemBinding> getCardBindingList();

    @NotNull
    EditText getInputIDNumber();

    @NotNull
    Button getBtnSubmit();

    boolean isPopDialog();

    void onCloseSuccessDialog();

}
