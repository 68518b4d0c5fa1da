/*
 * Global ad settings held in static fields. Five network-name constants, and the selector that is
 * compared against them, plus unit IDs and keys for each network.
 */
package com.elveto.elveto.config;

public class Data {

    /*******************  Ads  *******************/
    public static final String ADMOB = "admob";
    public static final String FACEBOOK = "facebook";
    public static final String IRONSOURCE = "ironsource";
    public static final String APPLOVIN = "applovin";
    public static final String UNITY_ADS = "unity";
    /**
     * Chooses between the two AdsMax load and show paths in Inter; it is false until assigned.
     */
    public static boolean isMAX;
    /**
     * Must equal one of the five constants for Inter to load or show an ad.
     */
    public static String ads;
    public static String admobBanner;
    public static String admobInterstitial;
    public static String facebookBanner;
    public static String facebookInterstitial;
    public static String ironsourceBanner;
    public static String ironsourceInterstitial;
    public static String ironsourceAppKey;
    public static String applovinBanner;
    public static String applovinInterstitial;
    public static String unityBanner;
    public static String unityInterstitial;
    public static String unityAppID;
}
