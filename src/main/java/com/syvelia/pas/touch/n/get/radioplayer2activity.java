/*
 * Plays internet radio channels listed in webtvmenu.json, which sits in a folder in internal
 * storage, through a player object shared by the whole process. The lifecycle callbacks in the
 * first half build the BA runtime contexts and wait for the first layout. They then raise named
 * events such as activity_create, activity_resume and activity_pause, which the static
 * underscore-prefixed methods below handle. Player, timers and channel fields are static, so
 * playback outlives a single instance, while views hang off mostCurrent and are rebuilt by
 * _globals for each new instance. When the screen pauses during playback, a notification stores
 * the channel in its tag, and activity_create reads that tag back to restore it.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import barkernetdesign.customnotification.CustomNotification;

import com.maximus.quickpopup.quickpopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class radioplayer2activity extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set in onCreate and onResume, cleared in onPause. Every
	 * static handler below reaches its views through it, so it is null between a pause and the
	 * next resume.
	 */
	public static radioplayer2activity mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run, then passed to it as the
	 * first-time flag so the player and timers are set up once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate in the process and reused by
	 * later instances; events raised through it reach the static handlers below.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to the last instance that paused without finishing; the next onCreate finishes
     * it so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress handler exists; null means it has not been looked up
     * yet, which happens on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Folder prefix inside internal storage for webtvmenu.json and the channel icons; it is joined
 * directly to the file names with no separator added.
 */
public static String _streamlistfolder = "";
/**
 * Index of the current channel in the JSON "radio" list; next and previous scans start from it.
 */
public static int _channelid = 0;
/**
 * 3 selects a DASH source, 2 an HLS source and any other value a plain URI source when the player
 * is prepared.
 */
public static int _streamtype = 0;
public static String _streamurl = "";
/**
 * URL last handed to the player; activity_create compares it with _streamurl to decide whether the
 * running stream can be kept.
 */
public static String _laststreamurl = "";
public static String _title = "";
public static String _blogurl = "";
public static String _facebookurl = "";
public static String _facebookid = "";
public static String _twitterurl = "";
public static String _twitterid = "";
public static String _iconfile = "";
/**
 * Set only by _mp_ready once the player reports ready, and cleared by stop or a channel change;
 * pausing leaves it true and sets _paused instead.
 */
public static boolean _isplaying = false;
public static boolean _paused = false;
public static boolean _stopped = false;
/**
 * Player shared by all instances; the object comes from _process_globals and is initialized once,
 * in the first-time branch of activity_create.
 */
public static anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _mp1 = null;
/**
 * Ticks every second while playing to refresh the elapsed-time label.
 */
public static anywheresoftware.b4a.objects.Timer _tmrload = null;
/**
 * Fires 5 s after the volume panel is shown or the volume changes, and hides the panel again.
 */
public static anywheresoftware.b4a.objects.Timer _tmrvol = null;
/**
 * Volume as a percentage from 0 to 100; the player receives it divided by 100.
 */
public static int _currentvol = 0;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
public static int _scversion = 0;
/**
 * Time in ms at which the current stream became ready; the elapsed time is measured from it.
 */
public static long _starttime = 0L;
    
/**
 * Only the first instance in the process builds processBA and sets the device scale; later
 * instances reuse it and finish the instance that paused earlier. Views can't be placed until the
 * layout has a size, so the rest of creation is deferred to WaitForLayout and afterFirstLayout.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this; 
		
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.radioplayer2activity");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (radioplayer2activity).");
				p.finish();
			}
		}
        // Keeps the runtime marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The no-title feature must be requested before setContentView below, because the window
		// accepts feature requests only before content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
// Drops the shared reference to the earlier activity context until afterFirstLayout registers this
// instance's one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is scheduled here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then writes the measured size into its
	 * layout params and calls afterFirstLayout once. It gives up quietly when a previous run
	 * already finished or no instance is current.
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity runtime context and registers it with the shared process context, then
	 * raises create and resume in that order. An instance that has meanwhile stopped being current
	 * does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.radioplayer2activity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL (first time only) and CREATE events are raised and the
        // activity wrapper is rebound before the normal flow.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.radioplayer2activity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before _globals, and both run before activity_create, because
        // activity_create uses the player, timers and view wrappers they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (radioplayer2activity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so later instances in this process skip the one-time
		// setup.
		isFirst = false;
		// activity_create may have finished this instance or started another one, so resume is
		// raised only if this one is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (radioplayer2activity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        

		// The menu refresh goes through reflection, so it is attempted only on API 11 and later;
		// any failure is only printed.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list lazily, so menuItems stays null when nothing is added, which
	 * onCreateOptionsMenu treats as no menu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button by reflection when an actionbarhomeclick handler exists
	 * and lets a hook take over the menu. Otherwise it adds one platform item per recorded menu
	 * item; returning false when none were recorded shows no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
		if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
		} }
        catch (Exception e) {
			e.printStackTrace();
		}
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
				// 1 asks the platform to place the item in the action bar when there is room.
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale so that it matches the
			// handler lookup.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 /**
	  * 16908332 is the platform's home item id; it is routed to activity_actionbarhomeclick and
	  * consumed, while every other item falls through to the default handling.
	  */
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            
	}
