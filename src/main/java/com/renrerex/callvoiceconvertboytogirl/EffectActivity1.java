/*
 * Shows a list of sixteen voice effects for one recorded audio file, applies the chosen effect to
 * a copy of that audio and hands the result to TuneDetailAct1. onCreate runs setupInfo, which
 * loads or fetches the effect list, opens a preview player and starts the BASS audio device, and
 * then links each row to a fixed index in that list. Rows 0, 8 and 15 go straight to
 * onShareEffect1. The other rows go there only when their static unlock flag in YPYApplication is
 * set, and otherwise through onRewardEffect, which sets the flag after a rewarded video. Both
 * paths export through startSaveEffect and open the next screen only after an interstitial ad is
 * dismissed.
 */
package com.renrerex.callvoiceconvertboytogirl;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrerex.callvoiceconvertboytogirl.basseffect.DBMediaPlayer;
import com.renrerex.callvoiceconvertboytogirl.basseffect.IDBMediaListener;
import com.renrerex.callvoiceconvertboytogirl.dataMng.JsonParsingUtils;
import com.renrerex.callvoiceconvertboytogirl.dataMng.TotalDataManager;
import com.renrerex.callvoiceconvertboytogirl.object.EffectObject;
import com.renrerex.callvoiceconvertboytogirl.soundMng.SoundManager;
import com.renrerex.callvoiceconvertboytogirl.task.DBTask;
import com.renrerex.callvoiceconvertboytogirl.task.IDBCallback;
import com.renrerex.callvoiceconvertboytogirl.task.IDBTaskListener;
import com.renrerex.callvoiceconvertboytogirl.utils.IOUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.StringUtils;
import com.renrerex.callvoiceconvertboytogirl.utils.Util;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.RewardVideoAds;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.un4seen.bass.BASS;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;

/**
 * Holds the state that the click handlers share: the source path, the export file name that each
 * click renews, the preview player that gates every export, and the effect list that rows read by
 * index.
 */
public class EffectActivity1 extends DBFragmentActivity implements OnClickListener {

    /**
     * Static, so the last exported file is still reachable after this activity finishes. Each
     * successful export replaces it and copies it into Util.mOutPutFile.
     */
    public static File mOutPutFile;
    public static final String TAG = "EffectActivity1";
    /**
     * Set before BASS_Init is tried, so the device is set up at most once per instance. It is
     * cleared again when init fails, so a later onInitAudioDevice call can retry.
     */
    private boolean isInit;
    /**
     * Source recording path, copied from Util.KEY_PATH_AUDIO in onCreate. An empty value leaves
     * mDBMedia null, and then every path skips the export step after the click sound.
     */
    public String mPathAudio;
    /**
     * File name for the next export, in the form voice_<seconds>.wav. It is renewed on every
     * effect click, so exports made more than a second apart get different files.
     */
    public String mNameExportVoice;
    /**
     * Effect definitions indexed by row. The handlers use indexes 0 through 15 directly, so the
     * list must hold at least sixteen entries; with fewer, tapping a row whose index is past the
     * end throws IndexOutOfBoundsException.
     */
    private ArrayList<EffectObject> mListEffectObjects;
    // controller
    public DBMediaPlayer mDBMedia;
    /**
     * Lock badges for the rows that need a reward; img_lock belongs to the santa row. Penguin,
     * child and child_girl have no badge because their handlers never check a flag.
     */
    ImageView img_lock, img_lock_r2d2, img_lock_cave, img_lock_monster, img_lock_nervous, img_lock_drunk, img_lock_squirrel,
            img_lock_death, img_lock_reverse, img_lock_alps, img_lock_young_girl, img_lock_lady, img_lock_woman;
    /**
     * Tappable rows, one per effect index, from 0 (penguin) to 15 (child_girl), in the order the
     * click handlers below use.
     */
    RelativeLayout rel_penguin, rel_santa, rel_r2d2, rel_cave, rel_monster, rel_nervous, rel_drunk, rel_squirrel, rel_child,
            rel_death, rel_reverse, rel_alps, rel_young_girl, rel_lady, rel_woman, rel_child_girl;
    ImageView btn_back;
    private CheckNetworkConnection networkChecker;
    AppPrefs_App appPrefs;

