/*
 * Runs the online playlist screen: a song list, a sliding player panel and banner and interstitial
 * ads, all driven by the MusicService singleton. onCreate stores songList and the player views in
 * static fields, hands the empty list to the service through initService, binds views and, once
 * the network and AppConfig checks pass, starts loading songs through checkAndLoad. Between
 * onStart and onStop the activity is the service's callback, so updatePlaybackState turns service
 * state changes into button, overlay, visualizer and list-row updates. The ad views follow the
 * activity lifecycle, and the storage or audio permission results decide where downloadDir points.
 */
package com.talvirix.lgzielferdinan;

import adapter.SongAdapter;

import adhelper.AdsInitListener;
import adhelper.BannerAdHelper;
import adhelper.InterstitialHelper;

import adinit.MobileAdsInitListener;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.text.Html;
import android.text.format.DateUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.emoji2.text.v_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.lgzielferdinan.ads.admob.TemplateNativeSmallNative;
import com.talvirix.lgzielferdinan.offline.activities.MP3MainActivity;
import com.talvirix.lgzielferdinan.offline.activities.SplashActivityAndre;
import com.talvirix.lgzielferdinan.online.lagiviral.mp3player.PlayerCompanion;
import com.talvirix.lgzielferdinan.online.lagiviral.widgets.PlayPauseView;
import com.talvirix.lgzielferdinan.online.lagiviral.widgets.Slider;
import com.talvirix.lgzielferdinan.sudahtakcinta.R;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chibde.visualizer.LineBarVisualizer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.jn;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import config.RemoteConfig;

import dialogs.DialogHelper;

import helpers.ActivityCallback;
import helpers.ActivityListener;
import helpers.AppConfig;
import helpers.BackPressHandler;
import helpers.DialogCancelHandler;
import helpers.DialogClickHandler;
import helpers.EmptyClickListener;
import helpers.PlaylistErrorListener;
import helpers.ResultCallback;
import helpers.SearchTextWatcher;
import helpers.SlidePanelListener;
import helpers.SongLoadTask;
import helpers.ViewClickHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.Song;

import n5.i0_2;

import playback.MediaPlayerHolder;
import playback.MusicService;
import playback.PlaybackStateListener;

import settings.AlienSettings;

import slider.OnValueChangedListener;

import tasks.LoadCallback;

/**
 * Acts as the playback callback through updatePlaybackState, as the click listener for the
 * forward, backward and play buttons, and as the value listener registered on progressSlider in
 * onCreate.
 */
public class PlayListOnAli extends AppCompatActivity implements PlaybackStateListener, View.OnClickListener, OnValueChangedListener {
    /**
     * Holds the banner AdView, which is paused, resumed and destroyed along with the activity and
     * reloaded in onRestart.
     */
    public final BannerAdHelper adHelper;
    /**
     * The song the player panel shows. It is written by showSong, restoreSong and updateProgress,
     * which copies it from the service, and read by updatePlaybackState, onClick and
     * playPauseEvent. It is static, so a new activity instance sees the last value.
     */
    public static Song currentSong;
    /**
     * Replaced with a new empty list in each onCreate and copied into MusicService.playlist by
     * initService. checkAndLoad and onDestroy clear it.
     */
    public static List songList;
    public SongAdapter adapter;
    public TextView bottomSongAlbum;
    public TextView bottomSongName;
    public Context context;
    public boolean isLoading = false;
    /**
     * The MusicService singleton. Its callback points at this activity only from onStart to
     * onStop, and onDestroy clears it again.
     */
    public MusicService service;
    public TextView lyricsText;
    public RelativeLayout settingVolumeBtn;
    public RecyclerView categoryRecycler;
    public ArrayList tempList;
    public ImageView repeatImage;
    public ImageView shuffleImage;
    /**
     * These player views are static so that code holding no activity reference can reach them.
     * Each onCreate rebinds them to the new layout.
     */
    public static PlayPauseView playPauseView;
    public static Slider progressSlider;
    public static RecyclerView musicRecyclerView;
    public TextView songAlbumText;
    public SlidingUpPanelLayout slidingLayout;
    public TextView songNameText;
    public static TextView timeTotal;
    public TextView timeProgress;
    public static TextView timeTotalBottom;
    public TextView timeProgressBottom;
    public static RelativeLayout playPauseLayout;
    public boolean isPaused;
    public RelativeLayout slideBottomView;
    /**
     * Set only after the matching storage or audio permission is granted, in onCreate or in
     * onRequestPermissionsResult. Until then it keeps the value an earlier instance set, or null.
     */
    public static File downloadDir;
    public static final DialogHelper dialogHelper;
    /**
     * Opened on the "nameDownload1" file in onCreate. It stores only the download flag read there.
     */
    public static SharedPreferences prefs = null;
    // One request queue serves every load, so Volley starts its threads once.
    private static RequestQueue requestQueue;

