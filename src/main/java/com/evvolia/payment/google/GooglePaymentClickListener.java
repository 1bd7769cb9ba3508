/*
 * Handles the OK button on GooglePayment.alert dialogs; the dialog closes and nothing else
 * happens.
 */
package com.evvolia.payment.google;

import android.content.DialogInterface;

	public class GooglePaymentClickListener implements
			DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	}
