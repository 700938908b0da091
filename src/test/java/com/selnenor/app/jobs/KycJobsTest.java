package com.selnenor.app.jobs;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.ixrerex.sdk.views.IxrerexScanView;
import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.ui.kyc.AdvanceKycInfoActivity;
import com.selnenor.app.ui.kyc.BasicKycInfoActivity;
import com.selnenor.app.ui.kyc.KYBInfoActivity;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.kyc.KycSummaryActivity;
import com.selnenor.app.ui.kyc.dialog.LegendPOADialog;
import com.selnenor.app.ui.kyc.dialog.LegendQuestionDialog;
import com.selnenor.app.ui.kyc.basic.BasicKycVerifyActivity;
import com.selnenor.app.ui.kyc.ixrerex.FaceGuideFragment;
import com.selnenor.app.ui.kyc.ixrerex.IdGuideFragment;
import com.selnenor.app.ui.kyc.ixrerex.IxrerexKycFlowActivity;
import com.selnenor.app.ui.kyc.ixrerex.KycFaceScanFragment;
import com.selnenor.app.ui.kyc.ixrerex.KycIDScanFragment;
import com.selnenor.app.ui.kyc.ixrerex.KycInitFragment;
import com.selnenor.app.ui.kyc.ixrerex.ResultProgressingFragment;
import com.selnenor.app.ui.kyc.ixrerex.ResultSuccessFragment;
import com.selnenor.app.ui.trade.fiat.EvneLorAccountActivity;
import com.selnenor.app.ui.trade.fiat.FiatMainActivity;

