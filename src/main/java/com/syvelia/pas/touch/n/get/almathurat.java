/*
 * Shows a thirty-page Al-Ma'thurat reader as an Android activity. Each page is a local HTML file
 * shown in a WebView, with an optional MP3 per page, and both the pages and the audio arrive as
 * zip archives downloaded on first use. The upper half bridges Android lifecycle, key and menu
 * callbacks to the BA runtime, which raises events by name into the lower-case static subs
 * (activity_create, tmrdownload2_tick, hc2_responsesuccess and so on). Page number, timers, the
 * HTTP client and the media player are process-wide statics that outlive an activity instance,
 * while views hang off mostCurrent and are rebuilt by _globals on every creation. The usual path
 * is _activity_create → _checkdocument → either download, unzip and _showalmathurat, or
 * _showalmathurat directly → _gotopage, after which WebView, timer and player events drive the
 * flow.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Several instances can exist briefly during recreation, so the static mostCurrent marks the live
 * one, and callbacks on any other instance return early.
 */
public class almathurat extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs reach every view
	 * through it, so they only work while an instance is current.
	 */
	public static almathurat mostCurrent;
	/**
	 * Reset to false in each onCreate. It is set once the first measured layout is seen, so
	 * WaitForLayout hands over to afterFirstLayout a single time per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process; its value is passed as the
	 * FirstTime argument and is then cleared for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by later instances. It carries event
	 * dispatch, timers, hooks and the paused flag.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Recorded in onPause when the instance is not finishing, so that a later onCreate can finish
     * the lingering one. The weak reference does not by itself keep that activity alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in this process: builds the process-level BA, registers the subs of this
		// class with loadHtSubs and stores the display density that later dip conversions use.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.almathurat");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (almathurat).");
				p.finish();
			}
		}
        // Events are treated as paused until afterFirstLayout runs, because views and activityBA
        // do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title request has to come before setContentView; Android refuses window features
		// once content is set.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared reference to the old activity BA, so nothing is routed to a stale
        // instance until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is scheduled here only when startFromActivity returns true; wl is
        // also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls until the root layout has been measured, then hands control to afterFirstLayout on the
	 * current instance. The afterFirstLayout and mostCurrent checks stop stale polls after
	 * recreation or pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means Android has not measured the layout yet, so the poll re-posts
			// itself every 5 ms until a size appears.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, fixing the root layout at those
			// pixel dimensions before any child view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then runs the globals initialisation, activity_create
	 * and activity_resume in that order. _activity_create relies on the view objects that _globals
	 * creates, so the order cannot be swapped.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.almathurat");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance wraps its views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the creation through the SHELL and CREATE
        // events, and the activity wrapper is re-bound before the normal events fire.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.almathurat", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The main class's process globals are set up first, then this activity's globals, then
        // activity_create, so the later steps can use what the earlier ones created.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (almathurat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on every creation in this process reports FirstTime as false.
		isFirst = false;
		// activity_create can finish the activity, and another instance can become current while
		// it runs; in either case resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (almathurat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated through reflection, so onCreateOptionsMenu
        // runs again and shows any items added during creation.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is created lazily. Items added here only turn into real menu entries in
	 * onCreateOptionsMenu, in the order they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

public int _pagenumber_unused_placeholder_do_not_use;
	

/**
 * Holds 1 to 30 once a page has been shown. A value of 0 means no page yet, and _showalmathurat
 * turns that into 1.
 */
public static int _pagenumber = 0;
/**
 * One client serves both downloads. It is initialised with "hc1" for the audio archive or "hc2"
 * for the page archive, which decides which response subs receive its events.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * Runs at 200 ms while a page loads and writes the load percentage into the top bar title.
 */
public static anywheresoftware.b4a.objects.Timer _tmrwebview = null;
/**
 * One-second tick that updates the audio download notification.
 */
public static anywheresoftware.b4a.objects.Timer _tmrdownload1 = null;
/**
 * One-second tick that updates the page-archive notification, the label and the progress bar.
 */
public static anywheresoftware.b4a.objects.Timer _tmrdownload2 = null;
public static String _pageurl = "";
public static String _pagefile = "";
/**
 * MP3 name for the current page, built in _gotopage from the page base name plus "_1.mp3".
 */
public static String _pageaudio = "";
/**
 * Once true, every finished page load calls _playaudio, so audio follows page changes until stop
 * or end of track clears it.
 */
public static boolean _audioon = false;
/**
 * When true, the end of a track moves to the next page, and that page's audio starts after it
 * loads.
 */
public static boolean _autoplaynext = false;
/**
 * When true, _playaudio resumes the loaded track with Play instead of loading the file again.
 */
public static boolean _paused = false;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
/**
 * Content length from the last successful response, used as the 100 % mark by both progress
 * timers.
 */
public static int _filesize = 0;
/**
 * One flag covers both downloads, so only one can run at a time. It also keeps the progress timers
 * re-arming and stops _exitactivity from finishing the activity.
 */
public static boolean _isdownloading = false;
public static String _filename = "";
/**
 * Folder paths below the data folder, assigned in _globals: audio goes to the audio folder and
 * archives are staged in the temp folder.
 */
public static String _audiofolder = "";
public static String _tempfolder = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
/**
 * Top bar: a home action plus two actions whose clicks arrive at _ab1_itemclicked by position.
 */
public com.syvelia.pas.touch.n.get.clsmyactionbar _abtop = null;
/**
 * Bottom bar with the previous, play, pause, stop and next buttons, rebuilt by
 * _showactionbarbottom.
 */
