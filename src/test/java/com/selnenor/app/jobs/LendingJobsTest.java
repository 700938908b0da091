package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnenor.app.R;
import com.selnenor.app.ui.lending.LendingHomeActivity;
import com.selnenor.app.ui.lending.borrow.LendingBorrowSuccessActivity;
import com.selnenor.app.ui.lending.borrow.OpenLendingAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The lending jobs from the program's start against the exchange stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LendingJobsTest {

    private static final String PASSWORD = "Abcdefg1!";

    static void dump(AppRun run, String what) {
        System.out.println("=====" + what + " " + run.current().getClass().getSimpleName() + "\n" + run.screenText());
    }

    static void tree(android.view.View v, String indent) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void borrow() {
        AppRun run = AppRun.registered("borrower@example.com", PASSWORD);
        run.exchange.depositArrives("borrower@example.com", "ETH", "2");
        run.exchange.identityVerified("borrower@example.com");
        run.exchange.movePrice("sETHUSDT", "3000");
        run.link("app://kyc_page");
        run.pass(1000);
        dump(run, "KYC");
        run.back();
        run.link("app://lend.main");
        run.await(LendingHomeActivity.class);
        run.pass(2000);
        dump(run, "HOME");
        run.type(R.id.borrowEt, "1000");
        run.click(R.id.checkbox);
        dump(run, "TYPED");
        run.click(R.id.borrowBtn);
        run.await(OpenLendingAccountActivity.class);
        run.click(R.id.checkbox);
        run.click(R.id.enableBtn);
        run.await(LendingHomeActivity.class);
        run.pass(500);
        dump(run, "OPENED");
        run.click(R.id.borrowBtn);
        run.pass(1000);
        dump(run, "CONFIRM");
        run.click(R.id.btn_confirm);
        run.await(LendingBorrowSuccessActivity.class);
        dump(run, "SUCCESS");
        run.link("app://lend.ongoing");
        run.pass(2000);
        dump(run, "ONGOING");
    }
}
