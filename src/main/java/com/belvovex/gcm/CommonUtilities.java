package com.belvovex.gcm;

/**
 * Holds only static constants for GCM registration; final, so it cannot be subclassed.
 */
public final class CommonUtilities {

    /**
     * App ID issued by server
     * You need first to request an App ID.
     */
    public static final String APP_ID = "YOUR_APP_ID";
 
    /**
     * Base URL of the GCM server.
     */
    public static final String SERVER_URL = "http://gcm-registration.example/mobile/app_gcm_reg.jsp";
 
    /**
     * Project ID in Google API Console
     */
    public static final String SENDER_ID = "YOUR_SENDER_ID";

}
