// Stand-in for AppMetrica's YandexMetricaConfig (com.yandex.metrica.YandexMetricaConfig).
package com.yandex.metrica;

public class YandexMetricaConfig {

    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static class Builder {

        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        /**
         * These four setters ignore their argument; AppMetrica applies each to the built config.
         */
        public Builder withLocationTracking(boolean enabled) {
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            return this;
        }

        public Builder withAppOpenTrackingEnabled(boolean enabled) {
            return this;
        }

        public Builder withStatisticsSending(boolean enabled) {
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
