/*
 * Runs one B4A screen that pages through a list of entries read from a JSON asset. Each entry has
 * title, arabic, indo and audio fields. On SDK 11 and later a page is rendered as HTML in a
 * WebView; below 11 it is drawn in three labels inside a scroll view. A top bar offers the entry
 * list, share and settings, and a bottom bar handles paging and audio. Audio for the shown page
 * plays from the data folder, and if the file is missing a zip is downloaded, progress is tracked
 * by a timer in a notification, and the zip's entries are checked before it is unzipped. Creation
 * is split in two steps: onCreate sets up the layout, then afterFirstLayout raises activity_create
 * and activity_resume. Most state is static (mostCurrent, processBA, page number, audio and
 * download flags), so it outlives a single instance.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Bridges the Android lifecycle to B4A events: every lifecycle callback first offers itself to
 * processBA.runHook, and the static subs further down react to the raised event names.
 */
public class ayatruqyah extends Activity implements B4AActivity{
	/**
	 * The instance that may handle events. It is set in onCreate and onResume and cleared in
	 * onPause, and the delayed runnables and afterFirstLayout compare against it so work meant for
	 * a replaced or paused instance is dropped.
	 */
	public static ayatruqyah mostCurrent;
	/**
	 * Reset to false by every onCreate and set once WaitForLayout sees a laid-out view, which
	 * stops the 5 ms polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; that value reaches
	 * _activity_create as its first-time flag, and afterFirstLayout clears it right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate when it is still null; later instances reuse it,
	 * so hooks, sub lookups and static state survive instance recreation.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA created only in afterFirstLayout; it stays null until then, which onResume
	 * uses to tell a first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu reports that there is no
     * menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null until the first key-down, then the result of one subExists lookup for
     * activity_keypress, kept for the life of this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Returns the class object that is passed as the owner module to both action bar classes in
 * _activity_create and _showactionbartop.
 */
public static Class<?> getObject() {
		return ayatruqyah.class;
	}
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads the event subs and records the
		// display density; later creations skip this and instead finish any older instance that is
		// still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.ayatruqyah");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ayatruqyah).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and switches it back
        // just before activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, otherwise Android rejects the
		// window feature request.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
// Drops the weak reference to the previous instance's BA, so nothing reaches it before
// afterFirstLayout publishes the new one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the new WaitForLayout polls this instance's layout instead of trusting the
		// previous instance's completed flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poller is posted here with a 5 ms delay only when startFromActivity returns true;
        // otherwise it has been handed to that helper together with processBA.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout once. It
	 * quits early if the layout was already handled or if no instance is current, for example
	 * after onPause cleared mostCurrent.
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
			// Fixes the layout params at the measured size before activity_create adds views whose
			// positions are computed from percentages of that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation in a fixed order: new activityBA, a weak reference published in
	 * processBA, the view id counter reset, the activity wrapper, optional shell events, process
	 * globals, then activity globals, activity_create, and finally resume. Reordering would let
	 * activity_create run against wrappers that are not created yet.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.ayatruqyah");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so ids for this instance's views start again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first creation of the process, then CREATE
        // passes the runtime objects, and the activity wrapper is re-initialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.ayatruqyah", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The main module's process globals are set up before this module's globals and its
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ayatruqyah) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create can run long, since it parses JSON and calls DoEvents while building a
		// page, so the current instance is checked again before activity_resume is raised.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ayatruqyah) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later the options menu is invalidated by reflection so items added during
        // activity_create get built; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Queues a menu item for onCreateOptionsMenu; items are kept in the order they were added.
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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so the raised name matches the lowercase sub
			// lookup, e.g. eventName mnuAbout raises mnuabout_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item whose id equals this constant is routed to activity_actionbarhomeclick and consumed;
    // every other item falls through to the default handling.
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
    /**
     * Raises the event only when a matching sub exists, passing the new focus state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender and always reports the click as
	 * handled.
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and later the back key is always consumed here and handled on the next
            // handler pass, so any finish() runs outside this callback.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed hkd = new HandleKeyDelayed();
                    hkd.keyCode = keyCode;
                    BA.handler.post(hkd);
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
	 * Runs activity_keypress either directly or from the handler queue; keyCode is filled in
	 * before posting.
	 */
	private class HandleKeyDelayed implements Runnable {
        int keyCode;
		public void run() {
            runDirectly(keyCode);
         
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result for back finishes the
            // activity, and false for any other key returns to the default handling. Here
            // _activity_keypress returns true for back, so back is consumed and finishing is left
            // to _exitactivity.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (ayatruqyah) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the message runs, so a pause or replacement in between drops it.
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
            BA.LogInfo("** Activity (ayatruqyah) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * Raises the globals sub, which creates fresh per-instance wrappers and resets the per-page
	  * strings.
	  */
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per requested permission with the name and a flag that
     * is true when its grant result equals 0.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One-based number of the shown page; it is static, so it survives recreation, and 0 means that no
 * page has been chosen yet.
 */
public static int _pagenumber = 0;
/**
 * Entry maps taken from the "doas" array of the JSON asset; page n reads index n-1.
 */
public anywheresoftware.b4a.objects.collections.List _lstayat = null;
public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public com.syvelia.pas.touch.n.get.clsmyactionbar _abtop = null;
public com.syvelia.pas.touch.n.get.clsactionbar _abbottom = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public static anywheresoftware.b4a.objects.Timer _tmrdownload = null;
public static anywheresoftware.b4a.objects.Timer _tmrwebview = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
/**
 * File name of the current page's audio, relative to _audiofolder; set whenever a page is
 * rendered.
 */
public static String _pageaudio = "";
/**
 * _audioon and _paused together pick which play, pause and stop buttons _showactionbarbottom
 * enables.
 */
public static boolean _audioon = false;
public static boolean _paused = false;
/**
 * Content length of the current download, used as the notification's progress maximum.
 */
public static int _filesize = 0;
/**
 * True from the start of a request until it ends in success, error or cancel; it blocks a second
 * download and keeps _exitactivity from finishing.
 */
public static boolean _isdownloading = false;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmalay = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
/**
 * SDK level read in _globals; branches below test it against 11 and 18.
 */
public static int _sdk = 0;
public static String _filename = "";
public com.syvelia.pas.touch.n.get.preferences _preferences = null;
/**
 * _audiofolder and _tempfolder are relative to _modmyfunc._datafolder: the zip is saved to
 * temp/ruqyah.zip and unzipped into audio/ruqyah.
 */
public static String _audiofolder = "";
public static String _tempfolder = "";
public com.syvelia.pas.touch.n.get.statemanager _statemanager = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public barkernetdesign.customnotification.CustomNotification _cn = null;
public static String _title = "";
public static String _arabic = "";
public static String _indo = "";
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.collections.Map _fontsettings = null;
public com.syvelia.pas.touch.n.get.modmyfunc _modmyfunc = null;
public com.syvelia.pas.touch.n.get.fontsettingsactivity _fontsettingsactivity = null;
/**
 * Finds the main module by package name and runs its initializeProcessGlobals by reflection; any
 * failure is rethrown unchecked, so creation stops instead of continuing half set up.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Ids 0, 1 and 2 are the actions registered in _showactionbartop (home list, share, settings); 99
 * exits, and any other id is ignored.
 */
public static String  _ab1_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 0: {
_selectayat();
 break; }
case 1: {
_shareayat();
 break; }
case 2: {
_changesettings();
 break; }
case 99: {
_exitactivity();
 break; }
default: {
 break; }
}
return "";
}
/**
 * Builds the whole screen, then loads the data and shows a page. The top bar takes the first
 * 42dip, pnlbg the middle, and pnlab the last 42dip for the bottom bar. The labels and the WebView
 * sit in pnlbg, and the SDK level picks which of the two is visible.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"RUQYAH");
// Only the first creation in the process initializes the static HTTP client and player. Their
// prefixes hc and mp route events to _hc_response* and _mp_complete.
if (_firsttime) { 
_paused = anywheresoftware.b4a.keywords.Common.False;
_audioon = anywheresoftware.b4a.keywords.Common.False;
_hc.Initialize("hc");
_mediaplayer1.Initialize2(processBA,"mp");
 };
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
// Example: on an 800 px tall screen at density 1.5, 42dip is 63 px, so pnlbg starts at 63 and is
// 800-126 = 674 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
// The bottom panel starts 42dip above the bottom edge, 737 px in the same example.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),ayatruqyah.getObject());
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextSize((float) (22));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Each label starts 15dip from the left, is 30dip narrower than the screen, and has height 0;
// _showayat later sets their tops and heights.
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblarabic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblarabic.setTextSize((float) (24));
mostCurrent._lblarabic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblarabic.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblarabic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblmalay.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmalay.setTextSize((float) (18));
mostCurrent._lblmalay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmalay.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblmalay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
// Reflection retargets from the WebView to its settings object, so setPluginsEnabled is called on
// the settings object, only below SDK 18.
mostCurrent._rr.Target = mostCurrent._webview1.getObject();
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState(mostCurrent._webview1.getObject(),"ON");
// Exposes a JavaScript interface named B4A to the pages loaded in the WebView.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Below SDK 11 the label view is shown and the WebView stays hidden; from 11 on it is the other
// way round.
if (_sdk<11) { 
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Only initialized here; _gotopage and _webview1_overrideurl enable it, and it turns itself off at
// 100%.
_tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
// The list has to be loaded before _gotopage, which indexes it. A page kept from an earlier
// instance is shown again, and 0 becomes page 1.
_loadayat();
if (_pagenumber==0) { 
_pagenumber = (int) (1);};
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
// The back key is consumed; _exitactivity finishes the activity when no download is running.
return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
}
/**
 * Audio stops only when the user is closing the activity; on any other pause the static player is
 * left as it is.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_mediaplayer1.Stop();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Tells the font settings activity which module's settings to edit, then starts it.
 */
public static String  _changesettings() throws Exception{
mostCurrent._fontsettingsactivity._module = "RUQYAH";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
/**
 * With no download running it creates both folders, deletes any old zip, sends a GET with a 10 s
 * timeout as task 1, and starts the 1 s progress timer. While a download runs, the user is asked
 * whether to stop it; a positive answer re-initializes the HTTP client, clears the flag, stops the
 * timer and posts a cancelled message under notification id 3, the same id used by the progress
 * notification.
 */
public static String  _downloadaudio() throws Exception{
if (_isdownloading==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_audiofolder);
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._modmyfunc._datafolder,_tempfolder);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._modmyfunc._datafolder,_tempfolder+"/ruqyah.zip");
_filename = "https://onedrive.live.com/download?cid=CID_PLACEHOLDER&resid=RESID_PLACEHOLDER&authkey=AUTHKEY_PLACEHOLDER";
_req.InitializeGet(_filename);
_req.setTimeout((int) (10000));
_hc.Execute(processBA,_req,(int) (1));
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_tmrdownload.Initialize(processBA,"tmrDownload",(long) (1000));
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Fail memang sedang dimuatturun! Hentikan?"),BA.ObjectToCharSequence("Muatturun"),"Ya","Tidak","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_question.png").getObject(),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_hc.Initialize("hc");
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio ayat2 ruqyah dibatalkan ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
 };