public com.syvelia.pas.touch.n.get.clsactionbar _abbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
public barkernetdesign.customnotification.CustomNotification _cn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprogress = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prgbar = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.syvelia.pas.touch.n.get.main _main = null;
public com.syvelia.pas.touch.n.get.sendpushmessage _sendpushmessage = null;
public com.syvelia.pas.touch.n.get.showgcmactivity _showgcmactivity = null;
public com.syvelia.pas.touch.n.get.radioplayer1activity _radioplayer1activity = null;
public com.syvelia.pas.touch.n.get.modmyfunc _modmyfunc = null;
public com.syvelia.pas.touch.n.get.showinfopemilihactivity _showinfopemilihactivity = null;
public com.syvelia.pas.touch.n.get.webbrowser1activity _webbrowser1activity = null;
public com.syvelia.pas.touch.n.get.mainmenuactivity _mainmenuactivity = null;
public com.syvelia.pas.touch.n.get.pushmessagepreview _pushmessagepreview = null;
public com.syvelia.pas.touch.n.get.extrawebtvmenuactivity _extrawebtvmenuactivity = null;
public com.syvelia.pas.touch.n.get.muslimwebtvmenuactivity _muslimwebtvmenuactivity = null;
public com.syvelia.pas.touch.n.get.pushservice _pushservice = null;
public com.syvelia.pas.touch.n.get.starter _starter = null;
public com.syvelia.pas.touch.n.get.webtvmenuactivity _webtvmenuactivity = null;
public com.syvelia.pas.touch.n.get.socialmediamenuactivity _socialmediamenuactivity = null;
public com.syvelia.pas.touch.n.get.ebookviewer _ebookviewer = null;
public com.syvelia.pas.touch.n.get.knowpasmenuactivity _knowpasmenuactivity = null;
public com.syvelia.pas.touch.n.get.muslimappsmenuactivity _muslimappsmenuactivity = null;
public com.syvelia.pas.touch.n.get.ebookcat _ebookcat = null;
public com.syvelia.pas.touch.n.get.extranewsmenuactivity _extranewsmenuactivity = null;
public com.syvelia.pas.touch.n.get.newsmenuactivity _newsmenuactivity = null;
public com.syvelia.pas.touch.n.get.ayatruqyah _ayatruqyah = null;
public com.syvelia.pas.touch.n.get.hadith40 _hadith40 = null;
public com.syvelia.pas.touch.n.get.ebooklist _ebooklist = null;
public com.syvelia.pas.touch.n.get.hisnulmuslimzikr _hisnulmuslimzikr = null;
public com.syvelia.pas.touch.n.get.stateofficemenuactivity _stateofficemenuactivity = null;
public com.syvelia.pas.touch.n.get.pru13calonparlimen _pru13calonparlimen = null;
public com.syvelia.pas.touch.n.get.pru13calondun _pru13calondun = null;
public com.syvelia.pas.touch.n.get.showinfopemilihpru13 _showinfopemilihpru13 = null;
public com.syvelia.pas.touch.n.get.nb _nb = null;
public com.syvelia.pas.touch.n.get.radioplayer2activity _radioplayer2activity = null;
public com.syvelia.pas.touch.n.get.preferences _preferences = null;
public com.syvelia.pas.touch.n.get.videoplayer2activity _videoplayer2activity = null;
public com.syvelia.pas.touch.n.get.extramenuactivity _extramenuactivity = null;
public com.syvelia.pas.touch.n.get.doaquran _doaquran = null;
public com.syvelia.pas.touch.n.get.doaharian _doaharian = null;
public com.syvelia.pas.touch.n.get.showstateofficemapactivity _showstateofficemapactivity = null;
public com.syvelia.pas.touch.n.get.pru13menuactivity _pru13menuactivity = null;
public com.syvelia.pas.touch.n.get.webbrowser2activity _webbrowser2activity = null;
public com.syvelia.pas.touch.n.get.waktusolatactivity _waktusolatactivity = null;
public com.syvelia.pas.touch.n.get.hisnulmuslim _hisnulmuslim = null;
public com.syvelia.pas.touch.n.get.shahihbukharibook _shahihbukharibook = null;
public com.syvelia.pas.touch.n.get.shahihbukharichapter _shahihbukharichapter = null;
public com.syvelia.pas.touch.n.get.shahihbukharicontent _shahihbukharicontent = null;
public com.syvelia.pas.touch.n.get.shahihmuslimcontent _shahihmuslimcontent = null;
public com.syvelia.pas.touch.n.get.shahihmuslimchapter _shahihmuslimchapter = null;
public com.syvelia.pas.touch.n.get.shahihmuslimbook _shahihmuslimbook = null;
public com.syvelia.pas.touch.n.get.fontsettingsactivity _fontsettingsactivity = null;
public com.syvelia.pas.touch.n.get.statemanager _statemanager = null;

