/*
 * Runs a two-tab TV and Radio menu screen whose entries are read from a JSON settings file in
 * internal storage, and forwards every Android lifecycle, key and menu callback to the BA runtime
 * as named events. Creation waits for the first layout pass, then raises "globals" and
 * "activity_create". Create builds the action bar and popup, unpacks the bundled settings zip on
 * first run, and either starts a settings download or shows the menu at once. Download callbacks
 * build the tabs through _showmenu. Tapping a list entry opens a quick-action chooser whose
 * choices read the same JSON entry again through the stored _tvid or _radioid index and then start
 * a player activity, another app or the browser. The static download flags and the static
 * mostCurrent pointer are shared by every instance in the process, and every static handler
 * reaches the views only through mostCurrent.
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can register options-menu items through addMenuItem. Each
 * Android override either runs a hook on processBA or raises a lower-case event name that BA
 * resolves to one of the static _ methods below.
 */
public class muslimwebtvmenuactivity extends Activity implements B4AActivity{
	/**
	 * Points at the instance in front, or is null while none is. onCreate and onResume set it and
	 * onPause clears it, and every static handler dereferences it, so those handlers may only run
	 * while an instance is current.
	 */
	public static muslimwebtvmenuactivity mostCurrent;
	/**
	 * Becomes true once WaitForLayout has handed the measured layout to afterFirstLayout. Each
	 * onCreate resets it so the new instance goes through that step again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * the firsttime flag, so _checkmenusettings runs only on that first create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Holds the process-wide BA, created by the first onCreate and kept for later instances.
	 * Events, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    /**
     * Holds the per-instance BA bound to this layout. It stays null until afterFirstLayout runs,
     * and onResume uses that null to tell a create that is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Is created lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false and no
     * options menu appears.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weakly refers to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one old instance is kept alive alongside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Holds the HTTP client for the settings download. _process_globals creates it, and
     * _downloadmenusettings initializes it with event prefix "hc".
     */
    public static OkHttpClientWrapper _hc = null;
/**
 * Is true while a settings download is in flight. It keeps a recreated activity from starting a
 * second download, and both the finish handler and the error handler clear it.
 */
public static boolean _isdownloading = false;
/**
 * Becomes true only after a downloaded zip has been extracted. Once it is set, later creates skip
 * the download and call _showmenu directly.
 */
public static boolean _isdownloadcomplete = false;
/**
 * Remembers the last pager page. Because it is static, it survives recreation, and _showmenu
 * returns to it; for example, leaving on the Radio tab brings back page 1.
 */
public static int _currentpage = 0;
/**
 * Holds the tapped TV entry's index into the "webtv" array as text. Handlers parse it back with
 * Double.parseDouble, so an item id of 3 is stored as "3", read as 3.0 and used as index 3.
 */
public static String _tvid = "";
public static String _tvname = "";
/**
 * Holds the tapped radio entry's index into the "radio" array. The three player handlers read it
 * after _lstfm_click has set it.
 */
public static int _radioid = 0;
/**
 * The fields from here to _fixedtabs are per-instance views and helpers that _globals replaces on
 * every create.
 */
public com.syvelia.pas.touch.n.get.clsmyactionbar _ab = null;
public com.maximus.quickpopup.quickpopup _pm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svlist2 = null;
public com.syvelia.pas.touch.n.get.clschecklist _lsttv = null;
public com.syvelia.pas.touch.n.get.clschecklist _lstfm = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfilter1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtfilter2 = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public de.amberhome.viewpager.AHFixedTabs _fixedtabs = null;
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
public com.syvelia.pas.touch.n.get.shahihmuslimcontent _shahihmuslimcontent = null;
public com.syvelia.pas.touch.n.get.shahihmuslimchapter _shahihmuslimchapter = null;
public com.syvelia.pas.touch.n.get.shahihmuslimbook _shahihmuslimbook = null;
public com.syvelia.pas.touch.n.get.fontsettingsactivity _fontsettingsactivity = null;
public com.syvelia.pas.touch.n.get.statemanager _statemanager = null;