return "";
}
/**
 * Runs when the asynchronous stream started in _hc_responsesuccess ends. A successful file is
 * checked with _zipentriesinside. A passing zip gets a done notification, is unzipped into the
 * audio folder and deleted, and the page's audio is played; any failure shows the last exception.
 * Either way the download flag and timer are cleared at the end.
 */
public static String  _downloading_streamfinish(boolean _success,int _taskid) throws Exception{
flm.b4a.archiver.ArchiverForB4A _zp = null;
String _tmpname = "";
String _folder = "";
_tmpname = mostCurrent._modmyfunc._datafolder+"/"+_tempfolder;
_folder = mostCurrent._modmyfunc._datafolder+"/"+_audiofolder;
// Starts true so that a failed stream skips the entry check and reaches the failure branch with
// its own error.
boolean _inside = true;
if (_success) {
try {
_inside = _zipentriesinside(_tmpname+"/ruqyah.zip",_folder);
} catch (java.io.IOException e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.File.Delete(_tmpname,"ruqyah.zip");
_success = anywheresoftware.b4a.keywords.Common.False;
}
}
// A zip with an entry such as ../x.mp3 that resolves outside the audio folder is deleted without
// unzipping.
if (_success && anywheresoftware.b4a.keywords.Common.Not(_inside)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_tmpname,"ruqyah.zip");
processBA.setLastException(new java.io.IOException("Invalid entry path in ruqyah.zip"));
_success = anywheresoftware.b4a.keywords.Common.False;
 };