/**
 * Calls the main class's initializeProcessGlobals through reflection by package name. Any failure
 * is rethrown unchecked, so the activity creation stops instead of going on half set up.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
	/**
	 * Raises the "globals" event, which runs _globals and creates the per-instance view objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static Class<?> getObject() {
		return almathurat.class;
	}
	/**
	 * Cached on the first key press so the sub lookup is not repeated. null means not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Key presses go to an onkeydown hook first, then to activity_keypress if that sub exists, and
	 * fall through to Android otherwise.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a later message-loop pass and
			// reported as consumed at once, so the event sub does not run inside Android's key
			// dispatch.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either deferred through the handler or directly, and turns its result
	 * into consumed or not consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False on the back key finishes the activity,
			// and false on any other key lets Android handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, without deferral. A null or true result from
	 * the sub consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls see the newest intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Pause work runs only for the current, fully created instance. Before afterFirstLayout
     * _activity is null and only the hook part is skipped.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        // isFinishing stands in for UserClosed: true when the activity is closing, false for a
        // pause such as leaving the screen.
        BA.LogInfo("** Activity (almathurat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes ResumeMessage, WaitForLayout and the static subs ignore this
        // instance until onResume sets it again.
        mostCurrent = null;

        // A non-finishing instance is remembered so a later onCreate can finish it instead of
        // leaving two alive.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance, so a later onCreate does not try to finish a destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after Android finishes
        	// onResume. It only runs if this instance is still current when the message arrives.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly and raises activity_resume only if it is still
     * mostCurrent when the message is processed.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			almathurat mc = mostCurrent;
			// Skips the event when a pause or recreation happened between posting and running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (almathurat) Resume **");
            // Checked again after logging so the event never reaches an instance that stopped
            // being current meanwhile.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA handles the result first; the hook then gets only the codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Each permission is reported as its own activity_permissionresult event carrying the name and
     * a granted flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the flag is true only
            // for granted permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
                // The action bar home button is enabled through reflection only when a home-click
                // sub exists, which makes android.R.id.home reach onOptionsItemSelected.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the items registered through
        // addMenuItem are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar
			            // appear on the bar when there is space.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime culture, so a click raises
			// "<name>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to Android,
    // because B4A items have their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true so the menu is shown, whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists, which avoids dispatch cost on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each registered menu item gets its own listener that raises the item's click event with the
	 * item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

public static String  _ab1_itemclicked(int _position) throws Exception{
 // top action bar: 0 = select page, 1 = reload page, 2 = share
 switch (_position) {
case 0:
 _selectdoa();
 break;
case 1:
 // Reloads the current page by passing its own number back to _gotopage.
 _gotopage(BA.NumberToString(_pagenumber));
 break;
case 2:
 _sharedoa();
 break;
}
;
return "";
}
/**
 * Builds the screen: top bar, a central panel with the hidden progress views and the WebView, and
 * a hidden bottom bar. It then sets up the WebView and, once per process, the player state, before
 * checking for the downloaded pages.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 _showactionbartop();
 mostCurrent._activity.setColor(Colors.Black);
 mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
 // The central panel starts 42 dip down and is 84 dip shorter than the screen, leaving room for
 // the 42 dip top bar and the 42 dip bottom bar.
 mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (84))));
 int _mtop = 0;
 // Centres a 51 dip block (30 dip label, 1 dip gap, 20 dip bar) vertically. Example: at density 1
 // with a 800 px screen the panel is 716 px tall, so top = (716 − 51) / 2 = 332.5, truncated to
 // 332.
 _mtop = (int) ((mostCurrent._pnlbg.getHeight()-Common.DipToCurrent((int) (51)))/(double)2);
 mostCurrent._modmyfunc._addinputlabel2(mostCurrent.activityBA,mostCurrent._pnlbg,mostCurrent._lblprogress,"Sedang memuatturun ...",Common.DipToCurrent((int) (30)),_mtop,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (30)));
 mostCurrent._lblprogress.setVisible(Common.False);
 // The progress bar goes 31 dip below the label's top: its 30 dip height plus a 1 dip gap, 363 px
 // in the same example.
 _mtop = (int) (_mtop+Common.DipToCurrent((int) (30))+Common.DipToCurrent((int) (1)));
 mostCurrent._prgbar.Initialize(mostCurrent.activityBA,"prgbar");
 mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._prgbar.getObject()),Common.DipToCurrent((int) (30)),_mtop,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (20)));
 mostCurrent._prgbar.setVisible(Common.False);
 mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
 // The bottom bar panel sits in the last 42 dip of the screen and stays hidden until
 // _showalmathurat, since it has nothing to control before the pages exist.
 mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (42))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (42)));
 mostCurrent._pnlab.setVisible(Common.False);
 // The bottom bar is told its height and this class, so its button clicks are raised as this
 // activity's mnu… subs.
 mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,Common.True,Common.False,mostCurrent._pnlab.getHeight(),almathurat.getObject());
 mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
 // The WebView fills the central panel and stays hidden while the progress views may be showing.
 mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
 mostCurrent._webview1.setVisible(Common.False);
 mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
 // Swaps the reflection target from the WebView to its settings object, so the next RunMethod2
 // call acts on the settings.
 mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
 // Plugins are switched on by reflection only below API 18, the range where that settings call is
 // used here.
 if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<18) { 
 mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(Common.True),"java.lang.boolean");};
 mostCurrent._webview1.setJavaScriptEnabled(Common.True);
 mostCurrent._webview1.setZoomEnabled(Common.False);
 mostCurrent._wvxtender.setJavaScriptEnabled(mostCurrent._webview1.getObject(),Common.True);
 mostCurrent._wvxtender.setAcceptCookie(mostCurrent._webview1.getObject(),Common.True);
 mostCurrent._wvxtender.setPluginState(mostCurrent._webview1.getObject(),"ON");
 // Exposes a JavaScript interface named "B4A" inside the loaded pages.
 mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
 mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
 mostCurrent._wvsettings.setLoadsImagesAutomatically(mostCurrent._webview1.getObject(),Common.True);
 mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically(mostCurrent._webview1.getObject(),Common.True);
 // Player state is process-wide, so it is only reset on the first creation. A recreated activity
 // keeps the current audio and paused flags.
 if (_firsttime) { 
 _paused = Common.False;
 _audioon = Common.False;
 _autoplaynext = Common.True;
 _mediaplayer1.Initialize2(processBA,"mp");
 };
 // Ends by either showing the pages or starting or offering the page download.
 _checkdocument();
 return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
 if (_keycode==KeyCodes.KEYCODE_BACK) { 
 _exitactivity();
 };
 // The back key is consumed; _exitactivity finishes the activity when nothing is running.
 return _keycode==KeyCodes.KEYCODE_BACK;
}
/**
 * On user close the track is stopped and the wake lock released. On any other pause the wake lock
 * is kept with its flag set to False, and audio is marked paused so _playaudio resumes instead of
 * reloading.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 if (_userclosed) { 
 _paused = Common.False;
 _mediaplayer1.Stop();
 _pws.ReleaseKeepAlive();
 }else {
 _pws.KeepAlive(processBA,Common.False);
 _paused = Common.True;
 };
 return "";
}
public static String  _activity_resume() throws Exception{
 // KeepAlive is requested on every resume, and _exitactivity or a user close releases it with ReleaseKeepAlive.
 _pws.KeepAlive(processBA,Common.True);
 return "";
}
/**
 * Page 1 has no previous page. Otherwise the track is stopped and the previous page opened.
 */
public static String  _backward() throws Exception{
 if (_pagenumber>1) { 
 _mediaplayer1.Stop();
 _gotopage(BA.NumberToString(_pagenumber-1));
 };
 return "";
}
public static String  _checkdocument() throws Exception{
 // the pages are downloaded on first use
 if (Common.Not(Common.File.Exists(mostCurrent._modmyfunc._datafolder,"almathurat/01-fatihah.html"))) { 
 // The download flag is process-wide, so a recreated activity can find a download still running.
 // Then only the progress views and timer return, and no new request is sent.
 if (_isdownloading) { 
 mostCurrent._lblprogress.setVisible(Common.True);
 mostCurrent._prgbar.setVisible(Common.True);
 _tmrdownload2.Initialize(processBA,"tmrDownload2",(long) (1000));
 _tmrdownload2.setEnabled(Common.True);
 }else {
 int _retval = 0;
 // The dialog blocks until answered; "Ok" returns POSITIVE and starts the download, and anything
 // else closes the activity.
 _retval = Common.Msgbox2(BA.ObjectToCharSequence("Al-ma'thurat perlu dimuatturun terlebih dahulu!"),BA.ObjectToCharSequence("Muatturun"),"Ok","Batal","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA);
 if (_retval==DialogResponse.POSITIVE) { 
 _downloaddocument();
 }else {
 mostCurrent._activity.Finish();
 };
 };
 }else {
 _showalmathurat();
 };
 return "";
}
/**
 * Starts the audio archive download, or, if a download is already running, offers to end it.
 */
public static String  _downloadaudio() throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _j = null;
 if (_isdownloading) { 
 int _retval1 = 0;
 _retval1 = Common.Msgbox2(BA.ObjectToCharSequence("Fail memang sedang dimuatturun! Tamatkannya?"),BA.ObjectToCharSequence("Muatturun"),"Ya","Tidak","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA);
 // "Ya" returns POSITIVE: the client is initialised again, the flag and timer are cleared and a
 // cancelled notice replaces the progress notification.
 if (_retval1==DialogResponse.POSITIVE) { 
 _hc.Initialize("hc1");
 _isdownloading = Common.False;
 _tmrdownload1.setEnabled(Common.False);
 // The notification object may not exist in this instance, such as after recreation, so it is set
 // up again before use.
 if (Common.Not(mostCurrent._cn.IsInitialized())) { 
 mostCurrent._cn.Initialize((int) (3));
 mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
 mostCurrent._cn.setAutoCancel(Common.True);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio al-ma'thurat dibatalkan ...");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
 }else {
 // The target folders are created and a leftover archive from an earlier attempt is deleted, so
 // the new stream starts from an empty file.
 Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_audiofolder);
 Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_tempfolder);
 Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/almathurat1.zip");
 mostCurrent._filename = "https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_AUDIO_RESID&authkey=YOUR_AUTHKEY";
 _j = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
 _hc.Initialize("hc1");
 _j.InitializeGet(mostCurrent._filename);
 _j.setTimeout((int) (10000));
 // Task id 1 is sent; the response arrives at hc1_responsesuccess or hc1_responseerror.
 _hc.Execute(processBA,_j,(int) (1));
 // Notification id 3 is shared by both downloads, so each status update replaces the previous one.
 mostCurrent._cn.Initialize((int) (3));
 mostCurrent._cn.setDefaultSound(Common.False);
 mostCurrent._cn.setDefaultVibrate(Common.False);
 mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 mostCurrent._cn.setTickerText("memuatturun audio al-ma'thurat");
 mostCurrent._cn.setAutoCancel(Common.False);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun audio al-ma'thurat ...");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/download.png").getObject()));
 mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),Common.False);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 // The flag is set after the request is sent. It keeps the one-second progress timer re-arming
 // until a finish or error sub clears it.
 _isdownloading = Common.True;
 _tmrdownload1.Initialize(processBA,"tmrDownload1",(long) (1000));
 _tmrdownload1.setEnabled(Common.True);
 };
 return "";
}
/**
 * Receives the end of the audio stream. The flag and timer are cleared first, so the progress tick
 * cannot run again whatever the outcome.
 */
