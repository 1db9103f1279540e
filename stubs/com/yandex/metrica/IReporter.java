// Stand-in for AppMetrica's IReporter (com.yandex.metrica.IReporter).
package com.yandex.metrica;

public interface IReporter {

    void reportEvent(String eventName);
}