	/**
	 * Returns the class that helpers such as httpjob and clschecklist receive as their event
	 * target, so that their callbacks land in this activity's static subs.
	 */
	public static Class<?> getObject() {
		return muslimwebtvmenuactivity.class;
	}
    /**
     * Caches whether an activity_keypress sub exists. It is looked up on the first key press and
     * reused afterwards, and onKeyUpSubExist does the same for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Is set first so that WaitForLayout and afterFirstLayout can check that this instance is
        // still the current one.
        mostCurrent = this;
		// The first instance in the process builds processBA, loads its subs and records the
		// display density. A later instance instead finishes the older instance that paused
		// without finishing, and skips itself when the weak reference points back to it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.muslimwebtvmenuactivity");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (muslimwebtvmenuactivity).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout raises resume, so events are not
        // delivered while the views are not yet built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before any content is added, so this line
        // must stay ahead of setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Drops the previous instance's activity BA reference until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted from here, after 5 ms, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * once. It stops early if layout was already handled or if no instance is current, for example
	 * when the activity paused while waiting.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the first measured size, so the root layout keeps those
			// dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and raises the create sequence: process globals, then instance
	 * globals, then activity_create, then resume. The opening check drops the call when a newer
	 * instance took over while this one waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.muslimwebtvmenuactivity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // This branch runs only when the runtime check reports shell mode. It raises SHELL on the
        // first create and CREATE on every create, then reinitializes the activity wrapper for the
        // shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.muslimwebtvmenuactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialized before this activity's globals, and both before
        // activity_create, because the create handlers use _hc and the views built in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (muslimwebtvmenuactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared right after the event, so the value passed was true only on the first create in
		// the process.
		isFirst = false;
		// Checked again because activity_create may start other activities, after which this
		// instance need not be current; in that case resume is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (muslimwebtvmenuactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on SDK 11 or later, so menu items
        // added during create get shown; any failure is only printed.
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
			// The event name is lower-cased with BA.cul, so an item whose event is "Share" raises
			// "share_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item falls to the default
    // handling, since the item listeners have already raised their own click events.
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
    // The hook's result is ignored and the method always returns true, so the menu is always
    // displayed.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raises the focus event only when a handler sub exists, and passes the new focus state
       // along.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" through the UI path with the item title as the sender, and always
	 * reports the click as consumed.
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
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // A hook may consume the key first. When activity_keypress exists, the back key on SDK 18
        // or later is consumed at once and its event is posted to the handler; any other key runs
        // the event directly and is consumed if the sub says so. Otherwise the key goes to the
        // default handling.
        boolean handled = processBA.runHook("onkeydown", this, new Object[] {keyCode, event});
        if (handled)
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;             
                if (hk.runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Carries the key code so the posted back-key case can run the same logic as the direct case.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key; a false result for back finishes the activity.
         * _activity_keypress here returns false for every key, so for back both it and this branch
         * call finish, and any other key returns false and reaches super.onKeyDown.
         */
        public boolean runDirectly(int keyCode) {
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
    @Override 
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Works like onKeyDown without the delayed path: a hook first, then activity_keyup if it
        // exists, where a null or true result consumes the key.
        boolean handled = processBA.runHook("onkeyup", this, new Object[] {keyCode, event});
        if (handled)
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
        // Replaces the stored intent so later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
    public void onPause() {
        super.onPause();
        // Ignores a pause that arrives before create completed, when _activity is still null, or
        // one for an instance that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
        // Closes any open message box before the pause event runs.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (muslimwebtvmenuactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent stops WaitForLayout, ResumeMessage and the static handlers from
        // acting on this paused instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
        

    }

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Any destroyed instance clears the reference, including one that is not the remembered
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
        super.onResume();
        // While activityBA is still null, resume is raised at the end of afterFirstLayout instead
        // of here, so no ResumeMessage is posted.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Defers activity_resume to the handler. It runs only if the same instance is still current
     * when the message is handled, so a pause in between cancels the resume.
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
            BA.LogInfo("** Activity (muslimwebtvmenuactivity) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Forwards the result to the BA runtime first; the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals and creates fresh instance views.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with its name and whether its
        // grant result equals PackageManager.PERMISSION_GRANTED, which is 0. For example, two
        // requested permissions produce two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class or method, is rethrown as a RuntimeException and stops creation.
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
 * Handles action bar clicks using the ids set in _showtopactionbar: 0, the back icon, finishes the
 * activity, and 99, the overflow icon, shows the popup anchored on that action's view.
 */
public static String  _ab_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 99: {
mostCurrent._pm.show(mostCurrent._ab._getactionview(_itemid).getObject());
 break; }
}
;
return "";
}
/**
 * Dispatches chooser clicks on _index: 0 MMS/RTSP, 1 UStream, 2 FlashStream, 3 YouTube live, 4
 * YouTube videos or channel, 5 Facebook, 6 Twitter. These are the same numbers _createactionmenu
 * gives as item ids.
 */
public static String  _ac_click(int _buttonid,int _index) throws Exception{
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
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
 * Dispatches radio chooser clicks on _index to the internal player 1, internal player 2 or
 * external player handler, matching the ids 0, 1 and 2 from _createradioplayermenu.
 */
public static String  _ac1_click(int _buttonid,int _index) throws Exception{
switch (BA.switchObjectToInt(_index,(int) (0),(int) (1),(int) (2))) {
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
 * Builds the action bar and overflow popup first, because the download code shows the action bar
 * progress bar. On the first create of the process it unpacks the bundled settings, and on every
 * create it either starts a download or shows the menu.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showtopactionbar();
_createoverflowmenu();
if (_firsttime) { 
_checkmenusettings();};
_downloadmenusettings();
return "";
}
/**
 * Finishes on back and returns false for every key, which HandleKeyDelayed treats as not consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Wraps the bitmap in a drawable, creates an item with the given id and title, marks it selected,
 * makes it sticky when requested, and appends it to the 3D quick action. Items appear in call
 * order.
 */
public static String  _addactionmenuitem1(de.amberhome.quickaction.QuickAction3D _qa,int _id,String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,boolean _makesticky) throws Exception{
de.amberhome.quickaction.ActionItem _mnu = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_mnu = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_b.getObject()));
_mnu.Initialize(_id,_title,(android.graphics.drawable.BitmapDrawable)(_bmp.getObject()));
_mnu.setSelected(anywheresoftware.b4a.keywords.Common.True);
if (_makesticky) { 
_mnu.setSticky(anywheresoftware.b4a.keywords.Common.True);};
_qa.AddActionItem(_mnu);
return "";
}
/**
 * Does the same as _addactionmenuitem1, but for the plain QuickAction type.
 */
public static String  _addactionmenuitem2(de.amberhome.quickaction.QuickAction _qa,int _id,String _title,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,boolean _makesticky) throws Exception{
de.amberhome.quickaction.ActionItem _mnu = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp = null;
_mnu = new de.amberhome.quickaction.ActionItem();
_bmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp.Initialize((android.graphics.Bitmap)(_b.getObject()));
_mnu.Initialize(_id,_title,(android.graphics.drawable.BitmapDrawable)(_bmp.getObject()));
_mnu.setSelected(anywheresoftware.b4a.keywords.Common.True);
if (_makesticky) { 
_mnu.setSticky(anywheresoftware.b4a.keywords.Common.True);};
_qa.AddActionItem(_mnu);
return "";
}
/**
 * Paints a top-left to bottom-right gradient from dark green, RGB 0,96,0, to _clr. The filter
 * handlers pass dark green back to restore a flat panel, or DarkGray to show that a filter is
 * active.
 */
public static String  _changecolor(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _clr) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _p = null;
int[] _co = null;
_p = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_co = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)),_clr};
_p.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),_co);
_pnl.setBackground((android.graphics.drawable.Drawable)(_p.getObject()));
return "";
}
/**
 * Runs only when the settings JSON is absent from internal storage. It copies the zip bundled in
 * assets into temp and extracts it into settings, so the lists have data before any download
 * completes.
 */