public static String  _downloadaudio_streamfinish(boolean _success,int _jobtag) throws Exception{
flm.b4a.archiver.ArchiverForB4A _ar = null;
 _isdownloading = Common.False;
 _tmrdownload1.setEnabled(Common.False);
 if (_success) { 
 if (Common.Not(mostCurrent._cn.IsInitialized())) { 
 mostCurrent._cn.Initialize((int) (3));
 mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
 mostCurrent._cn.setDefaultSound(Common.True);
 mostCurrent._cn.setDefaultVibrate(Common.True);
 mostCurrent._cn.setAutoCancel(Common.True);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio al-mathurat selesai");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/check.png").getObject()));
 mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),Common.False);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 _ar = new flm.b4a.archiver.ArchiverForB4A();
 // Every archive entry is checked before UnZip. An entry resolving outside the audio folder throws
 // IOException, and then the archive is neither unpacked nor deleted.
 checkZipEntries(mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._tempfolder,"almathurat1.zip",mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._audiofolder);
 _ar.UnZip(processBA,mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._tempfolder,"almathurat1.zip",mostCurrent._modmyfunc._datafolder+"/"+mostCurrent._audiofolder,"");
 Common.File.Delete(mostCurrent._modmyfunc._datafolder,mostCurrent._tempfolder+"/almathurat1.zip");
 Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),Common.False);
 // Playback starts at once, and now finds the page's MP3 in the audio folder.
 _playaudio();
 }else {
 mostCurrent._cn.setAutoCancel(Common.True);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio al-mathurat gagal !");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 // On failure the dialog shows the message of the last exception recorded by the runtime.
 Common.Msgbox2(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
 return "";
}
/**
 * Starts the page archive download, or, if a download is already running, shows its progress again
 * or cancels it.
 */
public static String  _downloaddocument() throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _j = null;
 if (_isdownloading) { 
 int _retval2 = 0;
 _retval2 = Common.Msgbox2(BA.ObjectToCharSequence("Fail memang sedang dimuatturun!"),BA.ObjectToCharSequence("Muatturun"),"Ok","Batal","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA);
 // "Batal" cancels the download and closes the activity
 if (_retval2==DialogResponse.CANCEL) { 
 _hc.Initialize("hc2");
 _isdownloading = Common.False;
 _tmrdownload2.setEnabled(Common.False);
 if (Common.Not(mostCurrent._cn.IsInitialized())) { 
 mostCurrent._cn.Initialize((int) (3));
 mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
 mostCurrent._cn.setAutoCancel(Common.True);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun al-ma'thurat dibatalkan ...");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 mostCurrent._activity.Finish();
 }else {
 // "Ok" only re-shows the progress views; the running download goes on.
 mostCurrent._lblprogress.setVisible(Common.True);
 mostCurrent._prgbar.setVisible(Common.True);
 };
 }else {
 // Only the temp folder is needed here, since the pages unpack straight into the data folder.
 Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_tempfolder);
 Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/almathurat.zip");
 _j = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
 _hc.Initialize("hc2");
 _j.InitializeGet("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_DOCUMENT_RESID&authkey=YOUR_AUTHKEY");
 _j.setTimeout((int) (10000));
 // Task id 1 again; the "hc2" prefix sends the response to the hc2 subs.
 _hc.Execute(processBA,_j,(int) (1));
 mostCurrent._cn.Initialize((int) (3));
 mostCurrent._cn.setDefaultSound(Common.False);
 mostCurrent._cn.setDefaultVibrate(Common.False);
 mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 mostCurrent._cn.setTickerText("memuatturun al-ma'thurat");
 mostCurrent._cn.setAutoCancel(Common.False);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun al-ma'thurat ...");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/download.png").getObject()));
 mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),Common.False);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 // The progress views become visible and the two-second-free one-second timer chain starts right
 // after the request is sent.
 _isdownloading = Common.True;
 mostCurrent._lblprogress.setVisible(Common.True);
 mostCurrent._prgbar.setVisible(Common.True);
 _tmrdownload2.Initialize(processBA,"tmrDownload2",(long) (1000));
 _tmrdownload2.setEnabled(Common.True);
 };
 return "";
}
/**
 * Receives the end of the page stream: unpacks on success, reports and closes the activity on
 * failure.
 */