if (_success) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio ayat2 ruqyah selesai");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/check.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
_zp = new flm.b4a.archiver.ArchiverForB4A();
_zp.UnZip(processBA,_tmpname,"ruqyah.zip",_folder,"");
anywheresoftware.b4a.keywords.Common.File.Delete(_tmpname,"ruqyah.zip");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Download complete"),anywheresoftware.b4a.keywords.Common.False);
_playaudio();
 }else {
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio ayat2 ruqyah gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resolves every entry name against the canonical target folder and returns false at the first one
 * that lands outside it. Example with base /d/audio/ruqyah: entry 01.mp3 gives
 * /d/audio/ruqyah/01.mp3 and passes; ../../x gives /d/x and fails. Because the separator is
 * appended, a sibling such as /d/audio/ruqyah2 also fails. The file is closed in finally,
 * including on the early return.
 */
private static boolean _zipentriesinside(String _zipfile, String _folder) throws java.io.IOException {
java.io.File _base = new java.io.File(_folder).getCanonicalFile();
java.util.zip.ZipFile _zf = new java.util.zip.ZipFile(_zipfile);
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> _en = _zf.entries();
while (_en.hasMoreElements()) {
java.io.File _f = new java.io.File(_base, _en.nextElement().getName()).getCanonicalFile();
if (!_f.getPath().equals(_base.getPath()) && !_f.getPath().startsWith(_base.getPath() + java.io.File.separator)) {
return false;
}
}
} finally {
_zf.close();
}
return true;
}
/**
 * Stops loading and turns off JavaScript, but finishes only when no download is running; the
 * return value is always false.
 */
