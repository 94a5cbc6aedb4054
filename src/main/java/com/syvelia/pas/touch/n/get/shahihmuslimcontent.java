/*
 * Shows one chapter of a hadith collection: the text is read from a local SQLite database and
 * loaded as generated HTML into a WebView that sits between a top action bar (share, favourite,
 * settings) and a bottom bar that steps backward and forward through chapters and books. Android
 * lifecycle calls go to onCreate, which sets up a process-wide BA and polls until the first
 * layout. It then raises the globals and activity_create events, and activity_create builds the
 * views and calls _showcontent. _showcontent runs the query into static fields, turns them into
 * HTML, loads it and rebuilds the bottom bar, while a timer shows the load progress in the top
 * bar's title. The book and chapter ids and counts are static and outlive any one instance; this
 * file only ever resets them to zero, so they must already hold valid values before the activity
 * starts. mostCurrent points at the instance in front, and the static event subs reach all views
 * through it.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements the B4AActivity contract so the runtime can add menu items and raise named events
 * (sub names in lower case) against this screen.
 */
public class shahihmuslimcontent extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while no instance is in
	 * front; layout polling and delayed resume messages check it before touching views.
	 */
	public static shahihmuslimcontent mostCurrent;
	/**
	 * Reset to false by each onCreate and set by WaitForLayout once a nonzero width is seen, so
	 * the create sequence runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; it stays true until the first create in
	 * this process has finished.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept afterwards; every event, hook and sub
	 * lookup in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout; it stays null until afterFirstLayout, and onResume uses
     * that to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call; onCreateOptionsMenu turns each entry into an Android
     * menu item.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so that the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists; it stays null until the first key press, so
     * the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Current book; navigation treats 1 as the first book and never goes below it.
 */
public static int _bookid = 0;
/**
 * Highest book id; forward navigation moves into the next book only while _bookid is below this.
 */
public static int _bookcount = 0;
/**
 * Current chapter within the book; 1 is the first, and it goes up to _chaptercount.
 */
public static int _chapterid = 0;
/**
 * Number of chapters in the current book, recomputed by _getchaptercount each time navigation
 * crosses into another book.
 */
public static int _chaptercount = 0;
/**
 * API level read in _globals; activity_create switches WebView plugins on through reflection only
 * when this is below 18.
 */
public static int _sdk = 0;
/**
 * Filled by _loadcontent from the joined query; _generatehtml uses it for the page title.
 */
public static String _bookname = "";
public static String _chaptername = "";
/**
 * Chapter text in which carriage returns have already been replaced by <br/>; _generatehtml
 * inserts it as HTML and _sharehadith turns it back into plain text.
 */
public static String _content = "";
public Common __c = null;
/**
 * Reflection helper used only to reach the WebView's settings object in activity_create.
 */
public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
/**
 * Top bar whose event prefix is AB1, so its action clicks arrive at _ab1_itemclicked.
 */
public clsmyactionbar _abtop = null;
/**
 * Bottom bar drawn inside _pnlab; _showactionbarbottom rebuilds its buttons after every chapter
 * change.
 */
public clsactionbar _abbottom = null;
/**
 * Content area between the two 42 dip bars; it holds the WebView and the hidden scroll view.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmalay = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsurah = null;
/**
 * Scroll view whose four zero-height labels are added in activity_create; it is hidden and the
 * WebView is drawn over it.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
public anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Runs every 200 ms while a page loads and copies the load percentage into the top bar title;
 * _showcontent and _webview1_overrideurl start it, and reaching 100% or the page-finished event
 * stops it.
 */
public anywheresoftware.b4a.objects.Timer _tmrwebview = null;
/**
 * Point sizes keyed TitleFontSize, ArabicFontSize, TranslationFontSize and ReferenceFontSize,
 * loaded under the SAHIHMUSLIM key and read by _generatehtml.
 */
