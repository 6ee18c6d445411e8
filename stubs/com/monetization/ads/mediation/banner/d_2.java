// Stand-in for an ad SDK's internal class (shrunk name), only used as a type here.
package com.monetization.ads.mediation.banner;

public class d_2 {
}
