/*
 * Checks the purchase record store under Robolectric. queryOrder returns the lowest pending id,
 * confirming an order moves on to the next one, and a new record is numbered above the highest id
 * used so far. Records of the Google kind survive a new instance, while the SK kind sees none of
 * them.
 */
package com.evvolia.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentDatabaseTest {
    @Test
    public void ordersAreNumberedAboveHighestAndSurviveReopening() {
        Context context = RuntimeEnvironment.getApplication();
        PaymentDatabase db = new PaymentDatabase(context, PaymentDatabase.CHARGE_KIND_GOOGLE);
        db.updatePurchase("order-1", "gem", 0);
        db.updatePurchase("order-2", "gold", 1);
        assertEquals(1, db.queryOrder().id);
        db.confirmOrder(1);
        // Added after order 1 was confirmed, this record gets id 3, not 1, and its null order id
        // reads back as an empty string.
        db.updatePurchase(null, "gem", 0);

        PaymentDatabase reopened = new PaymentDatabase(context, PaymentDatabase.CHARGE_KIND_GOOGLE);
        assertEquals(2, reopened.queryOrder().id);
        assertEquals("gold", reopened.queryOrder().productId);
        reopened.confirmOrder(2);
        assertEquals(3, reopened.queryOrder().id);
        assertEquals("", reopened.queryOrder().orderId);
        // A store opened for another charge kind starts empty, so queryOrder gives null.
        assertNull(new PaymentDatabase(context, PaymentDatabase.CHARGE_KIND_SK).queryOrder());
    }
}
