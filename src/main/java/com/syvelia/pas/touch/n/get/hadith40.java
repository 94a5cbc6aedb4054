/*
 * Shows one hadith per page, with a title, the Arabic text and a translation read from asset
 * files, and plays or downloads the audio for that page. The Activity lifecycle methods at the top
 * forward to the BA runtime, which calls the underscore-prefixed event subs below by their
 * lowercase names. activity_create builds the views, loads the three text lists and calls
 * _gotopage. _gotopage renders the page either as HTML in a WebView or, below API 11, as measured
 * labels in a scroll view. Audio state lives in static fields (_audioon, _paused, _isdownloading),
 * and _showactionbarbottom reads them to rebuild the bottom bar after every change. A missing MP3
 * starts a zip download, which is unzipped into the audio folder and then played.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Static fields hold state for the whole process, so it survives the activity being recreated.
 * Instance fields hold view wrappers that _globals builds again for each new instance.
 */
public class hadith40 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event subs reach views
	 * through it without a null check, so they expect an instance to be current.
	 */
	public static hadith40 mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create finishes, and passed to that sub as its first-time
	 * flag. Process-wide objects such as the media player are therefore set up once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused after that; its paused flag is
	 * switched on and off through the lifecycle methods below.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set weakly by onPause when the activity is not finishing. The next onCreate finishes that
     * instance so only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The 1-based page on screen. It is static, so reopening the activity in the same process
     * shows the last page again; valid values run from 1 to the size of _lstindex.
     */
    public static int _pagenumber = 0;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4a.objects.Timer _tmrdownload = null;
public static anywheresoftware.b4a.objects.Timer _tmrwebview = null;
/**
 * MP3 file name for the current page, set by _gotopage and looked up under _audiofolder by
 * _playaudio.
 */
public static String _pageaudio = "";
/**
 * Together with _paused it selects one of three bottom-bar states: off (both false), playing (on,
 * not paused) or paused (both true).
 */
public static boolean _audioon = false;
public static boolean _paused = false;
/**
 * Content length of the download response, used by _tmrdownload_tick as the maximum of the
 * progress bar.
 */
public static int _filesize = 0;
/**
 * True from the request until a success, an error or a user cancel. While true, the download timer
 * rearms itself and _exitactivity does not finish the activity.
 */
public static boolean _isdownloading = false;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
/**
 * Arabic texts split from an asset file; entry i belongs to page i+1, matched by position with
 * _lstindex and _lstmalay.
 */
public static String[] _lstarabic = null;
public static String[] _lstmalay = null;
/**
 * Platform API level, read in _globals. Below 11 the page is drawn with labels instead of the
 * WebView, and below 18 plugins are switched on by reflection.
 */
public static int _sdk = 0;
public static String _filename = "";
public static String _audiofolder = "";
public static String _tempfolder = "";
public static String _title = "";
public static String _arabic = "";
public static String _indo = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
public com.syvelia.pas.touch.n.get.clsmyactionbar _abtop = null;
public com.syvelia.pas.touch.n.get.clsactionbar _abbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
public anywheresoftware.b4a.objects.collections.List _lstindex = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmalay = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public barkernetdesign.customnotification.CustomNotification _cn = null;
public anywheresoftware.b4a.objects.collections.Map _fontsettings = null;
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
public com.syvelia.pas.touch.n.get.almathurat _almathurat = null;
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
     * Creates the process BA once per process, finishes a leftover paused instance and installs an
     * empty BALayout. It then waits for the first layout pass before any event sub runs, because
     * activity_create sizes its views from measured panel sizes.
     */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.hadith40");
			processBA.loadHtSubs(this.getClass());
	        // Device density is handed to BALayout once, when the process BA is first created, so
	        // dip values scale to this screen.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// Only a different instance that is still reachable is finished; the weak reference
			// may already have been cleared.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (hadith40).");
				previous.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout resumes it after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The platform requires requestFeature to be called before setContentView, so the title
		// bar is removed here first.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared so the shared BA holds no activity BA until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; otherwise the
        // runnable is handed to that call and is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
