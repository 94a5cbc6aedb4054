/*
 * Shows one remembrance or supplication text at a time from a local SQLite database. On SDK 11 and
 * later it renders the text as generated HTML in a WebView; on older devices it fills stacked
 * labels in a scroll view. A top bar offers home, share, favourite and font settings, and a bottom
 * bar offers paging plus play, pause and stop for audio. Android lifecycle callbacks wait for the
 * first layout, then create globals and raise activity_create and activity_resume, which call the
 * static subs below through mostCurrent. Page, list and audio state are static and outlive each
 * instance, while views are rebuilt per instance by _globals. Missing audio is fetched over HTTP
 * into a temp folder, copied into the audio folder, then played, with a timer updating a progress
 * notification.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Event subs are found by name through processBA, so the lowercase static methods below must keep
 * their names for the events, buttons and timers that refer to them.
 */
public class hisnulmuslimzikr extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null between a pause and the
	 * next resume. Every static sub reaches views and the cursor through it, so they act on
	 * whichever instance is current.
	 */
	public static hisnulmuslimzikr mostCurrent;
	/**
	 * Reset to false on each onCreate and set true by WaitForLayout once a width is measured,
	 * which makes any WaitForLayout that runs afterwards return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed as
	 * FirstTime so the static media player and HTTP client are initialized only once.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and created by the first onCreate only; later instances reuse it to raise
	 * events, run hooks and track the paused state.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until afterFirstLayout creates it; onResume uses that null to tell
	 * that create is still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null onCreateOptionsMenu returns false and no menu
     * is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
/**
 * Polls every 5 ms on the UI handler until the root layout has been measured, then fixes the
 * layout params to that size and calls afterFirstLayout on the current instance. It stops early
 * when the flag is already set or no instance is current.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
		// A width of zero means the layout pass has not happened yet; reposting keeps polling
		// without blocking the UI thread.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		} else {
			// The layout params keep the size measured at this moment, so views added during
			// activity_create are placed against a fixed width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that WaitForLayout and afterFirstLayout can tell whether
        // this instance is still the current one.
        mostCurrent = this;
        // Only the first creation in the process builds processBA and sets the device scale; any
        // later creation instead finishes a leftover paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.hisnulmuslimzikr");
            processBA.loadHtSubs(this.getClass());
            // The display density becomes the scale for dip conversions, so with a density of 2.0
            // the 42 dip bars used below take 84 pixels.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps an instance from finishing itself when it is the one
			// held in previousOne.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (hisnulmuslimzikr).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The window feature is requested before setContentView, which Android requires for
        // requestFeature to take effect.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Clears the shared activity BA so that nothing reaches the previous instance's BA before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true; otherwise the
        // runnable has been passed to the helper and this method posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // Another instance may have become current during the wait for layout; in that case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.hisnulmuslimzikr");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter so that the views of this instance are numbered from
        // zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // then reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.hisnulmuslimzikr", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals and then activity globals must exist before activity_create, because it
        // uses the panels, labels and WebView created by _globals and the media player created by
        // _process_globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (hisnulmuslimzikr) Create, isFirst = " + isFirst + " **");
        // Raises activity_create with isFirst, then clears isFirst so that later creations skip
        // first-time setup.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create made this instance stop being current, the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (hisnulmuslimzikr) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection on SDK 11 and later, so the menu is rebuilt
        // with any items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; items keep the order in which they were added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building, and the stored items are then not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
       if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Each stored item becomes a menu entry with its title, an optional icon and, on SDK
			// 11 and later, a request to show it in the bar when it has addToBar set.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
                        // 1 = SHOW_AS_ACTION_IF_ROOM
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased, so an item named mnuSave raises mnusave_click to match
			// the lowercase sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The fixed id checked here is the one this activity maps to activity_actionbarhomeclick;
        // any other item falls through to the default handling.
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
    // The hook sees the menu before each display, and the method always returns true so the menu
    // is shown.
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
       // The focus event is raised only when a matching sub exists, so nothing is dispatched
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Carries the lowercased event name of one menu item and raises eventName_click with the item
	 * title as sender when the item is tapped.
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
    /**
     * Returns the class itself; StartActivity and both action bars use it as the target for
     * starting and calling this activity.
     */
    public static Class<?> getObject() {
		return hisnulmuslimzikr.class;
	}
	/**
	 * A null value means the sub check has not run yet, so subExists is called once, on the first
	 * key event, and its answer is cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and later the back key is consumed at once and handled on a posted
            // runnable; other keys are handled inline and fall through to the default handling
            // when the sub returns false.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
                BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either directly or later when posted, and treats
	 * the result as whether the key was consumed.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key, while false on back finishes the activity.
			// _activity_keypress returns true for back, so in this class back always goes through
			// _exitactivity instead.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // The key-up path mirrors key-down: a hook may consume the key first, and the existence of
        // the sub is cached on first use.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no create event was raised and no
        // pause event is sent.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause is reported.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (hisnulmuslimzikr) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed, which _activity_pause uses to stop playback only
        // when the activity is closing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending resume messages and layout polls ignore this instance
        // until onResume sets it again.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so that the destroyed instance is not finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume has
        	// returned; the message ignores itself if the current instance changed in the
        	// meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a queued message does not keep the activity alive, and
     * raises activity_resume only when that activity is still mostCurrent.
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
            BA.LogInfo("** Activity (hisnulmuslimzikr) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first, then to the hook, which receives only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create the per-instance view wrappers,
	 * database objects and settings map.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, pairing each name with
        // whether its grant result equals 0, the granted code. For example, two requested
        // permissions produce two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked, which aborts the activity creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * A value of 1 loads every row of group _zikrgroupid; any other nonzero value loads the single row
 * with id _zikrid. At 0, activity_create sets it to 1 with group 1.
 */
