/*
 * Shows a two-tab screen that lists web TV channels and radio stations read from a JSON menu file
 * in internal storage, and opens a player, app or browser page for the entry the user picks. The
 * Activity lifecycle code at the top builds a process-wide BA, waits for the first measured
 * layout, and then raises "activity_create" and "activity_resume", which reach the static
 * underscore methods below. Those methods share state through static fields and through the
 * mostCurrent instance. On create they build the action bar and overflow popup, unpack the bundled
 * settings on the first run, then download a fresh settings zip and show the pager once the
 * download ends or fails. Each tab is filled from the JSON file when its page is created. A list
 * click stores the chosen index and opens a quick-action menu, whose selected position decides
 * which launcher method runs.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items to this activity. Only one instance is
 * tracked at a time, in mostCurrent, and the static event methods below work through that
 * instance.
 */
public class webtvmenuactivity extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static event methods dereference
	 * it, so they expect an active, unpaused instance.
	 */
	public static webtvmenuactivity mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout sets it once the root layout has a measured
	 * width, which stops any further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout in the process. It is passed to activity_create
	 * as FirstTime, so first-run work such as unpacking the bundled settings happens once per
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, in the first onCreate of the process, and then kept across later
	 * instances. Events and hooks for every instance go through it.
	 */
	public static BA processBA;
	/**
	 * Built for each instance in afterFirstLayout. It stays null until then, and onResume uses
	 * that null to tell a first create from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily in addMenuItem. While it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance, so two live copies do not pile up. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether activity_keypress exists. Null means it has not been checked yet; the first
     * key press fills it, and later presses skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds the BA, loads the subs of this class and sets
        // the device scale from the display density. Later instances take the else branch and
        // finish the remembered older instance instead.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.webtvmenuactivity");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps finish() from ever hitting the instance that is being
			// created.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (webtvmenuactivity).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout sets the flag back to false,
        // just before it raises activity_resume.
        processBA.setActivityPaused(true);

        processBA.runHook("oncreate", this, null);
		// includeTitle is a constant false, so the title feature is always requested off.
		// requestFeature has to run before setContentView, which is why this comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }

        // Drops the shared activity BA reference. A new one is stored only after the layout has
        // been measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout run for this instance polls again instead of returning
		// at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to startFromActivity. The 5 ms post here happens only when that call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout once
	 * for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run that is still queued exits here when an earlier run has already finished, or
			// when no instance is current, for example after onPause.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// wait until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so they become fixed
			// pixel sizes before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before afterFirstLayout runs, so any other run still queued stops at the first
			// guard.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after measurement. It builds the activity BA, wraps the activity,
	 * initializes process globals and then activity globals, and raises activity_create followed
	 * by activity_resume.
	 */
	private void afterFirstLayout() {
        // If another instance became current while the layout was being measured, this one does
        // nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.webtvmenuactivity");
		
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared lastId counter before this activity wraps any views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch only. It raises SHELL on the first create, passes the new objects with
        // CREATE, and then reinitializes the activity wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.webtvmenuactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialized before the "globals" event. _globals creates the view
        // wrappers and helpers that activity_create uses, so activity_create must come after both.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (webtvmenuactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later create in the process receives false.
		isFirst = false;
		// activity_create can pause this instance, which sets mostCurrent to null. In that case
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (webtvmenuactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and up, so the menu is rebuilt
        // with any items that activity_create added. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first item, so an activity that adds no items keeps menuItems
		// null.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when the app handles
            // activity_actionbarhomeclick. Any reflection failure, such as a missing action bar,
            // is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu completely, and the stored items are not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		// Each stored item gets its title, an optional icon, bar placement on API 11 and up when
		// addToBar is set, and a listener. For example, eventName "mnuAbout" raises
		// "mnuabout_click", lowercased with BA.cul.
		for (final B4AMenuItem bmi : menuItems) {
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
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only an item with this fixed id raises the home-click event and is consumed. Every other
    // item goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method returns true every time, so the menu is always
    // allowed to show.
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
       // The focus event is raised only when the sub exists, so nothing is dispatched otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name for one menu item. A click raises "<name>_click" with the
	 * item title as sender and always reports the click as handled.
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
     * Returns the class object. Helpers such as httpjob, clsmyactionbar and clschecklist receive
     * it as the target of their callbacks.
     */
    public static Class<?> getObject() {
		return webtvmenuactivity.class;
	}
	/**
	 * Returns true when the key was consumed and null when default handling should run; it never
	 * returns false. A hook that returns true wins before the sub is consulted.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is handled later from a posted runnable. True is returned at
			// once so the system takes no action of its own in the meantime.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event synchronously. A false result falls through to null,
				// which lets the default handler run.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A result of null or true consumes the key. False consumes Back only by calling finish(),
		 * and any other key with false is left to the default handler.
		 */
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
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A null result from the handler means the key was not consumed, so the base class gets
		// it.
		Boolean res = onKeyDownHandler(keyCode, event);
		if (res != null)
			return res;
		else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		// Same pattern as key down: the hook first, then the cached check for activity_keyup. An
		// event result of null or true consumes the key.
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
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}

    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when create never got as far as building the wrapper, or when another instance
        // is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the activity's isFinishing value. It is false when the system pauses a
        // screen that stays alive.
        BA.LogInfo("** Activity (webtvmenuactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared so that static methods and queued runnables, such as WaitForLayout and
        // ResumeMessage, see no active instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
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
        // The first resume after create is raised by afterFirstLayout. Later resumes are posted
        // through ResumeMessage.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting the resume instead of raising it directly lets the runnable check, when it
        	// actually runs, that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a destroyed activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            
			// Stops here when the activity was paused, or replaced by another instance, between
			// the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (webtvmenuactivity) Resume **");
		    if (mostCurrent != null)
	            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result is forwarded to processBA first. The hook receives only the request and
        // result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult event per permission, treating a grant result of 0 as
     * granted. For example, results [0, -1] for permissions A and B give (A, true) and then (B,
     * false).
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
        
    }

    // process globals live in the main module
    public static void initializeProcessGlobals() {
        // Finds the class "<package>.main" by reflection and calls its static
        // initializeProcessGlobals. Any failure is rethrown as a RuntimeException, so create stops
        // instead of going on without those globals.
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One HTTP client for the whole process, created in _process_globals. It is re-initialized with
 * the event prefix "hc" before each request, matching _hc_responsesuccess and _hc_responseerror.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
/**
 * True from the moment the request is sent until the stream finishes or an error arrives. While it
 * is set, a new create shows progress but does not send a second request.
 */
public static boolean _isdownloading = false;
/**
 * Set to true only after a successful unzip. Once it is true, later creates skip the download and
 * call _showmenu directly.
 */
public static boolean _isdownloadcomplete = false;
/**
 * Last page reported by the pager. _showmenu returns to this page when it rebuilds the tabs.
 */
public static int _currentpage = 0;
/**
 * Index of the chosen "webtv" entry, stored as text. Every launcher converts it with
 * ObjectToNumber, so "3" selects list element 3.
 */
public static String _tvid = "";
public static String _tvname = "";
/**
 * Index into the "radio" list, set by _lstfm_click and read by the three radio launchers.
 */
public static int _radioid = 0;
public com.syvelia.pas.touch.n.get.clsmyactionbar _ab = null;
/**
 * Overflow popup with item 1 (Chat) and item 2 (Exit), dispatched by _om_click.
 */
public com.maximus.quickpopup.quickpopup _pm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist2 = null;
/**
 * Check lists for the TV and radio pages. Each item's id is its index in the JSON list, so
 * filtering and collapsing do not change the ids.
 */
public com.syvelia.pas.touch.n.get.clschecklist _lsttv = null;
public com.syvelia.pas.touch.n.get.clschecklist _lstfm = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfilter1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfilter2 = null;
/**
 * Container, pager and fixed tabs, created in _globals and set up by _showmenu.
 */
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public de.amberhome.viewpager.AHFixedTabs _fixedtabs = null;
/**
 * Module references. The ones used here, such as _modmyfunc, _webbrowser1activity,
 * _radioplayer1activity, _radioplayer2activity and _videoplayer2activity, are reached for their
 * fields, helpers and getObject.
 */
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
 * Id 0 is the back home action added in _showtopactionbar and finishes the activity. Id 99 opens
 * the overflow popup anchored to that action's view. Any other id is ignored.
 */
public static String  _ab_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 99: {
mostCurrent._pm.show((android.view.View)(mostCurrent._ab._getactionview((int) (99)).getObject()));
 break; }
}
;
return "";
}
/**
 * Dispatches the stream-source menu by position: 0 MMS, 1 UStream, 2 Flash, 3 YouTube live, 4
 * YouTube channel or search, 5 Facebook, 6 Twitter. Any other value does nothing.
 */
public static String  _ac_click(int _actionid,int _position) throws Exception{
switch (_position) {
case 0: {
_wm1_click();
 break; }
case 1: {
_ustream1_click();
 break; }
case 2: {
_flash1_click();
 break; }
case 3: {
_youtube2_click();
 break; }
case 4: {
_youtube1_click();
 break; }
case 5: {
_facebook1_click();
 break; }
case 6: {
_twitter1_click();
 break; }
}
;
return "";
}
/**
 * Dispatches the radio-player menu: position 0 opens internal player 1, position 1 internal player
 * 2, position 2 an external app.
 */
public static String  _ac1_click(int _actionid,int _position) throws Exception{
switch (_position) {
case 0: {
_radiointernalplayer1();
 break; }
case 1: {
_radiointernalplayer2();
 break; }
case 2: {
_radioexternalplayer();
 break; }
}
;
return "";
}
/**
 * Order matters here. The action bar and popup must exist before _downloadmenusettings shows its
 * progress bar, and the bundled settings are unpacked on the first run before any download can
 * replace them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showtopactionbar();
_createoverflowmenu();
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
_checkmenusettings();
 };
_downloadmenusettings();
return "";
}
/**
 * Back finishes the activity. Every key returns false, which runDirectly treats as not consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (_keycode) {
case KeyEvent.KEYCODE_BACK: {
mostCurrent._activity.Finish();
 break; }
}
;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Turns the bitmap into a drawable, builds an ActionItem with the given id and caption, and adds
 * it to the 3D quick-action menu. Sticky is only ever switched on, never off.
 */
public static String  _addactionmenuitem1(de.amberhome.quickaction.QuickAction3D _m,int _id,String _caption,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,boolean _sticky) throws Exception{
de.amberhome.quickaction.ActionItem _actionitem = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_actionitem = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_bitmap.getObject()));
_actionitem.Initialize(_id,_caption,(android.graphics.drawable.Drawable)(_bmp.getObject()));
// keep the item highlighted
_actionitem.setSelected(anywheresoftware.b4a.keywords.Common.True);
if (_sticky) { 
_actionitem.setSticky(anywheresoftware.b4a.keywords.Common.True);};
_m.AddActionItem(_actionitem);
return "";
}
/**
 * Same steps as _addactionmenuitem1, but for the plain QuickAction type.
 */
