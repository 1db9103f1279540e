package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One entry of a group: the ad network (advertise) and, for house ads, the panel view to show.
 */
public class type_p {
    private String id, Type_priority, adver_id, view_id, apps, priority;
    private adv_data advertise_ob;
    private View_t view_t;

    public type_p(String id, String Type_priority, String adver_id, String view_id, String apps, String priority, adv_data advertise_ob, View_t view_t) {
        this.id = id;
        this.Type_priority = Type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.priority = priority;
        this.advertise_ob = advertise_ob;
        this.view_t = view_t;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }

    public String getView_id() {
        return view_id;
    }

    public String getApps() {
        return apps;
    }
}