    /**
     * Sets up language, layout, crash reporting, ads and views, then calls setupInfo before
     * attaching the row listeners. When the list still has to be loaded, setupInfo shows a
     * progress dialog that cannot be cancelled while loading runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen in portrait, so rotation does not recreate the activity and rerun this
        // setup.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppPrefs languagePrefs = new AppPrefs(this);
        // Runs before setContentView, so any locale change it makes is in place when the layout is
        // inflated.
        PopUpClick.changeLanguage(this, languagePrefs.getLanguage());
        setContentView(R.layout.activity_effects1);

        // This replaces the default handler for every thread in the process. It reports the
        // message, then passes the exception on to the handler the app started with.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t,
                                          Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash",
                        e.getMessage());
                // Passing the exception to the stored handler keeps the platform's normal crash
                // handling. When no handler was stored, the exception ends here after being
                // reported.
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(t, e);
            }
        });

        // Reports one event each time this screen is created, named after this class.
        YandexMetrica.getReporter(this,
                "YOUR_APPMETRICA_API_KEY")
                .reportEvent(getClass().getSimpleName());
        networkChecker = new CheckNetworkConnection(this);
        // Points the interstitial helper's shared static context at this activity. onResume sets
        // it again when the user comes back from another screen.
        IntertialAds.newContext = this;
        appPrefs = new AppPrefs_App(this);

        mPathAudio = Util.KEY_PATH_AUDIO;

        btn_back = findViewById(R.id.btn_back);
        rel_penguin = findViewById(R.id.rel_penguin);
        rel_santa = findViewById(R.id.rel_santa);
        rel_r2d2 = findViewById(R.id.rel_r2d2);
        rel_cave = findViewById(R.id.rel_cave);
        rel_monster = findViewById(R.id.rel_monster);
        rel_nervous = findViewById(R.id.rel_nervous);
        rel_drunk = findViewById(R.id.rel_drunk);
        rel_squirrel = findViewById(R.id.rel_squirrel);
        rel_child = findViewById(R.id.rel_child);
        rel_death = findViewById(R.id.rel_death);
        rel_reverse = findViewById(R.id.rel_reverse);
        rel_alps = findViewById(R.id.rel_alps);
        rel_young_girl = findViewById(R.id.rel_young_girl);
        rel_lady = findViewById(R.id.rel_lady);
        rel_woman = findViewById(R.id.rel_woman);
        rel_child_girl = findViewById(R.id.rel_child_girl);

        img_lock = findViewById(R.id.img_lock);
        img_lock_r2d2 = findViewById(R.id.img_lock_r2d2);
        img_lock_cave = findViewById(R.id.img_lock_cave);
        img_lock_monster = findViewById(R.id.img_lock_monster);
        img_lock_nervous = findViewById(R.id.img_lock_nervous);
        img_lock_drunk = findViewById(R.id.img_lock_drunk);
        img_lock_squirrel = findViewById(R.id.img_lock_squirrel);
        img_lock_death = findViewById(R.id.img_lock_death);
        img_lock_reverse = findViewById(R.id.img_lock_reverse);
        img_lock_alps = findViewById(R.id.img_lock_alps);
        img_lock_young_girl = findViewById(R.id.img_lock_young_girl);
        img_lock_lady = findViewById(R.id.img_lock_lady);
        img_lock_woman = findViewById(R.id.img_lock_woman);

        // Only the back button uses the activity-wide onClick. Each effect row gets its own
        // anonymous listener further down.
        btn_back.setOnClickListener(this);
        RelativeLayout rl_native_banner_ad = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(this,
                rl_native_banner_ad);
        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(EffectActivity1.this,
                        "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(EffectActivity1.this.getClass().getSimpleName() + " -> ic_menu btn click");
                PopUpClick.OpenPopUp(EffectActivity1.this, v, EffectActivity1.this.getResources().getString(R.string.app_name),
                        new AppPrefs(EffectActivity1.this), "com.renrerex.callvoiceconvertboytogirl");
            }
        });
        // Must run before any row is used. It fills mListEffectObjects and opens the player and
        // BASS, or it starts the asset load that calls it again.
        setupInfo();
        // Each badge is set from its static unlock flag once here, and after this the click and
        // reward handlers keep them in step. The flags are static fields, so an unlock made
        // earlier in the same process shows as unlocked when this screen is created again.
        if (YPYApplication.b_santa) {
            img_lock.setVisibility(View.GONE);
        } else {
            img_lock.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_r2d2) {
            img_lock_r2d2.setVisibility(View.GONE);
        } else {
            img_lock_r2d2.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_cave) {
            img_lock_cave.setVisibility(View.GONE);
        } else {
            img_lock_cave.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_monster) {
            img_lock_monster.setVisibility(View.GONE);
        } else {
            img_lock_monster.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_nervous) {
            img_lock_nervous.setVisibility(View.GONE);
        } else {
            img_lock_nervous.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_drunk) {
            img_lock_drunk.setVisibility(View.GONE);
        } else {
            img_lock_drunk.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_squirrel) {
            img_lock_squirrel.setVisibility(View.GONE);
        } else {
            img_lock_squirrel.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_death) {
            img_lock_death.setVisibility(View.GONE);
        } else {
            img_lock_death.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_reverse) {
            img_lock_reverse.setVisibility(View.GONE);
        } else {
            img_lock_reverse.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_alps) {
            img_lock_alps.setVisibility(View.GONE);
        } else {
            img_lock_alps.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_young_girl) {
            img_lock_young_girl.setVisibility(View.GONE);
        } else {
            img_lock_young_girl.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_lady) {
            img_lock_lady.setVisibility(View.GONE);
        } else {
            img_lock_lady.setVisibility(View.VISIBLE);
        }
        if (YPYApplication.b_Woman) {
            img_lock_woman.setVisibility(View.GONE);
        } else {
            img_lock_woman.setVisibility(View.VISIBLE);
        }
        // Initial export name based on seconds since the epoch. For example, 123456789 ms divided
        // by 1000 gives 123456, which gives voice_123456.wav.
        mNameExportVoice = String.format("voice_%1$s.wav", String.valueOf((System.currentTimeMillis() / 1000)));

        // Penguin, index 0, has no unlock check and always goes straight to export.
        rel_penguin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each row first stores its index and label in the shared Util statics, then takes
                // the effect at that same index, so index, label and effect stay matched.
                Util.pos1 = 0;
                Util.name = getResources().getString(R.string.penguin);
                EffectObject mEffectObject = mListEffectObjects.get(0);
                onShareEffect1(mEffectObject, 0);
            }
        });

        // Santa, index 1, is the first locked row; the rows below with a flag check follow the
        // same pattern, each with its own flag and badge.
        rel_santa.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 1;
                Util.name = getResources().getString(R.string.santa_cluse);
                EffectObject mEffectObject = mListEffectObjects.get(1);
                // An unlocked row exports at once. A locked row opens the reward dialog, and the
                // badge stays visible until onRewardEffect sets b_santa and hides it after an
                // earned reward.
                if (YPYApplication.b_santa) {
                    img_lock.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 1);
                } else {
                    onRewardEffect(mEffectObject, 1);
                    img_lock.setVisibility(View.VISIBLE);
                }

            }
        });

        rel_r2d2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 2;
                Util.name = getResources().getString(R.string.r2d2);
                EffectObject mEffectObject = mListEffectObjects.get(2);
                if (YPYApplication.b_r2d2) {
                    img_lock_r2d2.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 2);
                } else {
                    onRewardEffect(mEffectObject, 2);
                    img_lock_r2d2.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_cave.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 3;
                Util.name = getResources().getString(R.string.cave);
                EffectObject mEffectObject = mListEffectObjects.get(3);
                if (YPYApplication.b_cave) {
                    img_lock_cave.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 3);
                } else {
                    onRewardEffect(mEffectObject, 3);
                    img_lock_cave.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_monster.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 4;
                Util.name = getResources().getString(R.string.monster);
                EffectObject mEffectObject = mListEffectObjects.get(4);
                if (YPYApplication.b_monster) {
                    img_lock_monster.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 4);
                } else {
                    onRewardEffect(mEffectObject, 4);
                    img_lock_monster.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_nervous.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 5;
                Util.name = getResources().getString(R.string.nervous);
                EffectObject mEffectObject = mListEffectObjects.get(5);
                if (YPYApplication.b_nervous) {
                    img_lock_nervous.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 5);
                } else {
                    onRewardEffect(mEffectObject, 5);
                    img_lock_nervous.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_drunk.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 6;
                Util.name = getResources().getString(R.string.drunk);
                EffectObject mEffectObject = mListEffectObjects.get(6);
                if (YPYApplication.b_drunk) {
                    img_lock_drunk.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 6);
                } else {
                    onRewardEffect(mEffectObject, 6);
                    img_lock_drunk.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_squirrel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 7;
                Util.name = getResources().getString(R.string.squirrel);
                EffectObject mEffectObject = mListEffectObjects.get(7);
                if (YPYApplication.b_squirrel) {
                    img_lock_squirrel.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 7);
                } else {
                    onRewardEffect(mEffectObject, 7);
                    img_lock_squirrel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Child, index 8, has no flag or badge and exports directly, like penguin.
        rel_child.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 8;
                Util.name = getResources().getString(R.string.child);
                EffectObject mEffectObject = mListEffectObjects.get(8);
                onShareEffect1(mEffectObject, 8);
            }
        });

        rel_death.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 9;
                Util.name = getResources().getString(R.string.death);
                EffectObject mEffectObject = mListEffectObjects.get(9);
                if (YPYApplication.b_death) {
                    img_lock_death.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 9);
                } else {
                    onRewardEffect(mEffectObject, 9);
                    img_lock_death.setVisibility(View.VISIBLE);
                }
            }
        });

        // Reverse is index 10. The reversal itself comes from the isReverse value of that list
        // entry, which startSaveEffect applies.
        rel_reverse.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 10;
                Util.name = getResources().getString(R.string.reverse);
                EffectObject mEffectObject = mListEffectObjects.get(10);
                if (YPYApplication.b_reverse) {
                    img_lock_reverse.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 10);
                } else {
                    onRewardEffect(mEffectObject, 10);
                    img_lock_reverse.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_alps.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 11;
                Util.name = getResources().getString(R.string.alps);
                EffectObject mEffectObject = mListEffectObjects.get(11);
                if (YPYApplication.b_alps) {
                    img_lock_alps.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 11);
                } else {
                    onRewardEffect(mEffectObject, 11);
                    img_lock_alps.setVisibility(View.VISIBLE);
                }

            }
        });

        rel_young_girl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 12;
                Util.name = getResources().getString(R.string.young_girl);
                EffectObject mEffectObject = mListEffectObjects.get(12);
                if (YPYApplication.b_young_girl) {
                    img_lock_young_girl.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 12);
                } else {
                    onRewardEffect(mEffectObject, 12);
                    img_lock_young_girl.setVisibility(View.VISIBLE);
                }
            }
        });

        rel_lady.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 13;
                Util.name = getResources().getString(R.string.lady);
                EffectObject mEffectObject = mListEffectObjects.get(13);
                if (YPYApplication.b_lady) {
                    img_lock_lady.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 13);
                } else {
                    onRewardEffect(mEffectObject, 13);
                    img_lock_lady.setVisibility(View.VISIBLE);
                }
            }
        });

        // The woman row is gated on b_Woman, written with a capital W, which is the same field
        // onRewardEffect sets for pos 14.
        rel_woman.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 14;
                Util.name = getResources().getString(R.string.woman);
                EffectObject mEffectObject = mListEffectObjects.get(14);
                if (YPYApplication.b_Woman) {
                    img_lock_woman.setVisibility(View.GONE);
                    onShareEffect1(mEffectObject, 14);
                } else {
                    onRewardEffect(mEffectObject, 14);
                    img_lock_woman.setVisibility(View.VISIBLE);
                }
            }
        });

        // Child_girl, index 15, is the last free row and the highest index read from the list.
        rel_child_girl.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.pos1 = 15;
                Util.name = getResources().getString(R.string.child_girl);
                EffectObject mEffectObject = mListEffectObjects.get(15);
                onShareEffect1(mEffectObject, 15);
            }
        });

    }

    /**
     * Resets the shared playback state in TotalDataManager and pauses, but does not release, the
     * preview player, so the same player stays usable after the export.
     */
    private void resetStateAudio() {
        TotalDataManager.getInstance().onResetState();
        if (mDBMedia != null) {
            if (mDBMedia.isPlaying()) {
                mDBMedia.pauseAudio();
            }
        }
    }