public static boolean  _exitactivity() throws Exception{
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
mostCurrent._activity.Finish();};
return false;
}
/**
 * Renders page pgnum (one-based, so page 3 reads index 2) as an XHTML document. It also stores
 * title, arabic, indo and audio in the static fields that _shareayat and _playaudio read later.
 * Font sizes come from _fontsettings in pt, the Arabic text uses a font from the assets, and the
 * field text is appended unescaped, so markup such as <br/> in indo is kept.
 */
public static String  _generatehtml(int _pgnum) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _html = null;
anywheresoftware.b4a.objects.collections.Map _doas = null;
_html = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_doas = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DoEvents();
_doas.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstayat.Get((int) (_pgnum-1))));
_title = BA.ObjectToString(_doas.Get((Object)("title")));
_title = _title.trim();
_arabic = BA.ObjectToString(_doas.Get((Object)("arabic")));
_arabic = _arabic.trim();
_indo = BA.ObjectToString(_doas.Get((Object)("indo")));
_indo = _indo.trim();
_pageaudio = BA.ObjectToString(_doas.Get((Object)("audio")));
_html.Initialize();
_html.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<title>Ayat-ayat Ruqyah (").Append(BA.NumberToString(_pgnum)).Append(")").Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF-8'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Language' content='ar'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: ArabicFont1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("src: url('file:///android_asset/islamicfont.ttf');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TitleText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: "+BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))+"pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".ArabicText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: 'ArabicFont1';").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: "+BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))+"pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TranslationText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-size: "+BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))+"pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='center'><div class='TitleText'><b>").Append(_title).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='right'><br/><div class='ArabicText' dir='rtl' lang='ar'>").Append(_arabic).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='justify'><br/><div class='TranslationText'>").Append(_indo).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</html>");
return _html.ToString();
}
/**
 * Creates fresh per-instance wrappers and resets the per-page strings; it runs before
 * activity_create, which relies on these wrappers existing.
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
mostCurrent._lstayat = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmalay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvbg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._cn = new barkernetdesign.customnotification.CustomNotification();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_sdk = mostCurrent._p.getSdkVersion();
_filename = "";
_audiofolder = "audio/ruqyah";
_tempfolder = "temp";
_title = "";
_arabic = "";
_indo = "";
mostCurrent._fontsettings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * The text is parsed as a double and truncated, so "3" and "3.0" both give page 3. _pagenumber is
 * set only after rendering, and _showactionbarbottom runs after that because its button states
 * depend on the new page number.
 */