/**
 * Always returns true so the menu is shown, after the hook has had a chance to change it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Start and stop only forward to registered hooks; no events are raised for them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus event is raised only when a handler exists.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises eventName_click with the menu item's title as the sender and always reports the click
	 * as handled.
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
     * Hands the activity class to the action bar helpers initialized in _showactionbar and
     * activity_create.
     */
    public static Class<?> getObject() {
		return radioplayer2activity.class;
	}

    /**
     * Runs the activity_keypress handler for one key. A null or true result consumes the key; a
     * false result for Back finishes the activity, so a handler must return true to keep the
     * screen open.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	/**
	 * Back on API 18 and later is posted to the handler and consumed at once, so the keypress
	 * handler runs after the current dispatch returns. Other keys run the handler synchronously
	 * and reach the platform only when it returns false.
	 */
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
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
	  * Same pattern for activity_keyup: when the handler exists, a null or true result consumes
	  * the key, otherwise the platform default runs.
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
	/**
	 * Replaces the stored intent so that getIntent returns the new one from now on, then forwards
	 * it to hooks.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing when the layout never finished (_activity unset) or this instance is no longer
     * current. Otherwise it dismisses message boxes and raises activity_pause with whether the
     * activity is finishing, then drops mostCurrent. A non-finishing instance is kept in
     * previousOne so that the next onCreate can finish it.
     */
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (radioplayer2activity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    /**
     * Clears previousOne so that a destroyed instance is not finished again.
     */
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During first creation activityBA is still null and afterFirstLayout raises resume itself, so
     * the resume event is posted here only for later resumes.
     */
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
     * Posted to the handler so that the resume event runs after onResume returns; it is dropped if
     * the instance it was made for is no longer current, for example when it paused again before
     * the post ran.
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
            BA.LogInfo("** Activity (radioplayer2activity) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Only the request and result codes reach the hooks; the data intent goes to processBA alone.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, handled by _globals, which puts fresh view wrappers on
	 * mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, carrying its name and whether the
     * matching grant result equals PERMISSION_GRANTED; an empty array raises none.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection; any
     * failure, including a missing class or method, is rethrown as an unchecked exception.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Top action bar, built in _showactionbar.
 */
public clsmyactionbar _abtop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
/**
 * Content area below the top bar; touching it reveals the volume panel.
 */
public PanelWrapper _pnlbg = null;
public PanelWrapper _pnlvol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvol = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _barvol = null;
public quickpopup _popmenu = null;
public CustomNotification _cn = null;
public anywheresoftware.b4a.phone.Phone _pn = null;
/**
 * Among these module references, only _main (admin flag) and _modmyfunc (app package helpers) are
 * read in this file.
 */
public httputils2service _httputils2service = null;
public main _main = null;
public sendpushmessage _sendpushmessage = null;
public showgcmactivity _showgcmactivity = null;
public radioplayer1activity _radioplayer1activity = null;
public modmyfunc _modmyfunc = null;
public showinfopemilihactivity _showinfopemilihactivity = null;
public webbrowser1activity _webbrowser1activity = null;
public mainmenuactivity _mainmenuactivity = null;
public pushmessagepreview _pushmessagepreview = null;
public extrawebtvmenuactivity _extrawebtvmenuactivity = null;
public muslimwebtvmenuactivity _muslimwebtvmenuactivity = null;
public pushservice _pushservice = null;
public almathurat _almathurat = null;
public starter _starter = null;
public webtvmenuactivity _webtvmenuactivity = null;
public socialmediamenuactivity _socialmediamenuactivity = null;
public ebookviewer _ebookviewer = null;
public knowpasmenuactivity _knowpasmenuactivity = null;
public muslimappsmenuactivity _muslimappsmenuactivity = null;
public ebookcat _ebookcat = null;
public extranewsmenuactivity _extranewsmenuactivity = null;
public newsmenuactivity _newsmenuactivity = null;
public ayatruqyah _ayatruqyah = null;
public hadith40 _hadith40 = null;
public ebooklist _ebooklist = null;
public hisnulmuslimzikr _hisnulmuslimzikr = null;
public stateofficemenuactivity _stateofficemenuactivity = null;
public pru13calonparlimen _pru13calonparlimen = null;
public pru13calondun _pru13calondun = null;
public showinfopemilihpru13 _showinfopemilihpru13 = null;
public nb _nb = null;
public preferences _preferences = null;
public videoplayer2activity _videoplayer2activity = null;
public extramenuactivity _extramenuactivity = null;
public doaquran _doaquran = null;
public doaharian _doaharian = null;
public showstateofficemapactivity _showstateofficemapactivity = null;
public pru13menuactivity _pru13menuactivity = null;
public webbrowser2activity _webbrowser2activity = null;
public waktusolatactivity _waktusolatactivity = null;
public hisnulmuslim _hisnulmuslim = null;
public shahihbukharibook _shahihbukharibook = null;
public shahihbukharichapter _shahihbukharichapter = null;
public shahihbukharicontent _shahihbukharicontent = null;
public shahihmuslimcontent _shahihmuslimcontent = null;
public shahihmuslimchapter _shahihmuslimchapter = null;
public shahihmuslimbook _shahihmuslimbook = null;
public fontsettingsactivity _fontsettingsactivity = null;
public statemanager _statemanager = null;
/**
 * Top bar click handler (event prefix "AB"). Only action 99, the overflow icon added in
 * _showactionbar, is handled, by showing the popup menu anchored at that icon's view.
 */
public static String  _ab_itemclicked(int _id) throws Exception{
switch (_id) {
case 99: {
mostCurrent._popmenu.show((android.view.View)(mostCurrent._abtop._getactionview(_id).getObject()));
 break; }
}
;
return "";
}
/**
 * Popup menu handler (event prefix "AC"); _idx is the item id set in _createoverflowmenu, from 1
 * to 4, and any other value does nothing.
 */
public static String  _ac_click(int _id,int _idx) throws Exception{
switch (_idx) {
case 1: {
_openblog();
 break; }
case 2: {
_openfacebook();
 break; }
case 3: {
_opentwitter();
 break; }
case 4: {
_viewstreaminfo();
 break; }
}
;
return "";
}
/**
 * Panel holding the bottom control bar.
 */
public PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblduration = null;
/**
 * Bottom control bar, cleared and refilled by _showactionbarbottom on each state change.
 */
public clsactionbar _abbottom = null;
/**
 * Builds the screen, chooses a channel and starts playback unless the same stream is already
 * running. The orientation is fixed before any view is created.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _sl = null;
anywheresoftware.b4a.objects.IntentWrapper _ein = null;
String[] _data = null;
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (1));
// One-time setup: the player gets event prefix "mp", matching _mp_ready and _mp_error, and starts
// at volume 50, sent as 0.5; tmrLoad ticks every 1000 ms and tmrVol every 5000 ms.
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_isplaying = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_stopped = anywheresoftware.b4a.keywords.Common.False;
_currentvol = (int) (50);
_mp1.Initialize(processBA,"mp");
_mp1.setVolume((float) (_currentvol/(double)100));
_tmrload.Initialize(processBA,"tmrLoad",(long) (1000));
_tmrvol.Initialize(processBA,"tmrVol",(long) (5000));
 };
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The top bar is added first; the content panel below starts at 42 dip so that it sits directly
// under it.
_showactionbar();
_createoverflowmenu();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"pnlBG");
// The content panel runs from 42 dip down to 100%y minus 48 dip. For a 640 px tall activity at
// density 1: top 42, height 640 − 90 = 550, so it ends at 592, where the 48 dip bottom bar begins.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The bar height comes from pnlab, which AddView has just sized to 48 dip.
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),getObject());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbltitle.setTextSize((float) (18));
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
mostCurrent._lblstatus.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Status and duration labels share the last 20 dip of the content panel, half the width each:
// status on the left, duration right-aligned.
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._lblstatus.getObject()),(int) (0),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lblduration.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblduration.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblduration.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblduration.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._lblduration.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlvol.Initialize(mostCurrent.activityBA,"");
// The volume panel starts 65 dip above the content panel's bottom and is 40 dip tall, leaving 5
// dip above the label row; it starts hidden.
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._pnlvol.getObject()),(int) (0),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btnvol.Initialize(mostCurrent.activityBA,"btnVol");
mostCurrent._pnlvol.AddView((android.view.View)(mostCurrent._btnvol.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._barvol.Initialize(mostCurrent.activityBA,"barVol");
mostCurrent._barvol.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The seekbar fills the width right of the 40 dip button, 5 dip from the top and 30 dip tall.
mostCurrent._pnlvol.AddView((android.view.View)(mostCurrent._barvol.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._pnlvol.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A range of 0 to 100 matches the percentage scale of _currentvol.
mostCurrent._barvol.setMax((int) (100));
mostCurrent._barvol.setValue(_currentvol);
_changevolumeicon(_currentvol);
// Only while _streamurl is still empty does the code look for a channel; a channel set by an
// earlier instance is kept.
if ((_streamurl).equals("")) { 
_ein = new anywheresoftware.b4a.objects.IntentWrapper();
_ein = mostCurrent._activity.GetStartingIntent();
// a notification tag carries "title#streamUrl#stream list folder#icon file#channel id" of the channel that was playing
if (_ein.HasExtra("Notification_Tag")) { 
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
// Fields are read by position after the split on '#', so they must stay in the order SetTag writes
// them in _activity_pause; the id is parsed as a double and truncated, so "3" gives channel 3.
_data = anywheresoftware.b4a.keywords.Common.Regex.Split("#",BA.ObjectToString(_ein.GetExtra("Notification_Tag")));
_title = _data[(int) (0)];
_streamurl = _data[(int) (1)];
_streamlistfolder = _data[(int) (2)];
_iconfile = _data[(int) (3)];
_channelid = (int)(Double.parseDouble(_data[(int) (4)]));
 }else {
// If no channel is published, _getfirstchannel assigns nothing and _streamurl stays empty.
_getfirstchannel();
 };
 };
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
// keep the running stream if the same channel is already playing
if ((_streamurl).equals(_laststreamurl) && anywheresoftware.b4a.keywords.Common.Not(_isplaying)==anywheresoftware.b4a.keywords.Common.False) { 
// The player is left untouched; only the bottom bar is redrawn to match the current state.
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The bar shows the loading state until _mp_ready fires; _laststreamurl is updated first, so a
// later activity_create recognises this stream.
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.True);
_laststreamurl = _streamurl;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Loading audio, pls wait ..."));
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl.Initialize();
// The single source is wrapped in a one-element list source before Prepare.
if (_streamtype==3) { 
_sl.Add((Object)(_mp1.CreateDashSource(_streamurl)));
 }else if(_streamtype==2) { 
_sl.Add((Object)(_mp1.CreateHLSSource(_streamurl)));
 }else {
_sl.Add((Object)(_mp1.CreateUriSource(_streamurl)));
 };
_mp1.Prepare(_mp1.CreateListSource(_sl));
_mp1.Play();
 };
return "";
}
/**
 * Back while nothing is playing also stops the elapsed-time timer. The handler always returns
 * false, so HandleKeyDelayed finishes the activity on Back in every case and passes other keys on.
 * With playback running, the static player keeps going and activity_pause posts the notification.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && anywheresoftware.b4a.keywords.Common.Not(_isplaying)) { 
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Stops the elapsed-time timer. While playing, it posts notification 2 with the channel icon
 * loaded from internal storage and a tag such as "Title#url#folder#icon.png#3", which
 * activity_create can parse.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_isplaying) { 
// _globals replaces cn for each instance, so its layout and icon are set up on first use by each
// instance.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (2));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title",_title);
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetText(mostCurrent.activityBA,"text","Playing ... ");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"text",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+_iconfile).getObject());
// Any '#' inside the title or URL would shift the fields that activity_create reads by position.
mostCurrent._cn.SetTag(_title+"#"+_streamurl+"#"+_streamlistfolder+"#"+_iconfile+"#"+BA.NumberToString(_channelid));
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (2));
 };
return "";
}
/**
 * Restarts the elapsed-time timer while playing and removes notification 2, the same number used
 * in _activity_pause; a failing Cancel is logged instead of thrown.
 */
public static String  _activity_resume() throws Exception{
if (_isplaying) { 
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
try {
mostCurrent._cn.Cancel((int) (2));
 } 
       catch (Exception e1) {
			processBA.setLastException(e1);Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * The new value becomes the volume (30 is sent as 0.3), and the hide timer is re-armed, so the
 * panel hides 5 s after the last change rather than 5 s after it appeared.
 */
public static String  _barvol_valuechanged(int _value,boolean _userchanged) throws Exception{
_currentvol = _value;
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_changevolumeicon(_currentvol);
_mp1.setVolume((float) (mostCurrent._barvol.getValue()/(double)100));
_tmrvol.Initialize(processBA,"tmrVol",(long) (5000));
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rereads webtvmenu.json on each press. Trace with publish flags [true, false, true, false] and
 * current channel 2: the first pass checks only index 3 (false), so the wrap pass checks 0 to 1
 * and picks 0. If no other channel is published, _ids stays −1 and nothing changes.
 */
public static String  _btnnext_click(clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rss = null;
int _streamid = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _ids = 0;
int _i = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_rss = new anywheresoftware.b4a.objects.collections.List();
_streamid = 0;
_root = _parser.NextObject();
_rss.setObject((java.util.List)(_root.Get((Object)("radio"))));
_streamid = _channelid;
_m = new anywheresoftware.b4a.objects.collections.Map();
_ids = (int) (-1);
// next published channel after the current one, wrapping around to the start
{
final int step5 = 1;
final int limit5 = (int) (_rss.getSize()-1);
_i = _streamid+1 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rss.Get(_i)));
// Only a value equal to Boolean true counts as published.
if ((_m.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_ids = _i;
if (true) break;
 };
 }
};
if (_ids<0) { 
{
final int step13 = 1;
final int limit13 = (int) (_streamid-1);
_i = 0 ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rss.Get(_i)));
if ((_m.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_ids = _i;
if (true) break;
 };
 }
};
 };
if (_ids>=0) { 
_changechannel(_ids);
 };
return "";
}
/**
 * Pauses the player only while playing; _isplaying stays true and _paused is set, so the bottom
 * bar then shows an enabled play button and a disabled pause button.
 */
public static String  _btnpauseaudio_click(clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_isplaying==anywheresoftware.b4a.keywords.Common.True) { 
_mp1.Pause();
 };
_paused = anywheresoftware.b4a.keywords.Common.True;
_stopped = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Paused !"));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Three cases. Paused: resume the same stream and restart the timer. Playing and not paused: the
 * button acts as stop, pausing the player, clearing _isplaying and setting _stopped. Otherwise:
 * rebuild the source from _streamurl and play, with _isplaying set later by _mp_ready.
 */
public static String  _btnplayaudio_click(clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.objects.collections.List _sl = null;
if (_paused==anywheresoftware.b4a.keywords.Common.True) { 
_mp1.Play();
_stopped = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Playing ..."));
 }else {
if (_isplaying==anywheresoftware.b4a.keywords.Common.True) { 
_mp1.Pause();
_isplaying = anywheresoftware.b4a.keywords.Common.False;
_stopped = anywheresoftware.b4a.keywords.Common.True;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Stopped !"));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
 }else {
_stopped = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Loading audio, pls wait ..."));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.True);
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl.Initialize();
if (_streamtype==3) { 
_sl.Add((Object)(_mp1.CreateDashSource(_streamurl)));
 }else if(_streamtype==2) { 
_sl.Add((Object)(_mp1.CreateHLSSource(_streamurl)));
 }else {
_sl.Add((Object)(_mp1.CreateUriSource(_streamurl)));
 };
_mp1.Prepare(_mp1.CreateListSource(_sl));
_mp1.Play();
 };
 };
return "";
}
/**
 * Mirror of _btnnext_click: it scans from the current index minus 1 down to 0, then wraps from the
 * last index down to the current index plus 1. Trace with flags [false, true, false, true] and
 * current 0: the first pass has no indices, and the wrap pass checks 3 first and picks it.
 */
public static String  _btnprevious_click(clsactionbar _ab,anywheresoftware.b4a.objects.ConcreteViewWrapper _b) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rss = null;
int _streamid = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _ids = 0;
int _i = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_rss = new anywheresoftware.b4a.objects.collections.List();
_streamid = 0;
_root = _parser.NextObject();
_rss.setObject((java.util.List)(_root.Get((Object)("radio"))));
_streamid = _channelid;
_m = new anywheresoftware.b4a.objects.collections.Map();
_ids = (int) (-1);
// previous published channel before the current one, wrapping around to the end
{
final int step5 = -1;
final int limit5 = (int) (0);
_i = _streamid-1 ;
for (;_i >= limit5 ;_i = _i + step5 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rss.Get(_i)));
if ((_m.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_ids = _i;
if (true) break;
 };
 }
};
if (_ids<0) { 
{
final int step14 = -1;
final int limit14 = (int) (_streamid+1);
_i = _rss.getSize()-1 ;
for (;_i >= limit14 ;_i = _i + step14 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rss.Get(_i)));
if ((_m.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_ids = _i;
if (true) break;
 };
 }
};
 };
