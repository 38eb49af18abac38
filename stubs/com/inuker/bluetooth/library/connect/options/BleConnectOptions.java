// Stand-in for BluetoothKit's BleConnectOptions: retry and timeout settings of a connection.
package com.inuker.bluetooth.library.connect.options;

/**
 * Built with Builder. The stand-in client answers a connect at once, so the values are only
 * carried.
 */
public class BleConnectOptions {
    int connectRetry, connectTimeout, serviceDiscoverRetry, serviceDiscoverTimeout;

    public static class Builder {
        private final BleConnectOptions options = new BleConnectOptions();

        public Builder setConnectRetry(int retry) {
            options.connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeoutMs) {
            options.connectTimeout = timeoutMs;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            options.serviceDiscoverRetry = retry;
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeoutMs) {
            options.serviceDiscoverTimeout = timeoutMs;
            return this;
        }

        public BleConnectOptions build() {
            return options;
        }
    }
}