public static String  _checkmenusettings() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings/muslimwebtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/muslimwebtv.zip");
new flm.b4a.archiver.ArchiverForB4A ().UnZip(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/temp",	"muslimwebtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/settings","");
 };
return "";
}
/**
 * Re-reads and parses the whole settings file on each tap, takes entry _id from the "webtv" array,
 * and offers a source only when its URL field is not the empty string. For example, an entry with
 * an empty wm_url and a set youtube_url gets no MMS/RTSP item but does get YouTube items.
 */
public static String  _configuremenu(anywheresoftware.b4a.objects.PanelWrapper _panel,Object _id) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (BA.ObjectToNumber(_id)))));
_createactionmenu(_panel,anywheresoftware.b4a.keywords.Common.Not((_m.Get((Object)("wm_url"))).equals("")),anywheresoftware.b4a.keywords.Common.Not((_m.Get((Object)("ustream_url"))).equals("")),anywheresoftware.b4a.keywords.Common.Not((_m.Get((Object)("flash_url"))).equals("")),anywheresoftware.b4a.keywords.Common.Not((_m.Get((Object)("youtube_url"))).equals("")),BA.ObjectToString(_m.Get((Object)("youtube_type"))),anywheresoftware.b4a.keywords.Common.Not((_m.Get((Object)("facebook"))).equals("")),anywheresoftware.b4a.keywords.Common.Not((_m.Get((Object)("twitter"))).equals("")));
return "";
}
/**
 * Builds a 3D quick action with event prefix "AC", so clicks reach _ac_click, and adds one item
 * per enabled source with icons from the settings folder. A youtube_type of "s" adds only item 4;
 * any other type adds items 3 and 4. The chooser is anchored on the tapped panel.
 */