public anywheresoftware.b4a.objects.collections.Map _fontsettings = null;
/**
 * References to other modules of the app; none is assigned in this file, and members such as
 * _modmyfunc._loadfontsettings and _fontsettingsactivity._module are reached through them.
 */
public httputils2service _httputils2service = null;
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
public com.syvelia.pas.touch.n.get.shahihmuslimchapter _shahihmuslimchapter = null;
public com.syvelia.pas.touch.n.get.shahihmuslimbook _shahihmuslimbook = null;
public com.syvelia.pas.touch.n.get.fontsettingsactivity _fontsettingsactivity = null;
public com.syvelia.pas.touch.n.get.statemanager _statemanager = null;

/**
 * Runs main's initializeProcessGlobals, found by reflection from the application package name; any
 * failure, such as the class or method not being found, is rethrown unchecked. afterFirstLayout
 * calls this on every create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Class token handed to both action bars and used when this activity has to be named as a target.
 */
public static Class<?> getObject() {
		return shahihmuslimcontent.class;
	}
 @Override
 public void addMenuItem(B4AMenuItem item) {
     if (menuItems == null)
         menuItems = new ArrayList<B4AMenuItem>();
     menuItems.add(item);
 }

/**
 * The first instance in the process creates processBA, loads its subs and sets the layout scale
 * from the display density; later instances instead finish a previous instance that paused without
 * finishing. The BA is marked paused and an empty BALayout becomes the content view, and the real
 * views are created only after the first layout pass.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.shahihmuslimcontent");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (shahihmuslimcontent).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Window features must be requested before setContentView, which comes a few lines
        	// below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the previous instance's activity BA; afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The WaitForLayout object is also handed to startFromActivity, and it is posted here
        // after 5 ms only when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, because positions in activity_create are
	 * computed from the activity's size. It returns early when layout has already been handled or
	 * when no instance is current, for example after onPause.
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
			// Copies the measured height and width into the layout params as fixed values before
			// the views are built.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, then raises process globals, globals, activity_create
	 * and activity_resume in that order, so _globals has created all wrappers before
	 * activity_create uses them. The early return ignores an instance that is no longer the
	 * current one.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.shahihmuslimcontent");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the counter for view ids so that the ids of this instance's views start again
        // from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When the runtime reports shell mode, it raises SHELL on the first create only, then
        // CREATE with the BAs, wrapper and density, and then reinitializes the wrapper against the
        // activity BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.shahihmuslimcontent", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (shahihmuslimcontent) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can hand control back to Android long enough for onPause to clear
		// mostCurrent; when that happens the resume steps below are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (shahihmuslimcontent) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 onward; it is called through reflection and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Enables the action bar home button when a home-click sub exists, then lets a hook take over the
 * menu. Otherwise it adds one item for each collected menu entry, and returns false when none were
 * added, which tells Android not to show a menu.
 */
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
			// Event names are lower-cased with the runtime's locale so that the _click sub can be
			// found by the lower-case name used for lookups.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
      // Only the home button is handled here; it raises activity_actionbarhomeclick, which
      // onCreateOptionsMenu enabled only when that sub exists.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
     * The focus event is raised only when a matching sub exists, so no lookup failure is logged
     * otherwise.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a click on an Android menu item into the entry's eventName_click event, raised from
	 * the UI thread with the item's title as sender.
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
     * A hook gets the key first. When activity_keypress exists, Back on API 18 and later is
     * consumed at once and handled in a posted runnable, while other keys are handled inline and
     * only passed to super when the sub returns false. Back example: _activity_keypress calls
     * _exitactivity, which finishes the activity, and returns false; runDirectly then sees false
     * with KEYCODE_BACK and calls finish again.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	 * Runs the keypress sub either right away or later from the handler; kc is set only for the
	 * posted case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null result (no value returned) or true consumes the key; false with Back finishes the
		 * activity, and false with any other key lets the caller fall back to the default
		 * handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * Same pattern as onKeyDown but always synchronous: a null or true result from activity_keyup
     * consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing when creation never finished (_activity null) or when another instance is
     * current. Otherwise it closes any open message box and raises activity_pause with UserClosed
     * set to isFinishing, clears mostCurrent, and keeps a weak reference to this instance when it
     * is not finishing, so that a later onCreate can finish it.
     */
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (shahihmuslimcontent) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        // Becomes current again right away; the resume event itself is posted so that it runs
        // after onResume returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference, and the run step does nothing unless that same instance is
     * still current, so a resume queued for a replaced instance is dropped.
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
	        BA.LogInfo("** Activity (shahihmuslimcontent) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to the process BA first; the hook then sees only the request and result
		// codes, not the returned data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives this instance fresh view and helper
	 * objects.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission, from any thread, with a flag that
     * is true when the grant result equals PERMISSION_GRANTED (0).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * switchObjectToInt maps the item id to its position in the list 1, 2, 3, 99, so id 1 picks case 0
 * (share), 2 picks favourite, 3 picks settings and 99 exits. Ids 1 to 3 are the actions added in
 * _showactionbartop; any other id matches no case and nothing happens.
 */
public static String  _ab1_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,(int) (1),(int) (2),(int) (3),(int) (99))) {
case 0: {
_sharehadith();
break; }
case 1: {
_savefavhadith();
break; }
case 2: {
_changesettings();
break; }
case 3: {
_exitactivity();
break; }
}
;
return "";
}
/**
 * Loads font settings first, because _showcontent reads them. Layout: the top bar takes the first
 * 42 dip, _pnlbg starts at 42 dip with height 100%y minus 84 dip, and _pnlab fills the last 42
 * dip. For example, on a 640 px high screen at density 1, _pnlbg runs from y 42 with height 556,
 * and _pnlab from y 598 with height 42. _showcontent comes last because it needs the timer and the
 * WebView ready.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings /*anywheresoftware.b4a.objects.collections.Map*/ (mostCurrent.activityBA,"SAHIHMUSLIM");
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
// Bottom bar drawn into _pnlab, using the height just set for that panel and this class as its
// event target.
mostCurrent._abbottom._initialize /*String*/ (mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,(int) (mostCurrent._pnlab.getHeight()),shahihmuslimcontent.getObject());
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// These labels are added with zero height, and the scroll view holding them is hidden just below,
// so the WebView is the only content shown.
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblarabic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblarabic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblarabic.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblarabic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblmalay.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmalay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmalay.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblmalay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblsurah.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblsurah.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsurah.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblsurah.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
// The reflection target moves from the WebView to its WebSettings; setPluginsEnabled is then
// called on that object, and only below API 18 because WebSettings no longer has that method from
// API 18 onward.
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState(mostCurrent._webview1.getObject(),"ON");
// Exposes a JavaScript interface named B4A to pages loaded in this WebView.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Tied to processBA with the event prefix tmrWebView, so each tick runs _tmrwebview_tick;
// _showcontent enables it.
mostCurrent._tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
_showcontent();
return "";
}
/**
 * Back runs _exitactivity, which finishes the activity. Returning false makes the key handler also
 * treat Back as unconsumed, and it finishes the activity too.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();};
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Tells the font settings screen to edit the SAHIHMUSLIM settings, the same key used by
 * activity_create and _reloadfontsettings, and then opens it.
 */
