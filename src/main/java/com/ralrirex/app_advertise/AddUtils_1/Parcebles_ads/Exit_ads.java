package com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads;

/**
 * One exit_ads or lock_ads entry of the config (the id is exit_id or lock_id).
 */
public class Exit_ads {
    private String id, view_id, enabled, app_id;

    public Exit_ads(String id, String view_id, String enabled, String app_id) {
        this.id = id;
        this.view_id = view_id;
        this.enabled = enabled;
        this.app_id = app_id;
    }

    public String getView_id() {
        return view_id;
    }

    public String getEnabled() {
        return enabled;
    }
}