/**
 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout once. The
 * poll stops quietly if the flag is already set or if no instance is current (the activity was
 * paused).
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Freezes the size seen at the first layout pass as explicit layout params before the
		// event code starts adding views.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Builds the activity BA and its wrapper, runs the process and activity globals, raises
 * activity_create and then activity_resume, and refreshes the options menu. It returns early if
 * another instance became current in the meantime.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.hadith40");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart at 0 for each new activity.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the runtime is sent the create event with every object it needs, and the
    // activity wrapper is rebuilt for it.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.hadith40", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // initializeGlobals must run before activity_create, because _globals creates every view
    // wrapper that activity_create initialises.
    initializeProcessGlobals();		
    initializeGlobals();
    BA.LogInfo("** Activity (hadith40) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// Checked again because activity_create can run queued messages (_generatehtml calls
	// DoEvents), and during that time this instance may have been paused or replaced.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (hadith40) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists from API 11 on. It is called by reflection so that
    // onCreateOptionsMenu runs again after create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Collects items added from event code; onCreateOptionsMenu turns them into real menu entries. The
 * list is created when the first item arrives.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
    super.onCreateOptionsMenu(menu);
	try {
        // The action bar home button is enabled only when an activity_actionbarhomeclick sub
        // exists. Both ActionBar calls go through reflection, so no direct ActionBar reference is
        // needed.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    // A hook that returns true takes over menu creation entirely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;        
	// With no items there is no menu; returning false tells the platform not to show one.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
        android.view.MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
		    mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
			        // The value 1 is the platform's show-if-room flag, so the item goes into the
			        // action bar when there is space.
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		// Event names are lowercased with BA.cul so they match the lowercase sub names the runtime
		// looks up; a click then raises <name>_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
} 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the id the action bar gives its home button.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is always shown.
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
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Forwards a menu click to the <eventName>_click sub, with the item title as sender, and
	 * always reports the click as handled.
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
	
public static Class<?> getObject() {
		return hadith40.class;
	}
	/**
	 * Cached answers to subExists, filled on the first key event, so each lookup happens once per
	 * instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and activity_keypress runs later from the
			// handler queue. Every other key runs the sub inline and reaches the platform only
			// when the sub returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
	 * Runs activity_keypress for one key, either later from the handler queue through run or
	 * inline through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (the sub returned no boolean) or true counts as handled. False
			// together with Back finishes the activity, so Back still closes it when the sub
			// declines the key.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if the first layout never completed, because _activity is only set in
        // afterFirstLayout.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are closed before activity_pause runs. Its argument tells whether the
		// activity is finishing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (hadith40) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout and any pending ResumeMessage from acting on
        // this instance.
        mostCurrent = null;

        // The instance is remembered only when the system may bring it back; a finishing activity
        // needs no cleanup from the next onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
       	    ResumeMessage rm = new ResumeMessage(mostCurrent);
       	    BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume later on the handler, but only if the instance it was made for is
      * still current. The weak reference does not keep a replaced activity alive.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (hadith40) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 // The result goes to the runtime first; hooks then receive only the request and result
		 // codes, not the data intent.
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which builds fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Each permission is reported as its own event. A grant result of 0 is PERMISSION_GRANTED,
		// so the sub gets the name and a boolean; two permissions give two events.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

/**
 * Calls initializeProcessGlobals on the main class of the application package, found by
 * reflection. Any failure is rethrown as an unchecked exception, so the error surfaces instead of
 * startup going on.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Handles top action bar clicks. The positions match the actions added in _showactionbartop: 0,
 * the home list icon, opens the picker; 1 shares; 2 opens font settings. Any other position does
 * nothing.
 */
