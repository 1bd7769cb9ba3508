package com.evvolia.util.google.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 * An IabException has an associated IabResult (an error).
 * To get the IAB result that caused this exception to be thrown,
 * call {@link #getResult()}.
 */
public class IabException extends Exception {
	/**
	 * The cause is left null.
	 */
	public IabException(IabResult r) {
	    this(r, null);
	}
	
	public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
	
	/**
	 * The exception message is the result's message, so getMessage() matches
	 * getResult().getMessage().
	 */
	public IabException(IabResult r, Exception cause) {
	    super(r.getMessage(), cause);
	    mResult = r;
	}
	
	public IabException(int response, String message, Exception cause) {
	    this(new IabResult(response, message), cause);
	}
	
    IabResult mResult;

    public IabResult getResult() { return mResult; }

}