public static int _zikrlisttype = 0;
public static int _zikrgroupid = 0;
public static int _zikrid = 0;
/**
 * One-based position in the cursor: page p shows row p-1. The value 0 means unset and becomes 1 in
 * activity_create.
 */
public static int _pagenumber = 0;
/**
 * The HTTP client and request used only for audio downloads; the client raises its events under
 * the hc prefix.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
/**
 * The download timer ticks every second to update the progress notification, and the WebView timer
 * ticks every 200 ms to show the load percentage.
 */
public static anywheresoftware.b4a.objects.Timer _tmrdownload = null;
public static anywheresoftware.b4a.objects.Timer _tmrwebview = null;
/**
 * Audio file name of the page on screen, built as n plus the row id plus .mp3, so id 27 gives
 * n27.mp3.
 */
public static String _pageaudio = "";
/**
 * These two flags pick the bottom-bar state: audio off, audio on and playing, or audio on and
 * paused.
 */
public static boolean _audioon = false;
public static boolean _paused = false;
/**
 * Content length of the current response; it is the maximum of the notification progress bar.
 */
public static int _filesize = 0;
/**
 * While true, the activity does not finish on back, and a new play request offers to cancel
 * instead of starting a second download.
 */
public static boolean _isdownloading = false;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
public com.syvelia.pas.touch.n.get.clsmyactionbar _abtop = null;
public com.syvelia.pas.touch.n.get.clsactionbar _abbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmalay = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblref = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
public anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Read in _globals. Values below 11 select label rendering and values below 18 also enable WebView
 * plugins.
 */
public static int _sdk = 0;
public barkernetdesign.customnotification.CustomNotification _cn = null;
/**
 * Full request URL of the current download; _downloadfile takes its last path segment as the local
 * file name.
 */
public static String _filename = "";
/**
 * Both folders are relative to the module data folder: finished audio lives in the audio folder,
 * and partial downloads are written to the temp folder.
 */
public static String _audiofolder = "";
public static String _tempfolder = "";
/**
 * The cursor holds the rows of the current list, and its position follows the last page rendered.
 */
public anywheresoftware.b4a.sql.SQL _db = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public static String _zikrgroupname = "";
/**
 * Holds the TitleFontSize, ArabicFontSize, TranslationFontSize and ReferenceFontSize values used
 * by both renderers.
 */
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
public com.syvelia.pas.touch.n.get.hadith40 _hadith40 = null;
public com.syvelia.pas.touch.n.get.ebooklist _ebooklist = null;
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
 * The index matches the action ids set in _showactionbartop: 0 is home and stops audio before
 * jumping to page 1, 1 shares, 2 saves the favourite and 3 opens the font settings.
 */