public static String  _downloaddocument_streamfinish(boolean _success,int _jobtag) throws Exception{
flm.b4a.archiver.ArchiverForB4A _ar = null;
 _isdownloading = Common.False;
 _tmrdownload2.setEnabled(Common.False);
 if (_success) { 
 if (Common.Not(mostCurrent._cn.IsInitialized())) { 
 mostCurrent._cn.Initialize((int) (3));
 mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
 mostCurrent._cn.setDefaultSound(Common.True);
 mostCurrent._cn.setDefaultVibrate(Common.True);
 mostCurrent._cn.setAutoCancel(Common.True);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun al-ma'thurat selesai");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/check.png").getObject()));
 mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),Common.False);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 _ar = new flm.b4a.archiver.ArchiverForB4A();
 // Unpacks into the data folder itself. Pages are then read from its almathurat subfolder, so the
 // archive entries are expected to carry that folder name.
 checkZipEntries(mostCurrent._modmyfunc._datafolder+"/"+_tempfolder,"almathurat.zip",mostCurrent._modmyfunc._datafolder);
 _ar.UnZip(processBA,mostCurrent._modmyfunc._datafolder+"/"+_tempfolder,"almathurat.zip",mostCurrent._modmyfunc._datafolder,"");
 Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/almathurat.zip");
 Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),Common.False);
 // Shows the pages straight away without recreating the activity.
 _showalmathurat();
 }else {
 mostCurrent._cn.setAutoCancel(Common.True);
 mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun al-ma'thurat gagal !");
 mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
 mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 Common.Msgbox2(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 // Without the pages there is nothing to show, so a failed download closes the activity.
 mostCurrent._activity.Finish();
 };
 return "";
}
/**
 * Throws IOException if any entry name would resolve outside the target folder. Example: target
 * /data/x and entry "../y" give /data/y, which does not start with "/data/x/", so it is rejected.
 */
private static void checkZipEntries(String _dir,String _zipfile,String _target) throws java.io.IOException{
 java.io.File _base = new java.io.File(_target).getCanonicalFile();
 // The trailing separator is needed so "/data/x2/a" is not accepted as inside "/data/x" merely
 // because it shares that text prefix.
 String _prefix = _base.getPath().endsWith(java.io.File.separator) ? _base.getPath() : _base.getPath()+java.io.File.separator;
 java.util.zip.ZipFile _zf = new java.util.zip.ZipFile(new java.io.File(_dir,_zipfile));
 try {
 java.util.Enumeration<? extends java.util.zip.ZipEntry> _en = _zf.entries();
 while (_en.hasMoreElements()) {
 String _name = _en.nextElement().getName();
 java.io.File _f = new java.io.File(_base,_name).getCanonicalFile();
 // An entry resolving to the target itself, such as "./", is allowed; anything else has to lie
 // below the prefix.
 if (!_f.equals(_base) && !_f.getPath().startsWith(_prefix)) {
 throw new java.io.IOException("Invalid zip entry: "+_name);
 }
 }
 } finally {
 // The zip file is closed on both success and rejection.
 _zf.close();
 }
}
/**
 * Stops the WebView work first, then finishes only when no download is running.
 */
public static String  _exitactivity() throws Exception{
 mostCurrent._webview1.StopLoading();
 mostCurrent._webview1.setJavaScriptEnabled(Common.False);
 // While a download runs the activity stays open, so the stream-finish subs still find their views
 // and notification.
 if (Common.Not(_isdownloading)) { 
 _audioon = Common.False;
 _pws.ReleaseKeepAlive();
 mostCurrent._activity.Finish();
 };
 return "";
}
/**
 * Page 30 is the last one, so forward does nothing there.
 */
public static String  _forward() throws Exception{
 if (_pagenumber<30) { 
 _mediaplayer1.Stop();
 _gotopage(BA.NumberToString(_pagenumber+1));
 };
 return "";
}
/**
 * Creates the per-instance objects that _activity_create fills in, so it has to run before that
 * sub.
 */
public static String  _globals() throws Exception{
 mostCurrent._rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
 mostCurrent._abtop = new com.syvelia.pas.touch.n.get.clsmyactionbar();
 mostCurrent._abbottom = new com.syvelia.pas.touch.n.get.clsactionbar();
 mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
 mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
 mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
 mostCurrent._wvxtender = new thalmy.webviewxtended.xtender();
 mostCurrent._wvextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
 mostCurrent._wvsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
 mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
 mostCurrent._filename = "";
 mostCurrent._audiofolder = "";
 mostCurrent._tempfolder = "";
 mostCurrent._lblprogress = new anywheresoftware.b4a.objects.LabelWrapper();
 mostCurrent._prgbar = new anywheresoftware.b4a.objects.ProgressBarWrapper();
 mostCurrent._filename = "";
 // Folder values used by the rest of the code, both relative to the data folder.
 mostCurrent._audiofolder = "audio/alma'thurat";
 mostCurrent._tempfolder = "temp";
 return "";
}
/**
 * Maps a page number string to its HTML and MP3 names, starts the load and updates the page number
 * and bottom bar.
 */
public static String  _gotopage(String _page) throws Exception{
String _ts = "";
 // The time as HHmmss digits, such as "093015" at 09:30:15, is compared as a number below.
 _ts = mostCurrent._modmyfunc._formattime(mostCurrent.activityBA,DateTime.getNow(),"HHmmss");
 // The strings "1" to "30" map to cases 0 to 29. Any other string matches no case, so _pagefile
 // keeps its old value and only the non-numeric parse afterwards would fail.
 switch (BA.switchObjectToInt(_page,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10),BA.NumberToString(11),BA.NumberToString(12),BA.NumberToString(13),BA.NumberToString(14),BA.NumberToString(15),BA.NumberToString(16),BA.NumberToString(17),BA.NumberToString(18),BA.NumberToString(19),BA.NumberToString(20),BA.NumberToString(21),BA.NumberToString(22),BA.NumberToString(23),BA.NumberToString(24),BA.NumberToString(25),BA.NumberToString(26),BA.NumberToString(27),BA.NumberToString(28),BA.NumberToString(29),BA.NumberToString(30))) {
case 0: {
_pagefile = "01-fatihah";
 break; }
case 1: {
_pagefile = "02-baqarah-1-5-aliflammim";
 break; }
case 2: {
_pagefile = "03-baqarah-255-kursi1";
 break; }
case 3: {
_pagefile = "04-baqarah-256-257";
 break; }
case 4: {
_pagefile = "05-baqarah-284-285";
 break; }
case 5: {
_pagefile = "06-baqarah-286";
 break; }
case 6: {
_pagefile = "07-ikhlas";
 break; }
case 7: {
_pagefile = "08-falaq";
 break; }
case 8: {
_pagefile = "09-nas";
 break; }
case 9: {
 // morning version before 12:00:00, evening version after
if (Double.parseDouble(_ts)<Double.parseDouble("120000")) { 
_pagefile = "10-doa01-pagi";
 }else {
_pagefile = "10-doa01-ptg";
 };
 break; }
case 10: {
if (Double.parseDouble(_ts)<Double.parseDouble("120000")) { 
_pagefile = "11-doa02-pagi";
 }else {
_pagefile = "11-doa02-ptg";
 };
 break; }
case 11: {
if (Double.parseDouble(_ts)<Double.parseDouble("120000")) { 
_pagefile = "12-doa03-pagi";
 }else {
_pagefile = "12-doa03-ptg";
 };
 break; }
case 12: {
if (Double.parseDouble(_ts)<Double.parseDouble("120000")) { 
_pagefile = "13-doa04-pagi";
 }else {
_pagefile = "13-doa04-ptg";
 };
 break; }
case 13: {
_pagefile = "14-doa05-zikir-puji";
 break; }
case 14: {
_pagefile = "15-doa06-reda-islam";
 break; }
case 15: {
_pagefile = "16-doa07-zikir-reda-seberat-arasy";
 break; }
case 16: {
_pagefile = "17-doa08-elak-bahaya";
 break; }
case 17: {
_pagefile = "18-doa09-elak-syirik";
 break; }
case 18: {
_pagefile = "19-doa10-elak-jahat-makhluk";
 break; }
case 19: {
_pagefile = "20-doa11-elak-sikap-buruk";
 break; }
case 20: {
_pagefile = "21-doa12-sihat-badan";
 break; }
case 21: {
_pagefile = "22-doa13-elak-fakir";
 break; }
case 22: {
_pagefile = "23-doa14-elak-jahat-sendiri";
 break; }
case 23: {
_pagefile = "24-doa15-istighfar-taubat";
 break; }
case 24: {
_pagefile = "25-doa16-tasbih-taubat";
 break; }
case 25: {
_pagefile = "26-doa17-salawat-kalam";
 break; }
case 26: {
_pagefile = "27-doa18-doa-sahabat";
 break; }
case 27: {
_pagefile = "28-ali-imran-26-27";
 break; }
case 28: {
_pagefile = "29-doa19-syukur-panjang";
 break; }
case 29: {
_pagefile = "30-doa20-rabitah";
 break; }
}
;
// The audio name is taken before the extension is added, so both HTML variants share one MP3, such
// as "07-ikhlas_1.mp3".
_pageaudio = _pagefile+"_1.mp3";
 // wide landscape screens get the "-t" page variant