    /**
     * Shown and attached to the audio session only on a PLAYING state and only once RECORD_AUDIO
     * is granted.
     */
    public LineBarVisualizer visualizer;

    public final v_2 nativeAd;
    public final ActivityCallback permissionLauncher;
    public final ActivityCallback resultLauncher;

    static {
        new PlayerCompanion();
        dialogHelper = new DialogHelper(13);
    }

    /**
     * registerForActivityResult must be called before the activity reaches the created state, so
     * the constructor is a valid place for it. Both registrations use the StartActivityForResult
     * contract.
     */
    public PlayListOnAli() {
        new SplashActivityAndre();
        adHelper = new BannerAdHelper();
        nativeAd = new v_2(1);
        permissionLauncher = new ActivityCallback(this, 0);
        resultLauncher = new ActivityCallback(this, 1);
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityListener(this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(10, this));
    }

    /**
     * Any bannerPosition other than exactly "top", such as "bottom" or "Top", picks the default
     * container id.
     */
    public final int getAdContainerId() {
        return RemoteConfig.bannerPosition.equals("top") ? R.id.top_ad_view_container_online
                : R.id.ad_view_container_online;
    }

    /**
     * The dialog can be dismissed with the back key or an outside tap. Its buttons go to
     * DialogClickHandler 4 and DialogCancelHandler 3.
     */
    public final void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setIcon(com.talvirix.lgzielferdinan.sudahtakcinta.R.drawable.ic_no_internet);
        builder.setTitle("Belum Terhubung");
        builder.setMessage("Sepertinya kamu masih belum terhubung dengan jaringan internet");
        builder.setPositiveButton("Yes", new DialogClickHandler(this, 4));
        builder.setNegativeButton("No", new DialogCancelHandler(3));
        builder.create().show();
    }

    /**
     * Switches the shared service to online mode and to this screen's playlist. songList must be
     * non-null first, which is why onCreate assigns it before calling this method.
     */
    public final void initService() {
        MusicService service = MusicService.getInstance(this.context);
        this.service = service;
        service.onlineMode = true;
        // The service playlist's contents are replaced, not appended to. In onCreate songList is
        // still empty, so the service playlist ends up empty. If MusicService.playlist is null,
        // the copy is skipped.
        List songList = PlayListOnAli.songList;
        ArrayList list = MusicService.playlist;
        if (list != null) {
            list.clear();
            list.addAll(songList);
        }
        MusicService service1 = this.service;
        // Turns the notification on and sets the PendingIntent it opens when tapped. The MAIN
        // action and LAUNCHER category match a launcher start, which brings the app back to this
        // screen.
        service1.showNotification = true;
        Context context1 = this.context;
        Intent intent = new Intent(context1, PlayListOnAli.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // Android 12 and later require the mutability to
        // be declared. The intent reopens this activity as a launcher entry.
        service1.contentIntent = PendingIntent.getActivity(context1, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Starts both playlist sources: a Volley string request to MP3MainActivity.playlistUrl, whose
     * response goes to ActivityListener and whose error goes to PlaylistErrorListener 12, and then
     * the local SongLoadTask. Volley delivers responses on the main thread, so clearing songList
     * here, on that same thread, always happens before the response handler can run.
     */
    public final void checkAndLoad() {
        // AppConfig is initialized only if that hasn't happened yet, so a call that follows
        // onCreate's own initialize does not repeat it.
        if (!AppConfig.initialized) {
            AppConfig.initialize(this);
        }

        StringRequest request = new StringRequest(MP3MainActivity.playlistUrl, new ActivityListener(this), new PlaylistErrorListener(12, this));
        // The queue is created lazily, and from the application context, so the static queue does
        // not keep a reference to a destroyed activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);

        List list = PlayListOnAli.songList;
        if (list != null) {
            list.clear();
        }
        loadSongList();
    }

    /**
     * Shows a progress dialog that ignores outside taps and hands it to LoadCallback, which
     * receives the dialog together with the task result. THREAD_POOL_EXECUTOR lets the task run
     * next to other AsyncTasks instead of waiting in the default serial queue.
     */
    public final void loadSongList() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        LoadCallback callback = new LoadCallback(this, progressDialog, 5);
        new SongLoadTask(callback, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before any findViewById call below, or every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(com.talvirix.lgzielferdinan.sudahtakcinta.R.layout.ali_activity_music);
        new PlayListOnAli();

        com.bumptech.glide.e_2.j(this);

        MP3MainActivity.isActive = false;
        context = getApplicationContext();
        // A stored flag overrides SongAdapter's static default. On the first run the default is
        // written instead. For example, if downloadEnabled starts as true, "keyDownload1" is saved
        // as true and later launches read true back.
        PlayListOnAli.prefs = this.getSharedPreferences("nameDownload1", MODE_PRIVATE);
        if (PlayListOnAli.prefs.contains("keyDownload1")) {
            SongAdapter.downloadEnabled = PlayListOnAli.prefs.getBoolean("keyDownload1", false);
        } else {
            SharedPreferences.Editor editor = PlayListOnAli.prefs.edit();
            editor.putBoolean("keyDownload1", SongAdapter.downloadEnabled);
            editor.apply();
        }

        // The current static value is passed as the default, so a missing "id" key leaves
        // AlienSettings.id unchanged.
        AlienSettings.id = getSharedPreferences("AlienSettings", MODE_PRIVATE).getInt("id", AlienSettings.id);
        this.categoryRecycler = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.recCategori);
        this.categoryRecycler.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.categoryRecycler.setLayoutManager(layoutManager);
        // These lists must exist before initService, which copies songList into the service.
        songList = new ArrayList();
        tempList = new ArrayList();
        // From here on, context is the activity itself and no longer the application context
        // assigned above. initService's PendingIntent, the adapter and the interstitial loads all
        // receive this value.
        context = this;

        initService();

        Toolbar toolbar = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(com.talvirix.lgzielferdinan.sudahtakcinta.R.string.app_name));
        this.lyricsText = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.txtlirik);
        PlayListOnAli.playPauseView = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.btn_play);
        RelativeLayout btnlaycat = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.laycat);
        btnlaycat.setVisibility(View.GONE);
        this.repeatImage = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.btulangi);
        // Repeat and shuffle start on their "off" drawables with tag "white". ViewClickHandler 3
        // and 4 handle later taps on them.
        this.repeatImage.setBackground(ResourcesCompat.getDrawable(this.getResources(), com.talvirix.lgzielferdinan.sudahtakcinta.R.drawable.ic_repeat_off, null));
        this.repeatImage.setTag("white");
        this.repeatImage.setOnClickListener(new ViewClickHandler(this, 3));
        this.shuffleImage = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.shuffleimage);
        this.shuffleImage.setBackground(ResourcesCompat.getDrawable(this.getResources(), com.talvirix.lgzielferdinan.sudahtakcinta.R.drawable.ic_shuffle_off, null));
        this.shuffleImage.setTag("white");
        this.shuffleImage.setOnClickListener(new ViewClickHandler(this, 4));
        ImageView btnback = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.btn_backward);
        ImageView btnforward = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.btn_forward);
        PlayListOnAli.progressSlider = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.audio_progress_control);
        PlayListOnAli.playPauseLayout = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.pgPlayPauseLayout);
        this.timeProgress = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.slidepanel_time_progress);
        PlayListOnAli.timeTotal = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.slidepanel_time_total);
        this.timeProgressBottom = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.slidepanel_time_progress_bottom);
        PlayListOnAli.timeTotalBottom = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.slidepanel_time_total_bottom);

        btnback.setOnClickListener(this);
        btnforward.setOnClickListener(this);
        PlayListOnAli.playPauseView.setOnClickListener(this);
        // The empty listener makes the overlay clickable, so while updatePlaybackState shows it
        // during buffering it takes taps meant for the views beneath it.
        PlayListOnAli.playPauseLayout.setOnClickListener(new EmptyClickListener());
        PlayListOnAli.playPauseView.showPaused();
        // The ad network name is mapped to an index, and any name not listed leaves -1. In the
        // code below only index 0, "ADMOB", leads to any action.
        String adType = AppConfig.adNetwork;
        int adValue = -1;

        switch (adType) {
            case "ADMOB":
                adValue = 0;
                break;
            case "GOOGLE-ADS":
                adValue = 1;
                break;
            case "APPLOVIN-D":
                adValue = 2;
                break;
            case "APPLOVIN-D-NB":
                adValue = 3;
                break;
            case "APPLOVIN-M":
                adValue = 4;
                break;
            case "APPLOVIN-M-NB":
                adValue = 5;
                break;
            case "MOPUB":
                adValue = 6;
                break;
            case "IRON":
                adValue = 7;
                break;
            case "STARTAPP":
                adValue = 8;
                break;
            case "UNITY":
                adValue = 9;
                break;
            case "FACEBOOK":
                adValue = 10;
                break;
            case "ALIEN-M":
                adValue = 11;
                break;
            case "ALIEN-V":
                adValue = 12;
                break;
        }

        // For ADMOB the Mobile Ads SDK is initialized twice, once with each of two completion
        // listeners.
        if (adValue == 0) {
            MobileAds.initialize(this, new AdsInitListener(0));
            MobileAds.initialize(this, new MobileAdsInitListener(0));

            "ALIEN-V".equals("ALIEN-V");
        }
        RelativeLayout rlayad = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.layAds);

        this.songNameText = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.text_songName);
        this.songAlbumText = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.text_songAlb);
        this.bottomSongName = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.txt_bottom_SongName);
        this.bottomSongAlbum = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.txt_bottom_SongAlb);
        this.slidingLayout = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.sliding_layout_2);
        this.slideBottomView = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.slideBottomView);
        this.slideBottomView.setVisibility(View.VISIBLE);
        this.slideBottomView.setOnClickListener(new ViewClickHandler(this, 5));
        // The slider starts with a max of 0, and this activity, as OnValueChangedListener,
        // receives its value changes.
        PlayListOnAli.progressSlider.setMax(0);
        PlayListOnAli.progressSlider.setOnValueChangedListener(this);
        SlidingUpPanelLayout panelLayout = this.slidingLayout;
        SlidePanelListener panelListener = new SlidePanelListener(this, 1);
        panelLayout.addPanelSlideListener(panelListener);
        PlayListOnAli.musicRecyclerView = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.musicList_recyclerView);
        PlayListOnAli.musicRecyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays the rows out like a vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        PlayListOnAli.musicRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with an empty list. updateSongInList later edits its songs list in
        // place and calls refresh.
        SongAdapter songAdapter = new SongAdapter(this.context, this, new ArrayList());
        this.adapter = songAdapter;
        PlayListOnAli.musicRecyclerView.setAdapter(this.adapter);
        this.adapter.itemListener = new ActivityListener(this);
        EditText edSearch = findViewById(com.talvirix.lgzielferdinan.sudahtakcinta.R.id.edt_search_text);
        edSearch.addTextChangedListener(new SearchTextWatcher(this, 1));

        this.visualizer = findViewById(R.id.visualizer_bar);

        // With a network, AppConfig is initialized and the nested check chooses between the
        // wrong-package dialog and checkAndLoad. Without a network, a cancelable dialog asks the
        // user to confirm a connection, with DialogClickHandler 2 and DialogCancelHandler 2 on its
        // buttons.
        if (AppConfig.isNetworkAvailable(this)) {
            AppConfig.initialize(this);
            if (!"com.example.musicapp".equals(null)) {
                if (!"com.example.musicapp".equals(null)) {
                    if (!"com.example.musicapp".equals(null)) {
                        if (!"com.example.musicapp".equals(null)) {
                            if (!"com.example.musicapp".equals(null)) {
                                if (!"com.example.musicapp".equals(null)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                    builder.setCancelable(true);
                                    builder.setIcon(com.talvirix.lgzielferdinan.sudahtakcinta.R.drawable.ic_baseline_warning_24);
                                    builder.setTitle(getString(R.string.wrong_pn));
                                    builder.setMessage(getString(R.string.wrong_pn_description));
                                    builder.setPositiveButton("Close", new DialogClickHandler(this, 3));
                                    builder.create().show();
                                } else {
                                    checkAndLoad();
                                }
                            } else {
                                this.checkAndLoad();
                            }
                        } else {
                            this.checkAndLoad();
                        }
                    } else {
                        this.checkAndLoad();
                    }
                } else {
                    this.checkAndLoad();
                }
            } else {
                this.checkAndLoad();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setIcon(com.talvirix.lgzielferdinan.sudahtakcinta.R.drawable.ic_no_internet);
            builder.setTitle("Masalah Jaringan Internet");
            builder.setMessage("Kamu harus terhubung ke dengan jaringan internet. Sudah terhubung Internet?");
            builder.setPositiveButton("Yes", new DialogClickHandler(this, 2));
            builder.setNegativeButton("No", new DialogCancelHandler(2));
            builder.create().show();
        }

        // Interstitials need all three flags. In time mode, the ad is preloaded with
        // interstitialDelay passed twice. In click mode, loading waits for the click count. For
        // example, with clickInterval 3 and clickCount 2 nothing loads here, and showAd's next
        // increment to 3 triggers the load.
        if (RemoteConfig.adsEnabled && RemoteConfig.admobEnabled && RemoteConfig.interstitialEnabled) {
            if (!RemoteConfig.clickMode) {
                InterstitialHelper.load(context, RemoteConfig.interstitialId, true, true, RemoteConfig.interstitialDelay, RemoteConfig.interstitialDelay);
            } else if (InterstitialHelper.clickCount >= RemoteConfig.clickInterval && InterstitialHelper.loadAllowed) {
                InterstitialHelper.load(context, RemoteConfig.interstitialId, false, false, 0,0);
            }
        }

        View arrowBottom = findViewById(R.id.slide_arrow_bottom);
        arrowBottom.setOnClickListener(new ViewClickHandler(this, 0));

        // Registering with this activity as lifecycle owner ties the back handler to this screen
        // and removes it when the screen is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, true, 2));


        // The download folder is Downloads/<app name>, for example .../Download/MyApp when
        // app_name is "MyApp". On Android 13 and later the code asks for READ_MEDIA_AUDIO under
        // code 101; earlier versions ask for WRITE_EXTERNAL_STORAGE under code 114.
        // onRequestPermissionsResult matches both codes, and the folder is set up here only when
        // the permission is already held.
        if(AppConfig.downloadEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 101);
                } else {
                    this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
                    if (!downloadDir.exists()) {
                        // mkdirs also creates missing parent folders, and its boolean result is
                        // not checked.
                        downloadDir.mkdirs();
                    }
                }
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 114);
            } else {
                // Below Android 6.0 the folder sits at the root of external storage rather than
                // under Downloads.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
                }
                else{
                    this.downloadDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
                }
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            }
        }

        settingVolumeBtn = findViewById(R.id.rl_setting_volume_btn);
        settingVolumeBtn.setOnClickListener(new ViewClickHandler(this, 1));

        // INVISIBLE hides the equalizer button but keeps its place in the layout. The listener
        // stays attached.
        findViewById(R.id.eq_btn).setVisibility(View.INVISIBLE);
        findViewById(R.id.eq_btn).setOnClickListener(new ViewClickHandler(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Releases the ads first: the banner is destroyed and the shared interstitial reference is
        // dropped, so that ad is not shown from a later screen.
        AdView adView = this.adHelper.adView;
        if (adView != null) {
            adView.destroy();
        }

        if (InterstitialHelper.interstitialAd != null) {
            InterstitialHelper.interstitialAd = null;
        }

        // If a native template was loaded, its ad object is released. A RemoteException from that
        // call is caught so that teardown continues.
        TemplateNativeSmallNative nativeTemplate = (TemplateNativeSmallNative) this.nativeAd.u;
        if (nativeTemplate != null) {
            jn loadedAd = (jn) nativeTemplate.nativeAd;

            try {
                loadedAd.a.w();
            } catch (RemoteException e) {
                i0_2.h("", e);
            }
        }

        try {
            // Detaches from the service so that playback changes no longer call into this
            // destroyed activity.
            MusicService musicService = this.service;
            if (musicService != null) {
                musicService.callback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // songList is static, so clearing it also empties the list that initService copied from.
        // The next onCreate assigns a fresh list.
        PlayListOnAli.songList.clear();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Pausing the banner while the activity is in the background stops its refresh and ad
        // work. onResume resumes it.
        AdView adView = this.adHelper.adView;
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        AdView adView = this.adHelper.adView;
        if (adView != null) {
            adView.resume();
        }

        super.onResume();
    }

    @Override
    public final void onRestart() {
        // onRestart runs only when the activity returns after onStop, so the banner is reloaded
        // into the container that getAdContainerId picks. The collapsible variant takes the
        // activity twice, as context and as activity.
        BannerAdHelper helper = this.adHelper;
        if (helper != null) {
            LinearLayout container = this.findViewById(this.getAdContainerId());
            if (RemoteConfig.collapsibleBanner) {
                this.adHelper.loadBannerForActivity(this, this, container, RemoteConfig.bannerId);
            } else {
                helper.loadBanner(this, container, RemoteConfig.bannerId);
            }
        }

        super.onRestart();
    }

    /**
     * Re-syncs the panel with a song that is already playing, for example after returning to this
     * screen. It copies the service's song and playback state into the shared currentSong, shows
     * it and updates its list row. If nothing is playing, or the service has no song, nothing
     * changes.
     */
    public static void restoreSong(PlayListOnAli activity) {
        activity.service.getClass();
        if (MusicService.isPlaying()) {
            MusicService service = activity.service;
            Song playing = service.currentSong;
            currentSong = playing;
            if (playing != null) {
                playing.state = service.playbackState;
                activity.showSong(playing);
                updateSongInList(currentSong, activity.adapter);
            }
        }
    }

    // Formats milliseconds as mm:ss; whole hours are dropped.
    public static String formatTime(long millis) {
        StringBuffer buffer = new StringBuffer();
        // For example, 3,725,000 ms is 1 h 2 min 5 s. The remainder within the hour is 125,000 ms,
        // giving 2 minutes and 5 seconds, so the result is "02:05".
        long withinHour = millis % DateUtils.HOUR_IN_MILLIS;
        long minutes = withinHour / DateUtils.MINUTE_IN_MILLIS;
        long seconds = withinHour % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS;
        return buffer.append(String.format("%02d", minutes)).append(":")
                .append(String.format("%02d", seconds)).toString();
    }

    @Override
    public final void onStart() {
        // Registers as the service callback only while the activity is started, so
        // updatePlaybackState touches views only while they are on screen. onStop undoes this.
        super.onStart();
        MusicService musicService;
        try {
            musicService = this.service;
            if (musicService != null) {
                musicService.callback = this;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        MusicService musicService;
        try {
            musicService = this.service;
            if (musicService != null) {
                musicService.callback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    /**
     * Resets the slider and the time labels to zero, then fills in the title, album and lyrics on
     * both the expanded panel and the bottom bar.
     */
    public final void showSong(Song song) {
        PlayListOnAli.currentSong = song;
        PlayListOnAli.progressSlider.setValue(0);
        PlayListOnAli.progressSlider.setMin(0);
        // updateProgress(0) writes "00:00" to both time labels, and it also sets currentSong from
        // the service. If the service holds a different song, the shared field ends up with the
        // service's song rather than the argument.
        this.updateProgress(0);
        this.songNameText.setText(song.title);

        // Set lyrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.lyricsText.setText(HtmlCompat.fromHtml(song.lyrics, HtmlCompat.FROM_HTML_MODE_LEGACY));
            this.lyricsText.setMovementMethod(new ScrollingMovementMethod());
        } else {
            this.lyricsText.setText(Html.fromHtml(song.lyrics));
            this.lyricsText.setMovementMethod(new ScrollingMovementMethod());
        }

        this.songAlbumText.setText(song.album);
        this.bottomSongName.setText(song.title);
        this.bottomSongAlbum.setText(song.album);
    }

    /**
     * Replaces the matching row with the given Song object so that the row shows its new state.
     * The match is object equality first, then a case-insensitive id match. For example, a list
     * entry with id "ABC" matches a separate object with id "abc". refresh runs even when nothing
     * matched or when a list or song is null.
     */
    public static void updateSongInList(Song song, SongAdapter adapter) {
        int index;
        int i;
        List items = adapter.songs;
        if (items != null && song != null) {
            index = items.indexOf(song);
            if (index == -1) {
                int size = items.size();

                for(i = 0; i < size; ++i) {
                    Song listSong = (Song) items.get(i);
                    if (listSong.id.equalsIgnoreCase(song.id)) {
                        index = i;
                        break;
                    }
                }
            }

            // The range check covers the -1 that remains when neither equality nor the id search
            // found a row.
            if (index >= 0 && index < items.size()) {
                items.set(index, song);
            }
        }
        adapter.refresh();
    }

    @Override
    public final void updatePlaybackState(int state) {
        Log.d("PlayListOnAli", "updatePlaybackState: " + state);

        Song song;
        switch (state) {
            case PlaybackState.STATE_NONE:
                song = PlayListOnAli.currentSong;
                song.state = PlaybackState.STATE_NONE;
                break;
            case PlaybackState.STATE_STOPPED:
                PlayListOnAli.playPauseLayout.setVisibility(View.INVISIBLE);
                PlayListOnAli.playPauseView.showPaused();
                PlayListOnAli.progressSlider.setValue(0);
                song = PlayListOnAli.currentSong;
                if (song == null) return;
                song.state = PlaybackState.STATE_NONE;
                break;
            case PlaybackState.STATE_PAUSED:
                PlayListOnAli.playPauseLayout.setVisibility(View.INVISIBLE);
                PlayListOnAli.playPauseView.showPaused();
                song = PlayListOnAli.currentSong;
                if (song == null) return;
                song.state = PlaybackState.STATE_PAUSED;
                break;
            case PlaybackState.STATE_PLAYING:
                PlayListOnAli.playPauseLayout.setVisibility(View.INVISIBLE);
                PlayListOnAli.playPauseView.showPlaying();
                Song playingSong = PlayListOnAli.currentSong;
                if (playingSong != null) {
                    playingSong.state = PlaybackState.STATE_PLAYING;
                    updateSongInList(playingSong, this.adapter);
                    // Every PLAYING transition counts as one click toward the interstitial in
                    // click mode.
                    this.showAd();
                    // The audio-session visualizer needs RECORD_AUDIO. Request code 23 is not
                    // handled in onRequestPermissionsResult, so after a grant the bar appears only
                    // at the next PLAYING state.
                    if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 23);
                    } else {
                        this.visualizer.setVisibility(View.VISIBLE);
                        this.visualizer.setColor(ContextCompat.getColor(this, R.color.PrimaryLight2));
                        this.visualizer.setDensity(100.0F);

                        // Attaching to MediaPlayerHolder.audioSessionId can fail. The exception is
                        // printed so that the rest of the PLAYING update still completes.
                        try {
                            this.visualizer.setPlayer(MediaPlayerHolder.audioSessionId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case PlaybackState.STATE_BUFFERING:
                PlayListOnAli.playPauseLayout.setVisibility(View.VISIBLE);
                song = PlayListOnAli.currentSong;
                if (song == null) return;
                song.state = PlaybackState.STATE_NONE;
                break;
            default:
                return;
        }
        updateSongInList(song, this.adapter);
    }

    /**
     * Click mode raises the shared counter on every call and shows a loaded ad at once. Otherwise
     * it loads only when the counter reaches clickInterval and loading is allowed. For example,
     * with an interval of 3 the first two calls do nothing, and the third starts a load. Time mode
     * only shows an ad that is already loaded and never loads one here.
     */
    public final void showAd() {
        if (RemoteConfig.adsEnabled && RemoteConfig.admobEnabled && RemoteConfig.interstitialEnabled) {
            if (RemoteConfig.clickMode) {
                int clicks = ++InterstitialHelper.clickCount;
                if (InterstitialHelper.isLoaded) {
                    InterstitialHelper.show(this);
                    return;
                }

                if (clicks < RemoteConfig.clickInterval || !InterstitialHelper.loadAllowed) {
                    return;
                }

                Context adContext = this.context;
                String adUnitId = RemoteConfig.interstitialId;
                InterstitialHelper.load(adContext, adUnitId, false, false, 0L,0L);
            } else if (InterstitialHelper.isLoaded) {
                InterstitialHelper.show(this);
                return;
            }
        }
    }

    /**
     * progress is in milliseconds and is written to both time labels. The method also refreshes
     * currentSong from the service and reads the media player's current position.
     */
    public final void updateProgress(int progress) {
        try {
            currentSong = this.service.currentSong;
            // The int division drops the part of a second, so 65,999 ms becomes 65 s, which
            // DateUtils renders as "01:05".
            String elapsed = DateUtils.formatElapsedTime(progress / 1000);
            long positionSeconds = MediaPlayerHolder.mediaPlayer.getCurrentPosition() / 1000L;
            int positionInt = (int)positionSeconds;
            if (positionInt != positionSeconds) {
                throw new ArithmeticException();
            } else {
                this.timeProgressBottom.setText(elapsed);
                this.timeProgress.setText(elapsed);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The choice comes from the service's playing state, not from the button's look, and play
     * always starts currentSong. The button's icon is switched to match.
     */
    public void playPauseEvent(View view) {
        service.getClass();
        if(MusicService.isPlaying()) {
            service.pause();
            ((PlayPauseView)view).showPaused();
        } else {
            service.play(currentSong);
            ((PlayPauseView)view).showPlaying();
        }
    }


    @Override
    public void onClick(View v) {
        // Forward and backward go straight to the service. Play is ignored until currentSong is
        // set.
        if(v.getId() == R.id.btn_forward)
            service.next();
        else if(v.getId() == R.id.btn_backward)
            service.previous();
        else if(v.getId() == R.id.btn_play) {
            // only when a song is loaded
            if(currentSong!=null) {
                playPauseEvent(v);
            }
        }

    }


    /**
     * The View parameter matches the android:onClick method signature. This opens the app's store
     * page with an ACTION_VIEW intent.
     */
    public void ratedialog(View view) {
        Intent playstore = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.musicapp"));
        startActivity(playstore);
    }

    public void shareialog(View view) {
        // Sends plain text made of the shareit string and the store link. No chooser is wrapped
        // around the intent.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(com.talvirix.lgzielferdinan.sudahtakcinta.R.string.shareit) + " https://play.google.com/store/apps/details?id=com.example.musicapp");
        i.setType("text/plain");
        startActivity(i);
    }


    /**
     * Only finishes this activity. The service and its notification are left running.
     */
    public void exitdialog(View view) {
        finish();
    }

    public void closeDialog(View view) {
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17326) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    return;
                } else {
                    Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_OK  :", "" + resultCode);
                }
            } else if (resultCode == RESULT_CANCELED) {
                if (resultCode == RESULT_CANCELED) {
                    return;
                } else {
                    Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_CANCELED  :", "" + resultCode);
                }
            } else if (resultCode == 1) {
                if (resultCode == 1) {
                    return;
                } else {
                    Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                }
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("PlayListOnAli", "onRequestPermissionsResult: read audio is granted");
                this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(com.talvirix.lgzielferdinan.sudahtakcinta.R.string.app_name));
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_AUDIO")) {
                DialogHelper.showDialog(this, "Membutuhkan Perizinan", "Membutuhkan perizinan agar fitur simpan file mp3 bisa digunakan", "Setting", new DialogClickHandler(this, 0), "Batal", new DialogCancelHandler(0));
            }
        } else if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Unlike onCreate, this branch uses the public Downloads folder on every API
                // level. A denial under code 114 leaves downloadDir unchanged.
                this.downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(com.talvirix.lgzielferdinan.sudahtakcinta.R.string.app_name));
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
            }
        }
    }
}
