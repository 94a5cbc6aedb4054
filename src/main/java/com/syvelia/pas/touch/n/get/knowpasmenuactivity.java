/*
 * Shows a menu screen of ten dashboard entries that open web pages, list pickers, a video or other
 * activities, using a JSON settings file in internal storage. onCreate builds a root layout and
 * waits for its first measure; afterFirstLayout then raises the globals, activity_create and
 * activity_resume events, and later lifecycle callbacks forward keys, menus, pause and resume as
 * named events to the static underscore methods. The settings file is seeded from assets on first
 * run, and a fresh copy is downloaded once per process into a temp file and copied over it. The
 * menu is drawn when that download ends or fails, or at once if it already finished.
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
import java.util.ArrayList;

/**
 * Static fields are shared by every instance in the process, so state such as processBA and the
 * download flags outlives a single activity object, while instance fields are rebuilt on each
 * create.
 */
public class knowpasmenuactivity extends Activity implements B4AActivity{
	/**
	 * Points at the instance that is in front; onPause sets it to null and onCreate and onResume
	 * set it again, and the runnables and event methods check it before touching views.
	 */
	public static knowpasmenuactivity mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so later posts of that runnable return at
	 * once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process, and passed to that event as
	 * its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so that the next onCreate can finish it and
     * leave only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Looks up the class named main in the application package by reflection and calls its static
     * initializeProcessGlobals; any reflection failure is rethrown unchecked, which stops the
     * create.
     */
    public static void initializeProcessGlobals() {
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    /**
     * Caches whether an activity_keypress handler exists; null means it has not been checked yet,
     * and the first key press checks and stores it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before anything else so that WaitForLayout and afterFirstLayout see this
        // instance as the current one.
        mostCurrent = this;
		// processBA is null only for the first create in this process; it is built once here,
		// loads the event subs of this class and records the screen density for layout scaling.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.knowpasmenuactivity");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later create finishes the paused instance stored in previousOne, unless it is this
			// same object, so two copies are not kept.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (knowpasmenuactivity).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout finishes the create and resume
        // sequence.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to run before setContentView, which is why the title is removed
        	// here and the layout is set afterwards.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
        // Clears the shared activity context until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every create, so the new layout has to be measured again before the create
		// events run.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here only when the starter helper returns true; when it returns
        // false nothing is posted in this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the root layout every 5 ms until it has a width, then fixes its size and starts the
	 * create sequence, so activity_create can size views from real pixel dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the sequence already ran or the activity has been paused in the meantime.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params, so the percent based positions used
			// in activity_create are computed against fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and runs the create events, then the resume event; it returns
	 * early if another instance became current during the wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.knowpasmenuactivity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so views made during this create are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode branch: it raises SHELL on the first create and CREATE on every create, then
        // rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.knowpasmenuactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before the per-instance globals, and both run before
        // activity_create, which needs the wrappers they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (knowpasmenuactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one, so the resume
		// steps are skipped if this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (knowpasmenuactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection so the options menu is rebuilt with any items added during
				// activity_create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Items are only stored here; onCreateOptionsMenu turns them into real menu entries.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		boolean result = false;
		super.onCreateOptionsMenu(menu);
		try {
			// The home button is enabled only when an activity_actionbarhomeclick handler exists;
			// the ActionBar calls use reflection and any failure is only printed.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class<?> c = Class.forName("android.app.ActionBar");
				java.lang.reflect.Method m = c.getMethod("setHomeButtonEnabled", boolean.class);
				m.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        // A hook that returns true replaces the default menu building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items stored the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Reflection call made only for items flagged addToBar; errors are printed and
                    // the item still appears in the menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale, and a click raises eventName
			// plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		result = true;
        
		return result;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
	 // Only the home id raises an event; other ids fall back to the default handling, because menu
	 // entries use their own click listeners.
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
    // The hook result is ignored, and returning true keeps the menu displayed.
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
       // The subExists check avoids raising the event when no handler is defined.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each listener stores one lowercased event name and passes the item's title as the event
	 * sender.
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
		return knowpasmenuactivity.class;
	}
	/**
	 * Raises activity_keypress either at once through runDirectly or later through run, using the
	 * key code stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result, such as when the event is not handled, counts as consumed, the same
			// as true.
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above the back key is posted and consumed at once; the posted event
			// later decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as activity_keypress: null or true consumes the key, and false passes it
			// to the default handler.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the activity intent, so getIntent returns the new one after this call.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when the create sequence has not finished or another instance is current,
        // so the pause event is raised at most once per resume.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is true when the activity is closing and false for a pause such as moving to
        // the background; it is logged and sent as the UserClosed flag.
        BA.LogInfo("** Activity (knowpasmenuactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // After this, WaitForLayout, ResumeMessage and the event methods see no current activity.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference, so a later onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create the resume event comes from afterFirstLayout instead; here it is
        // posted so it runs after the current lifecycle callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending post does not keep a closed activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if the activity was paused again or replaced before the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (knowpasmenuactivity) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
            // Only the request and result codes reach the hook; the data intent goes to
            // processBA.onActivityResult.
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh view and JSON wrappers for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission; a grant result of 0 is
        // Android's granted value, so the second argument is true when granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public clsmyactionbar _ab = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public de.amberhome.dashboard.DashboardWrapper _dashboard = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.collections.JSONParser _json = null;
public anywheresoftware.b4a.objects.collections.Map _map1 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Static, so one HTTP client and request are shared by all instances; _process_globals creates
 * them.
 */
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper _hc = null;
public static anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
/**
 * Process-wide flags: isdownloading blocks a second request while one runs, and isdownloadcomplete
 * lets later creates skip the download.
 */
public static boolean _isdownloading = false;
public static boolean _isdownloadcomplete = false;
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
 * switchObjectToInt returns 0 when the id equals 99, the action added in _showactionbar, so that
 * action finishes the activity; other ids do nothing.
 */
public static String  _ab_itemclicked(int _itemid) throws Exception{
switch (BA.switchObjectToInt(_itemid,(int) (99))) {
case 0: {
mostCurrent._activity.Finish();
 break; }
}
;
return "";
}
/**
 * Builds the screen under the 42 dip bar, seeds the settings on the first create, then downloads
 * or shows the menu.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showactionbar();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (96),(int) (0)));
// The background panel starts 42 dip down, the same size passed to the bar, and fills the rest;
// with an 800 pixel tall activity at density 1 it is 800 minus 42, so 758 pixels high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))));
mostCurrent._sv.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
// The scroll view sits 10 dip into the panel and is 15 dip shorter than it; with a 758 pixel panel
// at density 1 that gives 743 pixels.
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._pnlbg.getWidth(),(int) (mostCurrent._pnlbg.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
if (_firsttime) { 
_checkmenusettings();};
// Called on every create; the static flags decide whether a request is started or the menu is
// drawn at once.
_downloadmenusettings();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returns false, so runDirectly also treats the back key as not consumed and finishes the
// activity.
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
public static String  _button1_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender returns the view that raised the click, which here is a dashboard button.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(_btn.getTag()));
// briefly highlight the pressed item
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Keeps the highlight for the 0.2 passed to _wait before clearing it.
mostCurrent._modmyfunc._wait(mostCurrent.activityBA,(float) (0.2));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// the label's tag holds the menu position
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Index 1 of the item panel is read as the label; its tag is converted to a number and used as the
// menu position.
_lbl.setObject((android.widget.TextView)(_pnl.GetView((int) (1)).getObject()));
_knowpasmenu_itemclick((int)(BA.ObjectToNumber(_lbl.getTag())));
return "";
}
public static String  _checkmenusettings() throws Exception{
// seed the internal settings from the bundled asset on first run
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/knowpasmenu.json"))) { 
// MakeDir creates the settings folder first, so the copy has a target folder.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings/knowpasmenu.json",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/knowpasmenu.json");
};
return "";
}
/**
 * Offers a picker of published directory entries and opens the chosen entry's url in an external
 * browser; it reads _map1 as last parsed by _knowpasmenu_itemclick.
 */
public static String  _direktorikawasanmenulist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mainlist = null;
anywheresoftware.b4a.objects.collections.List _inputlist = null;
anywheresoftware.b4a.objects.collections.List _publishlist = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
int _i = 0;
int _i2 = 0;
int _selected = 0;
com.maximus.id.id _i1 = null;
String _title = "";
_mainlist = new anywheresoftware.b4a.objects.collections.List();
_mainlist.Initialize();
_inputlist = new anywheresoftware.b4a.objects.collections.List();
_inputlist.setObject((java.util.List)(mostCurrent._map1.Get((Object)("direktorikawasan"))));
_publishlist = new anywheresoftware.b4a.objects.collections.List();
_publishlist.Initialize();
// keep only the entries marked as published
{
final int step8 = 1;
// limit is size minus 1, so an empty input list gives minus 1 and the loop does not run.
final int limit8 = (int) (_inputlist.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_inputlist.Get(_i)));
// Only entries whose publish value equals True are kept, in their original order.
if ((_map2.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_publishlist.Add(_inputlist.Get(_i));
 };
 }
};
{
final int step17 = 1;
final int limit17 = (int) (_publishlist.getSize()-1);
_i2 = (int) (0) ;
for (;(step17 > 0 && _i2 <= limit17) || (step17 < 0 && _i2 >= limit17) ;_i2 = ((int)(0 + _i2 + step17)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_publishlist.Get(_i2)));
// mainlist holds titles at the same indexes as publishlist, so the picker index maps back to an
// entry; with publish flags true, false, true, picking index 1 selects the third input entry.
_mainlist.Add(_map2.Get((Object)("title")));
 }
};
_i1 = new com.maximus.id.id();
_selected = _i1.InputList1(_mainlist,"Direktori Kawasan",mostCurrent.activityBA);
// A negative result from the picker is ignored, so nothing opens.
if (_selected>=0) { 
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_publishlist.Get(_selected)));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 };
return "";
}
/**
 * Runs when the stream from _hc_responsesuccess ends; success replaces the settings file with the
 * downloaded copy and marks the download done for the process.
 */