public static String  _addactionmenuitem2(de.amberhome.quickaction.QuickAction _m,int _id,String _caption,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,boolean _sticky) throws Exception{
de.amberhome.quickaction.ActionItem _actionitem = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_actionitem = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_bitmap.getObject()));
_actionitem.Initialize(_id,_caption,(android.graphics.drawable.Drawable)(_bmp.getObject()));
// keep the item highlighted
_actionitem.setSelected(anywheresoftware.b4a.keywords.Common.True);
if (_sticky) { 
_actionitem.setSticky(anywheresoftware.b4a.keywords.Common.True);};
_m.AddActionItem(_actionitem);
return "";
}
/**
 * Paints a top-left to bottom-right gradient from the fixed green RGB(0,96,0) to _endcolor. For
 * example, DarkGray gives a green-to-gray panel while a filter is active.
 */
public static String  _changecolor(anywheresoftware.b4a.objects.PanelWrapper _targetpanel,int _endcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _grad = null;
_grad = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_grad.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB(0,96,0),_endcolor});
_targetpanel.setBackground(_grad.getObject());
return "";
}
public static String  _checkmenusettings() throws Exception{
flm.b4a.archiver.ArchiverForB4A _unzipper = null;
// first run: unpack the bundled menu settings
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"))) { 
// Copies the asset zip into temp and unzips it into settings, so the menu file ends up at
// settings/webtv/webtvmenu.json together with the icons that the lists load.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings/webtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/webtv.zip");
_unzipper = new flm.b4a.archiver.ArchiverForB4A();
_unzipper.UnZip(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/temp","webtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/settings","");
 };
return "";
}
/**
 * Re-reads the JSON file and takes element _tvindex of the "webtv" list. Each source flag is true
 * when its field is not an empty string. For example, wm_url "" and ustream_url "abc" give mms
 * false and ustream true.
 */