public static String  _ab1_itemclicked(int _index) throws Exception{
switch (_index) {
case 0: {
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(1));
 break; }
case 1: {
_sharezikir();
 break; }
case 2: {
_savefavourite();
 break; }
case 3: {
_changesettings();
 break; }
default: {
 break; }
}
;
return "";
}
/**
 * Builds the screen in a fixed order: font settings, top bar, content panel, bottom bar, scroll
 * view with labels and WebView. It then loads the rows and opens the saved page.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
boolean _done = false;
_done = false;
// Font settings are loaded first because both renderers read their sizes when the first page is
// shown.
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"HISNULMUSLIM");
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
// The content panel sits below the 42 dip top bar and leaves 84 dip for both bars. For example, on
// an 800 px screen at density 2.0 it starts at 84 and is 632 px high, ending at 716.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (84))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
// The bottom bar panel fills the last 42 dip; in the same example it starts at 716 and is 84 px
// high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (42))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (42)));
// The panel is added before the bar is initialized so that its height is already known when passed
// in.
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),getObject());
// The scroll view gets the content panel's height and covers it fully.
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Each label is inset 15 dip on each side and starts with zero height and top; _showzikr later
// sets the real positions. At density 1 on a 480 px wide screen, a label is 450 px wide, starting
// at 15.
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),Common.DipToCurrent((int) (15)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblarabic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblarabic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblarabic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblarabic.getObject()),Common.DipToCurrent((int) (15)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblmalay.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmalay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmalay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblmalay.getObject()),Common.DipToCurrent((int) (15)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblref.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblref.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblref.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblref.getObject()),Common.DipToCurrent((int) (15)),(int) (0),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (30))),(int) (0));
// Both renderers start hidden; further down, only the one chosen by _sdk is made visible.
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._pnlbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Reflection first targets the WebView and then its settings object, so that setPluginsEnabled can
// be called on the settings on SDK levels below 18.
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState((android.webkit.WebView)(mostCurrent._webview1.getObject()),"ON");
// Exposes a JavaScript interface under the name B4A and attaches a chrome client, so pages shown
// in the WebView can reach this activity.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The media player and HTTP client are static, so they are initialized only on the first creation
// in the process, together with cleared audio flags.
if (_firsttime) { 
_paused = anywheresoftware.b4a.keywords.Common.False;
_audioon = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Initialize2(processBA,"mp");
_hc.Initialize("hc");
 };
// Defaults apply only on a fresh process. A recreated activity keeps the page and list it had
// before.
if (_pagenumber==0) { 
_pagenumber = (int) (1);};
if (_zikrlisttype==0) { 
_zikrlisttype = (int) (1);
_zikrgroupid = (int) (1);};
// Below SDK 11 the label scroll view is shown; otherwise the WebView is shown and its 200 ms
// progress timer is prepared.
if (_sdk<11) { 
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
 };
// When loading fails or returns no rows, the activity finishes without calling _gotopage on an
// empty cursor.
_done = _loadzikr();
if (anywheresoftware.b4a.keywords.Common.Not(_done)) { 
mostCurrent._activity.Finish();
return "";
 };
// Opens the saved page, so a recreated activity returns to the page it was showing.
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * Consumes the back key; _exitactivity finishes the activity when no download is running.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
// Returning true for back consumes the key, so the key handler never finishes the activity itself;
// every other key returns false and reaches the default handling.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Playback stops only when the user closes the activity; pauses for other reasons leave the static
// player running.
if (_userclosed) { 
_mediaplayer1.Stop();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sets the module name on the font settings activity before starting it, so that it edits the
 * HISNULMUSLIM settings read by _reloadfontsettings.
 */
public static String  _changesettings() throws Exception{
mostCurrent._fontsettingsactivity._module = "HISNULMUSLIM";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
/**
 * When a download is already running, it asks whether to cancel it; otherwise it starts fetching
 * the current page's audio into the temp folder and arms the progress timer.
 */
public static String  _downloadaudio() throws Exception{
int _res = 0;
_res = 0;
if (_isdownloading) { 
// The dialog is modal and returns the pressed button; only the positive answer cancels the running
// download.
_res = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Fail memang sedang dimuatturun! Tamatkannya?"),BA.ObjectToCharSequence("Muatturun"),"Ya","Tidak","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA);
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// re-initializing the client drops the running download
_hc.Initialize("hc");
// The flag and the timer are cleared together, so the timer does not re-arm; the notification
// keeps id 3, replacing the progress notification.
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio Zikir & Do'a dibatalkan ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
};
 }else {
// Both folders are created if needed, and any earlier partial file with the same name is deleted
// so the new stream starts from an empty file.
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_audiofolder);
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_tempfolder);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/"+_pageaudio);
// The request URL ends with the page's audio name, which _downloadfile later uses as the local
// file name.
_filename = "http://media.example/TnG/audio/hisnulmuslim/"+_pageaudio;
_req.InitializeGet(_filename);
_req.setTimeout((int) (10000));
// The request has a 10 second timeout and task id 1; its outcome arrives in _hc_responsesuccess or
// _hc_responseerror.
_hc.Execute(processBA,_req,(int) (1));
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
// The progress timer starts only after the request is sent, ticking every 1000 ms.
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * File name of the audio being downloaded, taken from the URL set in _downloadaudio.
 */