public static String  _download_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("download success"),anywheresoftware.b4a.keywords.Common.False);
// The old settings are overwritten only after a complete download, so a failed download leaves the
// previous file in use.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/knowpasmenu.json",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/knowpasmenu.json");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/knowpasmenu.json");
_isdownloadcomplete = anywheresoftware.b4a.keywords.Common.True;
};
// Cleared on success and on failure, so the next create can start another request if the download
// did not complete.
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
// The menu is drawn here whether or not the download succeeded.
_showmenu();
return "";
}
public static String  _downloadmenusettings() throws Exception{
// With the download already done this process, the else branch draws the menu at once.
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloadcomplete)==anywheresoftware.b4a.keywords.Common.True) { 
// The progress display is shown even when a request is already running, since the response
// callbacks hide it when that request ends.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading data ..."));
mostCurrent._ab._showprogressbar();
if (anywheresoftware.b4a.keywords.Common.Not(_isdownloading)==anywheresoftware.b4a.keywords.Common.True) { 
// download into temp; it is copied over the settings file once the stream finishes
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp");
// An earlier partial temp file is removed before a new request starts.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/knowpasmenu.json");
_req.InitializeGet("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
// Timeout of 10000, and the request runs with task id 1; results come back as hc_responsesuccess
// or hc_responseerror through the hc event prefix.
_req.setTimeout((int) (10000));
_hc.Initialize("hc");
_hc.Execute(processBA,_req,(int) (1));
// Set right after the request is sent, so a create during the download does not send a second one.
_isdownloading = anywheresoftware.b4a.keywords.Common.True;
_isdownloadcomplete = anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
_showmenu();
 };
return "";
}
/**
 * Creates new wrappers for this instance; they stay uninitialized until activity_create and
 * _showmenu initialize them.
 */
public static String  _globals() throws Exception{
mostCurrent._ab = new clsmyactionbar();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._dashboard = new de.amberhome.dashboard.DashboardWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._json = new anywheresoftware.b4a.objects.collections.JSONParser();
mostCurrent._map1 = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * On a failed request the flag is reset and the menu is drawn from the existing settings file,
 * seeded from assets or kept from an earlier download.
 */
public static String  _hc_responseerror(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("download error"),anywheresoftware.b4a.keywords.Common.False);
_isdownloading = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_showmenu();
return "";
}
public static String  _hc_responsesuccess(anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Streams the body into temp/knowpasmenu.json with the Download prefix, so completion calls
// _download_streamfinish with this task id; the True argument closes the stream when done.
_response.GetAsynchronously(processBA,"Download",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"temp/knowpasmenu.json",anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * Same filter and picker flow as _direktorikawasanmenulist, reading the keahlian array of _map1.
 */
public static String  _keahlianmenulist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mainlist = null;
anywheresoftware.b4a.objects.collections.List _inputlist = null;
anywheresoftware.b4a.objects.collections.List _publishlist = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
int _i = 0;
int _i2 = 0;
int _selected = 0;
com.maximus.id.id _i1 = null;
String _title = "";
_mainlist = new anywheresoftware.b4a.objects.collections.List();
_mainlist.Initialize();
_inputlist = new anywheresoftware.b4a.objects.collections.List();
_inputlist.setObject((java.util.List)(mostCurrent._map1.Get((Object)("keahlian"))));
_publishlist = new anywheresoftware.b4a.objects.collections.List();
_publishlist.Initialize();
// keep only the entries marked as published
{
final int step8 = 1;
final int limit8 = (int) (_inputlist.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_inputlist.Get(_i)));
if ((_map2.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_publishlist.Add(_inputlist.Get(_i));
 };
 }
};
{
final int step17 = 1;
final int limit17 = (int) (_publishlist.getSize()-1);
_i2 = (int) (0) ;
for (;(step17 > 0 && _i2 <= limit17) || (step17 < 0 && _i2 >= limit17) ;_i2 = ((int)(0 + _i2 + step17)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_publishlist.Get(_i2)));
_mainlist.Add(_map2.Get((Object)("title")));
 }
};
_i1 = new com.maximus.id.id();
_selected = _i1.InputList1(_mainlist,"Keahlian PAS",mostCurrent.activityBA);
if (_selected>=0) { 
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_publishlist.Get(_selected)));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 };
return "";
}
/**
 * Maps a dashboard position from 0 to 9, the order used in _showmenu, to an action; any other
 * value shows a message box.
 */