public static String  _configuremenu(anywheresoftware.b4a.objects.PanelWrapper _targetpanel,Object _tvindex) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvindex)))));
// offer only the sources that have a value for this channel
_createactionmenu(_targetpanel,(_wtvmap.Get((Object)("wm_url"))).equals((Object)("")) == false,(_wtvmap.Get((Object)("ustream_url"))).equals((Object)("")) == false,(_wtvmap.Get((Object)("flash_url"))).equals((Object)("")) == false,(_wtvmap.Get((Object)("youtube_url"))).equals((Object)("")) == false,BA.ObjectToString(_wtvmap.Get((Object)("youtube_type"))),(_wtvmap.Get((Object)("facebook"))).equals((Object)("")) == false,(_wtvmap.Get((Object)("twitter"))).equals((Object)("")) == false);
return "";
}
/**
 * Builds a quick-action menu with the event prefix "AC", handled by _ac_click, and adds one item
 * per enabled source. YouTube type "s" adds only item 4; any other type adds items 3 and 4. The
 * menu is shown anchored on the tapped panel.
 */
public static String  _createactionmenu(anywheresoftware.b4a.objects.PanelWrapper _targetpanel,boolean _mms,boolean _ustream,boolean _flash,boolean _youtube,String _youtubetype,boolean _facebook,boolean _twitter) throws Exception{
de.amberhome.quickaction.QuickAction3D _m = null;
_m = new de.amberhome.quickaction.QuickAction3D();
_m.Initialize(processBA,"AC",(int) (1));
if (_mms) { 
_addactionmenuitem1(_m,(int) (0),"MMS/RTSP",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_ustream) { 
_addactionmenuitem1(_m,(int) (1),"UStream",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/ustream48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_flash) { 
_addactionmenuitem1(_m,(int) (2),"FlashStream",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv//flash48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_youtube) { 
if ((_youtubetype).equals("s")) { 
_addactionmenuitem1(_m,(int) (4),"Youtube Videos",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv//youtube48.png"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_addactionmenuitem1(_m,(int) (3),"Youtube Live",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv//youtube48.png"),anywheresoftware.b4a.keywords.Common.False);
_addactionmenuitem1(_m,(int) (4),"Youtube Channel",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv//youtube48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_facebook) { 
_addactionmenuitem1(_m,(int) (5),"Facebook",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv//facebook48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_twitter) { 
_addactionmenuitem1(_m,(int) (6),"Twitter",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv//twitter48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
_m.Show((android.view.View)(_targetpanel.getObject()));
return "";
}
/**
 * Sets up _pm with the event prefix "OM". The same ActionItem object is initialized and added
 * twice, once as item 1 (Chat) and once as item 2 (Exit).
 */
public static String  _createoverflowmenu() throws Exception{
de.amberhome.quickaction.ActionItem _actionitem = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _chat = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _exit = null;
_actionitem = new de.amberhome.quickaction.ActionItem();
_chat = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_exit = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_chat.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_chat.png").getObject()));
_exit.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_close.png").getObject()));
mostCurrent._pm.Initialize(processBA,"OM");
_actionitem.Initialize((int) (1),"Chat",(android.graphics.drawable.Drawable)(_chat.getObject()));
mostCurrent._pm.addActionItem(_actionitem);
_actionitem.Initialize((int) (2),"Exit",(android.graphics.drawable.Drawable)(_exit.getObject()));
mostCurrent._pm.addActionItem(_actionitem);
return "";
}
/**
 * Each page panel starts with Tag False. _pager_pagecreated checks that Tag to build the page
 * contents only once.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// Tag marks whether the page content has been built
_p.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return _p;
}
/**
 * Builds the "AC1" quick-action menu with three fixed player choices. The station itself comes
 * from _radioid, which the caller has already set.
 */
public static String  _createradioplayermenu(anywheresoftware.b4a.objects.PanelWrapper _targetpanel,Object _radioid) throws Exception{
de.amberhome.quickaction.QuickAction3D _m = null;
_m = new de.amberhome.quickaction.QuickAction3D();
_m.Initialize(processBA,"AC1",(int) (1));
_addactionmenuitem1(_m,(int) (0),"Internal Player 1",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
_addactionmenuitem1(_m,(int) (1),"Internal Player 2",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
_addactionmenuitem1(_m,(int) (2),"External Player",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
_m.Show((android.view.View)(_targetpanel.getObject()));
return "";
}
/**
 * Returns true only when every entry name, once canonicalized under _destdir, equals _destdir or
 * lies below it. For example, with base /d/settings, "webtv/a.json" passes, while "../temp/x"
 * resolves to /d/temp/x and fails. The separator check also keeps /d/settings2 from passing a bare
 * prefix test. A zip with no entries returns true.
 */
private static boolean _zipentriesinside(String _zipfile,String _destdir) {
java.util.zip.ZipFile _zf = null;
try {
String _base = new java.io.File(_destdir).getCanonicalPath();
_zf = new java.util.zip.ZipFile(_zipfile);
java.util.Enumeration<? extends java.util.zip.ZipEntry> _en = _zf.entries();
while (_en.hasMoreElements()) {
String _target = new java.io.File(_base,_en.nextElement().getName()).getCanonicalPath();
if (!_target.equals(_base) && !_target.startsWith(_base + java.io.File.separator)) {
return false;
}
}
return true;
} catch (java.io.IOException e) {
// An unreadable zip or a path that cannot be resolved counts as failing the check.
return false;
} finally {
if (_zf != null) {
// Errors while closing the zip are ignored, so they cannot change the result already computed.
try { _zf.close(); } catch (java.io.IOException e) { }
}
}
}
/**
 * Unzips only when the stream succeeded and every entry stays inside settings. It then deletes the
 * temp zip, marks the download complete and shows a toast. Whether or not that happened, the flag
 * is cleared, progress is hidden and the menu is shown from whatever files are on disk.
 */
public static String  _download_streamfinish(boolean _success,int _jobno) throws Exception{
flm.b4a.archiver.ArchiverForB4A _unzipper = null;
if (_success && _zipentriesinside(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/temp/webtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/settings")) { 
_unzipper = new flm.b4a.archiver.ArchiverForB4A();
_unzipper.UnZip(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/temp","webtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/settings","");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/webtv.zip");
_isdownloadcomplete = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("download success"),anywheresoftware.b4a.keywords.Common.False);
 };
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_showmenu();
return "";
}
/**
 * While no download has completed in this process, progress is shown and a request is sent unless
 * one is already in flight; in that case the menu appears when the running request ends. After a
 * completed download, the menu is shown at once.
 */
public static String  _downloadmenusettings() throws Exception{
anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloadcomplete)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading data ..."));
mostCurrent._ab._showprogressbar();
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp");
// Deletes any leftover temp zip first, because _hc_responsesuccess writes the new body to the same
// path.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/webtv.zip");
// fetch the latest zipped menu settings
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
// 30000 ms timeout. The job number 1 is passed on to the response and stream events.
_req.setTimeout((int) (30000));
_hc.Initialize("hc");
_hc.Execute(processBA,_req,(int) (1));
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_isdownloadcomplete = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_showmenu();
 };
return "";
}
/**
 * An empty filter cancels filtering and restores the green panel. Any other text filters column 1
 * through the TV_Contains sub, which is _tv_contains below, and turns the panel gray.
 */
public static String  _edtfilter1_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._lsttv.IsInitialized()) { 
if ((mostCurrent._edtfilter1.getText()).equals("")) { 
mostCurrent._lsttv._cancelfilter();
_changecolor(mostCurrent._pnlbg1,anywheresoftware.b4a.keywords.Common.Colors.RGB(0,96,0));
 }else {
mostCurrent._lsttv._filtertext((int) (1),"TV_Contains");
_changecolor(mostCurrent._pnlbg1,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
 };
return "";
}
/**
 * Radio counterpart of _edtfilter1_textchanged. It uses the FM_Contains sub and the second panel.
 */
public static String  _edtfilter2_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._lstfm.IsInitialized()) { 
if ((mostCurrent._edtfilter2.getText()).equals("")) { 
mostCurrent._lstfm._cancelfilter();
_changecolor(mostCurrent._pnlbg2,anywheresoftware.b4a.keywords.Common.Colors.RGB(0,96,0));
 }else {
mostCurrent._lstfm._filtertext((int) (1),"FM_Contains");
_changecolor(mostCurrent._pnlbg2,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
 };
return "";
}
/**
 * Reads the current TV entry. When the Facebook app package is installed it opens the page with
 * facebook_id; otherwise it opens the facebook field as a browser URL.
 */
public static String  _facebook1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
String _str = "";
String _fbid = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
_str = BA.ObjectToString(_wtvmap.Get((Object)("facebook")));
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.facebook.katana")) { 
_fbid = BA.ObjectToString(_wtvmap.Get((Object)("facebook_id")));
mostCurrent._modmyfunc._openfacebook2(mostCurrent.activityBA,_fbid,_str);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_str));
 };
return "";
}
/**
 * Reads the current TV entry and stores its name in _tvname. The flash URL is either played
 * directly or first fetched as the job "FlashStreamUrl", whose body becomes the stream URL in
 * _jobdone.
 */
public static String  _flash1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
String _str = "";
String _icon = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
_str = BA.ObjectToString(_wtvmap.Get((Object)("flash_url")));
mostCurrent._tvname = BA.ObjectToString(_wtvmap.Get((Object)("name")));
// "e": the configured url returns the real stream url
if ((_wtvmap.Get((Object)("flash_type"))).equals("e")) { 
mostCurrent._ab._showprogressbar();
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_job._initialize(processBA,"FlashStreamUrl",getObject());
_job._download(_str);
 }else {
_icon = BA.ObjectToString(_wtvmap.Get((Object)("icon")));
_videoplayer2(mostCurrent._tvname,_str,"settings/webtv/",_icon);
 };
return "";
}
/**
 * Reports its result through _lstfm._filterresult instead of a return value. A null value always
 * matches; otherwise the match is a case-insensitive substring test of the filter text. For
 * example, pattern "Radio Klasik" with filter "klas" gives true.
 */
public static String  _fm_contains(Object _value,Object _pattern) throws Exception{
if (_value== null) { 
mostCurrent._lstfm._filterresult = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._lstfm._filterresult = BA.ObjectToString(_pattern).toLowerCase().indexOf(mostCurrent._edtfilter2.getText().toLowerCase())!=-1;
 };
return "";
}
/**
 * Builds the radio page: a green background panel, the filter box 10dip in and 5dip down at 40dip
 * tall, and below it at 50dip a scroll view holding the list. Only entries with publish true are
 * listed, each with its JSON index as id.
 */
public static String  _fmlistpanel(anywheresoftware.b4a.objects.PanelWrapper _fmpanel) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _radiolist = null;
anywheresoftware.b4a.objects.collections.Map _radiomap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
mostCurrent._pnlbg2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(0,96,0));
_fmpanel.AddView((android.view.View)(mostCurrent._pnlbg2.getObject()),(int) (0),(int) (0),_fmpanel.getWidth(),_fmpanel.getHeight());
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10));
mostCurrent._edtfilter2.Initialize(mostCurrent.activityBA,"edtFilter2");
mostCurrent._edtfilter2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtfilter2.setHint("Search Radio");
mostCurrent._edtfilter2.setBackground(_bg.getObject());
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._edtfilter2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlbg2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svlist2.Initialize(mostCurrent.activityBA,(int) (mostCurrent._pnlbg2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._svlist2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._pnlbg2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlbg2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// The click and check-change event names given here lead back to _lstfm_click in this module.
mostCurrent._lstfm._initialize(mostCurrent.activityBA,getObject(),mostCurrent._svlist2,"lstFM_CheckChange","lstFM_Click","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_radiolist = new anywheresoftware.b4a.objects.collections.List();
_radiolist.setObject((java.util.List)(_mmap.Get((Object)("radio"))));
{
final int step21 = 1;
final int limit21 = (int) (_radiolist.getSize()-1);
// Runs i from 0 to size-1. An empty list gives limit -1, so the loop never runs. Published entries
// 0 and 2 with entry 1 hidden keep the ids 0 and 2, so those ids still index the same JSON list
// later.
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21)) ) {
_radiomap = new anywheresoftware.b4a.objects.collections.Map();
_radiomap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_radiolist.Get(_i)));
if (BA.ObjectToBoolean(_radiomap.Get((Object)("publish")))) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/"+BA.ObjectToString(_radiomap.Get((Object)("icon"))));
mostCurrent._lstfm._additemnochkbx(_i,BA.ObjectToString(_radiomap.Get((Object)("name"))),BA.ObjectToString(_radiomap.Get((Object)("description"))),_bmp);
 };
 }
};
mostCurrent._lstfm._resizepanel();
return "";
}
/**
 * Runs for each new instance through the "globals" event. It makes fresh wrappers and resets the
 * selected indexes, while the download flags and current page, which are process globals, keep
 * their values.
 */