    /**
     * Opens the preview player only when a source path exists. Completion resets the shared
     * playback state, and errors are ignored.
     */
    private void createDBMedia() {
        if (!StringUtils.isEmptyString(mPathAudio)) {
            mDBMedia = new DBMediaPlayer(mPathAudio);
            mDBMedia.prepareAudio();
            mDBMedia.setOnDBMediaListener(new IDBMediaListener() {

                @Override
                public void onMediaCompletion() {
                    TotalDataManager.getInstance().onResetState();
                }

                @Override
                public void onMediaError() {
                }
            });
        }
    }

    /**
     * Direct export path for free or already unlocked effects; the postion argument is not read.
     * The steps are: stop the preview, play the click sound, make a fresh file name, export, and
     * on success show an interstitial before moving to TuneDetailAct1.
     */
    public void onShareEffect1(final EffectObject mEffect, int postion) {
        if (mDBMedia != null) {
            resetStateAudio();
        }
        SoundManager.getInstance().play(this, R.raw.click);
        // Renewed before startSaveEffect reads it, so the file that gets written and the path
        // rebuilt in onAction use this same name.
        mNameExportVoice = String.format("voice_%1$s.wav", String.valueOf((System.currentTimeMillis() / 1000)));

        // The export runs on its own DBMediaPlayer, but it is started only when the preview player
        // exists, which is when mPathAudio was non-empty during setup.
        if (mDBMedia != null) {
            startSaveEffect(mEffect, new IDBCallback() {

                @Override
                public void onAction() {
                    // Rebuilt from the same directory and name the save wrote to. It is then
                    // published through Util.mOutPutFile and a one-element Util.imageUri holding
                    // the absolute path.
                    mOutPutFile = new File(getOutputDir(), mNameExportVoice);
                    Util.mOutPutFile = mOutPutFile;
                    Util.imageUri = new Object[1];
                    Util.imageUri[0] = mOutPutFile.getAbsolutePath();
                    // If saving produced no file, this check fails and the user stays on this
                    // screen with no message.
                    if (mOutPutFile.exists() && mOutPutFile.isFile()) {
                        // finish runs only after the ad is dismissed, so this screen leaves the
                        // back stack as TuneDetailAct1 starts.
                        IntertialAds.AdShowQue(0, EffectActivity1.this, "",

                                new IntertialAds.OnAdsListener() {
                                    @Override
                                    public void onAddDismissListener() {
                                        Intent intent = new Intent(EffectActivity1.this, TuneDetailAct1.class);
                                        EffectActivity1.this.startActivity(intent);
                                        finish();

                                    }
                                });

                    }
                }
            });
        }
    }