public static String  _gotopage(String _text) throws Exception{
mostCurrent._abtop._showprogressbar();
if (_sdk<11) { 
_showayat((int)(Double.parseDouble(_text)));
mostCurrent._abtop._hideprogressbar();
 }else {
mostCurrent._webview1.LoadHtml(_generatehtml((int)(Double.parseDouble(_text))));
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_pagenumber = (int)(Double.parseDouble(_text));
_showactionbarbottom();
return "";
}
/**
 * Clears the download flag and timer in every case; the notification, the message box and the
 * release of the response happen only when a response object was passed in.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _errorcode,int _taskid) throws Exception{
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_response!= null) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
 };
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","muatturun audio ayat2 ruqyah gagal !");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_error+" - Code: "+BA.NumberToString(_errorcode)),BA.ObjectToCharSequence("Ralat muatturun"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_response.Release();
 };
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// expected file size, used for the download progress
_filesize = (int) (_response.getContentLength());
// Streams the body into temp/ruqyah.zip under the event prefix Downloading with the same task id,
// so completion arrives at _downloading_streamfinish.
_response.GetAsynchronously(processBA,"Downloading",anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._modmyfunc._datafolder,_tempfolder+"/ruqyah.zip",anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Below SDK 11 it reads ruqyah1.json, otherwise ruqyah3.json, and keeps the "doas" list of the
 * top-level object. A progress dialog and the top-bar progress bar are shown while it parses. It
 * always returns false.
 */
public static boolean  _loadayat() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_data = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar();
if (_sdk<11) { 
_jp.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ruqyah/ruqyah1.json"));
 }else {
_jp.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ruqyah/ruqyah3.json"));
 };
_data = _jp.NextObject();
mostCurrent._lstayat.setObject((java.util.List)(_data.Get((Object)("doas"))));
mostCurrent._abtop._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Only when a previous page exists: resets the audio flags, stops the player and shows page n-1.
 */
public static String  _mnubackward_click(com.syvelia.pas.touch.n.get.clsactionbar _pab,anywheresoftware.b4a.objects.ConcreteViewWrapper _myview) throws Exception{
if (_pagenumber>1) { 
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(_pagenumber-1));
 };
return "";
}
/**
 * Only while a next page exists, with the same audio reset before page n+1.
 */
public static String  _mnuforward_click(com.syvelia.pas.touch.n.get.clsactionbar _pab,anywheresoftware.b4a.objects.ConcreteViewWrapper _myview) throws Exception{
if (_pagenumber<mostCurrent._lstayat.getSize()) { 
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1.Stop();
_gotopage(BA.NumberToString(_pagenumber+1));
 };
return "";
}
public static String  _mnupauseaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _pab,anywheresoftware.b4a.objects.ConcreteViewWrapper _myview) throws Exception{
_pauseaudio();
return "";
}
public static String  _mnuplayaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _pab,anywheresoftware.b4a.objects.ConcreteViewWrapper _myview) throws Exception{
_playaudio();
return "";
}
public static String  _mnustopaudio_click(com.syvelia.pas.touch.n.get.clsactionbar _pab,anywheresoftware.b4a.objects.ConcreteViewWrapper _myview) throws Exception{
_stopaudio();
return "";
}
/**
 * When playback reaches the end, the flags return to idle and the bottom bar is rebuilt with play
 * enabled.
 */
public static String  _mp_complete() throws Exception{
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_showactionbarbottom();
return "";
}
/**
 * _paused is set even when nothing was playing, and the bar then shows play and stop enabled.
 */