if (_ids>=0) { 
_changechannel(_ids);
 };
return "";
}
/**
 * Loads entry _id of the "radio" list and copies its fields into the statics; _laststreamurl is
 * set at once, so activity_create treats this as the running stream. The old stream is paused, the
 * flags are reset and the new source is prepared; the playing state comes back through _mp_ready.
 */
public static String  _changechannel(int _id) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rss = null;
anywheresoftware.b4a.objects.collections.Map _publish = null;
anywheresoftware.b4a.objects.collections.List _sl = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_rss = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextObject();
_rss.setObject((java.util.List)(_root.Get((Object)("radio"))));
_channelid = _id;
_publish = new anywheresoftware.b4a.objects.collections.Map();
_publish.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rss.Get(_id)));
_title = BA.ObjectToString(_publish.Get((Object)("name")));
_streamtype = (int) (BA.ObjectToNumber(_publish.Get((Object)("stream_type"))));
_streamurl = BA.ObjectToString(_publish.Get((Object)("stream_url")));
_blogurl = BA.ObjectToString(_publish.Get((Object)("website")));
_facebookurl = BA.ObjectToString(_publish.Get((Object)("facebook")));
_facebookid = BA.ObjectToString(_publish.Get((Object)("facebook_id")));
_twitterurl = BA.ObjectToString(_publish.Get((Object)("twitter")));
_twitterid = BA.ObjectToString(_publish.Get((Object)("twitter_id")));
_iconfile = BA.ObjectToString(_publish.Get((Object)("icon")));
_laststreamurl = _streamurl;
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
_mp1.Pause();
_isplaying = anywheresoftware.b4a.keywords.Common.False;
_stopped = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Loading audio, pls wait ..."));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.True);
_sl = new anywheresoftware.b4a.objects.collections.List();
_sl.Initialize();
if (_streamtype==3) { 
_sl.Add((Object)(_mp1.CreateDashSource(_streamurl)));
 }else if(_streamtype==2) { 
_sl.Add((Object)(_mp1.CreateHLSSource(_streamurl)));
 }else {
_sl.Add((Object)(_mp1.CreateUriSource(_streamurl)));
 };