public static String  _globals() throws Exception{
mostCurrent._ab = new com.syvelia.pas.touch.n.get.clsmyactionbar();
mostCurrent._pm = new com.maximus.quickpopup.quickpopup();
mostCurrent._pnlbg1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbg2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svlist1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._svlist2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lsttv = new com.syvelia.pas.touch.n.get.clschecklist();
mostCurrent._lstfm = new com.syvelia.pas.touch.n.get.clschecklist();
mostCurrent._edtfilter1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtfilter2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tvid = "";
mostCurrent._tvname = "";
_radioid = 0;
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._fixedtabs = new de.amberhome.viewpager.AHFixedTabs();
return "";
}
/**
 * Clears the in-flight flag and shows the menu from the existing files. Because
 * _isdownloadcomplete stays false, the next create tries the download again.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _jobno) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("download error"),anywheresoftware.b4a.keywords.Common.False);
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_showmenu();
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _jobno) throws Exception{
// stream the body into temp/webtv.zip, finished in Download_StreamFinish
_response.GetAsynchronously(processBA,"Download",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/webtv.zip",anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_jobno);
return "";
}
/**
 * Every finished job first hides both progress indicators. Success is split by job name; the job
 * is released on both the success and failure paths, and a failure shows its error message in a
 * dialog.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _s = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _ytlist = null;
anywheresoftware.b4a.objects.collections.Map _ytmap = null;
String _videoid = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _tvlist = null;
anywheresoftware.b4a.objects.collections.Map _tvmap = null;
String _tvicon = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
if (_job._success) { 
_s = _job._getstring();
// Takes items[0].id.videoId from the search response and opens it in the YouTube app when that
// package is installed, or in the other player otherwise. An empty items list shows a message that
// no live broadcast is running.
if ((_job._jobname).equals("YTLiveID")) { 
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_s);
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _parser.NextObject();
_ytlist = new anywheresoftware.b4a.objects.collections.List();
_ytlist.setObject((java.util.List)(_mmap.Get((Object)("items"))));
if (_ytlist.getSize()>0) { 
_ytmap = new anywheresoftware.b4a.objects.collections.Map();
_ytmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ytlist.Get((int) (0))));
// Replaces the map with its nested "id" object, where the videoId field is held.
_ytmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ytmap.Get((Object)("id"))));
_videoid = BA.ObjectToString(_ytmap.Get((Object)("videoId")));
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")) { 
mostCurrent._modmyfunc._youtubeplayer1(mostCurrent.activityBA,_videoid,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._modmyfunc._youtubeplayer2(mostCurrent.activityBA,_videoid);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Maaf, tiada siaran langsung buat masa ini !"),BA.ObjectToCharSequence("E R R OR"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
 }else if((_job._jobname).equals("FlashStreamUrl")) { 
// An empty body is ignored. Otherwise the body is used as the stream URL, played with the name and
// icon of the current TV entry.
if ((_s).equals("") == false) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_tvlist = new anywheresoftware.b4a.objects.collections.List();
_tvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_tvmap = new anywheresoftware.b4a.objects.collections.Map();
_tvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_tvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
mostCurrent._tvname = BA.ObjectToString(_tvmap.Get((Object)("name")));
_tvicon = BA.ObjectToString(_tvmap.Get((Object)("icon")));
_videoplayer2(mostCurrent._tvname,_s,"settings/webtv/",_tvicon);
 };
 };
_job._release();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_job._errormessage),BA.ObjectToCharSequence("Status"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
_job._release();
 };
return "";
}
/**
 * Stores the station index first, because the player menu launchers read _radioid. Tapping the
 * item that is already expanded only collapses it.
 */
