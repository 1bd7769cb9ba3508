/*
 * A TimerTask whose run method performs no work when scheduled.
 */
package com.evvolia.payment.google;

import java.util.TimerTask;

public class GooglePaymentTimerTask extends TimerTask {

	@Override
	public void run() {

	}
}