if (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>Common.PerYToCurrent((float) (100),mostCurrent.activityBA) && Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>=800) { 
_pagefile = _pagefile+"-t.html";
 }else {
_pagefile = _pagefile+".html";
 };
_pageurl = "file://"+Common.File.Combine(mostCurrent._modmyfunc._datafolder,"almathurat/"+_pagefile);
mostCurrent._abtop._showprogressbar();
// The progress timer is enabled before loading so the title shows the percentage from the start.
// _showalmathurat must have initialised it first.
_tmrwebview.setEnabled(Common.True);
mostCurrent._webview1.LoadUrl(_pageurl);
// The page number is stored before the bottom bar is rebuilt, because the enabled state of
// previous and next depends on it.
_pagenumber = (int) (Double.parseDouble(_page));
_showactionbarbottom();
return "";
}
/**
 * Audio request failed. The flag and timer are always cleared; the notice and dialog appear only
 * when a response object exists, which is then released.
 */
public static String  _hc1_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_isdownloading = Common.False;
_tmrdownload1.setEnabled(Common.False);
if (_response!= null) { 
if (Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio al-ma'thurat gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
Common.Msgbox2(BA.ObjectToCharSequence(_reason+" - Code: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_response.Release();
 };
return "";
}
/**
 * Records the content length as the progress total and streams the body into the temp archive. The
 * file is opened without append.
 */
public static String  _hc1_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _tag) throws Exception{
_filesize = (int) (_response.getContentLength());
// The "DownloadAudio" prefix sends completion to _downloadaudio_streamfinish, with the tag passed
// back as the job tag.
_response.GetAsynchronously(processBA,"DownloadAudio",(java.io.OutputStream)(Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder,mostCurrent._tempfolder+"/almathurat1.zip",Common.False).getObject()),Common.True,_tag);
return "";
}
/**
 * Same as hc1_responseerror for the page archive, clearing the flag and the document timer
 * instead.
 */
public static String  _hc2_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_isdownloading = Common.False;
_tmrdownload2.setEnabled(Common.False);
if (_response!= null) { 
if (Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun al-ma'thurat gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
Common.Msgbox2(BA.ObjectToCharSequence(_reason+" - Code: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_response.Release();
 };
return "";
}
/**
 * Streams the page archive into the temp folder; completion arrives at
 * _downloaddocument_streamfinish.
 */
public static String  _hc2_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _tag) throws Exception{
String _temp1 = "";
_temp1 = mostCurrent._tempfolder+"/almathurat.zip";
_filesize = (int) (_response.getContentLength());
_response.GetAsynchronously(processBA,"DownloadDocument",(java.io.OutputStream)(Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder,_temp1,Common.False).getObject()),Common.True,_tag);
return "";
}
/**
 * The bottom bar raises these subs by the event names given to _addbutton in _showactionbarbottom.
 */
public static String  _mnubackward_click(com.syvelia.pas.touch.n.get.clsactionbar _bar,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
_backward();
return "";
}
public static String  _mnuforward_click(com.syvelia.pas.touch.n.get.clsactionbar _bar,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
_forward();
return "";
}
public static String  _mnupauseaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _bar,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
_pauseaudio();
return "";
}
public static String  _mnuplayaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _bar,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
_playaudio();
return "";
}
public static String  _mnustopaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _bar,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
_stopaudio();
return "";
}
/**
 * With auto-advance on, _forward opens the next page and that page's load restarts audio, since
 * _audioon stays true. On page 30 _forward does nothing and playback simply ends.
 */
public static String  _mp_complete() throws Exception{
if (_autoplaynext) { 
_forward();
 }else {
_audioon = Common.False;
_paused = Common.False;
_showactionbarbottom();
 };
return "";
}
/**
 * Only pauses a playing track, but always marks audio paused so the bottom bar swaps the play and
 * pause buttons.
 */
public static String  _pauseaudio() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Pause();};
_paused = Common.True;
_showactionbarbottom();
return "";
}
/**
 * Plays the current page's MP3, downloading the audio archive when the file is missing.
 */
public static String  _playaudio() throws Exception{
_audioon = Common.True;
if (Common.File.Exists(mostCurrent._modmyfunc._datafolder,_audiofolder+"/"+_pageaudio)) { 
 // a paused track resumes where it stopped
if (Common.Not(_paused)) { 
_mediaplayer1.Load(mostCurrent._modmyfunc._datafolder,_audiofolder+"/"+_pageaudio);};
_paused = Common.False;
_mediaplayer1.Play();
_showactionbarbottom();
}else {
// On page 29 a missing MP3 does not start a download, so nothing plays.
if (_pagenumber!=29) { 
_downloadaudio();};
 };
return "";
}
/**
 * Resets process-wide state and creates the client, timers, wake state and player that every later
 * instance shares.
 */