public static String  _lstfm_click(anywheresoftware.b4a.objects.PanelWrapper _targetpanel,int _id) throws Exception{
_radioid = _id;
if ((mostCurrent._lstfm._hasextracontent()) && (mostCurrent._lstfm._extendeditemid().equals((Object)(_id)))) { 
mostCurrent._lstfm._collapseitem();
 }else {
_createradioplayermenu(_targetpanel,(Object)(_id));
 };
return "";
}
public static String  _lsttv_click(anywheresoftware.b4a.objects.PanelWrapper _targetpanel,int _id) throws Exception{
// remember the selected channel
mostCurrent._tvid = BA.NumberToString(_id);
// Tapping the expanded item again collapses it instead of reopening the source menu.
if ((mostCurrent._lsttv._hasextracontent()) && (mostCurrent._lsttv._extendeditemid().equals((Object)(_id)))) { 
mostCurrent._lsttv._collapseitem();
 }else {
_configuremenu(_targetpanel,(Object)(_id));
 };
return "";
}
/**
 * Item 1 opens the chat page and item 2 finishes the activity, matching the ids given in
 * _createoverflowmenu.
 */
public static String  _om_click(int _id,int _itemid) throws Exception{
switch (_itemid) {
case 1: {
_openchat();
 break; }
case 2: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * The browser activity's fields are set before it starts, so it opens on the home URL with an
 * empty current URL and this title.
 */
public static String  _openchat() throws Exception{
mostCurrent._webbrowser1activity._title = "Sembang WebTV";
mostCurrent._webbrowser1activity._currenturl = "";
mostCurrent._webbrowser1activity._homeurl = "http://webtv.example/webtv/cbox2.html";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._webbrowser1activity.getObject()));
return "";
}
/**
 * With the UStream app installed, the stream id goes to the app directly. Otherwise a modal dialog
 * asks whether to install it. Yes opens the store page; No opens the embed URL in a browser.
 */