private static String _downloadfile() {
// Takes everything after the last slash, so a/b/n27.mp3 gives n27.mp3; a name with no slash gives
// lastIndexOf -1 plus 1, so the whole string is returned.
return _filename.substring(_filename.lastIndexOf("/")+1);
}
/**
 * Ends a download. On success it updates the notification, moves the file from the temp folder to
 * the audio folder and plays it. On failure it shows the last exception. Both paths clear the
 * download state.
 */
public static String  _downloading_streamfinish(boolean _success,int _jobnumber) throws Exception{
if (_success) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio Zikir & Do'a selesai");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/check.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
// The file is copied into the audio folder before _playaudio runs, so that _playaudio finds it
// there and plays it instead of starting another download.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._modmyfunc._datafolder,_tempfolder+"/"+_downloadfile(),mostCurrent._modmyfunc._datafolder,_audiofolder+"/"+_downloadfile());
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/"+_downloadfile());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),anywheresoftware.b4a.keywords.Common.False);
_playaudio();
 }else {
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio Zikir & Do'a gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
// The message text comes from the exception stored for the activity BA when the stream failed.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
// Cleared on both outcomes so that back can close the activity again and the progress timer stops
// re-arming.
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * WebView loading and JavaScript are stopped even when the activity stays open because a download
 * is running.
 */
public static String  _exitactivity() throws Exception{
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
// the activity stays open while a download is running
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
// The cursor is closed before the database that produced it.
if (mostCurrent._cur.IsInitialized()) { 
mostCurrent._cur.Close();};
if (mostCurrent._db.IsInitialized()) { 
mostCurrent._db.Close();};
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Renders page p as a full HTML document. As side effects it moves the cursor and updates _zikrid,
 * _pageaudio, _zikrgroupid and _zikrgroupname, so audio, share and favourite act on the page just
 * shown.
 */
public static String  _generatehtml(int _p) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _html = null;
String _title = "";
String _arabic = "";
String _malay = "";
String _ref = "";
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfarabic = null;
org.amr.arabic.ArabicReshaper _ar = null;
_html = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_title = "";
_arabic = "";
_malay = "";
_ref = "";
_tfarabic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ar = new org.amr.arabic.ArabicReshaper();
// Lets pending UI messages run, such as drawing the progress bar that _gotopage has just shown.
anywheresoftware.b4a.keywords.Common.DoEvents();
// Pages are one-based and cursor rows zero-based, so page 1 reads row 0.
mostCurrent._cur.setPosition((int) (_p-1));
_zikrid = (int) (mostCurrent._cur.GetInt("_id"));
_pageaudio = "n"+BA.NumberToString(_zikrid)+".mp3";
_zikrgroupid = (int) (mostCurrent._cur.GetInt("zikr_id"));
// For group 5, page 2 of 7 rows, the title is Zikir & Do'a 5 (2/7); it becomes the document title
// that the WebView reports in _webview1_pagefinished.
_title = "Zikir & Do'a "+BA.NumberToString(_zikrgroupid)+" ("+BA.NumberToString(_p)+"/"+BA.NumberToString(mostCurrent._cur.getRowCount())+")";
_zikrgroupname = mostCurrent._cur.GetString("ZikrGroupName");
_zikrgroupname = _zikrgroupname.trim();
_arabic = mostCurrent._cur.GetString("arabic").trim();
_malay = mostCurrent._cur.GetString("malay").trim();
_ref = mostCurrent._cur.GetString("ref").trim();
_tfarabic.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("my_qurn.ttf"));
// The reshaped Arabic is stored in lblarabic, and the HTML body below reads it back from that
// label's text.
_arabic = _ar.reshape(_arabic);
mostCurrent._lblarabic.setText(BA.ObjectToCharSequence(_arabic));
mostCurrent._lblarabic.setTypeface((android.graphics.Typeface)(_tfarabic.getObject()));
_html.Initialize();
_html.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<title>").Append(_title).Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF-8'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: ArabicFont1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("src: url('file:///android_asset/dejavusans.ttf') format('truetype');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TitleText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// Each size from the settings map is written in points, so a stored 18 produces font-size: 18pt;
// in the matching CSS class.
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".ArabicText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: 'ArabicFont1';").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("line-height: 180%;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TranslationText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".ReferenceText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ReferenceFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF).Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='center'><div class='TitleText'><b>").Append(_zikrgroupname).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='right'><br/><div class='ArabicText' dir='rtl' lang='ar'>").Append(mostCurrent._lblarabic.getText()).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='justify'><br/>").Append("<div class='TranslationText'>").Append(_malay).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='right'><br/>").Append("<div class='ReferenceText'>").Append(_ref).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</html>");
return _html.ToString();
}
/**
 * Runs on every creation and recreates all per-instance wrappers, so views from a previous
 * instance are never reused. It also reads the SDK level and resets the folder names.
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
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmalay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblref = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvbg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_sdk = mostCurrent._p.getSdkVersion();
mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
_filename = "";
_audiofolder = "audio/hisnulmuslim";
_tempfolder = "temp";
mostCurrent._db = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_zikrgroupname = "";
mostCurrent._fontsettings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Parses the page from a string, so "3" gives 3. The label path hides the progress bar at once,
 * while the WebView path leaves it to _webview1_pagefinished and shows the load percentage through
 * the timer.
 */