public static String  _pauseaudio() throws Exception{
if (_mediaplayer1.IsPlaying()) { 
_mediaplayer1.Pause();};
_paused = anywheresoftware.b4a.keywords.Common.True;
_showactionbarbottom();
return "";
}
/**
 * Plays audio/ruqyah/<pageaudio>, so pageaudio 05.mp3 plays audio/ruqyah/05.mp3. When the file is
 * missing it starts the download instead, and after a successful download
 * _downloading_streamfinish calls this again.
 */
public static String  _playaudio() throws Exception{
_audioon = anywheresoftware.b4a.keywords.Common.True;
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_audiofolder+"/"+_pageaudio)) { 
// a paused player resumes the already loaded file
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
public static String  _playaudio2() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _mp = null;
// Opens the whole playlist in an external player through an intent, or downloads the audio first
// when the playlist file is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._modmyfunc._datafolder,_audiofolder+"/ruqyah.m3u")) { 
_mp = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_mp.PlayAudio(mostCurrent._modmyfunc._datafolder,_audiofolder+"/ruqyah.m3u")));
 }else {
_downloadaudio();
 };
return "";
}
public static String  _playmenu() throws Exception{
anywheresoftware.b4a.objects.collections.List _choices = null;
int _result = 0;
_choices = new anywheresoftware.b4a.objects.collections.List();
_choices.Initialize2((java.util.List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Ayat Terpapar","Keseluruhan Ayat"})));
// Any result other than 0 or 1 does nothing.
_result = new com.maximus.id.id().InputList1(_choices,"Bacaan",mostCurrent.activityBA);
// 0 plays the shown page, 1 plays the whole playlist
if (_result==0) { 
_playaudio();
 }else if (_result==1) { 
_playaudio2();
 };
return "";
}
/**
 * Resets the static state and creates the HTTP client, the request, both timers and the player
 * that every instance shares.
 */
public static String  _process_globals() throws Exception{
_pagenumber = 0;
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_tmrdownload = new anywheresoftware.b4a.objects.Timer();
_tmrwebview = new anywheresoftware.b4a.objects.Timer();
_pageaudio = "";
_audioon = anywheresoftware.b4a.keywords.Common.False;
_paused = anywheresoftware.b4a.keywords.Common.False;
_filesize = (int) (0);
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
_mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Re-reads the font settings for the RUQYAH module and redraws the current page with them.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"RUQYAH");
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * Lists the titles in list order; a picked index r shows page r+1, and a result of -1 or lower
 * leaves the page unchanged.
 */
public static String  _selectayat() throws Exception{
anywheresoftware.b4a.objects.collections.List _mnu = null;
anywheresoftware.b4a.objects.collections.Map _doas = null;
int _x = 0;
int _result = 0;
_mnu = new anywheresoftware.b4a.objects.collections.List();
_doas = new anywheresoftware.b4a.objects.collections.Map();
_mnu.Initialize();
{
final int step353 = 1;
final int limit353 = (int) (mostCurrent._lstayat.getSize()-1);
// Counts from 0 to size-1 inclusive, so an empty list adds no titles.
for (_x = (int) (0) ; (step353 > 0 && _x <= limit353) || (step353 < 0 && _x >= limit353); _x = ((int)(0 + _x + step353)) ) {
_doas.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstayat.Get(_x)));
_mnu.Add(_doas.Get((Object)("title")));
 }
};
_result = new com.maximus.id.id().InputList1(_mnu,"Pilihan Ayat",mostCurrent.activityBA);
if (_result>-1) { 
_gotopage(BA.NumberToString(_result+1));};
return "";
}
public static String  _shareayat() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i1 = null;
String _stext = "";
_i1 = new anywheresoftware.b4a.objects.IntentWrapper();
_stext = "";
try { 
// Below SDK 11 the text comes from the Arabic label, which holds the reshaped text without any
// trailing bracketed part; from 11 on the raw field is used. Any <br/> left in indo becomes CRLF.
_stext = anywheresoftware.b4a.keywords.Common.CRLF+_title+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
if (_sdk<11) { 
_stext = _stext+mostCurrent._lblarabic.getText();
 }else {
_stext = _stext+_arabic;
 };
_stext = _stext+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF;
_stext = _stext+_indo.replace("<br/>",anywheresoftware.b4a.keywords.Common.CRLF);
_i1.Initialize(_i1.ACTION_SEND,"");
_i1.SetType("text/plain");
_i1.PutExtra("android.intent.extra.SUBJECT","Ayat Ruqyah");
_i1.PutExtra("android.intent.extra.TEXT",(Object)(_stext));
_i1.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i1.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds the five bottom buttons in slots 1 to 5 (previous, play, pause, stop, next). A disabled
 * slot uses the dimmed icon and an empty event name. Idle gives play on, pause and stop off;
 * playing gives play off, pause and stop on; paused gives play and stop on, pause off. Example:
 * page 1 of 10 disables previous and enables next.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _mnu = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_mnu = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (_pagenumber>1) { 
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (2),(short)(1),"mnuBackward_Click","");
 }else {
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (2),(short)(1),"","");
_mnu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_audioon) { 
if (_paused) { 
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (2),(short)(2),"mnuPlayAudio_Click","");
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (2),(short)(3),"","");
_mnu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (2),(short)(4),"mnuStopAudio_Click","");
 }else {
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2d.png").getObject()),"",(byte) (2),(short)(2),"","");
_mnu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2.png").getObject()),"",(byte) (2),(short)(3),"mnuPauseAudio_Click","");
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2.png").getObject()),"",(byte) (2),(short)(4),"mnuStopAudio_Click","");
 };
 }else {
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/play2.png").getObject()),"",(byte) (2),(short)(2),"mnuPlayAudio_Click","");
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/pause2d.png").getObject()),"",(byte) (2),(short)(3),"","");
_mnu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/stop2d.png").getObject()),"",(byte) (2),(short)(4),"","");
_mnu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_pagenumber<mostCurrent._lstayat.getSize()) { 
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (2),(short)(5),"mnuForward_Click","");
 }else {
_mnu = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (2),(short)(5),"","");
_mnu.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The action ids 0, 1 and 2 match the cases in _ab1_itemclicked, and prefix AB1 routes clicks
 * there. The 42dip bar height matches the top offset of pnlbg.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnmanu1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnshare1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btnsettings = null;