public static String  _openustream(String _ustreamid,String _tvname,String _ustreamurl) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
int _msg_type = 0;
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"tv.ustream.ustream")) { 
mostCurrent._modmyfunc._openustreamplayer(mostCurrent.activityBA,_ustreamid);
 }else {
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_msg_type = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Untuk membolehkan anda menonton siaran ini, sila install ustream player. Install sekarang?"),BA.ObjectToCharSequence("N O T I S"),"Ya","Tidak","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_about.png").getObject()),mostCurrent.activityBA);
if (_msg_type==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// open the player's store page
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=tv.ustream.ustream&feature=search_result#?t=W251bGwsMSwxLDEsInR2LnVzdHJlYW0udXN0cmVhbSJd");
// Sends the VIEW intent to a named component of the store app instead of letting the system choose
// a handler.
_in.SetComponent("com.android.vending/.AssetBrowserActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(_in.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_ustreamurl));
 };
 };
return "";
}
/**
 * With the YouTube app installed, type "c" opens a channel and "s" runs a search; any other type
 * does nothing. Without the app, _id is opened in a browser as a URL.
 */
public static String  _openyoutube2(String _youtubetype,String _id) throws Exception{
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")) { 
if ((_youtubetype).equals("c")) { 
mostCurrent._modmyfunc._openyoutubechannel(mostCurrent.activityBA,_id);
 }else if((_youtubetype).equals("s")) { 
mostCurrent._modmyfunc._youtubehomesearch(mostCurrent.activityBA,_id);
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_id));
 };
return "";
}
public static String  _pager_pagechanged(int _position) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page Changed to "+BA.NumberToString(_position));
// Saved so that _showmenu can return to the same tab after the pager is rebuilt.
_currentpage = _position;
return "";
}
public static String  _pager_pagecreated(int _position,Object _page) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.keywords.Common.Log("Page created "+BA.NumberToString(_position));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_page));
// build each page only once
if ((_pnl.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
_pnl.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
// Position 0 builds the TV list and position 1 the radio list. Tag is set to True before building,
// so a second creation of the same panel is skipped.
if (_position==0) { 
_tvlistpanel(_pnl);
 }else if(_position==1) { 
_fmlistpanel(_pnl);
 };
};
return "";
}
public static String  _pager_pagedestroyed(int _position,Object _page) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page destroyed "+BA.NumberToString(_position));
return "";
}
/**
 * Runs once per process, so the download flags and current page outlive single activity instances.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_isdownloading = false;
_isdownloadcomplete = false;
_currentpage = 0;
return "";
}
public static String  _radioexternalplayer() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _radiolist = null;
anywheresoftware.b4a.objects.collections.Map _radiomap = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_radiolist = new anywheresoftware.b4a.objects.collections.List();
_radiolist.setObject((java.util.List)(_mmap.Get((Object)("radio"))));
_radiomap = new anywheresoftware.b4a.objects.collections.Map();
// _radioid indexes the raw "radio" list, which matches the item ids set in _fmlistpanel.
_radiomap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_radiolist.Get(_radioid)));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",BA.ObjectToString(_radiomap.Get((Object)("stream_url"))));
// Setting the audio MIME type lets the system offer audio players for the stream URL.
_in.SetType("audio/*");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(_in.getObject()));
return "";
}
/**
 * Copies the station's name, stream and social fields into the player activity's fields before
 * starting it. The list folder and icon file let that activity load the station icon.
 */
