/*
 * Cancel handler for the dialogs built by GooglePayment.alert; cancelling takes no further action.
 */
package com.evvolia.payment.google;

import android.content.DialogInterface;

	public class GooglePaymentCancelListener implements DialogInterface.OnCancelListener {
		@Override
		public void onCancel(DialogInterface dialog) {
		}
	}