public static String  _ab1_itemclicked(int _position) throws Exception{
switch (_position) {
case 0: {
_selecthadith();
 break; }
case 1: {
_sharehadith();
 break; }
case 2: {
_changesettings();
 break; }
}
return "";
}
/**
 * Builds the screen in a fixed order: top bar, content panel, bottom bar panel, label scroll view,
 * WebView. It then loads the texts and shows _pagenumber. The child views take their sizes from
 * the content panel, so that panel must be added first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"HADITH40");
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
// The content panel sits below the 42dip top bar and leaves 42dip for the bottom bar. At density 2
// on an 800px-high screen it starts at 84px and is 800-168 = 632px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42*2))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
// The bottom bar panel fills the last 42dip; with the numbers above it starts at 716px and is 84px
// tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),com.syvelia.pas.touch.n.get.hadith40.getObject());
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextSize((float) (22));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Labels start with height 0, and _showhadith sets their top and height after measuring the text.
// The width leaves a 15dip margin on each side.
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15*2))),(int) (0));
mostCurrent._lblarabic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblarabic.setTextSize((float) (24));
mostCurrent._lblarabic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblarabic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblarabic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15*2))),(int) (0));
mostCurrent._lblmalay.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmalay.setTextSize((float) (18));
mostCurrent._lblmalay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmalay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblmalay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (125)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15*2))),(int) (0));
// The label scroll view and the WebView share the content panel; below, exactly one of them is
// made visible, chosen by API level.
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._pnlbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The Reflection target moves from the WebView to its settings object, so the next call acts on
// WebSettings.
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
// setPluginsEnabled is only called below API 18, by name through reflection, because WebSettings
// no longer has that method from API 18 on.
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState(mostCurrent._webview1.getObject(),"ON");
// Exposes a JavaScript interface under the name B4A to pages loaded in this WebView.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,mostCurrent._webview1.getObject(),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,mostCurrent._webview1.getObject(),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The media player is process-wide and initialised once, with the event prefix mp, so mp_Complete
// fires when a track ends. The audio flags are reset only together with it.
if (_firsttime) { 
_paused = anywheresoftware.b4a.keywords.Common.False;
_audioon = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Initialize2(processBA,"mp");
 };
if (_sdk<11) { 
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.True);}
else {
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// While enabled, this timer ticks every 200 ms and shows the WebView load progress in the title;
// _gotopage and _webview1_OverrideUrl enable it.
_tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
_loadhadith();
// A page number of zero is treated as the first page; any other stored number from an earlier
// visit is shown again.
if (_pagenumber==0) { 
_pagenumber = (int) (1);};
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * Back stops audio and loading, and finishes the activity unless a download is running. Returning
 * true for Back stops the runtime from finishing the activity itself, so a running download keeps
 * the activity open. Other keys return false and go to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
/**
 * Audio stops only when the user closes the activity. A pause for rotation or another app leaves
 * the process-wide player running.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_mediaplayer1.Stop();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Tells the font settings screen which module's sizes to edit; the same HADITH40 key is used when
 * this activity loads them.
 */
public static String  _changesettings() throws Exception{
mostCurrent._fontsettingsactivity._module = "HADITH40";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
/**
 * Toggles the audio download. While one runs, it asks whether to cancel; otherwise it clears the
 * temp zip and starts a GET whose response arrives in hc_ResponseSuccess or hc_ResponseError.
 * Every notification here uses id 3, so each one replaces the last.
 */
public static String  _downloadaudio() throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
if (_isdownloading==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Fail memang sedang dimuatturun! Tamatkannya?"),BA.ObjectToCharSequence("Muatturun"),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject()),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Cancelling re-initialises the client, clears the flag and stops the progress timer.
_hc.Initialize("hc");
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The notification object is created by whichever path needs it first, always with id 3 and the
// notify icon.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio hadith arba'in dibatalkan ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
 }else {
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_audiofolder);
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_tempfolder);
// A zip left from an earlier attempt is deleted so the new download starts from no file.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/hadith40.zip");
_filename = "https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY";
_hc.Initialize("hc");
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet(_filename);
// The request has a 10-second timeout, and job number 1 comes back in the response events.
_req.setTimeout((int) (10*1000));
_hc.Execute(processBA,_req,(int) (1));
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
// The progress timer checks the zip file size once a second.
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Stream-end event for the Downloading prefix set in hc_ResponseSuccess. On success it notifies,
 * unzips into the audio folder, deletes the zip and calls _playaudio, which now finds the page's
 * MP3. On failure it shows the last exception. Both paths clear the download flag and stop the
 * timer.
 */