public static String  _gotopage(String _pg) throws Exception{
String _html = "";
_html = "";
mostCurrent._abtop._showprogressbar();
// older devices render the page with labels, newer ones with the WebView
if (_sdk<11) { 
_showzikr((int) (Double.parseDouble(_pg)));
mostCurrent._abtop._hideprogressbar();
 }else {
// The HTML is built before loading, so the cursor and the page fields already point at the new
// page while the WebView loads.
_html = _generatehtml((int) (Double.parseDouble(_pg)));
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.LoadHtml(_html);
 };
// The page number is stored after rendering and before rebuilding the bottom bar, so the previous
// and next buttons reflect the new page.
_pagenumber = (int) (Double.parseDouble(_pg));
_showactionbarbottom();
return "";
}
/**
 * Clears the download state on any error; the notification and dialog, showing the reason and
 * status code, appear only when a response object exists, which is then released.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_response!= null) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio Zikir & Do'a gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_reason+" - Code: "+BA.NumberToString(_statuscode)),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_response.Release();
 };
return "";
}
/**
 * Stores the content length as the progress maximum and streams the body asynchronously into the
 * temp file under the Downloading event prefix, which ends in _downloading_streamfinish.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_filesize = (int) (_response.getContentLength());
_response.GetAsynchronously(processBA,"Downloading",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder,_tempfolder+"/"+_downloadfile(),anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Reopens the database from the internal folder and runs one of two queries chosen by
 * _zikrlisttype. It returns false when opening fails, no row matches or an exception is thrown.
 * The progress dialog and bar are hidden on every path because no branch returns early.
 */
public static boolean  _loadzikr() throws Exception{
boolean _result = false;
_result = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar();
if (mostCurrent._cur.IsInitialized()) { 
mostCurrent._cur.Close();};
if (mostCurrent._db.IsInitialized()) { 
mostCurrent._db.Close();};
// Any open cursor and database are closed before reopening, so repeated calls do not leave handles
// open.
mostCurrent._db.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"hisnulmuslim/hisnulmuslim.db",anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._db.IsInitialized()) { 
try {
// For list type 1 the cursor holds every row of the group in _id order, so a group with 7 rows
// gives pages 1 to 7; otherwise it holds only the row with id _zikrid.
if (_zikrlisttype==1) { 
mostCurrent._cur.setObject(mostCurrent._db.ExecQuery2("SELECT zt._id, zt.zikr_id, zn.malay as ZikrGroupName, zt.arabic, zt.malay, zt.ref FROM hm_zikr_text AS zt INNER JOIN hm_zikr_name AS zn ON zt.zikr_id = zn._id WHERE zt.zikr_id = ? ORDER BY zt._id",new String[]{BA.NumberToString(_zikrgroupid)}));
 }else {
mostCurrent._cur.setObject(mostCurrent._db.ExecQuery2("SELECT zt._id, zt.zikr_id, zn.malay as ZikrGroupName, zt.arabic, zt.malay, zt.ref FROM hm_zikr_text AS zt INNER JOIN hm_zikr_name AS zn ON zt.zikr_id = zn._id WHERE zt._id = ?",new String[]{BA.NumberToString(_zikrid)}));
 };
// An empty result shows a dialog and returns false, which makes activity_create finish the
// activity.
if (mostCurrent._cur.getRowCount()<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("No record found !"),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_result = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e) {
			// The exception is stored so that LastException can supply the message shown in the
			// dialog.
			processBA.setLastException(e);
_result = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
 }else {
_result = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._abtop._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return _result;
}
/**
 * Moves back only from page 2 or later; audio is stopped and its flags cleared so the new page
 * starts with audio off.
 */
public static String  _mnubackward_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
if (_pagenumber>1) { 
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(_pagenumber-1));
 }
return "";
}
/**
 * Moves forward only while the page is below the row count, so on a 7-row list the last page is 7.
 */
