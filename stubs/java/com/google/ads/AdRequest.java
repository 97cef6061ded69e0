package com.google.ads;

/**
 * Stand-in for the old AdMob/DFP SDK's AdRequest, which no registry serves. The ad service is not
 * rebuilt.
 */
public class AdRequest {
}
