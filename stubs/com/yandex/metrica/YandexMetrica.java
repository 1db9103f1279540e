// Stand-in for AppMetrica's YandexMetrica (com.yandex.metrica.YandexMetrica): events and errors are kept in memory per API key, nothing is sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YandexMetrica {

    private static final Map<String, List<String>> events = new HashMap<>();
    private static final Map<String, List<String>> errors = new HashMap<>();
    private static volatile String activatedApiKey;

    public static void activate(Context context, YandexMetricaConfig config) {
        activatedApiKey = config.apiKey;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void activateReporter(Context context, ReporterConfig config) {
        getEvents(config.apiKey);
    }

    public static IReporter getReporter(Context context, String apiKey) {
        return eventName -> getEvents(apiKey).add(eventName);
    }

    /** Recorded under the API key passed to activate. */
    public static void reportEvent(String eventName) {
        getEvents(activatedApiKey).add(eventName);
    }

    /** Recorded under the API key passed to activate, as "groupIdentifier: message". */
    public static void reportError(String groupIdentifier, String message) {
        getErrors(activatedApiKey).add(groupIdentifier + ": " + message);
    }

    /** The events reported so far under this API key, oldest first. */
    public static synchronized List<String> getEvents(String apiKey) {
        return events.computeIfAbsent(apiKey, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** The errors reported so far under this API key, oldest first. */
    public static synchronized List<String> getErrors(String apiKey) {
        return errors.computeIfAbsent(apiKey, k -> Collections.synchronizedList(new ArrayList<>()));
    }
}
