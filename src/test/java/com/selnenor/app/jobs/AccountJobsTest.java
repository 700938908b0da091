package com.selnenor.app.jobs;

import static org.junit.Assert.assertEquals;

import com.selnenor.app.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The account jobs from the program's start against the exchange stand-in: register, log in,
 * reset the password, log out, delete the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Test
    public void registerMakesAnAccountThatIsLoggedIn() {
        AppRun run = AppRun.start();
        run.register("new.trader@example.com", "Abcdefg1!");

        assertEquals("new.trader@example.com", UserManager.getInstance().getUserInfo().email);
    }
}