_btnmanu1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btnshare1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btnsettings = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btnmanu1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/list.png").getObject()));
_btnshare1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_btnsettings.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,ayatruqyah.getObject(),"AB1",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Ayat-Ayat Ruqyah Al-syar'iah");
mostCurrent._abtop._addhomeaction((int) (0),_btnmanu1);
mostCurrent._abtop._addaction((int) (1),_btnshare1);
mostCurrent._abtop._addaction((int) (2),_btnsettings);
return "";
}
/**
 * Stacks the three labels inside the scroll panel, each 15dip below the previous one, with heights
 * measured from the text. Example at density 1: title height 30 puts Arabic at 30+15+15 = 60;
 * Arabic height 200 puts the translation at 275; translation height 100 makes the panel 390 tall.
 * It also sets the shared page fields like _generatehtml, but turns <br/> in indo into newlines.
 */
public static String  _showayat(int _pg) throws Exception{
anywheresoftware.b4a.objects.collections.Map _doas = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _h = 0;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
org.amr.arabic.ArabicReshaper _reshaper = null;
String _reshapeddata = "";
String _lastchar = "";
_doas = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DoEvents();
_doas.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstayat.Get((int) (_pg-1))));
_title = BA.ObjectToString(_doas.Get((Object)("title")));
_title = _title.trim();
_arabic = BA.ObjectToString(_doas.Get((Object)("arabic")));
_arabic = _arabic.trim();
_indo = BA.ObjectToString(_doas.Get((Object)("indo")));
_indo = _indo.trim();
_indo = _indo.replace("<br/>",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))));
_pageaudio = BA.ObjectToString(_doas.Get((Object)("audio")));
mostCurrent._abtop._settitle("Ayat-Ayat Ruqyah ("+BA.NumberToString(_pg)+")");
_su = new anywheresoftware.b4a.objects.StringUtils();
_h = 0;
mostCurrent._lbltitle.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
_h = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(_title));
mostCurrent._lbltitle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lbltitle.setHeight(_h);
_h = (int) (_h+mostCurrent._lbltitle.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_reshaper = new org.amr.arabic.ArabicReshaper();
_reshapeddata = "";
_lastchar = _arabic.substring((int) (_arabic.length()-1));
// a trailing "(...)" part is left out of the reshaped text
if ((_lastchar).equals(")") && _arabic.lastIndexOf("(")>=0) { 
// Example: "ABC (5)" reshapes only "ABC ", the text before the last "(".
_reshapeddata = _reshaper.reshape(_arabic.substring((int) (0),_arabic.lastIndexOf("(")));
 }else {
_reshapeddata = _reshaper.reshape(_arabic);
 };
_tf.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("me_quran.ttf"));
mostCurrent._lblarabic.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))));
mostCurrent._lblarabic.setTypeface((android.graphics.Typeface)(_tf.getObject()));
mostCurrent._lblarabic.setText(BA.ObjectToCharSequence(_reshapeddata));
mostCurrent._lblarabic.setTop(_h);
_h = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblarabic.getObject()),BA.ObjectToCharSequence(_reshapeddata));
mostCurrent._lblarabic.setHeight(_h);
_h = (int) (_h+mostCurrent._lblarabic.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lblmalay.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))));
mostCurrent._lblmalay.setText(BA.ObjectToCharSequence(_indo));
mostCurrent._lblmalay.setTop(_h);
_h = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblmalay.getObject()),BA.ObjectToCharSequence(_indo));
mostCurrent._lblmalay.setHeight(_h);
_h = (int) (_h+mostCurrent._lblmalay.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._scvbg.getPanel().setHeight(_h);
return "";
}
/**
 * Stops the player only if it is playing, then returns to the idle button layout.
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
 * Turns itself off first and turns back on only while _isdownloading is set, so ticks do not pile
 * up and end with the download. The notification is built lazily on the first tick. Progress uses
 * _filesize as the maximum, so 500000 of 2000000 bytes shows a quarter-full bar.
 */