public static String  _radiointernalplayer1() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _radiolist = null;
anywheresoftware.b4a.objects.collections.Map _radiomap = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_radiolist = new anywheresoftware.b4a.objects.collections.List();
_radiolist.setObject((java.util.List)(_mmap.Get((Object)("radio"))));
_radiomap = new anywheresoftware.b4a.objects.collections.Map();
_radiomap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_radiolist.Get(_radioid)));
mostCurrent._radioplayer1activity._streamlistfolder = "settings/webtv/";
mostCurrent._radioplayer1activity._channelid = _radioid;
mostCurrent._radioplayer1activity._title = BA.ObjectToString(_radiomap.Get((Object)("name")));
mostCurrent._radioplayer1activity._streamurl = BA.ObjectToString(_radiomap.Get((Object)("stream_url")));
mostCurrent._radioplayer1activity._blogurl = BA.ObjectToString(_radiomap.Get((Object)("website")));
mostCurrent._radioplayer1activity._facebookurl = BA.ObjectToString(_radiomap.Get((Object)("facebook")));
mostCurrent._radioplayer1activity._facebookid = BA.ObjectToString(_radiomap.Get((Object)("facebook_id")));
mostCurrent._radioplayer1activity._twitterurl = BA.ObjectToString(_radiomap.Get((Object)("twitter")));
mostCurrent._radioplayer1activity._twitterid = BA.ObjectToString(_radiomap.Get((Object)("twitter_id")));
mostCurrent._radioplayer1activity._iconfile = BA.ObjectToString(_radiomap.Get((Object)("icon")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._radioplayer1activity.getObject()));
return "";
}
/**
 * Same as _radiointernalplayer1, and also passes stream_type converted to an int.
 */
public static String  _radiointernalplayer2() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _radiolist = null;
anywheresoftware.b4a.objects.collections.Map _radiomap = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_radiolist = new anywheresoftware.b4a.objects.collections.List();
_radiolist.setObject((java.util.List)(_mmap.Get((Object)("radio"))));
_radiomap = new anywheresoftware.b4a.objects.collections.Map();
_radiomap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_radiolist.Get(_radioid)));
mostCurrent._radioplayer2activity._streamlistfolder = "settings/webtv/";
mostCurrent._radioplayer2activity._channelid = _radioid;
mostCurrent._radioplayer2activity._title = BA.ObjectToString(_radiomap.Get((Object)("name")));
mostCurrent._radioplayer2activity._streamtype = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_radiomap.Get((Object)("stream_type"))));
mostCurrent._radioplayer2activity._streamurl = BA.ObjectToString(_radiomap.Get((Object)("stream_url")));
mostCurrent._radioplayer2activity._blogurl = BA.ObjectToString(_radiomap.Get((Object)("website")));
mostCurrent._radioplayer2activity._facebookurl = BA.ObjectToString(_radiomap.Get((Object)("facebook")));
mostCurrent._radioplayer2activity._facebookid = BA.ObjectToString(_radiomap.Get((Object)("facebook_id")));
mostCurrent._radioplayer2activity._twitterurl = BA.ObjectToString(_radiomap.Get((Object)("twitter")));
mostCurrent._radioplayer2activity._twitterid = BA.ObjectToString(_radiomap.Get((Object)("twitter_id")));
mostCurrent._radioplayer2activity._iconfile = BA.ObjectToString(_radiomap.Get((Object)("icon")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._radioplayer2activity.getObject()));
return "";
}
/**
 * Builds a container with two empty pages titled TV and Radio, and a pager whose event prefix
 * "Pager" reaches the _pager_ methods. It styles the tabs, adds both views to the activity and
 * goes to _currentpage.
 */