public static String  _createactionmenu(anywheresoftware.b4a.objects.PanelWrapper _panel,boolean _wma,boolean _ustream,boolean _flash,boolean _youtube,String _youtubetype,boolean _facebook,boolean _twitter) throws Exception{
de.amberhome.quickaction.QuickAction3D _qa1 = null;
_qa1 = new de.amberhome.quickaction.QuickAction3D();
_qa1.Initialize(processBA,"AC",(int) (1));
if (_wma) { 
_addactionmenuitem1(_qa1,(int) (0),"MMS/RTSP",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);};
if (_ustream) { 
_addactionmenuitem1(_qa1,(int) (1),"UStream",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/ustream48.png"),anywheresoftware.b4a.keywords.Common.False);};
if (_flash) { 
_addactionmenuitem1(_qa1,(int) (2),"FlashStream",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv//flash48.png"),anywheresoftware.b4a.keywords.Common.False);};
if (_youtube) { 
if ((_youtubetype).equals("s")) { 
_addactionmenuitem1(_qa1,(int) (4),"Youtube Videos",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv//youtube48.png"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_addactionmenuitem1(_qa1,(int) (3),"Youtube Live",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv//youtube48.png"),anywheresoftware.b4a.keywords.Common.False);
_addactionmenuitem1(_qa1,(int) (4),"Youtube Channel",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv//youtube48.png"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_facebook) { 
_addactionmenuitem1(_qa1,(int) (5),"Facebook",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv//facebook48.png"),anywheresoftware.b4a.keywords.Common.False);};
if (_twitter) { 
_addactionmenuitem1(_qa1,(int) (6),"Twitter",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv//twitter48.png"),anywheresoftware.b4a.keywords.Common.False);};
_qa1.Show((android.view.View)(_panel.getObject()));
return "";
}
/**
 * Builds the overflow popup with event prefix "OM", so clicks reach _om_click. It has two entries,
 * 1 Chat and 2 Exit, and one ActionItem object is initialized and added once for each entry.
 */
public static String  _createoverflowmenu() throws Exception{
de.amberhome.quickaction.ActionItem _mnu = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp2 = null;
_mnu = new de.amberhome.quickaction.ActionItem();
_bmp1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_chat.png").getObject()));
_bmp2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_close.png").getObject()));
mostCurrent._pm.Initialize(processBA,"OM");
_mnu.Initialize((int) (1),"Chat",(android.graphics.drawable.BitmapDrawable)(_bmp1.getObject()));
mostCurrent._pm.addActionItem(_mnu);
_mnu.Initialize((int) (2),"Exit",(android.graphics.drawable.BitmapDrawable)(_bmp2.getObject()));
mostCurrent._pm.addActionItem(_mnu);
return "";
}
/**
 * Returns an empty transparent page. The False tag tells _pager_pagecreated that the page's
 * content has not been built yet.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return _p;
}
/**
 * Shows the fixed three-choice player chooser with event prefix "AC1", so clicks reach _ac1_click.
 * The caller has already stored the entry index in _radioid.
 */
public static String  _createradioplayermenu(anywheresoftware.b4a.objects.PanelWrapper _panel,Object _id) throws Exception{
de.amberhome.quickaction.QuickAction3D _qa1 = null;
_qa1 = new de.amberhome.quickaction.QuickAction3D();
_qa1.Initialize(processBA,"AC1",(int) (1));
_addactionmenuitem1(_qa1,(int) (0),"Internal Player 1",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
_addactionmenuitem1(_qa1,(int) (1),"Internal Player 2",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
_addactionmenuitem1(_qa1,(int) (2),"External Player",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/wmp48.png"),anywheresoftware.b4a.keywords.Common.False);
_qa1.Show((android.view.View)(_panel.getObject()));
return "";
}
/**
 * Returns false when any entry name resolves, after canonicalization against destDir, to a path
 * outside destDir. For destDir /d/settings, the entry a/b.json maps to /d/settings/a/b.json and
 * passes, while ../x.json maps to /d/x.json and fails. Any IOException, such as an unreadable zip,
 * also gives false.
 */
private static boolean zipEntriesStayInside(String zipPath, String destDir) {
	java.util.zip.ZipFile zf = null;
	try {
		java.io.File base = new java.io.File(destDir).getCanonicalFile();
		// The trailing separator makes the prefix test reject a sibling directory: /d/settings2/x
		// starts with /d/settings but not with /d/settings/.
		String basePath = base.getPath() + java.io.File.separator;
		zf = new java.util.zip.ZipFile(zipPath);
		java.util.Enumeration<? extends java.util.zip.ZipEntry> en = zf.entries();
		while (en.hasMoreElements()) {
			// getCanonicalFile resolves ".." segments and symbolic links before the comparison, so
			// a name such as a/../../x is judged by where it actually lands.
			java.io.File f = new java.io.File(base, en.nextElement().getName()).getCanonicalFile();
			if (!f.equals(base) && !f.getPath().startsWith(basePath))
				return false;
		}
		return true;
	} catch (java.io.IOException e) {
		return false;
	} finally {
		// Closes the zip on every path, including an early false return; an error while closing is
		// ignored and does not change the result.
		if (zf != null) {
			try {
				zf.close();
			} catch (java.io.IOException e) {
			}
		}
	}
}
/**
 * Runs when the response body has been written to temp (event prefix "Download"). Only a
 * successful write whose entries pass zipEntriesStayInside is extracted into settings; the temp
 * zip is then deleted and the download marked complete. In every case it clears the in-flight
 * flag, hides both progress indicators and builds the menu from whatever JSON is present.
 */
public static String  _download_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success && zipEntriesStayInside(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/temp/muslimwebtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/settings")) { 
new flm.b4a.archiver.ArchiverForB4A () .UnZip(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/temp","muslimwebtv.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/settings","");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/muslimwebtv.zip");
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
 * When no download has completed, it shows both progress indicators on every create, including one
 * during an active download, so a recreated screen still waits for the callback that hides them. A
 * new request starts only when none is in flight, after the folders are created and any leftover
 * temp zip is deleted. After a completed download it shows the menu at once.
 */
public static String  _downloadmenusettings() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloadcomplete)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading data ..."));
mostCurrent._ab._showprogressbar();
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/muslimwebtv.zip");
// Sends a GET with a 30000 ms timeout as task 1; its callbacks go to _hc_responsesuccess or
// _hc_responseerror through the "hc" prefix.
final anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _request = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_request.InitializeGet("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
_request.setTimeout((int) (30000));
_hc.Initialize("hc");
_hc.Execute(processBA,_request,(int) (1));
// The flags are set right after Execute returns; the callbacks run later through the event queue
// and reset _isdownloading.
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_isdownloadcomplete = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_showmenu();
 };
return "";
}
/**
 * Acts only once the TV page has been built. Empty text cancels the filter and restores green; any
 * other text re-filters through the sub named TV_Contains, which matches _tv_contains below, and
 * turns the panel grey.
 */
public static String  _edtfilter1_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._lsttv.IsInitialized()) { 
if ((mostCurrent._edtfilter1.getText()).equals("")) { 
mostCurrent._lsttv._cancelfilter();
_changecolor(mostCurrent._pnlbg1,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
 }else {
mostCurrent._lsttv._filtertext((int) (1),"TV_Contains");
_changecolor(mostCurrent._pnlbg1,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
 };
return "";
}
/**
 * Does the same as _edtfilter1_textchanged for the Radio page, using FM_Contains and _pnlbg2.
 */
public static String  _edtfilter2_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._lstfm.IsInitialized()) { 
if ((mostCurrent._edtfilter2.getText()).equals("")) { 
mostCurrent._lstfm._cancelfilter();
_changecolor(mostCurrent._pnlbg2,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
 }else {
mostCurrent._lstfm._filtertext((int) (1),"FM_Contains");
_changecolor(mostCurrent._pnlbg2,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
 };
return "";
}
/**
 * Reads the selected TV entry again by _tvid. When the package checked by _checkpackage is
 * installed, it opens the page through _openfacebook2 with facebook_id and the URL; otherwise it
 * opens the facebook URL in the browser.
 */
public static String  _facebook1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _url = "";
String _fbid = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_url = "";
_url = BA.ObjectToString(_m.Get((Object)("facebook")));
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.facebook.katana")) { 
_fbid = "";
_fbid = BA.ObjectToString(_m.Get((Object)("facebook_id")));
mostCurrent._modmyfunc._openfacebook2(mostCurrent.activityBA,_fbid,_url);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
 };
return "";
}
/**
 * Reads entry _tvid and stores its name in _tvname. Type "e" fetches the real stream address
 * asynchronously as job "FlashStreamUrl" and plays it in _jobdone; any other type plays flash_url
 * directly.
 */
public static String  _flash1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _url = "";
String _tvicon = "";
anywheresoftware.b4a.samples.httputils2.httpjob _j1 = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_url = "";
_tvicon = "";
_url = BA.ObjectToString(_m.Get((Object)("flash_url")));
_tvname = BA.ObjectToString(_m.Get((Object)("name")));
// "e": the stream address has to be fetched from flash_url first
if ((_m.Get((Object)("flash_type"))).equals((Object)("e"))) { 
mostCurrent._ab._showprogressbar();
_j1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j1._initialize(processBA,"FlashStreamUrl",muslimwebtvmenuactivity.getObject());
_j1._download(_url);
 }else {
_tvicon = BA.ObjectToString(_m.Get((Object)("icon")));
_videoplayer2(_tvname,_url,"settings/muslimwebtv/",_tvicon);
 };
return "";
}
/**
 * Is called by the radio list during filtering and reports through _lstfm._filterresult. A null
 * _filteron keeps every item; otherwise the match is a case-insensitive substring test, so "Radio
 * One" with filter "one" gives index 6 and is kept, while "xyz" gives -1 and is hidden.
 */
public static String  _fm_contains(Object _filteron,Object _item) throws Exception{
int _p = 0;
if (_filteron== null) { 
mostCurrent._lstfm._filterresult = anywheresoftware.b4a.keywords.Common.True;
 }else {
_p = BA.ObjectToString(_item).toLowerCase().indexOf(mostCurrent._edtfilter2.getText().toLowerCase());
if (_p==-1) { 
mostCurrent._lstfm._filterresult = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._lstfm._filterresult = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Builds the Radio page: a dark green background filling the page, a 40dip filter box at
 * 10dip,5dip inset 20dip in width, and a scroll list from 50dip down. On a page 800 px high at
 * density 2, the list is 800-100 = 700 px tall. Clicks are routed to lstFM_Click.
 */
public static String  _fmlistpanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _fm = null;
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _ic = null;
mostCurrent._pnlbg2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
_p.AddView((android.view.View)(mostCurrent._pnlbg2.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10));
mostCurrent._edtfilter2.Initialize(mostCurrent.activityBA,"edtFilter2");
mostCurrent._edtfilter2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtfilter2.setHint("Search Radio");
mostCurrent._edtfilter2.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._edtfilter2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlbg2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svlist2.Initialize(mostCurrent.activityBA,(int) (mostCurrent._pnlbg2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._svlist2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._pnlbg2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlbg2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._lstfm._initialize(mostCurrent.activityBA,muslimwebtvmenuactivity.getObject(),mostCurrent._svlist2,"lstFM_CheckChange","lstFM_Click","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_fm = new anywheresoftware.b4a.objects.collections.Map();
_fm = _json.NextObject();
_list = new anywheresoftware.b4a.objects.collections.List();
_list.setObject((java.util.List)(_fm.Get((Object)("radio"))));
{
final int step12 = 1;
final int limit12 = (int) (_list.getSize()-1);
// Runs from 0 to size-1, so an empty "radio" array gives a limit of -1 and no iterations.
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
// Unpublished entries are skipped, but each added item keeps its JSON index _i as its id, so
// _radioid still indexes the full array; if entry 2 is hidden, entry 3 keeps id 3.
if (BA.ObjectToBoolean(_m1.Get((Object)("publish")))) { 
_ic = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_ic.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/"+BA.ObjectToString(_m1.Get((Object)("icon"))));
mostCurrent._lstfm._additemnochkbx(_i,BA.ObjectToString(_m1.Get((Object)("name"))),BA.ObjectToString(_m1.Get((Object)("description"))),_ic);
 };
 }
};
// Resizes once after all items are added, so the scroll content height fits the final item count.
mostCurrent._lstfm._resizepanel();
return "";
}
/**
 * Replaces all instance views and helpers on each create, since a new instance starts with null
 * fields. It also resets the static selection fields _tvid, _tvname and _radioid.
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
_tvid = "";
_tvname = "";
_radioid = 0;
mostCurrent._container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._fixedtabs = new de.amberhome.viewpager.AHFixedTabs();
return "";
}
/**
 * Shows a toast, clears only the in-flight flag, hides the progress indicators and builds the menu
 * from the existing JSON. _isdownloadcomplete stays false, so the next create tries the download
 * again.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("download error"),anywheresoftware.b4a.keywords.Common.False);
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_showmenu();
return "";
}
/**
 * Streams the response body into temp/muslimwebtv.zip with event prefix "Download", which raises
 * _download_streamfinish when the write ends.
 */
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
_response.GetAsynchronously(processBA,"Download",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/muslimwebtv.zip",anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Hides both progress indicators for either job, then branches on the job name. "YTLiveID" plays
 * the first search item's id.videoId, or shows a message box when the items array is empty.
 * "FlashStreamUrl" plays a non-empty response body as the stream address of entry _tvid. A failed
 * job shows its error message, and every job is released at the end.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
anywheresoftware.b4a.objects.collections.Map _m1 = null;
anywheresoftware.b4a.objects.collections.List _listi = null;
anywheresoftware.b4a.objects.collections.Map _items = null;
anywheresoftware.b4a.objects.collections.Map _m4 = null;
String _videoid = "";
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _tvicon = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
if (_j._success) { 
final String _szjson;
_szjson = _j._getstring();
if ((_j._jobname).equals("YTLiveID")) { 
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_szjson);
_m1 = new anywheresoftware.b4a.objects.collections.Map();
_m1 = _jp.NextObject();
_listi = new anywheresoftware.b4a.objects.collections.List();
_listi.setObject((java.util.List)(_m1.Get((Object)("items"))));
// An empty items list means the live search found no live video, so the message box is shown
// instead of a player.
if (_listi.getSize()>0) { 
_items = new anywheresoftware.b4a.objects.collections.Map();
_items.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_listi.Get((int) (0))));
_m4 = new anywheresoftware.b4a.objects.collections.Map();
_m4.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_items.Get((Object)("id"))));
_videoid = BA.ObjectToString(_m4.Get((Object)("videoId")));
// The installed-package check picks _youtubeplayer1; otherwise _youtubeplayer2 is given the same
// video id.
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")) { 
mostCurrent._modmyfunc._youtubeplayer1(mostCurrent.activityBA,_videoid,anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._modmyfunc._youtubeplayer2(mostCurrent.activityBA,_videoid);
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Maaf, tiada siaran langsung buat masa ini !"),BA.ObjectToCharSequence("E R R OR"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
}else if((_j._jobname).equals("FlashStreamUrl")) { 
// An empty body starts no player and shows no message.
if ((_szjson).equals("") == false) { 
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_tvname = BA.ObjectToString(_m.Get((Object)("name")));
_tvicon = "";
_tvicon = BA.ObjectToString(_m.Get((Object)("icon")));
_videoplayer2(_tvname,_szjson,"settings/muslimwebtv/",_tvicon);
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_j._errormessage),BA.ObjectToCharSequence("Status"),"Ok","","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
_j._release();
return "";
}
/**
 * Stores the index before branching, so the chooser handlers read the right entry. Tapping the
 * item that is currently expanded collapses it; any other tap opens the player chooser on that
 * item's panel.
 */
public static String  _lstfm_click(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _itemid) throws Exception{
_radioid = _itemid;
if (mostCurrent._lstfm._hasextracontent() && mostCurrent._lstfm._extendeditemid().equals((Object)(_itemid))) { 
mostCurrent._lstfm._collapseitem();
 }else {
_createradioplayermenu(_itempanel,(Object)(_itemid));
 };
return "";
}
/**
 * Stores the index as text, then either collapses the expanded item or opens the source chooser
 * configured from that entry.
 */
public static String  _lsttv_click(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _itemid) throws Exception{
_tvid = BA.NumberToString(_itemid);
if (mostCurrent._lsttv._hasextracontent() && mostCurrent._lsttv._extendeditemid().equals((Object)(_itemid))) { 
mostCurrent._lsttv._collapseitem();
 }else {
_configuremenu(_itempanel,(Object)(_itemid));
 };
return "";
}
/**
 * Handles the overflow popup: 1 opens the chat page and 2 finishes the activity; any other index
 * does nothing.
 */
public static String  _om_click(int _buttonid,int _index) throws Exception{
switch (_index) {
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
 * Assigns the title, an empty current URL and the home URL on the browser activity's fields, then
 * starts that activity.
 */
public static String  _openchat() throws Exception{
mostCurrent._webbrowser1activity._title = "Sembang WebTV";
mostCurrent._webbrowser1activity._currenturl = "";
mostCurrent._webbrowser1activity._homeurl = "http://webtv.example/webtv/cbox2.html";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._webbrowser1activity.getObject()));
return "";
}
/**
 * When the checked package is installed, it opens the stream id in that app. Otherwise a dialog
 * asks to install it: a positive answer opens the store listing with the component set on the
 * intent, and any other answer opens _embedurl in the browser.
 */
public static String  _openustream(String _ustreamid,String _ustreamname,String _embedurl) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _it = null;
int _result = 0;
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"tv.ustream.ustream")) { 
mostCurrent._modmyfunc._openustreamplayer(mostCurrent.activityBA,_ustreamid);
 }else {
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Untuk membolehkan anda menonton siaran ini, sila install ustream player. Install sekarang?"),BA.ObjectToCharSequence("N O T I S"),"Ya","Tidak","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_about.png").getObject(),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=tv.ustream.ustream&feature=search_result#?t=W251bGwsMSwxLDEsInR2LnVzdHJlYW0udXN0cmVhbSJd");
_it.SetComponent("com.android.vending/.AssetBrowserActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(android.content.Intent)(_it.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_embedurl));
 };
 };
return "";
}
/**
 * When the checked package is installed, type "c" opens a channel and "s" a search; any other type
 * does nothing. Without that package, the URL opens in the browser whatever the type.
 */
public static String  _openyoutube2(String _v,String _url) throws Exception{
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")) { 
if (_v.equals("c")) { 
mostCurrent._modmyfunc._openyoutubechannel(mostCurrent.activityBA,_url);
 }else if(_v.equals("s")) { 
mostCurrent._modmyfunc._youtubehomesearch(mostCurrent.activityBA,_url);
 };
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
 };
return "";
}
/**
 * Records the page so _showmenu can return to it after recreation.
 */
public static String  _pager_pagechanged(int _pos) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page Changed to "+BA.NumberToString(_pos));
_currentpage = _pos;
return "";
}
/**
 * Is raised when the pager creates a page. Page 0 gets the TV list and page 1 the Radio list;
 * setting the tag to True first means a page is built only once, however often it is created.
 */
public static String  _pager_pagecreated(int _pos,Object _cpanel) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.keywords.Common.Log("Page created "+BA.NumberToString(_pos));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_cpanel));
// the tag marks whether the page content has already been built
if ((_p.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.False))) { 
_p.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
if (_pos==0) { 
_tvlistpanel(_p);
 }else if(_pos==1) { 
_fmlistpanel(_p);
 };
 };
return "";
}
public static String  _pager_pagedestroyed(int _pos,Object _cpanel) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Page destroyed "+BA.NumberToString(_pos));
return "";
}
/**
 * Creates the HTTP client and resets the download flags and the saved page.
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
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("radio"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get(_radioid)));
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(_m.Get((Object)("stream_url"))));
_i.SetType("audio/*");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(android.content.Intent)(_i.getObject()));
return "";
}
/**
 * Copies the fields of radio entry _radioid into radioplayer1activity, then starts that activity.
 * The fields are all assigned before StartActivity is called.
 */
public static String  _radiointernalplayer1() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("radio"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get(_radioid)));
mostCurrent._radioplayer1activity._streamlistfolder = "settings/muslimwebtv/";
mostCurrent._radioplayer1activity._channelid = _radioid;
mostCurrent._radioplayer1activity._title = BA.ObjectToString(_m.Get((Object)("name")));
mostCurrent._radioplayer1activity._streamurl = BA.ObjectToString(_m.Get((Object)("stream_url")));
mostCurrent._radioplayer1activity._blogurl = BA.ObjectToString(_m.Get((Object)("website")));
mostCurrent._radioplayer1activity._facebookurl = BA.ObjectToString(_m.Get((Object)("facebook")));
mostCurrent._radioplayer1activity._facebookid = BA.ObjectToString(_m.Get((Object)("facebook_id")));
mostCurrent._radioplayer1activity._twitterurl = BA.ObjectToString(_m.Get((Object)("twitter")));
mostCurrent._radioplayer1activity._twitterid = BA.ObjectToString(_m.Get((Object)("twitter_id")));
mostCurrent._radioplayer1activity._iconfile = BA.ObjectToString(_m.Get((Object)("icon")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._radioplayer1activity.getObject()));
return "";
}
/**
 * Does the same as _radiointernalplayer1 for radioplayer2activity, and also passes stream_type
 * converted to an int.
 */
public static String  _radiointernalplayer2() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("radio"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get(_radioid)));
mostCurrent._radioplayer2activity._streamlistfolder = "settings/muslimwebtv/";
mostCurrent._radioplayer2activity._channelid = _radioid;
mostCurrent._radioplayer2activity._title = BA.ObjectToString(_m.Get((Object)("name")));
// BA.ObjectToNumber returns a double, which the cast truncates; for example a stream_type of 2
// becomes 2.
mostCurrent._radioplayer2activity._streamtype = (int) (BA.ObjectToNumber(_m.Get((Object)("stream_type"))));
mostCurrent._radioplayer2activity._streamurl = BA.ObjectToString(_m.Get((Object)("stream_url")));
mostCurrent._radioplayer2activity._blogurl = BA.ObjectToString(_m.Get((Object)("website")));
mostCurrent._radioplayer2activity._facebookurl = BA.ObjectToString(_m.Get((Object)("facebook")));
mostCurrent._radioplayer2activity._facebookid = BA.ObjectToString(_m.Get((Object)("facebook_id")));
mostCurrent._radioplayer2activity._twitterurl = BA.ObjectToString(_m.Get((Object)("twitter")));
mostCurrent._radioplayer2activity._twitterid = BA.ObjectToString(_m.Get((Object)("twitter_id")));
mostCurrent._radioplayer2activity._iconfile = BA.ObjectToString(_m.Get((Object)("icon")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._radioplayer2activity.getObject()));
return "";
}
/**
 * Builds two pages, TV at index 0 and Radio at index 1, a pager with event prefix "Pager", and
 * fixed tabs 50dip tall placed under the 42dip action bar. The pager fills from 92dip to the
 * bottom, so an activity 1600 px high at density 2 gets a pager of 1600-184 = 1416 px. It then
 * jumps to _currentpage.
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
// The 42dip top offset equals the action bar height set in _showtopactionbar, so the tabs start
// right under it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fixedtabs.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (92))));
mostCurrent._pager.GotoPage(_currentpage,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the action bar at the top of the activity, 42dip high, with title, a back icon as home
 * action 0 and an overflow icon as action 99. Its clicks go to _ab_itemclicked through the "AB"
 * prefix.
 */