public static String  _downloading_streamfinish(boolean _success,int _jobno) throws Exception{
flm.b4a.archiver.ArchiverForB4A _zip = null;
if (_success) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio hadith arba'in selesai");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/check.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
_zip = new flm.b4a.archiver.ArchiverForB4A();
// The archive is extracted under the data folder's audio/hadith40 path, the same place _playaudio
// checks for the page's file.
_zip.UnZip(processBA,mostCurrent._modmyfunc._datafolder+"/"+_tempfolder,"hadith40.zip",mostCurrent._modmyfunc._datafolder+"/"+_audiofolder,"");
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder+"/"+_tempfolder,"hadith40.zip");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),anywheresoftware.b4a.keywords.Common.False);
_playaudio();
 }else {
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio hadith arba'in gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stops the WebView timer, page loading, scripts and the player before leaving. The activity is
 * only finished when no download is running.
 */
public static String  _exitactivity() throws Exception{
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
_mediaplayer1.Stop();
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds the full HTML page for one hadith: a centred title, right-to-left Arabic and a justified
 * translation, with font sizes taken from _fontsettings in points. It also stores the trimmed
 * texts in _title, _arabic and _indo, which _sharehadith reads later.
 */
public static String  _generatehtml(int _pagenumber) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
anywheresoftware.b4a.keywords.Common.DoEvents();
// Page n reads index n-1 in all three lists, so the page number must stay between 1 and the list
// sizes; for example, page 3 reads entry 2.
mostCurrent._title = BA.ObjectToString(mostCurrent._lstindex.Get((int) (_pagenumber-1)));
mostCurrent._title = mostCurrent._title.trim();
mostCurrent._arabic = _lstarabic[(int) (_pagenumber-1)];
mostCurrent._arabic = mostCurrent._arabic.trim();
if (_pagenumber==1) { 
// For the first page the trimmed Arabic entry loses its first character, so that entry must not be
// empty.
mostCurrent._arabic = mostCurrent._arabic.substring((int) (1));};
mostCurrent._indo = _lstmalay[(int) (_pagenumber-1)];
mostCurrent._indo = mostCurrent._indo.trim();
_sb.Initialize();
_sb.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<title>Hadith Arba'in (").Append(BA.NumberToString(_pagenumber)).Append(")").Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF-8'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-family: ArabicFont1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("src: url('file:///android_asset/dejavusans.ttf') format('truetype');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append(".TitleText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append(".ArabicText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-family: 'ArabicFont1';").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("line-height: 180%;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append(".TranslationText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr><td align='center'><div class='TitleText'><b>").Append(mostCurrent._title).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// Texts are inserted without escaping, so any markup in the asset files, such as br tags, is
// rendered as HTML.
_sb.Append("<tr><td align='right'><br/><div class='ArabicText' dir='rtl' lang='AR'>").Append(mostCurrent._arabic).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr><td align='justify'><br/><div class='TranslationText'>").Append(mostCurrent._indo).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</html>");
return _sb.ToString();
}
/**
 * Runs for every new activity instance before activity_create and replaces every view wrapper and
 * helper. The text arrays are reset to empty until _loadhadith fills them.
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
_lstarabic = new String[(int) (0)];
java.util.Arrays.fill(_lstarabic,"");
_lstmalay = new String[(int) (0)];
java.util.Arrays.fill(_lstmalay,"");
mostCurrent._lstindex = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmalay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvbg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
// The API level is read here once per instance and then decides every layout and share branch.
_sdk = mostCurrent._p.getSdkVersion();
mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
_filename = "";
// These paths are relative to modmyfunc's data folder: audio goes under audio/hadith40 and the
// download zip under temp.
_audiofolder = "audio/hadith40";
_tempfolder = "temp";
_title = "";
_arabic = "";
_indo = "";
mostCurrent._fontsettings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Main page switch: sets the MP3 name, renders the page, stores the number and rebuilds the bottom
 * bar. The argument is a numeric string, parsed as a double and truncated, so "7" gives page 7.
 */
public static String  _gotopage(String _pgnumber) throws Exception{
String _html = "";
mostCurrent._abtop._showprogressbar();
// NumberFormat with at least 2 integer digits and no decimals pads the number: page 7 gives
// nawawi07.mp3 and page 12 gives nawawi12.mp3.
_pageaudio = "nawawi"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_pgnumber),(int) (2),(int) (0))+".mp3";
if (_sdk<11) { 
_showhadith((int)(Double.parseDouble(_pgnumber)));
mostCurrent._abtop._hideprogressbar();
 }else {
_html = _generatehtml((int)(Double.parseDouble(_pgnumber)));
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.LoadHtml(_html);
 };
// The number is stored after rendering so that _showactionbarbottom, called next, sees the new
// page when it decides which arrows are active.
_pagenumber = (int)(Double.parseDouble(_pgnumber));
_showactionbarbottom();
return "";
}
/**
 * Download failure: clears the flag and timer first. Only when a response object exists does it
 * notify, show the reason and status code, and release the response.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _jobno) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_response!= null) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio hadith arba'in gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_reason+" - Code: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
_response.Release();
 };
return "";
}
/**
 * The content length becomes the progress maximum. The body is streamed into temp/hadith40.zip
 * under the Downloading prefix, the True argument closes the output when done, and the same job
 * number comes back in Downloading_StreamFinish.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _jobno) throws Exception{
_filesize = (int) (_response.getContentLength());
_response.GetAsynchronously(processBA,"Downloading",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder,_tempfolder+"/hadith40.zip",anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,(int) (_jobno));
return "";
}
/**
 * Reads the page titles line by line and splits the Arabic and translation files on the <!>
 * marker, so the entry counts define the pages. A progress dialog covers the reading, and the
 * method always returns false.
 */