_mp1.Prepare(_mp1.CreateListSource(_sl));
_mp1.Play();
return "";
}
/**
 * Shows the muted icon only at 0, and the volume-on icon for any positive value.
 */
public static String  _changevolumeicon(int _vol) throws Exception{
if (_vol>0) { 
mostCurrent._btnvol.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_volume_on.png").getObject()));
 }else {
mostCurrent._btnvol.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_volume_muted.png").getObject()));
 };
return "";
}
/**
 * Trace: 125400 ms gives Round(125.4) = 125 s, then 2 minutes and 125 mod 60 = 5, so "2:05".
 * Rounding happens before the split, so 59600 ms gives 60 s and "1:00". Minutes are not padded and
 * there is no hour field, so 75 minutes shows "75:00".
 */
public static String  _converttotimeformat(long _ms) throws Exception{
int _minutes = 0;
int _seconds = 0;
String _minute = "";
String _second = "";
_minutes = 0;
_seconds = 0;
_minute = "";
_seconds = (int) (anywheresoftware.b4a.keywords.Common.Round(_ms/(double)1000));
_minutes = (int) (anywheresoftware.b4a.keywords.Common.Floor(_seconds/(double)60));
_seconds = (int) (_seconds%60);
_minute = "";
_second = "";
_minute = anywheresoftware.b4a.keywords.Common.NumberFormat(_minutes,(int) (1),(int) (0));
_second = anywheresoftware.b4a.keywords.Common.NumberFormat(_seconds,(int) (2),(int) (0));
if (true) return _minute+":"+_second;
return "";
}
/**
 * Builds the popup with event prefix "AC", handled by _ac_click. Items 1 to 3 are always added and
 * item 4 only when main's admin flag is set; the same ActionItem object is initialized again
 * before each addActionItem.
 */