public static String  _changesettings() throws Exception{
mostCurrent._fontsettingsactivity._module /*String*/  = "SAHIHMUSLIM";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
/**
 * Stops any page load and switches JavaScript off before finishing, so the page runs no further
 * script while the activity closes.
 */
public static String  _exitactivity() throws Exception{
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds an XHTML page: the title is "Sahih Muslim - " plus the book id and name, and the header
 * is the chapter id and name. For book 3 and chapter 5 these read "Sahih Muslim - 3. <book name>"
 * and "5. <chapter name>". Each CSS class takes its point size from _fontsettings. _content goes
 * into the TranslationText cell without escaping, so its <br/> tags act as line breaks.
 */
public static String  _generatehtml() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String _title = "";
String _header = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_title = "";
_header = "";
_title = "Sahih Muslim - "+BA.NumberToString(_bookid)+". "+_bookname;
_header = BA.NumberToString(_chapterid)+". "+_chaptername;
_sb.Initialize();
_sb.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<title>").Append(_title).Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF8'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<meta http-equiv='Content-Language' content='ar'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-family: Arabic-Font-1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("src: url('file:///android_asset/my_qurn.ttf') format('truetype');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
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
_sb.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append(".TranslationText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append(".ReferenceText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ReferenceFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr><td align='center'><div class='TitleText'><b>").Append(_header).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("<tr><td align='justify'><br/><div class='TranslationText'>").Append(mostCurrent._content).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sb.Append("</html>");
return _sb.ToString();
}
/**
 * Opens the existing database file in the internal folder (no create) and counts the Chapter rows
 * for the current _bookid. A book with no chapters gives 0. The count string is parsed as a double
 * and then cut to int.
 */
public static int  _getchaptercount() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
double _count = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_count = 0;
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shahihmuslim/shahihmuslim.db",anywheresoftware.b4a.keywords.Common.False);
_count = (double)(Double.parseDouble(_sql1.ExecQuerySingleResult2("SELECT count(*) FROM Chapter WHERE book_id = ?",new String[]{BA.NumberToString(_bookid)})));
_sql1.Close();
return (int) (_count);
}
/**
 * Runs on every create through the globals event: it replaces every wrapper with a new,
 * uninitialized one, reads the API level into _sdk, and empties the text fields that _loadcontent
 * fills.
 */
public static String  _globals() throws Exception{
mostCurrent._rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._abtop = new clsmyactionbar();
mostCurrent._abbottom = new clsactionbar();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvxtender = new thalmy.webviewxtended.xtender();
mostCurrent._wvextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmalay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsurah = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvbg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_sdk = mostCurrent._p.getSdkVersion();
mostCurrent._bookname = "";
mostCurrent._chaptername = "";
mostCurrent._content = "";
mostCurrent._tmrwebview = new anywheresoftware.b4a.objects.Timer();
mostCurrent._fontsettings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Shows a progress dialog and the bar's progress indicator while it reads the book name, chapter
 * name and text for the current book and chapter, using the content table joined to book and
 * chapter. Only the first row is used; when no row matches, the three fields keep their earlier
 * values. It returns false in every path.
 */
public static boolean  _loadcontent() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar /*String*/ ();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shahihmuslim/shahihmuslim.db",anywheresoftware.b4a.keywords.Common.False);
_cursor1.setObject(_sql1.ExecQuery2("SELECT b.book_name_malay, c.chapter_name_malay, a.content_malay FROM (content as a INNER JOIN book as b ON a.book_id = b.book_id) INNER JOIN chapter as c ON a.book_id = c.book_id AND a.chapter_id = c.chapter_id WHERE a.book_id = ? AND a.chapter_id = ?",new String[]{BA.NumberToString(_bookid),BA.NumberToString(_chapterid)}));
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
mostCurrent._bookname = _cursor1.GetString("book_name_malay");
mostCurrent._chaptername = _cursor1.GetString("chapter_name_malay");
mostCurrent._content = _cursor1.GetString("content_malay");
// carriage returns become HTML line breaks
mostCurrent._content = mostCurrent._content.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"<br/>");
 };