public static boolean  _loadhadith() throws Exception{
String _dirasset = "";
_dirasset = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar();
mostCurrent._lstindex.Initialize();
mostCurrent._lstindex = anywheresoftware.b4a.keywords.Common.File.ReadList(_dirasset,"hadith40/index_id.txt");
_lstarabic = anywheresoftware.b4a.keywords.Common.Regex.Split("<!>",anywheresoftware.b4a.keywords.Common.File.ReadString(_dirasset,"hadith40/hadits2.txt"));
_lstmalay = anywheresoftware.b4a.keywords.Common.Regex.Split("<!>",anywheresoftware.b4a.keywords.Common.File.ReadString(_dirasset,"hadith40/trans2_id.txt"));
mostCurrent._abtop._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return false;
}
/**
 * Previous page, only above page 1. Audio is stopped and both flags reset, so the new page starts
 * with the player idle.
 */
public static String  _mnubackward_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _btnbottom) throws Exception{
if (_pagenumber>1) { 
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(_pagenumber-1));
 };
return "";
}
public static String  _mnuforward_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _btnbottom) throws Exception{
// Forward stops at the number of titles in _lstindex; if the index holds 10 titles, page 10 is the
// last.
if (_pagenumber<mostCurrent._lstindex.getSize()) { 
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(_pagenumber+1));
 };
return "";
}
public static String  _mnupauseaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _btnbottom) throws Exception{
_pauseaudio();
return "";
}
public static String  _mnuplayaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _btnbottom) throws Exception{
_playaudio();
return "";
}
public static String  _mnustopaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _btnbottom) throws Exception{
_stopaudio();
return "";
}
/**
 * Raised by the player (prefix mp) when a track ends. It resets to the off state, so the bar shows
 * play again.
 */
public static String  _mp_complete() throws Exception{
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_showactionbarbottom();
return "";
}
/**
 * Paused is set even if nothing was playing, which makes the next _playaudio resume without
 * reloading the file.
 */
public static String  _pauseaudio() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Pause();};
_paused = anywheresoftware.b4a.keywords.Common.True;
_showactionbarbottom();
return "";
}
/**
 * Plays the current page's MP3 from the data folder, or starts its download when the file is
 * missing. The file is loaded afresh only when not paused, so a paused track resumes where it
 * stopped. After a download, _Downloading_StreamFinish calls this again.
 */
public static String  _playaudio() throws Exception{
String _filetoload = "";
_audioon = anywheresoftware.b4a.keywords.Common.True;
_filetoload = _audiofolder+"/"+_pageaudio;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_filetoload)) { 
if (anywheresoftware.b4a.keywords.Common.Not(_paused)) { 
_mediaplayer1.Load(mostCurrent._modmyfunc._datafolder,_filetoload);};
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Play();
_showactionbarbottom();
 }else {
_downloadaudio();
 };
return "";
}
/**
 * Process globals: start on page 1 and create the HTTP client, both timers and the player shared
 * by every instance.
 */
public static String  _process_globals() throws Exception{
_pagenumber = (int) (1);
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_tmrdownload = new anywheresoftware.b4a.objects.Timer();
_tmrwebview = new anywheresoftware.b4a.objects.Timer();
_pageaudio = "";
_audioon = false;
_paused = false;
_filesize = 0;
_isdownloading = false;
_mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Reloads the HADITH40 font sizes and renders the current page again with them.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"HADITH40");
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * Shows the titles in a list dialog. The chosen 0-based index becomes page index+1, and -1
 * (cancel) leaves the page as it is.
 */