public static String  _showtopactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b2 = null;
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_back.png").getObject()));
_b2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,muslimwebtvmenuactivity.getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Web TV & Radio");
mostCurrent._ab._addhomeaction((int) (0),_b1);
mostCurrent._ab._addaction((int) (99),_b2);
return "";
}
/**
 * Filters the TV list the same way _fm_contains filters the radio list, but with the text from
 * _edtfilter1 and the result stored in _lsttv._filterresult.
 */
public static String  _tv_contains(Object _filteron,Object _item) throws Exception{
int _p = 0;
if (_filteron== null) { 
mostCurrent._lsttv._filterresult = anywheresoftware.b4a.keywords.Common.True;
 }else {
_p = BA.ObjectToString(_item).toLowerCase().indexOf(mostCurrent._edtfilter1.getText().toLowerCase());
if (_p==-1) { 
mostCurrent._lsttv._filterresult = anywheresoftware.b4a.keywords.Common.False;
 }else {
mostCurrent._lsttv._filterresult = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
/**
 * Builds the TV page with the same geometry as _fmlistpanel, from the "webtv" array, routing
 * clicks to lstTV_Click. Only published entries are listed, each keeping its JSON index as its id
 * for _tvid.
 */
public static String  _tvlistpanel(anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _tv = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
mostCurrent._pnlbg1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
_p.AddView((android.view.View)(mostCurrent._pnlbg1.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (10));
mostCurrent._edtfilter1.Initialize(mostCurrent.activityBA,"edtFilter1");
mostCurrent._edtfilter1.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edtfilter1.setHint("Search WebTV");
mostCurrent._edtfilter1.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._edtfilter1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlbg1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._svlist1.Initialize(mostCurrent.activityBA,(int) (mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._svlist1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (mostCurrent._pnlbg1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlbg1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._lsttv._initialize(mostCurrent.activityBA,muslimwebtvmenuactivity.getObject(),mostCurrent._svlist1,"lstTV_CheckChange","lstTV_Click","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_tv = new anywheresoftware.b4a.objects.collections.Map();
_tv = _json.NextObject();
_list1 = new anywheresoftware.b4a.objects.collections.List();
_list1.setObject((java.util.List)(_tv.Get((Object)("webtv"))));
{
final int step12 = 1;
final int limit12 = (int) (_list1.getSize()-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_m2 = new anywheresoftware.b4a.objects.collections.Map();
_m2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
if (BA.ObjectToBoolean(_m2.Get((Object)("publish")))) { 
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/"+BA.ObjectToString(_m2.Get((Object)("icon"))));
mostCurrent._lsttv._additemnochkbx(_i,BA.ObjectToString(_m2.Get((Object)("name"))),BA.ObjectToString(_m2.Get((Object)("description"))),_b);
 };
 }
};
mostCurrent._lsttv._resizepanel();
return "";
}
/**
 * Reads entry _tvid. When the checked package is installed, it opens the profile through
 * _opentwitter2 with twitter_id; otherwise it opens the twitter URL in the browser.
 */
public static String  _twitter1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _twid = "";
String _url = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.twitter.android")) { 
_twid = "";
_twid = BA.ObjectToString(_m.Get((Object)("twitter_id")));
mostCurrent._modmyfunc._opentwitter2(mostCurrent.activityBA,_twid);
 }else {
_url = "";
_url = BA.ObjectToString(_m.Get((Object)("twitter")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url));
 };
return "";
}
/**
 * Treats ustream_url as a stream id, not a full address, and builds the embed address from the id
 * plus an autoplay parameter. Nothing happens when the id is empty.
 */
public static String  _ustream1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _ustreamid = "";
String _ustreamname = "";
String _embedurl = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_ustreamid = "";
_ustreamid = BA.ObjectToString(_m.Get((Object)("ustream_url")));
_ustreamname = "";
_ustreamname = BA.ObjectToString(_m.Get((Object)("name")));
_embedurl = "";
_embedurl = "http://www.ustream.tv/embed/"+_ustreamid+"?autoplay=True";
if (_ustreamid.equals("") == false) { 
_openustream(_ustreamid,_ustreamname,_embedurl);
 };
return "";
}
/**
 * Assigns the title, stream address and icon location on the video player activity's fields, then
 * starts that activity.
 */
public static String  _videoplayer2(String _n,String _u,String _ifolder,String _ifile) throws Exception{
mostCurrent._videoplayer2activity._title = _n;
mostCurrent._videoplayer2activity._streamurl = _u;
mostCurrent._videoplayer2activity._iconfolder = _ifolder;
mostCurrent._videoplayer2activity._iconfile = _ifile;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._videoplayer2activity.getObject()));
return "";
}
/**
 * Reads entry _tvid, stores its name in _tvname, and plays wm_url in the video player with the
 * entry's icon.
 */
public static String  _wm1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _url = "";
String _tvicon = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_tvname = "";
_tvname = BA.ObjectToString(_m.Get((Object)("name")));
_url = "";
_tvicon = "";
_url = BA.ObjectToString(_m.Get((Object)("wm_url")));
_tvicon = BA.ObjectToString(_m.Get((Object)("icon")));
_videoplayer2(_tvname,_url,"settings/muslimwebtv/",_tvicon);
return "";
}
/**
 * Reached by chooser item 4. It passes youtube_url and the entry's youtube_type to _openyoutube2,
 * which picks channel or search for them.
 */
public static String  _youtube1_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _url = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_url = "";
_url = BA.ObjectToString(_m.Get((Object)("youtube_url")));
_openyoutube2(BA.ObjectToString(_m.Get((Object)("youtube_type"))),_url);
return "";
}
/**
 * Reached by chooser item 3. It shows the progress bar and queries the search API for a live video
 * on channel youtube_cid as job "YTLiveID"; _jobdone hides the progress bar and plays the result.
 */
public static String  _youtube2_click() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.Map _menu = null;
anywheresoftware.b4a.objects.collections.List _mymenu = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _youtubetype = "";
String _id = "";
anywheresoftware.b4a.samples.httputils2.httpjob _j1 = null;
String _url2 = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/muslimwebtv/webtvmenu.json"));
_menu = new anywheresoftware.b4a.objects.collections.Map();
_menu = _json.NextObject();
_mymenu = new anywheresoftware.b4a.objects.collections.List();
_mymenu.setObject((java.util.List)(_menu.Get((Object)("webtv"))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_mymenu.Get((int) (Double.parseDouble(_tvid)))));
_youtubetype = "";
_youtubetype = BA.ObjectToString(_m.Get((Object)("youtube_type")));
_id = "";
_id = BA.ObjectToString(_m.Get((Object)("youtube_cid")));
mostCurrent._ab._showprogressbar();
_j1 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_url2 = "";
_url2 = "https://www.googleapis.com/youtube/v3/search?part=snippet&channelId="+_id+"&eventType=live&type=video&key=YOUR_API_KEY";
_j1._initialize(processBA,"YTLiveID",muslimwebtvmenuactivity.getObject());
_j1._download(_url2);
return "";
}
}
