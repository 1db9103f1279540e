/*
 * String key constants. Fields of an interface are implicitly public static final, so implementing
 * classes use them unqualified.
 */
package com.renrerex.callvoiceconvertboytogirl.abtractclass.fragment;

public interface IDBFragmentConstants {

    String KEY_ID_FRAGMENT = "id_fragment";

    String KEY_NAME_FRAGMENT = "name_fragment";

    String KEY_PATH_IMAGE = "path_image";

    String KEY_NAME_KEYWORD = "keyword";

    String KEY_URL = "url";

    String KEY_MAX_SELECTED = "max";

    String KEY_INDEX = "index";

}
