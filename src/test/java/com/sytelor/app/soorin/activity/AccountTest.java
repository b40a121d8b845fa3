/*
 * Robolectric tests of the account screens against the local site server, which startSite starts
 * before each test. They cover SMS and email login, registering, password reset, the profile,
 * downloads, orders and addresses. open builds screens, type fills fields, and waitFor runs the
 * main looper until a reply or a toast arrives. Results are checked on screen and in the server's
 * data through user. Started intents are read from the shadow and built by hand to follow each
 * flow.
 */
package com.sytelor.app.soorin.activity;

import static com.sytelor.app.soorin.SiteTestSupport.startSite;
import static com.sytelor.app.soorin.SiteTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sytelor.app.soorin.utils.AppPreferences;

import ir.hadana.sr.android.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import site.AccountActions;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The preferences wrapper of the test application, used to set the login state and SMS panel
     * type and to read the results back.
     */
    AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void site() throws Exception {
        startSite();
    }

    /**
     * setup drives the activity through create, start and resume, so its views exist and take
     * clicks when it returns.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passes once the newest toast contains the text; String.valueOf turns "no toast yet" into
     * "null" instead of throwing.
     */
    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    /**
     * Binds a fresh holder for the position instead of reading an on-screen row, so it works when
     * the list was never laid out. It always uses view type 0.
     */
    static String row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Reads the users array from the SiteServer that startSite returns. The loop has no end test,
     * so an unknown id fails with getJSONObject's exception once i passes the last user.
     */
    static JSONObject user(String id) throws Exception {
        JSONArray users = startSite().data.getJSONArray("users");
        for (int i = 0; ; i++) {
            if (users.getJSONObject(i).getString("id").equals(id)) return users.getJSONObject(i);
        }
    }

    /**
     * Sets the SMS panel type before the screen is built, so LoginActivity is created with the
     * "sms" or "email" setting.
     */
    LoginActivity login(String type) {
        prefs.setSmsPanel(type);
        return open(LoginActivity.class, null);
    }

    @Test
    public void settingsGiveLoginTypeAndRulesPage() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.retry_btn).performClick();
        // The rules page id arrives with the site's settings after the retry, so waiting on it
        // means those settings are stored before the login screen opens.
        waitFor(() -> prefs.getRulesId().equals("301"));
        main.findViewById(R.id.toolbar_profile_iv).performClick();
        // The shadow only records started intents, so the login screen is built by hand from the
        // intent that the profile icon started.
        LoginActivity login = open(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_with_sms).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_email_number).getVisibility());

        login.rulesTextView.performClick();
        ActivitySimplePage page = open(ActivitySimplePage.class, shadowOf(login).getNextStartedActivity());
        waitFor(() -> text(page, R.id.textView).contains("Orders are sent within three days."));
        assertEquals(login.getString(R.string.rules), text(page, R.id.toolbar_title));
    }

    @Test
    public void smsLoginVerifiesTheCodeAndLogsIn() throws Exception {
        LoginActivity login = login("sms");
        type(login, R.id.mobile_number_et, "123");
        login.loginSmsCard.performClick();
        // A three-digit number is expected to be refused with a toast mentioning 11 digits.
        waitForToast("11 digits");
        type(login, R.id.mobile_number_et, "09351234567");
        login.loginSmsCard.performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        VerifySms verify = open(VerifySms.class, shadowOf(login).getNextStartedActivity());
        assertEquals("09351234567", text(verify, R.id.phone_et));

        type(verify, R.id.code_et, "1");
        verify.findViewById(R.id.verify_card).performClick();
        waitForToast("The code is wrong");

        // Drives the response listener directly with a body that is not JSON. Retry is then
        // expected to use the code given to that listener, "22", and to write it back into the
        // code field.
        new VerifySmsResponseListener(verify, "09351234567", "22").onResponse("<html>");
        verify.findViewById(R.id.retry_btn).performClick();
        assertEquals("22", text(verify, R.id.code_et));

        // The code the server last issued for this number goes through the error listener, so the
        // retry after a network error is expected to send the right code and log in.
        String code = AccountActions.lastSmsCode("09351234567");
        new VerifySmsErrorListener(verify, "09351234567", code).onErrorResponse(new VolleyError());
        verify.findViewById(R.id.retry_btn).performClick();
        waitFor(prefs::isLoggedIn);
        assertEquals("09351234567", prefs.getUserNumber());
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emailLoginChecksThePasswordThenLogsIn() throws Exception {
        LoginActivity login = login("email");
        type(login, R.id.email_phone_et, "sara");
        type(login, R.id.email_pass_et, "12345");
        login.emailLoginCard.performClick();
        // The short_pw toast is read without waiting, so a five-character password must be refused
        // before any request.
        assertEquals(login.getString(R.string.short_pw), ShadowToast.getTextOfLatestToast());
        type(login, R.id.email_pass_et, "secret99");
        login.emailLoginCard.performClick();
        waitForToast("Wrong user name or password");
        type(login, R.id.email_pass_et, "secret12");
        login.emailLoginCard.performClick();
        waitFor(prefs::isLoggedIn);
        assertEquals("7", prefs.getUid());
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerFormClosesOnBackAndRegisters() throws Exception {
        LoginActivity login = login("email");
        View container = login.findViewById(R.id.fragmant_container);
        login.findViewById(R.id.go_register_ll).performClick();
        waitFor(() -> container.findViewById(R.id.reg_username_et) != null);
        // Back is expected to hide the register form's container rather than leave the screen.
        login.onBackPressed();
        assertEquals(View.GONE, container.getVisibility());

        login.findViewById(R.id.go_register_ll).performClick();
        waitFor(() -> container.findViewById(R.id.reg_username_et) != null);
        type(login, R.id.reg_username_et, "nima");
        type(login, R.id.reg_email_et, "nima@example");
        login.findViewById(R.id.register_card).performClick();
        // The toast is read at once, so an email with no domain suffix must be refused by the
        // local check.
        assertEquals(login.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type(login, R.id.reg_email_et, "nima@example.com");
        type(login, R.id.reg_pass_et, "nima1234");
        login.findViewById(R.id.register_card).performClick();
        waitFor(prefs::isLoggedIn);
        assertEquals("nima@example.com", user(prefs.getUid()).getString("email"));
    }

    @Test
    public void passwordResetShowsWhereTheLinkWent() throws Exception {
        LoginActivity login = login("email");
        type(login, R.id.email_phone_et, "nobody");
        login.findViewById(R.id.lost_pass_ll).performClick();
        waitForToast("No user");
        type(login, R.id.email_phone_et, "sara@example.com");
        login.findViewById(R.id.lost_pass_ll).performClick();
        waitForToast("sent to sara@example.com");
    }

    @Test
    public void profileLoadsSavesAndOpensItsScreens() throws Exception {
        // A local login with uid "7" and the shop flag on set up the profile without going through
        // a login flow.
        prefs.login("7");
        prefs.setWoocommerceEnabled(true);
        ProfileActivity profile = open(ProfileActivity.class, null);
        waitFor(() -> text(profile, R.id.name_et).equals("Sara"));
        assertEquals("sara@example.com", text(profile, R.id.email_et));
        type(profile, R.id.email_et, "sara");
        profile.submitCard.performClick();
        assertEquals(profile.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        type(profile, R.id.email_et, "sara@example.com");
        type(profile, R.id.display_name_et, "Sara K.");
        profile.submitCard.performClick();
        waitForToast(profile.getString(R.string.your_data_saved_successfully));
        assertEquals("Sara K.", user("7").getString("display_name"));
        // Puts the display name back in the server's data after the check.
        user("7").put("display_name", "Sara");

        profile.findViewById(R.id.toolbar_profile_iv).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.downloadsCard.performClick();
        assertEquals(ActivityDownloads.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.lastOrdersCard.performClick();
        assertEquals(ActivityLastOrders.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.addressesCard.performClick();
        // Item 1 of the addresses dialog is expected to open the address screen with type
        // "shipping".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("shipping", shadowOf(profile).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void downloadsAndOrdersListTheUsersOwn() throws Exception {
        prefs.login("7");
        ActivityDownloads downloads = open(ActivityDownloads.class, null);
        waitFor(() -> downloads.downloadsRecycler.getAdapter() != null);
        assertEquals(1, downloads.downloadsRecycler.getAdapter().getItemCount());
        assertEquals("Size guide", row(downloads.downloadsRecycler, 0, R.id.download_name_tv));
        assertEquals("http://127.0.0.1:8765/files/size-guide.pdf", row(downloads.downloadsRecycler, 0, R.id.download_link_tv));

        ActivityLastOrders orders = open(ActivityLastOrders.class, null);
        waitFor(() -> orders.ordersRecycler.getAdapter() != null);
        // Two orders are expected: the first still pending, the second listing its one item in the
        // "title × count" form that OrdersAdapter builds.
        assertEquals(2, orders.ordersRecycler.getAdapter().getItemCount());
        assertEquals("pending", row(orders.ordersRecycler, 0, R.id.order_status_tv));
        assertEquals("Blue shirt × 1", row(orders.ordersRecycler, 1, R.id.order_items_tv));
    }

    @Test
    public void addressesLoadSaveAndCopyBillingToShipping() throws Exception {
        prefs.login("7");
        ActivityAddresses billing = open(ActivityAddresses.class, new Intent().putExtra("type", "billing"));
        waitFor(() -> text(billing, R.id.billing_email_et).equals("sara@example.com"));
        // The billing screen hides the copy-from-billing control, while the shipping screen hides
        // the billing-only fields instead.
        assertEquals(View.GONE, billing.findViewById(R.id.request_billing).getVisibility());
        type(billing, R.id.city_et, "Shiraz");
        billing.findViewById(R.id.submit_card).performClick();
        waitForToast(billing.getString(R.string.your_data_saved_successfully));
        assertEquals("Shiraz", user("7").getJSONObject("billing").getString("city"));

        ActivityAddresses shipping = open(ActivityAddresses.class, new Intent().putExtra("type", "shipping"));
        waitFor(() -> text(shipping, R.id.first_name_et).equals("Sara"));
        assertEquals(View.GONE, shipping.findViewById(R.id.billing_extras_LL).getVisibility());
        // Clears the earlier save toast, so the next wait needs a fresh one from the copy action.
        ShadowToast.reset();
        // Copying is expected to fill the shipping form from billing and save it on the server in
        // one step.
        shipping.findViewById(R.id.request_billing).performClick();
        waitForToast(billing.getString(R.string.your_data_saved_successfully));
        assertEquals("Shiraz", text(shipping, R.id.city_et));
        assertEquals("Shiraz", user("7").getJSONObject("shipping").getString("city"));
    }
}