public static String  _selecthadith() throws Exception{
anywheresoftware.b4a.objects.collections.List _mylist = null;
int _choice = 0;
com.maximus.id.id _idialog = null;
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mylist.AddAll(mostCurrent._lstindex);
_idialog = new com.maximus.id.id();
_choice = _idialog.InputList1(_mylist,"Pilihan Hadith",mostCurrent.activityBA);
if (_choice>-1) { 
_gotopage(BA.NumberToString(_choice+1));};
return "";
}
/**
 * Shares the current hadith as plain text through a chooser. Below API 11 the Arabic comes from
 * the label, which holds the reshaped text; otherwise it comes from the stored text. In the
 * translation, br tags become newlines before the remaining tags are stripped. Errors show a
 * dialog instead of being thrown on.
 */
public static String  _sharehadith() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _si = null;
String _subject = "";
String _msg = "";
_si = new anywheresoftware.b4a.objects.IntentWrapper();
try {
_subject = "Hadith Arbain ("+BA.NumberToString(_pagenumber)+")";
_msg = anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._title+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
if (_sdk<11) { 
_msg = _msg+mostCurrent._lblarabic.getText();}
else {
_msg = _msg+mostCurrent._arabic;};
_msg = _msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._modmyfunc._removehtmltags(mostCurrent.activityBA,mostCurrent._modmyfunc._removepattern(mostCurrent.activityBA,mostCurrent._indo,"<br[^>]*>","\n"));
_si.Initialize("android.intent.action.SEND","");
_si.SetType("text/plain");
// Subject and body travel in the standard SEND extras, so any app that accepts text/plain can take
// them.
_si.PutExtra("android.intent.extra.SUBJECT",_subject);
_si.PutExtra("android.intent.extra.TEXT",(Object)(_msg));
_si.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_si.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
// Rebuilds all five slots from scratch in this order: previous, play, pause, stop, next. Active
// buttons carry a sub name as their click event; inactive ones get an empty event name, a
// different icon and are disabled.
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (_pagenumber>1) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (2),(short) (1),"mnuBackward_Click","");
 }else {
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (2),(short) (1),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Audio on and paused: play and stop are active. Audio on and playing: pause and stop are active.
// Audio off: only play is active.
if (_audioon==anywheresoftware.b4a.keywords.Common.True) { 
if (_paused==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (2),(short) (2),"mnuPlayAudio_Click","");
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (2),(short) (3),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (2),(short) (4),"mnuStopAudio_Click","");
 }else {
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2d.png").getObject()),"",(byte) (2),(short) (2),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2.png").getObject()),"",(byte) (2),(short) (3),"mnuPauseAudio_Click","");
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (2),(short) (4),"mnuStopAudio_Click","");
 };
 }else {
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (2),(short) (2),"mnuPlayAudio_Click","");
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (2),(short) (3),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2d.png").getObject()),"",(byte) (2),(short) (4),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Next stays active while the page is below the number of titles.
if (_pagenumber<mostCurrent._lstindex.getSize()) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (2),(short) (5),"mnuForward_Click","");
 }else {
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (2),(short) (5),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets up the top bar with a title, the home action at position 0 and two actions at 1 and 2,
 * using AB1 as event prefix, so clicks arrive in _ab1_itemclicked with these positions.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icon3 = null;
_icon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/list.png").getObject()));
_icon2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_icon3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,com.syvelia.pas.touch.n.get.hadith40.getObject(),"AB1",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Hadith Arba'in");
mostCurrent._abtop._addhomeaction((int) (0),_icon);
mostCurrent._abtop._addaction((int) (1),_icon2);
mostCurrent._abtop._addaction((int) (2),_icon3);
return "";
}
/**
 * Label rendering used below API 11: fills the title, reshaped Arabic and plain translation
 * labels, measures each one, stacks them with 15dip gaps and sizes the scroll panel to fit.
 */