public static String  _createoverflowmenu() throws Exception{
de.amberhome.quickaction.ActionItem _ai = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _rssicon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _fbicon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _twittericon = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _inficon = null;
_ai = new de.amberhome.quickaction.ActionItem();
_rssicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_fbicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_twittericon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_rssicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/rss32.png").getObject()));
_fbicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/facebook32.png").getObject()));
_twittericon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/twitter32.png").getObject()));
mostCurrent._popmenu.Initialize(processBA,"AC");
mostCurrent._popmenu.setAnimStyle((int) (2));
_ai.Initialize((int) (1),"Blog/Web",(android.graphics.drawable.Drawable)(_rssicon.getObject()));
mostCurrent._popmenu.addActionItem(_ai);
_ai.Initialize((int) (2),"Facebook",(android.graphics.drawable.Drawable)(_fbicon.getObject()));
mostCurrent._popmenu.addActionItem(_ai);
_ai.Initialize((int) (3),"Twitter",(android.graphics.drawable.Drawable)(_twittericon.getObject()));
mostCurrent._popmenu.addActionItem(_ai);
if (mostCurrent._main._ispmadmin /*boolean*/ ) { 
_inficon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_inficon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/info32.png").getObject()));
_ai.Initialize((int) (4),"Stream Info",(android.graphics.drawable.Drawable)(_inficon.getObject()));
mostCurrent._popmenu.addActionItem(_ai);
 };
return "";
}
/**
 * Takes the first entry whose "publish" is true and copies its fields, like _changechannel but
 * without touching the player; with no published entry nothing is assigned.
 */