public static String  _tmrdownload_tick() throws Exception{
int _currentsize = 0;
int _perc = 0;
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_currentsize = 0;
_currentsize = (int) (anywheresoftware.b4a.keywords.Common.File.Size(mostCurrent._modmyfunc._datafolder,_tempfolder+"/ruqyah.zip"));
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._cn.IsInitialized())) { 
mostCurrent._cn.Initialize((int) (3));
mostCurrent._cn.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.setIcon(mostCurrent.activityBA,"notify");
mostCurrent._cn.setTickerText("memuatturun ayat2 ruqyah");
mostCurrent._cn.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.SetText(mostCurrent.activityBA,"title","memuatturun audio ayat2 ruqyah ...");
mostCurrent._cn.SetTextColor(mostCurrent.activityBA,"title",anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._cn.SetImage(mostCurrent.activityBA,"image",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/download.png").getObject()));
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",(int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
 };
if (_currentsize<=_filesize) { 
_perc = (int) ((_currentsize/(double)_filesize)*100);};
mostCurrent._cn.SetProgress(mostCurrent.activityBA,"progress",_filesize,_currentsize,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cn.Notify(mostCurrent.activityBA,(int) (3));
if (_isdownloading) { 
_tmrdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
return "";
}
/**
 * Shows the WebView load progress in the top title, e.g. "Loading 45% ...", and switches itself
 * off when it reads exactly 100%.
 */
public static String  _tmrwebview_tick() throws Exception{
String _progress = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
_progress = BA.NumberToString(mostCurrent._wvxtender.getProgress(mostCurrent._webview1.getObject()))+"%";
mostCurrent._abtop._settitle("Loading "+_progress+" ...");
if ((_progress).equals("100%")) { 
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Restarts the progress timer and bar for the new URL; returning false lets the WebView load it
 * itself.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return false;
}
/**
 * Hides the progress bar, stops the timer and puts the loaded page's title in the top bar.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar();
_tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return "";
}
}