_cursor1.Close();
_sql1.Close();
mostCurrent._abtop._hideprogressbar /*String*/ ();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return false;
}
/**
 * Moves back one chapter. At chapter 1 it moves to the last chapter of the previous book: from
 * book 3 chapter 1, with 12 chapters in book 2, it goes to book 2 chapter 12. At book 1 chapter 1
 * the ids stay the same, but the content is still reloaded.
 */
public static String  _mnubackward_click(clsactionbar _abele,anywheresoftware.b4a.objects.ConcreteViewWrapper _abi) throws Exception{
if (_chapterid>1) { 
// Within the same book _chaptercount is not recomputed, since the book has not changed.
_chapterid = (int) (_chapterid-1);
 }else 
if (_bookid>1) { 
_bookid = (int) (_bookid-1);
_chaptercount = _getchaptercount();
_chapterid = _chaptercount;
 };
_showcontent();
return "";
}
/**
 * Moves forward one chapter. After the last chapter it goes to chapter 1 of the next book,
 * counting that book's chapters: from book 2 chapter 12 of 12, with 5 books, it goes to book 3
 * chapter 1. At the last chapter of the last book the ids stay the same.
 */
public static String  _mnuforward_click(clsactionbar _abele,anywheresoftware.b4a.objects.ConcreteViewWrapper _abi) throws Exception{
if (_chapterid<_chaptercount) { 
_chapterid = (int) (_chapterid+1);
 }else 
if (_bookid<_bookcount) { 
_bookid = (int) (_bookid+1);
_chaptercount = _getchaptercount();
_chapterid = (int) (1);
 };
_showcontent();
return "";
}
/**
 * Resets the four navigation values to zero; the text fields are reset separately in _globals.
 */
