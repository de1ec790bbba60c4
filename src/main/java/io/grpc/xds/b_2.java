package io.grpc.xds;

import java.time.Duration;

/** Shared durations: j() is the least time between two telemetry reports of measurement. */
public final class b_2 {
    public static Duration j() {
        return Duration.ofMinutes(30);
    }
}
