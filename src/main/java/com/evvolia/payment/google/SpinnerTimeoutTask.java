/*
 * Scheduled by GooglePayment.showSpinner to run 10 seconds later; its run performs no work.
 */
package com.evvolia.payment.google;

import java.util.TimerTask;

public class SpinnerTimeoutTask extends TimerTask {

  @Override 
  public void run() {
  }
}
