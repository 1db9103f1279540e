// Stand-in for AppMetrica's ReporterConfig (com.yandex.metrica.ReporterConfig).
package com.yandex.metrica;

public class ReporterConfig {

    public final String apiKey;

    private ReporterConfig(String apiKey) {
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
         * Does nothing here; AppMetrica turns on logging for the reporter.
         */
        public Builder withLogs() {
            return this;
        }

        public ReporterConfig build() {
            return new ReporterConfig(apiKey);
        }
    }
}
