package com.igaworks.interfaces;

/** Stand-in for IGAWorks' deferred deeplink listener. */
public interface DeferredLinkListener {
    void onReceiveDeeplink(String deeplink);
}