public static String  _process_globals() throws Exception{
_pagenumber = 0;
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_tmrwebview = new anywheresoftware.b4a.objects.Timer();
_tmrdownload1 = new anywheresoftware.b4a.objects.Timer();
_tmrdownload2 = new anywheresoftware.b4a.objects.Timer();
_pageurl = "";
_pagefile = "";
_pageaudio = "";
_audioon = false;
_autoplaynext = false;
_paused = false;
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_filesize = 0;
_isdownloading = false;
return "";
}
/**
 * Shows the thirty page titles in a list dialog and opens the chosen page.
 */
public static String  _selectdoa() throws Exception{
anywheresoftware.b4a.objects.collections.List _dualst = null;
com.maximus.id.id _id = null;
int _iput = 0;
_dualst = new anywheresoftware.b4a.objects.collections.List();
_dualst.Initialize();
_dualst.Add((Object)("01: Surah Al-Fatihah"));
_dualst.Add((Object)("02: Surah Al-Baqarah (1-5)"));
_dualst.Add((Object)("03: Surah Al-Baqarah (255) - Ayat Kursi"));
_dualst.Add((Object)("04: Surah Al-Baqarah (256-257)"));
_dualst.Add((Object)("05: Surah Al-Baqarah (284-285)"));
_dualst.Add((Object)("06: Surah Al-Baqarah (286)"));
_dualst.Add((Object)("07: Surah Al-Ikhlas"));
_dualst.Add((Object)("08: Surah Al-Falaq"));
_dualst.Add((Object)("09: Surah Al-Nas"));
_dualst.Add((Object)("10: Do'a 01 Pagi"));
_dualst.Add((Object)("11: Do'a 02 Pagi"));
_dualst.Add((Object)("12: Do'a 03 Pagi"));
_dualst.Add((Object)("13: Do'a 04 Pagi"));
_dualst.Add((Object)("14: Do'a 05 Zikir Puji"));
_dualst.Add((Object)("15: Do'a 06 Reda Islam"));
_dualst.Add((Object)("16: Do'a 07 Zikir Reda Seberat 'Arasy"));
_dualst.Add((Object)("17: Do'a 08 Elak Bahaya"));
_dualst.Add((Object)("18: Do'a 09 Elak Syirik"));
_dualst.Add((Object)("19: Do'a 10 Elak Jahat Makhluk"));
_dualst.Add((Object)("20: Do'a 11 Elak Sikap Buruk"));
_dualst.Add((Object)("21: Do'a 12 Sihat Badan"));
_dualst.Add((Object)("22: Do'a 13 Elak Faqir"));
_dualst.Add((Object)("23: Do'a 14 Elak Jahat Sendiri"));
_dualst.Add((Object)("24: Do'a 15 Istighfar Taubat"));
_dualst.Add((Object)("25: Do'a 16 Tasbih Taubat"));
_dualst.Add((Object)("26: Do'a 17 Sholawat Kalam"));
_dualst.Add((Object)("27: Do'a 18 Do'a Sahabat"));
_dualst.Add((Object)("28: Surah Al-'Imran (26-27)"));
_dualst.Add((Object)("29: Do'a 19 Syukur Panjang"));
_dualst.Add((Object)("30: Do'a 20 Do'a Rabitah"));
_id = new com.maximus.id.id();
// Blocks until the user chooses; the result is a zero-based index, or a negative value when
// nothing is chosen.
_iput = _id.InputList1(_dualst,"Pilihan Ayat / Do'a",mostCurrent.activityBA);
 // list index is zero-based, pages start at 1
if (_iput>-1) { 
_iput = (int) (_iput+1);
_gotopage(BA.NumberToString(_iput));
 };
return "";
}
/**
 * Shares the current page as a PNG with the same base name plus the page text reduced to plain
 * lines.
 */
public static String  _sharedoa() throws Exception{
String _af = "";
String _shareimage = "";
String _sharetext = "";
_af = mostCurrent._modmyfunc._datafolder+"/almathurat/";
_shareimage = _pagefile;
// Example: "01-fatihah-t.html" becomes "01-fatihah-t.png" here and "01-fatihah.png" after the "-t"
// removal, so both page variants share one image.
_shareimage = _shareimage.replace("html","png");
// Line breaks are removed first, then <br> tags and HTML entities each turn into a newline, and
// finally the remaining tags are stripped.
_sharetext = Common.File.ReadString(mostCurrent._modmyfunc._datafolder,"almathurat/"+_pagefile);
_sharetext = _sharetext.replace(anywheresoftware.b4a.keywords.Common.CRLF,"");
_sharetext = mostCurrent._modmyfunc._removepattern(mostCurrent.activityBA,_sharetext,"<br[^>]*>","\n");
_sharetext = mostCurrent._modmyfunc._removepattern(mostCurrent.activityBA,_sharetext,"&[^;]*;","\n");
_sharetext = mostCurrent._modmyfunc._removehtmltags(mostCurrent.activityBA,_sharetext);
_shareimage = _shareimage.replace("-t.png",".png");
mostCurrent._modmyfunc._shareimage3(mostCurrent.activityBA,_af,_shareimage,_sharetext);
return "";
}
/**
 * Clears and rebuilds all five bottom-bar slots on every call. Slots without an action get the
 * greyed "d" icon, no event name and are disabled.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _mit = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(Common.True);
mostCurrent._abbottom._seticonaswideastext(Common.False);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_mit = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Previous is active only above page 1.
if (_pagenumber>1) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (3),(short) (1),"mnuBackward_Click","");
 }else {
_mit = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (3),(short) (1),"","");
_mit.setEnabled(Common.False);
 };
// Three audio states: playing leaves pause and stop active, paused leaves play and stop active,
// and off leaves only play active.
if (_audioon) { 
if (_paused) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (3),(short) (2),"mnuPlayAudio_Click","");
_mit = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (3),(short) (3),"","");
_mit.setEnabled(Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (3),(short) (4),"mnuStopAudio_Click","");
 }else {
_mit = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/play2d.png").getObject()),"",(byte) (3),(short) (2),"","");
_mit.setEnabled(Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/pause2.png").getObject()),"",(byte) (3),(short) (3),"mnuPauseAudio_Click","");
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (3),(short) (4),"mnuStopAudio_Click","");
 };
 }else {
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (3),(short) (2),"mnuPlayAudio_Click","");
_mit = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (3),(short) (3),"","");
_mit.setEnabled(Common.False);
_mit = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/stop2d.png").getObject()),"",(byte) (3),(short) (4),"","");
_mit.setEnabled(Common.False);
 };
// Next is active only below page 30, matching the limit in _forward.
if (_pagenumber<30) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (3),(short) (5),"mnuForward_Click","");
 }else {
_mit = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (3),(short) (5),"","");
_mit.setEnabled(Common.False);
 };
mostCurrent._abbottom._samewidthforall(Common.True);
return "";
}
/**
 * Builds the 42 dip top bar with a list, a refresh and a share action, all hidden until
 * _showalmathurat.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b0 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b2 = null;
_b0 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b0.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action2/list.png").getObject()));
_b2.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action2/ic_action_refresh.png").getObject()));
_b1.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
// The "AB1" prefix sends action clicks to _ab1_itemclicked with the action position: 0 list, 1
// refresh, 2 share.
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,almathurat.getObject(),"AB1",(int) (0),Common.DipToCurrent((int) (42)),Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Al-Ma'thurat");
mostCurrent._abtop._addhomeaction((int) (0),_b0);
mostCurrent._abtop._addaction((int) (1),_b2);
mostCurrent._abtop._addaction((int) (2),_b1);
mostCurrent._abtop._setactionvisibility((int) (0),Common.False);
mostCurrent._abtop._setactionvisibility((int) (1),Common.False);
mostCurrent._abtop._setactionvisibility((int) (2),Common.False);
return "";
}
/**
 * Switches from the download view to the reader: hides the progress views, shows the actions,
 * WebView and bottom bar, then opens the stored page.
 */
