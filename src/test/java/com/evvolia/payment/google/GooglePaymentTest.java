/*
 * Runs the GooglePayment activity under Robolectric with an intent naming one item and a list of
 * item ids. Without a resolvable billing service, setup shows the purchase-error alert and
 * finishes with RESULT_CANCELED. With one, the test hands UnpaidBillingService to the binding, so
 * setup succeeds and the inventory query really runs on a background thread. The test polls until
 * the listener it installed has a result. It then checks that an error finish saves the pending
 * order to pay_google.db, and that destroying the activity unregisters the receiver and unbinds
 * the service.
 */
package com.evvolia.payment.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import com.android.vending.billing.UnpaidBillingService;
import com.evvolia.payment.util.Util;
import com.evvolia.util.google.util.IabResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GooglePaymentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent purchasesUpdated = new Intent("com.android.vending.billing.PURCHASES_UPDATED");

    private ActivityController<GooglePayment> payment() {
        Intent intent = new Intent(app, GooglePayment.class).putExtra("id", "gem_pack").putExtra("gameid", "1221")
                .putExtra("freedownmode", true).putExtra("itempirce", true)
                .putStringArrayListExtra("itemIds", new ArrayList<>(List.of("gem_pack", "gold_pack")));
        return Robolectric.buildActivity(GooglePayment.class, intent);
    }

    @Test
    public void withoutBillingServiceItComplainsAndCancels() {
        GooglePayment activity = payment().setup().get();
        assertEquals(activity.getString(R.string.hcp_str_purchase_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void withBillingServiceItQueriesInventoryAndRecordsAnError() throws Exception {
        // The action and package must match the intent IabHelper.startSetup builds, or
        // queryIntentServices finds nothing and the error path runs.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "BillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        // Binding this intent passes the UnpaidBillingService binder to onServiceConnected. It
        // lives in this process, so asInterface accepts it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "BillingService"), new UnpaidBillingService());

        ActivityController<GooglePayment> controller = payment();
        GooglePayment activity = controller.get();
        IabResult[] inventoryResult = new IabResult[1];
        // Installed before setup, so the query that setup starts reports to this lambda.
        activity.mGotInventoryListener = (result, inventory) -> inventoryResult[0] = result;
        controller.setup();
        // A progress dialog stays up while the inventory is being fetched.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Setup registers exactly one receiver for the purchases-updated broadcast.
        assertEquals(1, shadowOf(app).getReceiversForIntent(purchasesUpdated).size());
        // Polls up to 500 times 10 ms, about 5 seconds. The sleep lets the background thread
        // finish, and idle runs the result it posted to the paused main looper.
        for (int i = 0; i < 500 && inventoryResult[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Succeeds because UnpaidBillingService answers 0 to every call and lists no purchases.
        assertTrue(inventoryResult[0].isSuccess());

        activity.finishWithError();
        String saved = new String(Util.loadFile(app, "pay_google.db"));
        // The saved text is passed as the assertion message, so a failure shows what was written.
        assertTrue(saved, saved.contains("\"state\":1") && saved.contains("\"productId\":\"gem_pack\""));
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(purchasesUpdated).isEmpty());
        // One unbound connection shows that destroy disposed of the helper.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }
}