import app.kyb.FiatKybHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity check (KYC) jobs from the program's start against the exchange stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KycJobsTest {

    @Test
    public void kycPageShowsTheLevelTheExchangeHolds() {
        AppRun run = AppRun.registered("kyc@example.com", "Abcdefg1!");
        openKyc(run);
        run.shown(R.id.btnAdvanceKyc);

        // The level changes on the exchange while the summary is open, so the test leaves it and
        // reopens it by link to make the page read the level again.
        run.exchange.identityVerified("kyc@example.com");
        run.back();
        run.link("app://kyc_page");
        run.awaitText(run.app.getString(R.string.InformationVerified));
    }

    @Test
    public void basicKycTakesTheNameAndDocumentGiven() {
        AppRun run = AppRun.registered("basic@example.com", "Abcdefg1!");
        openKyc(run);
        run.click(R.id.btnBasicKyc);
        run.await(BasicKycInfoActivity.class);
        run.click(R.id.btnVerify);
        run.await(BasicKycVerifyActivity.class);
        pickCountry(run, run.shown(R.id.layoutCountry), "Germany");
        run.type(R.id.inputFirstName, "Erika");
        run.type(R.id.inputLastName, "Mustermann");
        run.type(R.id.inputIDNumber, "L01X00T47");
        run.click(R.id.btnContinue);
        // The notice comes after the submit is answered, so the test waits for a dialog with its
        // bottom button instead of tapping at once.
        run.waitFor("the notice", () -> run.dialog() != null && run.dialog().findViewById(R.id.btn_bottom) != null);
        run.click(run.dialog().findViewById(R.id.btn_bottom));

        run.await(BasicKycInfoActivity.class);
        run.awaitText(run.app.getString(R.string.InformationVerified));
        run.back();
        // The summary masks the name, so the expected text is built with the same
        // StringUtil.desensitization call instead of a fixed string.
        run.awaitText(run.app.getString(R.string.kyc_personal_information) + " :" + StringUtil.desensitization("Erika Mustermann"));
    }

    @Test
    public void documentAndFaceScannedPutTheAccountUnderReviewUntilVerified() {
        AppRun run = AppRun.registered("scan@example.com", "Abcdefg1!");
        // the user lets the app use the camera
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
        openKyc(run);
        run.click(R.id.btnAdvanceKyc);
        run.await(AdvanceKycInfoActivity.class);
        run.click(R.id.btnVerify);
        run.await(IxrerexKycFlowActivity.class);
        // The country field is looked up inside the visible KycInitFragment's own view, not the
        // activity's, because the flow shows its steps as fragments.
        pickCountry(run, shown(run, KycInitFragment.class).findViewById(R.id.layoutCountry), "Germany");
        on(run, KycInitFragment.class, R.id.btnContinue);
        run.pass(2500);
        on(run, IdGuideFragment.class, R.id.btnContinue);
        // The shutter is tapped twice: the face guide is only expected after the second shot.
        on(run, KycIDScanFragment.class, R.id.btnShutter);
        on(run, KycIDScanFragment.class, R.id.btnShutter);
        on(run, FaceGuideFragment.class, R.id.btnContinue);
        // the camera sees the user's face
        IxrerexScanView camera = shown(run, KycFaceScanFragment.class).findViewById(R.id.scanView);
        // The face scan is started on the scan view itself, since no button in the test triggers
        // it.
        camera.takePicture();
        shown(run, ResultProgressingFragment.class);
        // the identity service gives its verdict on the scans once the app has sent them for review
        run.waitFor("the scans under review", () -> "Processing".equals(run.exchange.state().accountByEmail("scan@example.com").settings.get("kycStatus")));
        // Verification is given only after the account reads Processing, so the test covers the
        // move from under review to success.
        run.exchange.identityVerified("scan@example.com");
        shown(run, ResultSuccessFragment.class);
        run.back();
        run.await(AdvanceKycInfoActivity.class);
        run.awaitText(run.app.getString(R.string.InformationVerified));
        // The country picked at the start of the flow shows on the info page afterwards.
        run.awaitText("Germany");
    }

    @Test
    public void verifiedBusinessOpensItsBusinessPage() {
        AppRun run = AppRun.registered("firm@example.com", "Abcdefg1!");
        // The business is verified before the drawer opens, so the drawer loads it as verified
        // from its first load.
        run.exchange.businessVerified("firm@example.com");
        run.click(R.id.head_personal);
        // This waits for isKYBComplete rather than the basic-KYC flag that openKyc uses, and then
        // the verification entry opens KYBInfoActivity instead of the summary.
        run.waitFor("the drawer's KYC state", KycHelper.INSTANCE::isKYBComplete);
        run.click(R.id.pref_verification);
        run.await(KYBInfoActivity.class);
        run.awaitText(run.app.getString(R.string.kyc_enhance_diligence));
        run.click(R.id.layoutDepositEntry);
        run.await(FiatMainActivity.class);
        // the bank partner has the business approved, so its deposit goes on to the partner's account
        run.waitFor("the business's review", FiatKybHelper.INSTANCE::isLegendKYBVerified);
        run.waitFor("the deposit currency", () -> run.text(R.id.tv_currency).equals("EUR"));
        run.type(R.id.input_amount, "1000");
        run.click(R.id.bottomBtn);
        run.await(EvneLorAccountActivity.class);
        // The partner account is named after the user's uid, e.g. a uid of 123 shows as "EUR-123".
        run.awaitText("EUR-" + run.exchange.state().accountByEmail("firm@example.com").uid);
    }

    @Test
    public void proofOfAddressAskedByTheFiatPartnerIsUploadedAndGiven() throws Exception {
        AppRun run = P2PJobsTest.verified("poa@example.com");
        // The partner's request is set before the fiat page opens, so the deposit asks for the
        // address.
        run.exchange.partnerAsksForAddress("poa@example.com");
        run.link("app://fiat_home");
        FiatMainActivity fiat = run.await(FiatMainActivity.class);
        run.waitFor("the deposit currency", () -> run.text(R.id.tv_currency).equals("EUR"));
        run.type(R.id.input_amount, "250");
        run.click(R.id.bottomBtn);
        // the partner misses the address
        run.type(run.shown(R.id.edtAddress), "Unter den Linden 77");
        // the dialog lies over the fiat page on a background of its own, not over its words
        View asked = run.dialog().getWindow().getDecorView();
        // The dialog's whole window is drawn into a bitmap. An alpha of 255 at the bottom-right
        // pixel means that corner is fully opaque.
        Bitmap drawn = Bitmap.createBitmap(asked.getWidth(), asked.getHeight(), Bitmap.Config.ARGB_8888);
        asked.draw(new Canvas(drawn));
        assertEquals(255, Color.alpha(drawn.getPixel(asked.getWidth() - 1, asked.getHeight() - 1)));
        // only the fields asked for show, not the place of birth's or the document's
        assertFalse(run.view(R.id.inputBirthPlace).isShown() || run.view(R.id.inputIdType).isShown());
        run.type(R.id.edtCity, "Berlin");
        run.type(R.id.edtPostCode, "10117");
        // and the date of birth, picked on the calendar
        run.click(R.id.inputBirthDateYear);
        ((DatePicker) run.view(R.id.date_picker)).updateDate(1990, 4, 17);
        // The first tap confirms the date picked on the calendar, and the second confirms the
        // address form. The proof-of-address dialog is only awaited after both.
        run.click(R.id.btn_confirm);
        run.click(R.id.btn_confirm);
        // and a proof of it: the photo of a utility bill, picked from the phone's files
        run.waitFor("the proof asked for", () -> run.dialog() instanceof LegendPOADialog);
        run.click(R.id.inputAddressFileType);
        run.clickText(run.app.getString(R.string.kyc_Utility_bill));
        run.click(R.id.layoutUploadPlaceholder);
        run.click(R.id.layout_upload_photo);
        File bill = new File(run.app.getFilesDir(), "bill.jpg");
        // These exact bytes are written to bill.jpg and later compared byte for byte with what the
        // exchange received.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 'J', 'F', 'I', 'F', 0, 7, (byte) 0xFF, (byte) 0xD9};
        Files.write(bill.toPath(), photo);
        // This answers the last intent the app sent out, the picker opened by the upload tap, with
        // RESULT_OK and the file's Uri, as a file picker would.
        shadowOf(fiat).receiveResult(run.outside.get(run.outside.size() - 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));
        run.awaitText("bill.jpg");
        run.click(R.id.btn_confirm);

        run.waitFor("the partner's questions", () -> run.dialog() instanceof LegendQuestionDialog);
        // The upload has to reach the exchange unchanged: any re-encoding of the photo fails this
        // check.
        assertArrayEquals(photo, run.exchange.addressProofSeen("poa@example.com"));
        // the questions answered, the page tells the app; the deposit now goes on to the partner's account
        WebJobsTest.script(run, run.view(R.id.webview), "legendPoaCompleted");
        run.click(R.id.bottomBtn);
        run.await(EvneLorAccountActivity.class);
        run.awaitText("EUR-" + run.exchange.state().accountByEmail("poa@example.com").uid);
    }

    /** The user opens the drawer and, once it knows the account's KYC state, its verification entry. */
    private static void openKyc(AppRun run) {
        run.click(R.id.head_personal);
        // The verification entry's target depends on the KYC state the drawer loads, so the tap
        // waits until KycHelper reports basic KYC as enabled.
        run.waitFor("the drawer's KYC state", KycHelper.INSTANCE::isEnableBasicKyc);
        run.click(R.id.pref_verification);
        run.await(KycSummaryActivity.class);
    }

    /** Taps the country field (again while the countries load) and picks the country from the list. */
    private static void pickCountry(AppRun run, View field, String country) {
        // The list may still be empty on the first tap, so the field is tapped again on each check
        // that does not find the country. The wait ends once a view with the country's text
        // exists.
        run.waitFor("the countries", () -> {
            if (run.withText(country) == null) {
                field.performClick();
            }
            return run.withText(country) != null;
        });
        run.clickText(country);
    }

    /** The view of a step of the flow, once that step shows. */
    private static View shown(AppRun run, Class<? extends Fragment> step) {
        // The step counts as shown only once its fragment is found and visible, and only then does
        // requireView return its view.
        run.waitFor(step.getSimpleName(), () -> {
            Fragment fragment = run.fragment(step);
            return fragment != null && fragment.isVisible();
        });
        return run.fragment(step).requireView();
    }

    private static void on(AppRun run, Class<? extends Fragment> step, int id) {
        View view = shown(run, step).findViewById(id);
        // A step's button can show before it becomes enabled, so the click waits for it to be both
        // shown and enabled.
        run.waitFor(step.getSimpleName() + "'s button", () -> view.isShown() && view.isEnabled());
        run.click(view);
    }
}