public static String  _showhadith(int _pagenumber) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
int _titleheight = 0;
int _top = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfindo = null;
org.amr.arabic.ArabicReshaper _reshape = null;
String _indoshaped = "";
int _arabicheight = 0;
int _malayheight = 0;
int _totalheight = 0;
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._abtop._settitle("Hadith Arba'in ("+BA.NumberToString(_pagenumber)+")");
mostCurrent._title = BA.ObjectToString(mostCurrent._lstindex.Get((int) (_pagenumber-1)));
mostCurrent._title = mostCurrent._title.trim();
mostCurrent._arabic = _lstarabic[(int) (_pagenumber-1)];
mostCurrent._arabic = mostCurrent._arabic.trim();
mostCurrent._indo = _lstmalay[(int) (_pagenumber-1)];
mostCurrent._indo = mostCurrent._indo.trim();
// The same first-character removal as in _generatehtml, applied after trimming.
if (_pagenumber==1) { 
mostCurrent._arabic = mostCurrent._arabic.substring((int) (1));};
_su = new anywheresoftware.b4a.objects.StringUtils();
_titleheight = 0;
_top = 0;
mostCurrent._lbltitle.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._title));
_titleheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._title));
mostCurrent._lbltitle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lbltitle.setHeight(_titleheight);
// Stacking example at density 1: a 40px title puts the Arabic label at 15+40+15 = 70. A 200px
// Arabic block puts the translation at 285, and a 300px translation makes the panel 600px tall.
_top = (int) (mostCurrent._lbltitle.getTop()+mostCurrent._lbltitle.getHeight());
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_tfindo = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_reshape = new org.amr.arabic.ArabicReshaper();
// The reshaped text is what the label shows and what _sharehadith shares below API 11.
_indoshaped = _reshape.reshape(mostCurrent._arabic);
_tfindo.setObject(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("my_qurn.ttf"));
mostCurrent._lblarabic.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))));
mostCurrent._lblarabic.setText(BA.ObjectToCharSequence(_indoshaped));
mostCurrent._lblarabic.setTypeface((android.graphics.Typeface)(_tfindo.getObject()));
mostCurrent._lblarabic.setTop(_top);
_arabicheight = 0;
// The height is measured after the text, size and typeface are set, because all three change the
// result.
_arabicheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblarabic.getObject()),BA.ObjectToCharSequence(_indoshaped));
mostCurrent._lblarabic.setHeight(_arabicheight);
_top = (int) (mostCurrent._lblarabic.getTop()+mostCurrent._lblarabic.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// The label shows plain text, so turn line breaks into newlines and drop the remaining markup
mostCurrent._indo = mostCurrent._indo.replace("<br/>",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
mostCurrent._indo = mostCurrent._indo.replace("<div class=\"riwayat\">","");
mostCurrent._indo = mostCurrent._indo.replace("</div>","");
mostCurrent._indo = mostCurrent._indo.replace("<div>","");
mostCurrent._indo = mostCurrent._indo.replace("<i>","");
mostCurrent._indo = mostCurrent._indo.replace("</i>","");
mostCurrent._lblmalay.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))));
mostCurrent._lblmalay.setText(BA.ObjectToCharSequence(mostCurrent._indo));
mostCurrent._lblmalay.setTop(_top);
_malayheight = 0;
_malayheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblmalay.getObject()),BA.ObjectToCharSequence(mostCurrent._indo));
mostCurrent._lblmalay.setHeight(_malayheight);
_top = (int) (mostCurrent._lblmalay.getTop()+mostCurrent._lblmalay.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_totalheight = 0;
_totalheight = _top;
mostCurrent._scvbg.getPanel().setHeight(_totalheight);
return "";
}
/**
 * Stop resets both flags whether or not the player was playing, which returns the bar to its off
 * state.
 */
public static String  _stopaudio() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Stop();};
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_showactionbarbottom();
return "";
}
/**
 * Each second: disables itself, reads the size of the partial zip, creates the progress
 * notification on first use, updates it with bytes so far against the content length, and rearms
 * only while a download is still running.
 */
public static String  _tmrdownload_tick() throws Exception{
int _currentsize = 0;
int _progress = 0;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_currentsize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._modmyfunc._datafolder,_tempfolder+"/hadith40.zip"));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun audio hadith arba'in");
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun audio hadith arba'in ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
if (_currentsize<=_filesize) { 
_progress = (int) ((((double)(_currentsize))/_filesize)*100);};
// The progress maximum is the byte count, so 500000 of 2000000 bytes shows a bar one quarter full.
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",_filesize,_currentsize,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
if (_isdownloading) { 
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shows the WebView load percentage in the title and stops the timer once the value reads exactly
 * 100%.
 */
public static String  _tmrwebview_tick() throws Exception{
String _progress = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
_progress = BA.NumberToString(mostCurrent._wvxtender.getProgress(mostCurrent._webview1.getObject()))+"%";
mostCurrent._abtop._settitle("Loading "+_progress+" ...");
if (_progress.equals("100%")) { 
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * A link tap starts the progress display; returning false lets the WebView load the URL itself.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Page finished: hides the progress bar, stops the timer and shows the page title, which for
 * generated pages is Hadith Arba'in followed by the page number.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar();
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return "";
}
}