public static String  _getfirstchannel() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _root = null;
anywheresoftware.b4a.objects.collections.List _rss = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_streamlistfolder+"webtvmenu.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_rss = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextObject();
_rss.setObject((java.util.List)(_root.Get((Object)("radio"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step4 = 1;
final int limit4 = (int) (_rss.getSize()-1);
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_rss.Get(_i)));
if ((_m.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_channelid = _i;
_title = BA.ObjectToString(_m.Get((Object)("name")));
_streamtype = (int) (BA.ObjectToNumber(_m.Get((Object)("stream_type"))));
_streamurl = BA.ObjectToString(_m.Get((Object)("stream_url")));
_blogurl = BA.ObjectToString(_m.Get((Object)("website")));
_facebookurl = BA.ObjectToString(_m.Get((Object)("facebook")));
_facebookid = BA.ObjectToString(_m.Get((Object)("facebook_id")));
_twitterurl = BA.ObjectToString(_m.Get((Object)("twitter")));
_twitterid = BA.ObjectToString(_m.Get((Object)("twitter_id")));
_iconfile = BA.ObjectToString(_m.Get((Object)("icon")));
if (true) break;
 };
 }
};
return "";
}
/**
 * Runs for each new instance through the "globals" event and replaces every view wrapper on
 * mostCurrent with a new, uninitialized object; activity_create then initializes the ones it
 * places.
 */