public static String  _mnuforward_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
if (_pagenumber<mostCurrent._cur.getRowCount()) { 
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(_pagenumber+1));
 };
return "";
}
public static String  _mnupauseaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
_pauseaudio();
return "";
}
public static String  _mnuplayaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
_playaudio();
return "";
}
/**
 * Renders the current page again without changing the page number.
 */
public static String  _mnurefresh_click() throws Exception{
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
public static String  _mnustopaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _cv) throws Exception{
_stopaudio();
return "";
}
/**
 * Raised by the player under the mp prefix when a track ends; both flags are cleared so the bar
 * shows play enabled and pause and stop disabled.
 */
public static String  _mp_complete() throws Exception{
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_showactionbarbottom();
return "";
}
/**
 * The paused flag is set even when nothing was playing, and the bar is rebuilt to show play and
 * stop enabled.
 */
public static String  _pauseaudio() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Pause();};
_paused = anywheresoftware.b4a.keywords.Common.True;
_showactionbarbottom();
return "";
}
/**
 * _audioon is set before the file check, so it stays true while a missing file is downloaded.
 */
public static String  _playaudio() throws Exception{
_audioon = anywheresoftware.b4a.keywords.Common.True;
// A file already in the audio folder plays locally; otherwise _downloadaudio starts the download
// or offers to cancel a running one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_audiofolder+"/"+_pageaudio)) { 
// a paused track is resumed instead of reloaded
if (anywheresoftware.b4a.keywords.Common.Not(_paused)) { 
_mediaplayer1.Load(mostCurrent._modmyfunc._datafolder,_audiofolder+"/"+_pageaudio);};
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Play();
_showactionbarbottom();
 }else {
_downloadaudio();
 };
return "";
}
/**
 * Resets every static field and creates the HTTP objects, timers and media player that later code
 * assumes exist.
 */
public static String  _process_globals() throws Exception{
_zikrlisttype = 0;
_zikrgroupid = 0;
_zikrid = 0;
_pagenumber = 0;
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_tmrdownload = new anywheresoftware.b4a.objects.Timer();
_tmrwebview = new anywheresoftware.b4a.objects.Timer();
_pageaudio = "";
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_filesize = 0;
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Reads the HISNULMUSLIM settings again and redraws the current page, so new font sizes apply
 * without moving the page.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"HISNULMUSLIM");
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * Marks the row with id _zikrid, set by the last render, as a favourite; any database error is
 * reported in a dialog.
 */
public static String  _savefavourite() throws Exception{
try {
// The id is passed as a bound parameter of the update statement.
mostCurrent._db.ExecNonQuery2("UPDATE hm_zikr_text SET fav = 1 WHERE _id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_zikrid)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your favourite do'a has been saved"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Shares the current row through the system chooser, using the group name as subject and the
 * Arabic, translation and reference as text.
 */
public static String  _sharezikir() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _content = "";
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_content = "";
// Below SDK 11 the reshaped text from lblarabic is used; otherwise the raw text from the database
// is used.
if (_sdk<11) { 
_content = anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._lblarabic.getText()+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
_content = mostCurrent._cur.GetString("arabic").trim()+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
 };
// Each <br/> in the translation becomes a carriage return, so a<br/>b is sent as a followed by b
// on a new line.
_content = _content+mostCurrent._cur.GetString("malay").trim().replace("<br/>",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))))+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_content = _content+mostCurrent._cur.GetString("ref");
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(_zikrgroupname));
_i.PutExtra("android.intent.extra.TEXT",(Object)(_content));
_i.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds the bottom bar with five buttons in slots 1 to 5: previous, play, pause, stop, next.
 * Buttons that cannot act use the d-suffixed icons, get no event and are disabled.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// On page 1 the previous button is disabled; on any later page it raises mnuBackward_Click.