public static String  _process_globals() throws Exception{
_bookid = 0;
_bookcount = 0;
_chapterid = 0;
_chaptercount = 0;
return "";
}
/**
 * Reads the font settings again and redraws the current chapter, so changes made on the settings
 * screen can show without recreating the activity.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings /*anywheresoftware.b4a.objects.collections.Map*/ (mostCurrent.activityBA,"SAHIHMUSLIM");
_showcontent();
return "";
}
/**
 * Marks both the current chapter row and its book row as favourite (set to 1). A toast appears
 * only when both updates succeed. Any failure, including failing to open the database, is shown in
 * an error message box, and the database is closed afterwards whenever it was opened.
 */
public static String  _savefavhadith() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
_sql1 = new anywheresoftware.b4a.sql.SQL();
try { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shahihmuslim/shahihmuslim.db",anywheresoftware.b4a.keywords.Common.False);
_sql1.ExecNonQuery2("UPDATE chapter SET favourite = 1 WHERE book_id = ? AND chapter_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bookid),(Object)(_chapterid)}));
_sql1.ExecNonQuery2("UPDATE book SET favourite = 1 WHERE book_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bookid)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your favourite hadith has been saved"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
if (_sql1.IsInitialized()) { 
_sql1.Close();};
return "";
}
/**
 * Shares the current chapter as plain text through a chooser. The subject is "Sahih Muslim: " plus
 * the chapter name, and the body is two newlines followed by the text, with each <br/> turned back
 * into a carriage return. Any failure is reported in the same error message box as _savefavhadith.
 */
public static String  _sharehadith() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _share = null;
String _title = "";
String _txt = "";
_share = new anywheresoftware.b4a.objects.IntentWrapper();
_title = "";
_txt = "";
try { 
_title = "Sahih Muslim: "+mostCurrent._chaptername;
_txt = "\n\n"+mostCurrent._content.replace("<br/>",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_share.Initialize("android.intent.action.SEND","");
_share.SetType("text/plain");
_share.PutExtra("android.intent.extra.SUBJECT",(Object)(_title));
_share.PutExtra("android.intent.extra.TEXT",(Object)(_txt));
_share.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_share.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Clears and rebuilds the bottom bar on every chapter change, each button 100 dip wide. A disabled
 * button uses the dimmed icon and has no click event. At book 1 chapter 1, back is disabled while
 * forward stays enabled as long as more chapters or books follow.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _abele = null;
mostCurrent._abbottom._title /*anywheresoftware.b4a.objects.LabelWrapper*/ .setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons /*String*/ ();
mostCurrent._abbottom._aspanel /*anywheresoftware.b4a.objects.PanelWrapper*/ ().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._seticonaswideastext /*String*/ (anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._setdividerwidth /*String*/ ((byte) (0));
_abele = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// Back is active while a chapter comes before the current one, forward while one comes after it.
if (_bookid>1 || _chapterid>1) { 
_abele = mostCurrent._abbottom._addbutton /*anywheresoftware.b4a.objects.ConcreteViewWrapper*/ (anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject(),"",(byte) (3),(short) (1),"mnuBackward_Click","");
 }else 
{
_abele = mostCurrent._abbottom._addbutton /*anywheresoftware.b4a.objects.ConcreteViewWrapper*/ (anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject(),"",(byte) (3),(short) (1),"","");
_abele.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth /*String*/ (_abele,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Forward is active while the book is below _bookcount or the chapter is below _chaptercount,
// which mirrors the tests in _mnuforward_click.
if (_bookid<_bookcount || _chapterid<_chaptercount) { 
_abele = mostCurrent._abbottom._addbutton /*anywheresoftware.b4a.objects.ConcreteViewWrapper*/ (anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject(),"",(byte) (3),(short) (-1),"mnuForward_Click","");
 }else 
{
_abele = mostCurrent._abbottom._addbutton /*anywheresoftware.b4a.objects.ConcreteViewWrapper*/ (anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject(),"",(byte) (3),(short) (-1),"","");
_abele.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth /*String*/ (_abele,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
/**
 * Builds the top bar, 42 dip high, on the activity itself with event prefix AB1. The action ids 1,
 * 2 and 3 (share, star, settings) are the values _ab1_itemclicked switches on.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmshare = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmstar = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmsetting = null;
_bmshare = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmstar = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmsetting = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmshare.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_bmstar.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_star.png").getObject()));
_bmsetting.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
mostCurrent._abtop._initialize /*String*/ (mostCurrent.activityBA,mostCurrent._activity,shahihmuslimcontent.getObject(),"AB1",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle /*String*/ ("Sahih Muslim");
mostCurrent._abtop._addaction /*String*/ ((int) (1),_bmshare);
mostCurrent._abtop._addaction /*String*/ ((int) (2),_bmstar);
mostCurrent._abtop._addaction /*String*/ ((int) (3),_bmsetting);
return "";
}
/**
 * Order matters: the query must fill the fields before the HTML is built, and the timer and
 * progress indicator start before LoadHtml so that its progress can be tracked. The bottom bar is
 * rebuilt last, once the ids reflect the new position.
 */
public static String  _showcontent() throws Exception{
String _htmlcont = "";
_loadcontent();
_htmlcont = "";
_htmlcont = _generatehtml();
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar /*String*/ ();
mostCurrent._webview1.LoadHtml(_htmlcont);
_showactionbarbottom();
return "";
}
/**
 * DoEvents lets pending UI messages run during the tick. The title reads, for example, "Loading
 * 40% ...", and the timer stops itself once the text equals exactly "100%".
 */
public static String  _tmrwebview_tick() throws Exception{
String _progress = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
_progress = "";
_progress = BA.NumberToString(mostCurrent._wvxtender.getProgress(mostCurrent._webview1.getObject()))+"%";
mostCurrent._abtop._settitle /*String*/ ("Loading "+_progress+" ...");
if (_progress.equals("100%")) { 
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Restarts progress tracking for the link and shows the current page title; returning false lets
 * the WebView load the URL itself.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar /*String*/ ();
mostCurrent._abtop._settitle /*String*/ (mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Stops progress tracking and sets the title to the page's own title; for generated content that
 * is the <title> built in _generatehtml, such as "Sahih Muslim - 3. <book name>".
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar /*String*/ ();
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle /*String*/ (mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return "";
}
}