public static String  _globals() throws Exception{
mostCurrent._abtop = new clsmyactionbar();
mostCurrent._popmenu = new quickpopup();
mostCurrent._pnlbg = new PanelWrapper();
mostCurrent._pnlab = new PanelWrapper();
mostCurrent._pnlvol = new PanelWrapper();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblduration = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._abbottom = new clsactionbar();
mostCurrent._cn = new CustomNotification();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvxtender = new thalmy.webviewxtended.xtender();
mostCurrent._wvextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._barvol = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._btnvol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pn = new anywheresoftware.b4a.phone.Phone();
return "";
}
/**
 * Shows a fixed message and redraws the bar in its non-loading state. _isplaying is not changed
 * here, so a stream that failed before becoming ready leaves an enabled play button for a retry.
 */
public static String  _mp_error(String _error) throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Stream error @ not found !!!"));
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The only place where _isplaying becomes true; it also records the start time the duration label
 * counts from and starts the one-second timer.
 */
public static String  _mp_ready() throws Exception{
_isplaying = anywheresoftware.b4a.keywords.Common.True;
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_starttime = anywheresoftware.b4a.keywords.DateTime.getNow();
_showactionbarbottom(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(" Playing ..."));
return "";
}
/**
 * Opens the channel website in a browser, or shows an error dialog when the channel has no
 * website.
 */
public static String  _openblog() throws Exception{
if ((_blogurl).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_blogurl));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Website url is not set!"),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Uses the Facebook app when its package is installed, passing both the id and the URL, and
 * otherwise opens the URL in a browser; an empty URL shows an error dialog.
 */
public static String  _openfacebook() throws Exception{
if ((_facebookurl).equals("") == false) { 
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.facebook.katana")) { 
mostCurrent._modmyfunc._openfacebook2(mostCurrent.activityBA,_facebookid,_facebookurl);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_facebookurl));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Facebook url is not set!"),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Same flow for Twitter, except that the app path receives only the id.
 */
