// Stand-in for the Google Mobile Ads SDK (legacy mediation API), which no registry here serves.
package com.google.ads.mediation;

/** The request that mediation hands a custom event; the custom events here read nothing of it. */
public class MediationAdRequest {
}