public static String  _knowpasmenu_itemclick(int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.collections.List _links = null;
String _url = "";
String _title = "";
String _videoid = "";
// The settings file is read and parsed again on every click, so _map1 reflects the latest download
// before the list methods use it.
mostCurrent._json.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings/knowpasmenu.json"));
mostCurrent._map1 = mostCurrent._json.NextObject();
switch (_position) {
case 0: {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._map1.Get((Object)("sejarah"))));
// Single-link entries use only element 0 of their array and open its url in an external browser.
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get((int) (0))));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 break; }
case 1: {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._map1.Get((Object)("misivisi"))));
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get((int) (0))));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 break; }
case 2: {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._map1.Get((Object)("perlembagaan"))));
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get((int) (0))));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 break; }
case 3: {
_organisasimenulist();
 break; }
case 4: {
_keahlianmenulist();
 break; }
case 5: {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._map1.Get((Object)("lagurasmi"))));
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get((int) (0))));
_videoid = BA.ObjectToString(_map2.Get((Object)("videoid")));
// play in the YouTube app if installed, otherwise open in the browser
if (mostCurrent._modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._modmyfunc._youtubeplayer1(mostCurrent.activityBA,_videoid,anywheresoftware.b4a.keywords.Common.True);
 }else {
_url = "https://www.youtube.com/watch?v="+_videoid;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(android.content.Intent)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url)));
 };
 break; }