public static String  _showmenu() throws Exception{
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._container.AddPage((android.view.ViewGroup)(_createpanel().getObject()),"TV");
mostCurrent._container.AddPage((android.view.ViewGroup)(_createpanel().getObject()),"Radio");
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
mostCurrent._fixedtabs.Initialize(mostCurrent.activityBA,mostCurrent._pager);
mostCurrent._fixedtabs.setTextSize((float) (18));
mostCurrent._fixedtabs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._fixedtabs.setLineColor(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._fixedtabs.setLineColorSelected(anywheresoftware.b4a.keywords.Common.Colors.Cyan);
mostCurrent._fixedtabs.setLineHeightSelected(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._fixedtabs.setLineHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._fixedtabs.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
// tabs below the 42dip action bar, pager below the 50dip tabs
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fixedtabs.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The pager fills the height left under the bar and the tabs. For example, an 800 px tall activity
// at density 2 gives 800 - 184 = 616 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))));
mostCurrent._pager.GotoPage(_currentpage,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Places the action bar at the top, 42dip tall, with event prefix "AB". Home action 0 and action
 * 99 are the ids that _ab_itemclicked handles.
 */
public static String  _showtopactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _back = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _menu = null;
_back = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_menu = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_back.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_back.png").getObject()));
_menu.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Web TV & Radio");
mostCurrent._ab._addhomeaction((int) (0),_back);
mostCurrent._ab._addaction((int) (99),_menu);
return "";
}
/**
 * TV counterpart of _fm_contains. It writes the result to _lsttv._filterresult and compares
 * against the first filter box.
 */
public static String  _tv_contains(Object _value,Object _pattern) throws Exception{
if (_value== null) { 
mostCurrent._lsttv._filterresult = anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._lsttv._filterresult = BA.ObjectToString(_pattern).toLowerCase().indexOf(mostCurrent._edtfilter1.getText().toLowerCase())!=-1;
 };
return "";
}
/**
 * Builds the TV page the same way _fmlistpanel builds the radio page, using the "webtv" list, so
 * each item's id is its index there and becomes _tvid when clicked.
 */
public static String  _tvlistpanel(anywheresoftware.b4a.objects.PanelWrapper _tvpanel) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _i = 0;
mostCurrent._pnlbg1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(0,96,0));
_tvpanel.AddView((android.view.View)(mostCurrent._pnlbg1.getObject()),(int) (0),(int) (0),_tvpanel.getWidth(),_tvpanel.getHeight());
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_bg.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10));
mostCurrent._edtfilter1.Initialize(mostCurrent.activityBA,"edtFilter1");
mostCurrent._edtfilter1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtfilter1.setHint("Search WebTV");
mostCurrent._edtfilter1.setBackground(_bg.getObject());
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._edtfilter1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlbg1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svlist1.Initialize(mostCurrent.activityBA,(int) (mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._svlist1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._pnlbg1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._lsttv._initialize(mostCurrent.activityBA,getObject(),mostCurrent._svlist1,"lstTV_CheckChange","lstTV_Click","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
{
final int step159 = 1;
final int limit159 = (int) (_wtvlist.getSize()-1);
for (_i = (int) (0) ; (step159 > 0 && _i <= limit159) || (step159 < 0 && _i >= limit159); _i = ((int)(0 + _i + step159)) ) {
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get(_i)));
if (BA.ObjectToBoolean(_wtvmap.Get((Object)("publish")))) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/"+BA.ObjectToString(_wtvmap.Get((Object)("icon"))));
mostCurrent._lsttv._additemnochkbx(_i,BA.ObjectToString(_wtvmap.Get((Object)("name"))),BA.ObjectToString(_wtvmap.Get((Object)("description"))),_bmp);
 };
 }
};
mostCurrent._lsttv._resizepanel();
return "";
}
/**
 * Opens the Twitter app with twitter_id when that package is installed. Otherwise it opens the
 * twitter field as a browser URL.
 */
public static String  _twitter1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.twitter.android")) { 
mostCurrent._modmyfunc._opentwitter2(mostCurrent.activityBA,BA.ObjectToString(_wtvmap.Get((Object)("twitter_id"))));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(BA.ObjectToString(_wtvmap.Get((Object)("twitter")))));
 };
return "";
}
/**
 * Builds an autoplay embed URL from the ustream_url field of the current entry and passes the raw
 * value as the stream id. An empty value means nothing happens.
 */
public static String  _ustream1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
String _str = "";
String _str2 = "";
String _tvname = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
_str = BA.ObjectToString(_wtvmap.Get((Object)("ustream_url")));
_tvname = BA.ObjectToString(_wtvmap.Get((Object)("name")));
_str2 = "http://www.ustream.tv/embed/"+_str+"?autoplay=True";
if ((_str).equals("") == false) { 
_openustream(_str,_tvname,_str2);
 };
return "";
}
/**
 * Passes title, stream URL and icon location to the video player activity through its fields, then
 * starts it.
 */
public static String  _videoplayer2(String _tvname,String _videourl,String _folder,String _iconfile) throws Exception{
mostCurrent._videoplayer2activity._title = _tvname;
mostCurrent._videoplayer2activity._streamurl = _videourl;
mostCurrent._videoplayer2activity._iconfolder = _folder;
mostCurrent._videoplayer2activity._iconfile = _iconfile;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(java.lang.Object)(mostCurrent._videoplayer2activity.getObject()));
return "";
}
/**
 * Plays the wm_url of the current TV entry in the internal video player, using the entry's name
 * and icon.
 */
public static String  _wm1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
String _str = "";
String _str2 = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
mostCurrent._tvname = BA.ObjectToString(_wtvmap.Get((Object)("name")));
_str = BA.ObjectToString(_wtvmap.Get((Object)("wm_url")));
_str2 = BA.ObjectToString(_wtvmap.Get((Object)("icon")));
_videoplayer2(mostCurrent._tvname,_str,"settings/webtv/",_str2);
return "";
}
/**
 * Passes the entry's youtube_type and youtube_url to _openyoutube2, which picks the app or a
 * browser.
 */
public static String  _youtube1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
_openyoutube2(BA.ObjectToString(_wtvmap.Get((Object)("youtube_type"))),BA.ObjectToString(_wtvmap.Get((Object)("youtube_url"))));
return "";
}
/**
 * Puts the entry's youtube_cid into the channelId query of a live-event search. The job name
 * "YTLiveID" sends the response to the matching branch of _jobdone.
 */
public static String  _youtube2_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.List _wtvlist = null;
anywheresoftware.b4a.objects.collections.Map _wtvmap = null;
String _ytid = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job2 = null;
String _url = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/webtv/webtvmenu.json"));
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_mmap = _json.NextObject();
_wtvlist = new anywheresoftware.b4a.objects.collections.List();
_wtvlist.setObject((java.util.List)(_mmap.Get((Object)("webtv"))));
_wtvmap = new anywheresoftware.b4a.objects.collections.Map();
_wtvmap.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_wtvlist.Get((int) (anywheresoftware.b4a.BA.ObjectToNumber(_tvid)))));
_ytid = BA.ObjectToString(_wtvmap.Get((Object)("youtube_cid")));
mostCurrent._ab._showprogressbar();
// look up the channel's current live video
_job2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_url = "https://www.googleapis.com/youtube/v3/search?part=snippet&channelId="+_ytid+"&eventType=live&type=video&key=YOUR_API_KEY";
_job2._initialize(processBA,"YTLiveID",getObject());
_job2._download(_url);
return "";
}
}
