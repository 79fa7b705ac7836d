// Stand-in for the ad service's ad request (ads are not rebuilt here): it only carries what the app sets on it.
package com.google.android.gms.ads;

public class AdRequest {
    public String requestAgent;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder setRequestAgent(String requestAgent) {
            request.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