case 6: {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_links = new anywheresoftware.b4a.objects.collections.List();
_links.setObject((java.util.List)(mostCurrent._map1.Get((Object)("hubungikami"))));
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_links.Get((int) (0))));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._stateofficemenuactivity.getObject());
 break; }
case 8: {
_direktorikawasanmenulist();
 break; }
case 9: {
// Sets static fields of ebookcat before starting it, so it starts with a fresh category, a
// download not marked complete, this folder and this file address.
mostCurrent._ebookcat._isfirsttime = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._ebookcat._isdownloadcomplete = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._ebookcat._title = "eBooks PAS";
mostCurrent._ebookcat._bookcatfolder = "ebooks/pas";
mostCurrent._ebookcat._bookcatfileurl = "https://drive.google.com/uc?export=download&id=YOUR_FILE_ID";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._ebookcat.getObject());
 break; }
default: {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Belum siap lagi daaaa !!!"),BA.ObjectToCharSequence("A T T E N T I O N"),mostCurrent.activityBA);
 break; }
}
;
return "";
}
/**
 * Wraps the url in a browser intent and starts it outside this app.
 */
public static String  _openexternalwebbrowser(String _url) throws Exception{
Intent _i = null;
_i = anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_i);
return "";
}
/**
 * Fills the in-app browser's static fields with the title and home url and clears its current url
 * before starting it.
 */
public static String  _openwebbrowser(String _title,String _url) throws Exception{
mostCurrent._webbrowser1activity._useexternalbrowser = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._webbrowser1activity._title = _title;
mostCurrent._webbrowser1activity._currenturl = "";
mostCurrent._webbrowser1activity._homeurl = _url;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._webbrowser1activity.getObject());
return "";
}
/**
 * Same filter and picker flow as _direktorikawasanmenulist, reading the organisasi array of _map1.
 */