if (_pagenumber>1) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (2),(short) (1),"mnuBackward_Click","");
 }else {
_b = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (2),(short) (1),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Audio off enables only play. Audio on and playing enables pause and stop. Audio on and paused
// enables play and stop.
if (_audioon) { 
if (_paused) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (2),(short) (2),"mnuPlayAudio_Click","");
_b = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (2),(short) (3),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (2),(short) (4),"mnuStopAudio_Click","");
 }else {
_b = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2d.png").getObject()),"",(byte) (2),(short) (2),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2.png").getObject()),"",(byte) (2),(short) (3),"mnuPauseAudio_Click","");
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (2),(short) (4),"mnuStopAudio_Click","");
 };
 }else {
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (2),(short) (2),"mnuPlayAudio_Click","");
_b = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (2),(short) (3),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2d.png").getObject()),"",(byte) (2),(short) (4),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// On the last row the next button is disabled; for example, on page 3 of 3 next is off while
// previous is on.
if (_pagenumber<mostCurrent._cur.getRowCount()) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (2),(short) (5),"mnuForward_Click","");
 }else {
_b = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (2),(short) (5),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Gives all buttons the same width after they have been added.
mostCurrent._abbottom._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets up the top bar with four actions. Each index is the one _ab1_itemclicked switches on,
 * because the bar is given the AB1 event prefix.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _i1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _i2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _i3 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _i4 = null;
_i1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_i2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_i3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_i4 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_i1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_title_home_default.png").getObject()));
_i2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_i3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_star.png").getObject()));
_i4.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
// The bar is placed at the top, 42 dip high, matching the offset used for the content panel in
// activity_create.
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB1",(int) (0),Common.DipToCurrent((int) (42)),Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Zikir & Do'a");
mostCurrent._abtop._addhomeaction((int) (0),_i1);
mostCurrent._abtop._addaction((int) (1),_i2);
mostCurrent._abtop._addaction((int) (2),_i3);
mostCurrent._abtop._addaction((int) (3),_i4);
return "";
}
/**
 * Renders page p into the four labels for devices below SDK 11, updating the same page fields as
 * _generatehtml and setting the top title.
 */
