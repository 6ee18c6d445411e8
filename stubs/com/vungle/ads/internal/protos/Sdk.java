// Stand-in for an ad SDK's generated protocol classes, with only the members this project calls.
package com.vungle.ads.internal.protos;

public final class Sdk {
    public static final class SDKError {
        public enum Reason {
            INVALID_WATERFALL_PLACEMENT_ID
        }
    }
}