public static String  _opentwitter() throws Exception{
if ((_twitterurl).equals("") == false) { 
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.twitter.android")) { 
mostCurrent._modmyfunc._opentwitter2(mostCurrent.activityBA,_twitterid);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_twitterurl));
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Twitter url is not set!"),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Any touch action reveals the hidden volume panel and starts the 5 s hide timer; touches while it
 * is visible change nothing.
 */
public static String  _pnlbg_touch(int _action,float _x,float _y) throws Exception{
if (mostCurrent._pnlvol.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnlvol.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Resets all shared state to defaults; _currentvol starts at 0 here and is raised to 50 by the
 * first-time branch of activity_create.
 */
public static String  _process_globals() throws Exception{
_streamlistfolder = "";
_channelid = (int) (0);
_streamtype = (int) (0);
_streamurl = "";
_laststreamurl = "";
_title = "";
_blogurl = "";
_facebookurl = "";
_facebookid = "";
_twitterurl = "";
_twitterid = "";
_iconfile = "";
_isplaying = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_stopped = anywheresoftware.b4a.keywords.Common.False;
_mp1 = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
_tmrload = new anywheresoftware.b4a.objects.Timer();
_tmrvol = new anywheresoftware.b4a.objects.Timer();
_currentvol = (int) (0);
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_scversion = (int) (1);
_starttime = 0L;
return "";
}
/**
 * Top bar with event prefix "AB" and a height of 42 dip, matching the content panel's offset: the
 * headphone icon is home action 0 and the overflow icon is action 99, which _ab_itemclicked maps
 * to the popup.
 */
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _su = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _tf = null;
_su = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_tf = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_tf.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_headphones.png").getObject()));
_su.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._setbackground(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._abtop._settitle("Internet Radio");
mostCurrent._abtop._addhomeaction((int) (0),_tf);
mostCurrent._abtop._addaction((int) (99),_su);
return "";
}
/**
 * Rebuilds the bottom bar as six equal-width slots: blank, previous, play or stop, pause, next,
 * blank. While playing, paused gives play and a disabled pause, and otherwise stop and pause.
 * While not playing, pause is disabled and play is enabled unless _isloading, which shows a
 * disabled play icon so that no second load can start.
 */
public static String  _showactionbarbottom(boolean _isloading) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _b = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_b = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The empty, disabled end slots only pad the bar so that the four controls sit between them.
_b = mostCurrent._abbottom._addbutton(anywheresoftware.b4a.keywords.Common.Null," ",(byte) (2),(short) (1),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/previous2.png").getObject()),"",(byte) (2),(short) (2),"btnPrevious_Click","");
if (_isplaying) { 
if (_paused) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/play2.png").getObject()),"",(byte) (2),(short) (3),"btnPlayAudio_Click","");
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/pause2d.png").getObject()),"",(byte) (2),(short) (4),"","").setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/stop2.png").getObject()),"",(byte) (2),(short) (3),"btnPlayAudio_Click","");
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/pause2.png").getObject()),"",(byte) (2),(short) (4),"btnPauseAudio_Click","");
 };
 }else {
if (_isloading==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/play2.png").getObject()),"",(byte) (2),(short) (3),"btnPlayAudio_Click","");
 }else {
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/play2d.png").getObject()),"",(byte) (2),(short) (3),"","").setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/pause2d.png").getObject()),"",(byte) (2),(short) (4),"","").setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action4/next2.png").getObject()),"",(byte) (2),(short) (5),"btnNext_Click","");
_b = mostCurrent._abbottom._addbutton(anywheresoftware.b4a.keywords.Common.Null," ",(byte) (2),(short) (6),"","");
_b.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each second while playing, shows the time since _starttime, so 65000 ms appears as "1:05 "; once
 * playback is no longer flagged as playing, the timer disables itself.
 */
public static String  _tmrload_tick() throws Exception{
long _xx = 0L;
if (_isplaying) { 
_xx = (long) (anywheresoftware.b4a.keywords.DateTime.getNow()-_starttime);
mostCurrent._lblduration.setText(BA.ObjectToCharSequence(_converttotimeformat(_xx)+" "));
 }else {
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Acts once per arming: it disables itself and hides the volume panel.
 */
public static String  _tmrvol_tick() throws Exception{
_tmrvol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlvol.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Opens the raw stream URL in a browser.
 */
public static String  _viewstreaminfo() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_streamurl));
return "";
}
/**
 * Sends every URL the web view would load to an external browser; returning true tells the web
 * view not to load it itself.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
}
