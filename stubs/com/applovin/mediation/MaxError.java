// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX): why a load failed. The stand-in
// reports NO_FILL (code 204) for every load.
package com.applovin.mediation;

public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();

    static MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return NO_FILL;
            }

            @Override
            public String getMessage() {
                return "No Fill";
            }
        };
    }
}