public static String  _showzikr(int _p) throws Exception{
String _diskripsi = "";
String _zikr = "";
String _ref = "";
String _title = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
float _valtitle = 0f;
float _valzikr = 0f;
float _valdiskripsi = 0f;
float _valref = 0f;
int _y = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfarabic = null;
org.amr.arabic.ArabicReshaper _ar = null;
_diskripsi = "";
_zikr = "";
_ref = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_tfarabic = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_ar = new org.amr.arabic.ArabicReshaper();
// Page p reads cursor row p-1, as in the HTML path.
mostCurrent._cur.setPosition((int) (_p-1));
_zikrid = (int) (mostCurrent._cur.GetInt("_id"));
_pageaudio = "n"+BA.NumberToString(_zikrid)+".mp3";
_zikrgroupid = (int) (mostCurrent._cur.GetInt("zikr_id"));
_title = "Zikir & Do'a "+BA.NumberToString(_zikrgroupid)+" ("+BA.NumberToString(_p)+"/"+BA.NumberToString(mostCurrent._cur.getRowCount())+")";
mostCurrent._abtop._settitle(_title);
_zikrgroupname = mostCurrent._cur.GetString("ZikrGroupName");
_zikrgroupname = _zikrgroupname.trim();
_title = _zikrgroupname;
_zikr = mostCurrent._cur.GetString("arabic").trim();
_diskripsi = mostCurrent._cur.GetString("malay").trim();
_ref = mostCurrent._cur.GetString("ref").trim();
_valtitle = (float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TitleFontSize"))));
_valzikr = (float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ArabicFontSize"))));
_valdiskripsi = (float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TranslationFontSize"))));
_valref = (float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ReferenceFontSize"))));
_y = 0;
// labels are stacked vertically, each sized to its measured text height
mostCurrent._lbltitle.setTextSize((float) (_valtitle));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
// The height is measured after the size and text are set, so it reflects the chosen font size.
_y = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(mostCurrent._lbltitle.getText()));
mostCurrent._lbltitle.setTop(Common.DipToCurrent((int) (15)));
mostCurrent._lbltitle.setHeight(_y);
// Each label starts 15 dip below the previous one. At density 1 with a 40 px title the Arabic
// starts at 70; with 120 px of Arabic the translation starts at 205.
_y = (int) (_y+mostCurrent._lbltitle.getTop());
_y = (int) (_y+Common.DipToCurrent((int) (15)));
_tfarabic.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("my_qurn.ttf"));
_zikr = _ar.reshape(_zikr);
mostCurrent._lblarabic.setTextSize((float) (_valzikr));
mostCurrent._lblarabic.setText(BA.ObjectToCharSequence(_zikr));
mostCurrent._lblarabic.setTypeface((android.graphics.Typeface)(_tfarabic.getObject()));
mostCurrent._lblarabic.setTop(_y);
_y = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblarabic.getObject()),BA.ObjectToCharSequence(mostCurrent._lblarabic.getText()));
mostCurrent._lblarabic.setHeight(_y);
_y = (int) (_y+mostCurrent._lblarabic.getTop());
_y = (int) (_y+Common.DipToCurrent((int) (15)));
mostCurrent._lblmalay.setTextSize((float) (_valdiskripsi));
mostCurrent._lblmalay.setText(BA.ObjectToCharSequence(_diskripsi));
mostCurrent._lblmalay.setTop(_y);
_y = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblmalay.getObject()),BA.ObjectToCharSequence(mostCurrent._lblmalay.getText()));
mostCurrent._lblmalay.setHeight(_y);
_y = (int) (_y+mostCurrent._lblmalay.getTop());
_y = (int) (_y+Common.DipToCurrent((int) (15)));
mostCurrent._lblref.setTextSize((float) (_valref));
mostCurrent._lblref.setText(BA.ObjectToCharSequence(_ref));
mostCurrent._lblref.setTop(_y);
_y = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblref.getObject()),BA.ObjectToCharSequence(mostCurrent._lblref.getText()));
mostCurrent._lblref.setHeight(_y);
_y = (int) (_y+mostCurrent._lblref.getTop());
_y = (int) (_y+Common.DipToCurrent((int) (15)));
// Continuing that example, a 60 px translation and a 20 px reference give a panel height of 315,
// which sets how far the scroll view can scroll.
mostCurrent._scvbg.getPanel().setHeight(_y);
return "";
}
/**
 * Stops playback when playing and clears both flags, so the bar returns to its audio-off state.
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
 * Runs every second during a download. It creates the progress notification on first use, then
 * shows the temp file's size against the content length.
 */
public static String  _tmrdownload_tick() throws Exception{
int _filedownloaded = 0;
int _progress = 0;
// The timer disables itself at the start and re-arms only while a download is running, so ticks
// never overlap and stop after a cancel or finish.
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Progress is read from the size of the temp file as written so far.
_filedownloaded = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._modmyfunc._datafolder,_tempfolder+"/"+_downloadfile()));
_progress = 0;
// The notification is built only once, silent and not auto-cancelled, with a ticker and a download
// image.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun audio Zikir & Do'a");
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun audio Zikir & Do'a ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
if (_filedownloaded<=_filesize) { 
_progress = (int) (_filedownloaded/(double)_filesize*100.0);
 };
// The bar's maximum is the content length and its value is the bytes written, so 250000 of 1000000
// shows a quarter full.
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",_filesize,_filedownloaded,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
// Re-arming depends on the flag, which cancel, error and stream finish each clear.
if (_isdownloading) { 
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shows the WebView load progress in the top title every 200 ms and stops the timer once the
 * progress text is 100%.
 */
public static String  _tmrwebview_tick() throws Exception{
String _progress = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
_progress = BA.NumberToString(mostCurrent._wvxtender.getProgress((android.webkit.WebView)(mostCurrent._webview1.getObject())))+"%";
mostCurrent._abtop._settitle("Loading "+_progress+" ...");
// The progress is compared as text, so only an exact value of 100 formatted as 100% stops the
// timer.
if ((_progress).equals("100%")) { 
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Restarts the progress display whenever the WebView follows a URL and shows the current page
 * title.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle((android.webkit.WebView)(mostCurrent._webview1.getObject())));
// Returning false lets the WebView load the URL itself.
return false;
}
/**
 * Stops the progress display and shows the loaded page's title, which for generated pages is the
 * title built in _generatehtml.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar();
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle((android.webkit.WebView)(mostCurrent._webview1.getObject())));
return "";
}
}
