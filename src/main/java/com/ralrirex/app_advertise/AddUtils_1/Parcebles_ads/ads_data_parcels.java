/*
 * Bundles one priority element of the config: its ids, its adver_p groups, its exit and lock
 * entries and its app_info, all set once in the constructor.
 */
package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

import java.util.List;

/**
 * One parsed priority element of the config.
 */
public class ads_data_parcels {
    private String priority_id, app_id, adver_priority;
    private List<adver_p> adver_pList;
    private List<Exit_ads> exit_adsList, lock_adsList;
    private app_info app_info;

    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList, List<Exit_ads> exit_adsList, List<Exit_ads> lock_adsList, app_info app_info) {
        this.priority_id = priority_id;
        this.app_id = app_id;
        this.adver_priority = adver_priority;
        this.adver_pList = adver_pList;
        this.exit_adsList = exit_adsList;
        this.lock_adsList = lock_adsList;
        this.app_info = app_info;
    }

    /**
     * Returns the list the constructor was given, not a copy, so a caller's change to it shows in
     * this object.
     */
    public List<adver_p> getAdver_pList() {
        return adver_pList;
    }
}