public static String  _organisasimenulist() throws Exception{
anywheresoftware.b4a.objects.collections.List _mainlist = null;
anywheresoftware.b4a.objects.collections.List _inputlist = null;
anywheresoftware.b4a.objects.collections.List _publishlist = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
int _i = 0;
int _i2 = 0;
int _selected = 0;
com.maximus.id.id _i1 = null;
String _title = "";
_mainlist = new anywheresoftware.b4a.objects.collections.List();
_mainlist.Initialize();
_inputlist = new anywheresoftware.b4a.objects.collections.List();
_inputlist.setObject((java.util.List)(mostCurrent._map1.Get((Object)("organisasi"))));
_publishlist = new anywheresoftware.b4a.objects.collections.List();
_publishlist.Initialize();
// keep only the entries marked as published
{
final int step8 = 1;
final int limit8 = (int) (_inputlist.getSize()-1);
_i = (int) (0) ;
for (;(step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_inputlist.Get(_i)));
if ((_map2.Get((Object)("publish"))).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_publishlist.Add(_inputlist.Get(_i));
 };
 }
};
{
final int step17 = 1;
final int limit17 = (int) (_publishlist.getSize()-1);
_i2 = (int) (0) ;
for (;(step17 > 0 && _i2 <= limit17) || (step17 < 0 && _i2 >= limit17) ;_i2 = ((int)(0 + _i2 + step17)) ) {
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_publishlist.Get(_i2)));
_mainlist.Add(_map2.Get((Object)("title")));
 }
};
_i1 = new com.maximus.id.id();
_selected = _i1.InputList1(_mainlist,"Organisasi",mostCurrent.activityBA);
if (_selected>=0) { 
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_publishlist.Get(_selected)));
_title = BA.ObjectToString(_map2.Get((Object)("title")));
_openexternalwebbrowser(BA.ObjectToString(_map2.Get((Object)("url"))));
 };
return "";
}
/**
 * Resets the process-wide HTTP objects and clears both download flags, so the next create
 * downloads again.
 */
public static String  _process_globals() throws Exception{
_hc = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper();
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_isdownloading = false;
_isdownloadcomplete = false;
return "";
}
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _icons = null;
_icons = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_icons.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_cancel.png").getObject()));
// The bar is 42 dip tall, which matches where activity_create places the background panel.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,knowpasmenuactivity.getObject(),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Kenali PAS");
// Action id 99 is the value _ab_itemclicked matches to finish the activity.
mostCurrent._ab._addaction((int) (99),_icons);
return "";
}
/**
 * Builds a new dashboard of ten items, numbered 0 to 9 to match the cases in
 * _knowpasmenu_itemclick, and sizes the scroll panel to fit them.
 */
public static String  _showmenu() throws Exception{
int _itemheight = 0;
int _allitemheight = 0;
int _inset = 0;
// The item height is computed from the scroll view, so activity_create has to have sized it first.
_itemheight = mostCurrent._modmyfunc._calcdashboarditemheight2(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._sv.getObject()))));
mostCurrent._dashboard.Initialize(mostCurrent.activityBA,"");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (0),"Sejarah","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (1),"Misi & Visi","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (2),"Perlembagaan","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (3),"Pimpinan","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (4),"Keahlian","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (5),"Lagu Rasmi","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (6),"Hubungi Kami","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (7),"Pejabat Negeri","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (8),"Direktori Kawasan","icon/menu/kenalipas/kenalipas.png");
mostCurrent._modmyfunc._adddashboardbutton2(mostCurrent.activityBA,mostCurrent._dashboard,_itemheight,(int) (9),"eBooks","icon/menu/kenalipas/kenalipas.png");
// Total content height comes from the dashboard's view count and the item height, and the scroll
// panel is set to it so every item can be scrolled into view.
_allitemheight = mostCurrent._modmyfunc._calcdashboardallitemsheight(mostCurrent.activityBA,mostCurrent._dashboard.getNumberOfViews(),(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._sv.getObject()))),_itemheight);
// Both branches yield 5 dip, so the dashboard is inset 5 dip from the left whatever the content
// height.
_inset = (int) (((_allitemheight>mostCurrent._sv.getPanel().getHeight()) ? (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))) : (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))));
mostCurrent._sv.getPanel().setHeight(_allitemheight);
mostCurrent._sv.getPanel().AddView((android.view.View)(mostCurrent._dashboard.getObject()),_inset,(int) (0),mostCurrent._sv.getWidth(),mostCurrent._sv.getPanel().getHeight());
return "";
}
}