public static String  _showalmathurat() throws Exception{
mostCurrent._lblprogress.setEnabled(Common.False);
mostCurrent._lblprogress.setVisible(Common.False);
mostCurrent._prgbar.setEnabled(Common.False);
mostCurrent._prgbar.setVisible(Common.False);
mostCurrent._abtop._setactionvisibility((int) (0),Common.True);
mostCurrent._abtop._setactionvisibility((int) (1),Common.True);
mostCurrent._abtop._setactionvisibility((int) (2),Common.True);
mostCurrent._webview1.setVisible(Common.True);
mostCurrent._pnlab.setVisible(Common.True);
// The timer is only initialised here; _gotopage and the URL override enable it, and its own tick
// or page-finished disables it.
_tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
// A first visit starts at page 1; a recreated activity reopens the page stored in the process-wide
// number.
if (_pagenumber==0) { 
_pagenumber = (int) (1);};
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
public static String  _stopaudio() throws Exception{
// Clears both flags, so the next play loads the file again from the start.
_audioon = Common.False;
_paused = Common.False;
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Stop();};
_showactionbarbottom();
return "";
}
/**
 * One-second progress update for the audio download, shown only in the notification.
 */
public static String  _tmrdownload1_tick() throws Exception{
int _fsize = 0;
int _fsize2 = 0;
// The tick disables itself and re-arms only while downloading, so the chain stops by itself once a
// finish or error sub clears the flag.
_tmrdownload1.setEnabled(Common.False);
_fsize = 0;
 // progress is taken from the size of the partly written file
_fsize = (int) (Common.File.Size(mostCurrent._modmyfunc._datafolder,mostCurrent._tempfolder+"/almathurat1.zip"));
// The notification is built again if this instance has not set it up, such as after recreation
// during a download.
if (Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(Common.False);
mostCurrent._cn.setDefaultVibrate(Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun audio al-ma'thurat");
mostCurrent._cn.setAutoCancel(Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun audio al-ma'thurat ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
_fsize2 = 0;
// This percentage is not shown here; the notification below takes raw byte counts instead.
if (_fsize<=_filesize) { 
_fsize2 = (int) (_fsize/(double)_filesize*100);};
// The notification bar uses the total size as its maximum and the written bytes as its value, such
// as 512000 of 1024000.
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",_filesize,_fsize,Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
if (_isdownloading) { 
_tmrdownload1.setEnabled(Common.True);};
return "";
}
/**
 * One-second progress update for the page download, shown in the notification and on the
 * in-activity label and bar.
 */
public static String  _tmrdownload2_tick() throws Exception{
int _fsize = 0;
int _fsize2 = 0;
_tmrdownload2.setEnabled(Common.False);
_fsize = 0;
 // progress is taken from the size of the partly written file
_fsize = (int) (Common.File.Size(mostCurrent._modmyfunc._datafolder,mostCurrent._tempfolder+"/almathurat.zip"));
if (Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(Common.False);
mostCurrent._cn.setDefaultVibrate(Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun al-ma'thurat");
mostCurrent._cn.setAutoCancel(Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun al-ma'thurat ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
_fsize2 = (int) (0);
// Example: 512000 bytes of 1024000 give 50 %. An unknown length of −1 fails the test and keeps 0
// %, and a written size above the total also stays at 0 %.
if (_fsize<=_filesize) { 
_fsize2 = (int) (_fsize/(double)_filesize*100);};
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",_filesize,_fsize,Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
// The label and bar show the percentage computed above, while the notification shows byte counts.
mostCurrent._lblprogress.setText(BA.ObjectToCharSequence("Sedang memuatturun al-ma'thurat ... "+BA.NumberToString(_fsize2)+"%"));
mostCurrent._prgbar.setProgress(_fsize2);
if (_isdownloading) { 
_tmrdownload2.setEnabled(Common.True);};
return "";
}
/**
 * Every 200 ms the title shows the WebView load percentage, such as "Loading 45% ...".
 */
public static String  _tmrwebview_tick() throws Exception{
String _loadingtxt = "";
// Lets pending UI messages run so the title change is drawn between ticks.
Common.DoEvents();
_loadingtxt = "";
_loadingtxt = BA.NumberToString(mostCurrent._wvxtender.getProgress(mostCurrent._webview1.getObject()))+"%";
mostCurrent._abtop._settitle("Loading "+_loadingtxt+" ...");
// The timer stops itself at exactly 100 %; _webview1_pagefinished also stops it.
if ((_loadingtxt).equals("100%")) { 
_tmrwebview.setEnabled(Common.False);
 };
return "";
}
/**
 * Every navigation restarts the progress display. YouTube watch links are also passed to the
 * helper that opens them.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
_tmrwebview.setEnabled(Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
if (_url.indexOf("youtube")>=0 && _url.indexOf("watch")>=0) { 
mostCurrent._modmyfunc._openyoutube(mostCurrent.activityBA,_url);
 };
// Returning false lets the WebView load the URL itself, including for the YouTube links.
return false;
}
/**
 * A finished load hides the progress, stops the timer and shows the page title.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar();
_tmrwebview.setEnabled(Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
// This is where audio follows page changes: while audio is on, each loaded page starts its own
// track.
if (_audioon) { 
_playaudio();};
return "";
}
}