    /**
     * Starts BASS on the default device (-1) at 44100 Hz with no flags, then loads four add-on
     * libraries by full path from the app's native library folder.
     */
    public void onInitAudioDevice() {
        if (!isInit) {
            isInit = true;
            if (BASS.BASS_Init(-1, 44100, 0)) {
                String native_library_path = this.getApplicationInfo().nativeLibraryDir;

                try {
                    // The plugins are addressed by absolute path under nativeLibraryDir, where the
                    // app's .so files are installed.
                    BASS.BASS_PluginLoad(native_library_path + "/libbass_fx.so", 0);
                    BASS.BASS_PluginLoad(native_library_path + "/libbassenc.so", 0);
                    BASS.BASS_PluginLoad(native_library_path + "/libbassmix.so", 0);
                    BASS.BASS_PluginLoad(native_library_path + "/libbasswv.so", 0);

                } catch (Exception e) {
                    YandexMetrica.reportEvent(e.getMessage());

                    e.printStackTrace();

                }
            } else {
                // On failure the exception is only printed, and isInit is cleared so the next call
                // can try again.
                new Exception(TAG + " Can't initialize device").printStackTrace();
                isInit = false;
            }
        }
    }

    /**
     * Renders mEffect onto a fresh player opened on the source and writes it to
     * getOutputDir()/mNameExportVoice, behind a progress dialog that cannot be cancelled.
     * mCallback then runs whether or not a file was written.
     */
    public void startSaveEffect(final EffectObject mEffect, final IDBCallback mCallback) {
        // The name is fixed here when the method is called, so the target of this export does not
        // follow later changes to mNameExportVoice.
        final File mOutPutFile = new File(getOutputDir(), mNameExportVoice);
        final DBMediaPlayer mDBExportMedia = new DBMediaPlayer(mPathAudio);
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.info_loading));
        pd.show();
        new DBTask(new IDBTaskListener() {

            @Override
            public void onPreExcute() {
            }

            @Override
            public void onDoInBackground() {
                if (mDBExportMedia != null) {
                    // When initMediaToSave returns false, nothing is written, and the callback
                    // later finds no file.
                    if (mDBExportMedia.initMediaToSave()) {
                        // Every effect setting is applied before saveToFile, because the file is
                        // rendered with the settings the player holds at that moment. The player
                        // is released right after the save.
                        mDBExportMedia.setReverse(mEffect.isReverse());
                        mDBExportMedia.setAudioPitch(mEffect.getPitch());
                        mDBExportMedia.setAudioRate(mEffect.getRate());
                        mDBExportMedia.setAudioReverb(mEffect.getReverb());
                        mDBExportMedia.setFlangerEffect(mEffect.isFlanger());
                        mDBExportMedia.setAudioEcho(mEffect.isEcho());
                        mDBExportMedia.setAudioEQ(mEffect.getEq());
                        mDBExportMedia.saveToFile(mOutPutFile.getAbsolutePath());
                        mDBExportMedia.releaseAudio();
                    }
                }
            }

            @Override
            public void onPostExcute() {
                // The dialog closes first and the callback runs after it; a null callback just
                // ends the export there.
                pd.dismiss();
                if (mCallback != null) {
                    mCallback.onAction();
                }
            }
        }).execute();
    }

    /**
     * Path for a locked effect. It asks the user to watch a rewarded video, and after an earned
     * reward it records the unlock for pos and then exports the same way onShareEffect1 does.
     */
    public void onRewardEffect(final EffectObject mEffectObject, final int pos) {
        if (mDBMedia != null) {
            resetStateAudio();
        }
        SoundManager.getInstance().play(this, R.raw.click);
        mNameExportVoice = String.format("voice_%1$s.wav", String.valueOf((System.currentTimeMillis() / 1000)));

        // Starts loading a rewarded ad only when at least one reward ad entry is listed; the
        // dialog is shown either way.
        if (AllDataList.list_reward_video_ads.size() != 0) {
            RewardVideoAds.load(this);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.reward_video));
        builder.setPositiveButton(getResources().getString(R.string.watch_video), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                YandexMetrica.getReporter(EffectActivity1.this,
                        "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(EffectActivity1.this.getClass().getSimpleName() + " -> watch video btn click");
                // The listener is set just before the ad is shown, so the reward it handles
                // belongs to this dialog's pos and effect.
                RewardVideoAds.setOnCloseListener(new RewardVideoAds.OnCloseListener() {
                    @Override
                    public void onAdsEarnedRewardClick() {
                        dialog.dismiss();
                        // Clears the reward marker on the in-memory effect object. The
                        // YPYApplication flag set below is what the row handlers actually check.
                        mListEffectObjects.get(pos).setIsrewardvideo(false);

                        // Maps pos to its static unlock flag and badge. There are no cases for 0,
                        // 8 and 15 because those rows never call this method.
                        if (pos == 1) {
                            YPYApplication.b_santa = true;
                            img_lock.setVisibility(View.GONE);

                        }

                        if (pos == 2) {
                            YPYApplication.b_r2d2 = true;
                            img_lock_r2d2.setVisibility(View.GONE);

                        }

                        if (pos == 3) {
                            YPYApplication.b_cave = true;
                            img_lock_cave.setVisibility(View.GONE);

                        }

                        if (pos == 4) {
                            YPYApplication.b_monster = true;
                            img_lock_monster.setVisibility(View.GONE);

                        }

                        if (pos == 5) {
                            YPYApplication.b_nervous = true;
                            img_lock_nervous.setVisibility(View.GONE);

                        }

                        if (pos == 6) {
                            YPYApplication.b_drunk = true;
                            img_lock_drunk.setVisibility(View.GONE);

                        }

                        if (pos == 7) {
                            YPYApplication.b_squirrel = true;
                            img_lock_squirrel.setVisibility(View.GONE);

                        }

                        if (pos == 9) {
                            YPYApplication.b_death = true;
                            img_lock_death.setVisibility(View.GONE);

                        }

                        if (pos == 10) {
                            YPYApplication.b_reverse = true;
                            img_lock_reverse.setVisibility(View.GONE);

                        }

                        if (pos == 11) {
                            YPYApplication.b_alps = true;
                            img_lock_alps.setVisibility(View.GONE);

                        }

                        if (pos == 12) {
                            YPYApplication.b_young_girl = true;
                            img_lock_young_girl.setVisibility(View.GONE);

                        }

                        if (pos == 13) {
                            YPYApplication.b_lady = true;
                            img_lock_lady.setVisibility(View.GONE);

                        }

                        if (pos == 14) {
                            YPYApplication.b_Woman = true;
                            img_lock_woman.setVisibility(View.GONE);

                        }

                        // The export after a reward follows the same steps as onShareEffect1,
                        // using the name set at the top of this method before the ad played.
                        if (mDBMedia != null) {
                            startSaveEffect(mEffectObject, new IDBCallback() {

                                @Override
                                public void onAction() {
                                    mOutPutFile = new File(getOutputDir(), mNameExportVoice);
                                    Util.mOutPutFile = mOutPutFile;
                                    Util.imageUri = new Object[1];
                                    Util.imageUri[0] = mOutPutFile.getAbsolutePath();
                                    if (mOutPutFile.exists() && mOutPutFile.isFile()) {

                                        IntertialAds.AdShowQue(0, EffectActivity1.this, "",

                                                new IntertialAds.OnAdsListener() {
                                                    @Override
                                                    public void onAddDismissListener() {
                                                        Intent intent = new Intent(EffectActivity1.this, TuneDetailAct1.class);
                                                        EffectActivity1.this.startActivity(intent);
                                                        finish();

                                                    }
                                                });
                                    }
                                }
                            });
                        }

                    }

                    // Closing the ad without earning the reward changes nothing: the flag stays
                    // false and the badge stays visible.
                    @Override
                    public void onAdsCloseClick() {

                    }
                });
                // Shows the rewarded ad; the earned-reward callback above drives everything that
                // follows.
                RewardVideoAds.AdShowQue(EffectActivity1.this);
            }
        });
        // Cancel only logs the tap and closes the dialog, with no unlock and no export.
        builder.setNegativeButton(getResources().getString(R.string.txt_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                YandexMetrica.getReporter(EffectActivity1.this,
                        "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(EffectActivity1.this.getClass().getSimpleName() + " -> cancle btn click");
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Parses effects.dat from assets into a list of EffectObject and stores a non-empty result
     * through mTotalMng. mCallback runs only when that list is non-empty; on a null or empty parse
     * the dialog closes and nothing else happens.
     */
    private void startLoad(final IDBCallback mCallback) {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage(getResources().getString(R.string.info_loading));
        pd.show();
        new DBTask(new IDBTaskListener() {

            // Kept as a field of the listener so the list parsed in onDoInBackground is still
            // available in onPostExcute.
            ArrayList<EffectObject> mListEffects;

            @Override
            public void onPreExcute() {
            }

            @Override
            public void onDoInBackground() {
                mListEffects = JsonParsingUtils.parsingListEffectObject(
                        IOUtils.readStringFromAssets(EffectActivity1.this, "effects.dat"));
                if (mListEffects != null) {
                    if (mListEffects.size() > 0) {
                        mTotalMng.setListEffectObjects(mListEffects);
                    }
                }
            }

            @Override
            public void onPostExcute() {
                pd.dismiss();
                if (mListEffects != null && mListEffects.size() != 0) {
                    if (mCallback != null) {
                        mCallback.onAction();
                    }
                }
            }
        }).execute();
    }

    /**
     * Two-pass setup. When the shared list is already loaded, it opens the preview player and
     * BASS; otherwise it loads the asset list and calls itself again from the callback, which then
     * takes the first branch. startLoad calls back only on a non-empty list, so an empty asset
     * stops after one load instead of repeating.
     */
    public void setupInfo() {
        mListEffectObjects = TotalDataManager.getInstance().getListEffectObjects();
        // Also shares the list through Util.mListEffectObjects, as the same reference this field
        // holds.
        Util.mListEffectObjects = mListEffectObjects;
        if (mListEffectObjects != null && mListEffectObjects.size() > 0) {
            createDBMedia();
            onInitAudioDevice();
        } else {
            startLoad(new IDBCallback() {

                @Override
                public void onAction() {
                    setupInfo();
                }
            });
        }
    }

    /**
     * Returns the directory that holds the exported files, a subfolder of
     * the app cache. Files there can be removed by the system when storage is low.
     */
    private String getOutputDir() {
        File file = new File(getCacheDir(), "funny_voice_changer");
        // The folder is created on demand whenever a path is requested, and the absolute path is
        // returned either way.
        if (!file.exists()) {
            file.mkdirs();
            file.mkdir();
        }
        return (file.getAbsolutePath());
    }

    /**
     * Points the interstitial helper at this activity again whenever it returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    /**
     * Handles only btn_back; any other id falls to default and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Deletes the source recording at mPathAudio. An empty path skips the delete, and exceptions
     * are reported and printed instead of thrown.
     */
    private void deleteMainFile() {
        if (!StringUtils.isEmptyString(mPathAudio)) {
            try {
                new File(mPathAudio).delete();
            } catch (Exception e) {
                YandexMetrica.reportEvent(e.getMessage());

                e.printStackTrace();

            }
        }
    }

    /**
     * Releases the preview player before the superclass teardown. Each export player is released
     * inside its own task right after saving.
     */
    @Override
    public void onDestroy() {
        if (mDBMedia != null) {
            mDBMedia.releaseAudio();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Overrides back without calling super. The activity leaves only when the interstitial is
     * dismissed, and then it opens MusicListClass and finishes.
     */
    @Override
    public void onBackPressed() {
        YandexMetrica.getReporter(EffectActivity1.this,
                "YOUR_APPMETRICA_API_KEY")
                .reportEvent("Back To MusicListClass From " + getClass().getSimpleName());
        IntertialAds.BackAdShowQue(0, this, "",

                new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        Intent i = new Intent(EffectActivity1.this, MusicListClass.class);
                        startActivity(i);
                        finish();
                    }
                });
    }
}
