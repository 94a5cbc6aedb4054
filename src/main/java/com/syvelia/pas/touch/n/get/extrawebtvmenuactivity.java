/*
 * Shows a two-tab menu of web TV channels and radio stations, built from a JSON settings file in
 * internal storage, and runs inside the B4A activity lifecycle. Android callbacks are passed
 * through processBA as named events (activity_create, activity_resume, key presses) to the static
 * underscore methods. On creation it builds the action bar and overflow popup, unpacks the bundled
 * settings on first run and downloads a fresh settings zip once per process; when that download
 * ends, successfully or not, _showmenu builds the tabbed pager. Each page fills its list only when
 * the pager first creates it. Tapping an entry stores its array index in the static _tvid or
 * _radioid and opens a quick-action popup whose item id picks the player or link, and every
 * handler rereads the JSON and indexes the 'webtv' or 'radio' array with that stored value.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import com.maximus.quickpopup.quickpopup;

import de.amberhome.quickaction.ActionItem;
import de.amberhome.quickaction.QuickAction;
import de.amberhome.quickaction.QuickAction3D;
import de.amberhome.viewpager.AHFixedTabs;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.archiver.ArchiverForB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class extrawebtvmenuactivity extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and every static handler below reaches views and wrappers through it, so those handlers need
	 * a visible activity.
	 */
	public static extrawebtvmenuactivity mostCurrent;
	/**
	 * Becomes true once the layout has a nonzero size, which stops WaitForLayout from polling
	 * again; onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; it is passed on as the firsttime
	 * flag and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that the next onCreate can
     * finish it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA, created by the first onCreate and kept for later instances; it dispatches
     * event names to the static subs that loadHtSubs registers.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It is built only after the first layout pass, so it is
     * still null between onCreate and afterFirstLayout, which onResume relies on.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into options menu entries in onCreateOptionsMenu; null
     * means the activity offers no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	
public Common __c = null;
/**
 * Shared HTTP client for the settings download, created in _process_globals and raising events
 * with the "hc" prefix (_hc_responsesuccess, _hc_responseerror).
 */
public static OkHttpClientWrapper _hc = null;
/**
 * True while a settings request is in flight, so a recreated activity does not start a second one.
 */
public static boolean _isdownloading = false;
/**
 * Once true, later activity_create calls skip the download and build the menu straight away; being
 * static, it lasts for the whole process.
 */
public static boolean _isdownloadcomplete = false;
/**
 * Last page selected in the pager; _showmenu moves back to it, so a recreated activity reopens the
 * same tab.
 */
public static int _currentpage = 0;
/**
 * Index of the tapped TV entry in the 'webtv' array, kept as a decimal string; the channel
 * handlers turn it back into an int with Double.parseDouble, e.g. "3" becomes 3.
 */
public static String _tvid = "";
/**
 * Name of the selected channel, copied from the entry just before a video player starts.
 */
public static String _tvname = "";
/**
 * Index of the tapped radio entry in the 'radio' array, read by the three radio launchers.
 */
public static int _radioid = 0;
/**
 * Custom action bar; its item events come back through _ab_itemclicked.
 */
public clsmyactionbar _ab = null;
/**
 * Overflow popup, filled by _createoverflowmenu and shown anchored to the overflow action.
 */
public quickpopup _pm = null;
/**
 * Background panels of the TV page (1) and the radio page (2); their colour switches when a filter
 * is active.
 */
public PanelWrapper _pnlbg1 = null;
public PanelWrapper _pnlbg2 = null;
/**
 * Scroll views that hold the TV (1) and radio (2) lists, placed under each page's filter box.
 */
public ScrollViewWrapper _svlist1 = null;
public ScrollViewWrapper _svlist2 = null;
/**
 * List controls for TV channels and radio stations; they raise lstTV_/lstFM_ events and ask the
 * contains callbacks to decide filter matches.
 */
public clschecklist _lsttv = null;
public clschecklist _lstfm = null;
/**
 * Search boxes; typing in them raises the textchanged handlers, which filter the matching list.
 */
public EditTextWrapper _edtfilter1 = null;
public EditTextWrapper _edtfilter2 = null;
/**
 * Page container, pager and tab strip, all built in _showmenu; the pager raises Pager_ events.
 */
public AHPageContainer _container = null;
public AHViewPager _pager = null;
public AHFixedTabs _fixedtabs = null;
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
public radioplayer2activity _radioplayer2activity = null;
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
 * Cached result of subExists for the key events, looked up on first use so the lookup is not
 * repeated on every key press.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Must be set before anything else, because WaitForLayout and afterFirstLayout check that
		// they are still working on the newest instance.
		mostCurrent = this;
		// The first instance in the process creates the shared BA and sets the display scale;
		// later instances only close a paused earlier instance that did not finish.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.extrawebtvmenuactivity");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (extrawebtvmenuactivity).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title bar must be turned off before setContentView, or requestFeature fails.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Clears the shared activity reference so nothing can reach the old instance's BA before
        // the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The first-layout work has to run again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts here only when startFromActivity returns true; wl is handed to the
        // helper as well.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout once. For example, a first pass with width 0 posts
	 * again, and a later pass that measures 1080 by 1920 pins those sizes and goes on.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A paused or replaced instance clears or changes mostCurrent, so polling just stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the measured size keeps later view placement, which uses the activity's
			// width and height, working from these values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and activity wrapper, runs the globals in order, then raises
	 * activity_create and activity_resume for this instance.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.extrawebtvmenuactivity");
        
        // Other modules reach the current activity's BA through this weak reference; it was
        // cleared in onCreate.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids are numbered again from zero for each new activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: the create call is passed to the shell runner and the wrapper is set up
        // again for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.extrawebtvmenuactivity", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals (set up centrally through the main module) come first, then this
        // activity's globals. _activity_create uses _ab, _pm and the other wrappers that _globals
        // creates, so this order must come before the create event.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (extrawebtvmenuactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, activity_create reports firsttime as false, even for later instances.
		isFirst = false;
		// If mostCurrent no longer points at this instance after activity_create, resume is
		// neither marked nor raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (extrawebtvmenuactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and later, so the options menu is built again with any
        // items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Saves items that the activity code registers during create; they become visible only when
	 * the menu is built.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action bar home button is turned on, through reflection, only when an
        // activity_actionbarhomeclick handler exists.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that handles the menu stops the default building.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false means no options menu is shown when no items were registered.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and later, items flagged addToBar are asked to show on the action bar;
            // reflection keeps older platforms working.
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA culture, so a click raises
			// "<eventname>_click" whatever case the item was registered with.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is handled entirely by the activity_actionbarhomeclick event; other items go
    // to the platform.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // Always returns true, so the menu is always shown once it is built.
    super.onPrepareOptionsMenu(menu);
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
       // Focus changes are raised only when a handler exists, which saves the event dispatch
       // otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventname>_click" with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * The class is passed as the module reference to the action bar, the lists and httpjob, so
     * their events reach the static subs of this class.
     */
    public static Class<?> getObject() {
		return extrawebtvmenuactivity.class;
	}
    /**
     * Runs the activity_keypress event for one key. A null or true result consumes the key, and a
     * false result on Back finishes the activity. With this file's _activity_keypress, Back calls
     * Finish and returns false, so runDirectly then also calls finish and returns true.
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
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that consumes the key skips all handling below.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// On API 18 and later the Back key is posted to the handler instead of being handled
        	// inline, and is reported as consumed at once.
        	if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, or Back on older platforms, are handled at once; false lets the
				// platform process the key.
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
        // activity_keyup gets the same null-or-true means consumed treatment as key presses.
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
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised.
        if (_activity == null)
            return;
		// Only the front instance raises pause; an older instance being paused after a newer one
		// has taken over stays silent.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (extrawebtvmenuactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Static handlers must not use this instance while it is paused.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a new onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
		// Set before the deferred resume so that ResumeMessage can check it is still current.
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns, and only if the same instance is still in
     * front when the message runs; a weak reference keeps the message from holding the activity
     * alive.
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
            BA.LogInfo("** Activity (extrawebtvmenuactivity) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The BA passes results on to whichever of its callers started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
// Raises one activity_permissionresult event per permission; a grant result of 0 is
// PERMISSION_GRANTED, so the second value is true only for granted permissions.
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
            
}
    /**
     * Runs the process globals of every module through the main class, using reflection.
     */
    public static void initializeProcessGlobals() {
    	try {
    		// Process globals are initialized centrally by the main module
    		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    	} catch (Exception e) {
    		// Any failure is rethrown unchecked, which stops activity creation.
    		throw new RuntimeException(e);
    	}
    }
/**
 * Handles action bar clicks: id 0 is the home action, which closes the activity, and id 99 is the
 * overflow action, which shows the popup anchored to that action's view (both ids are set in
 * _showtopactionbar).
 */
public static String  _ab_itemclicked(int _id) throws Exception{
if (_id==0) { 
mostCurrent._activity.Finish();
 }
else if (_id==99) { 
mostCurrent._pm.show(mostCurrent._ab._getactionview(_id).getObject());
 }
return "";
}
/**
 * Handles the channel popup built by _createactionmenu, which sets the ids: 0 MMS/RTSP, 1 UStream,
 * 2 FlashStream, 3 live lookup, 4 YouTube channel or videos, 5 Facebook, 6 Twitter. Id 3 goes to
 * _youtube2_click and id 4 to _youtube1_click.
 */
public static String  _ac_click(int _tag,int _id) throws Exception{
if (_id==0) { 
_wm1_click();
 }
else if (_id==1) { 
_ustream1_click();
 }
else if (_id==2) { 
_flash1_click();
 }
else if (_id==3) { 
_youtube2_click();
 }
else if (_id==4) { 
_youtube1_click();
 }
else if (_id==5) { 
_facebook1_click();
 }
else if (_id==6) { 
_twitter1_click();
 }
return "";
}
/**
 * Handles the radio popup from _createradioplayermenu: ids 0 and 1 are the two internal players
 * and id 2 hands the stream to another app.
 */
public static String  _ac1_click(int _tag,int _id) throws Exception{
if (_id==0) { 
_radiointernalplayer1();
 }
else if (_id==1) { 
_radiointernalplayer2();
 }
else if (_id==2) { 
_radioexternalplayer();
 }
return "";
}
/**
 * The action bar has to exist before _createoverflowmenu and the download, since both use _ab.
 * Bundled settings are unpacked only on the first create, so a JSON file exists even if the
 * download fails.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_showtopactionbar();
_createoverflowmenu();
if (_firsttime) { 
_checkmenusettings();
 };
_downloadmenusettings();
return "";
}
/**
 * Back closes the activity through the wrapper.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyEvent.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
// the event is propagated so the system handles the key as well
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Wraps the bitmap in a drawable and adds one item with the given id and label to a QuickAction3D
 * popup; the id is what the popup's click event reports.
 */
public static String  _addactionmenuitem1(QuickAction3D _am,int _iconid,String _labelname,CanvasWrapper.BitmapWrapper _iconbmp,boolean _expand) throws Exception{
ActionItem _mnu = null;
BitmapDrawable _iconbw = null;
_mnu = new ActionItem();
_iconbw = new BitmapDrawable();
_iconbw.Initialize((android.graphics.Bitmap)(_iconbmp.getObject()));
_mnu.Initialize(_iconid,_labelname,(android.graphics.drawable.Drawable)(_iconbw.getObject()));
_mnu.setSelected(true);
if (_expand) { 
// sticky items carry sub items
_mnu.setSticky(true);
 };
_am.AddActionItem(_mnu);
return "";
}
/**
 * Does the same as _addactionmenuitem1, but for the plain QuickAction popup type.
 */
public static String  _addactionmenuitem2(QuickAction _am,int _iconid,String _labelname,CanvasWrapper.BitmapWrapper _iconbmp,boolean _expand) throws Exception{
ActionItem _mnu = null;
BitmapDrawable _iconbw = null;
_mnu = new ActionItem();
_iconbw = new BitmapDrawable();
_iconbw.Initialize((android.graphics.Bitmap)(_iconbmp.getObject()));
_mnu.Initialize(_iconid,_labelname,(android.graphics.drawable.Drawable)(_iconbw.getObject()));
_mnu.setSelected(true);
if (_expand) { 
// sticky items carry sub items
_mnu.setSticky(true);
 };
_am.AddActionItem(_mnu);
return "";
}
/**
 * Paints the panel with a gradient from the top-left to the bottom-right, running from the base
 * colour to _color. Passing the base colour itself, as the filter handlers do when cleared, gives
 * a flat background.
 */
public static String  _changecolor(PanelWrapper _pnlbg,int _color) throws Exception{
GradientDrawable _subcolor = null;
_subcolor = new GradientDrawable();
_subcolor.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{Colors.RGB((int) (0),(int) (96),(int) (0)),_color});
_pnlbg.setBackground((android.graphics.drawable.Drawable)(_subcolor.getObject()));
return "";
}
public static String  _checkmenusettings() throws Exception{
// On first run, unpack the bundled menu settings if none are stored yet
if (Common.Not(File.Exists(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"))) { 
// The bundled zip is copied to temp first, because the unzip call reads from a folder path rather
// than from assets.
File.Copy(File.getDirAssets(),"settings/extrawebtv.zip",File.getDirInternal(),"temp/extrawebtv.zip");
// Unpacking into settings creates the extrawebtv folder that holds the JSON and the icons.
new ArchiverForB4A().UnZip(processBA,File.getDirInternal()+"/temp","extrawebtv.zip",File.getDirInternal()+"/settings","");
 };
return "";
}
/**
 * Looks up the tapped channel in the 'webtv' array and enables one popup item for each non-empty
 * link field. For example, an entry whose only non-empty fields are youtube_url and twitter gets
 * the YouTube items and Twitter only.
 */
public static String  _configuremenu(PanelWrapper _viewowner,Object _tvnumber) throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
// _tvnumber is the raw array index, not the row position, because the list rows are added with
// their array index.
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (BA.ObjectToNumber(_tvnumber)))));
_createactionmenu(_viewowner,(_tv_data.Get((Object)("wm_url"))).equals((Object)("")) == false,(_tv_data.Get((Object)("ustream_url"))).equals((Object)("")) == false,(_tv_data.Get((Object)("flash_url"))).equals((Object)("")) == false,(_tv_data.Get((Object)("youtube_url"))).equals((Object)("")) == false,BA.ObjectToString(_tv_data.Get((Object)("youtube_type"))),(_tv_data.Get((Object)("facebook"))).equals((Object)("")) == false,(_tv_data.Get((Object)("twitter"))).equals((Object)("")) == false);
return "";
}
public static String  _createactionmenu(PanelWrapper _viewowner,boolean _wm,boolean _ustream,boolean _flash,boolean _youtube,String _youtubetype,boolean _facebook,boolean _twitter) throws Exception{
QuickAction3D _ac = null;
_ac = new QuickAction3D();
// The "AC" prefix sends item clicks to _ac_click.
_ac.Initialize(processBA,"AC",1);
if (_wm) { 
_addactionmenuitem1(_ac,(int) (0),"MMS/RTSP",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv/wmp48.png"),false);
 };
if (_ustream) { 
_addactionmenuitem1(_ac,(int) (1),"UStream",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv/ustream48.png"),false);
 };
if (_flash) { 
_addactionmenuitem1(_ac,(int) (2),"FlashStream",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv//flash48.png"),false);
 };
if (_youtube) { 
// youtube_type "s" gives a single item with id 4. Any other type gives two: id 3 (the live lookup)
// and id 4 (the channel).
if ((_youtubetype).equals("s")) { 
_addactionmenuitem1(_ac,(int) (4),"Youtube Videos",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv//youtube48.png"),false);
 }else {
_addactionmenuitem1(_ac,(int) (3),"Youtube Live",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv//youtube48.png"),false);
_addactionmenuitem1(_ac,(int) (4),"Youtube Channel",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv//youtube48.png"),false);
 };
 };
if (_facebook) { 
_addactionmenuitem1(_ac,(int) (5),"Facebook",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv//facebook48.png"),false);
 };
if (_twitter) { 
_addactionmenuitem1(_ac,(int) (6),"Twitter",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv//twitter48.png"),false);
 };
// The popup is anchored to the tapped list row.
_ac.Show((android.view.View)(_viewowner.getObject()));
return "";
}
/**
 * Fills the overflow popup with Chat (id 1) and Exit (id 2); the "OM" prefix sends clicks to
 * _om_click.
 */
public static String  _createoverflowmenu() throws Exception{
ActionItem _mnu = null;
BitmapDrawable _chat = null;
BitmapDrawable _exit = null;
_mnu = new ActionItem();
_chat = new BitmapDrawable();
_exit = new BitmapDrawable();
_chat.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icon/action1/ab1_chat.png").getObject()));
_exit.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icon/action1/ab1_close.png").getObject()));
// _pm was created by _globals, and it must be initialized here before the action bar's overflow
// action can show it.
mostCurrent._pm.Initialize(processBA,"OM");
_mnu.Initialize((int) (1),"Chat",(android.graphics.drawable.Drawable)(_chat.getObject()));
mostCurrent._pm.addActionItem(_mnu);
_mnu.Initialize((int) (2),"Exit",(android.graphics.drawable.Drawable)(_exit.getObject()));
mostCurrent._pm.addActionItem(_mnu);
return "";
}
public static PanelWrapper  _createpanel() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
// the tag marks whether the page content has been built yet
_p.setTag((Object)(false));
_p.setColor(Colors.Transparent);
return _p;
}
/**
 * Shows the three player choices for the tapped station; the "AC1" prefix sends clicks to
 * _ac1_click, which reads the station from _radioid.
 */
public static String  _createradioplayermenu(PanelWrapper _viewowner,Object _radionumber) throws Exception{
QuickAction3D _rp = null;
_rp = new QuickAction3D();
_rp.Initialize(processBA,"AC1",1);
_addactionmenuitem1(_rp,(int) (0),"Internal Player 1",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv/wmp48.png"),false);
_addactionmenuitem1(_rp,(int) (1),"Internal Player 2",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv/wmp48.png"),false);
_addactionmenuitem1(_rp,(int) (2),"External Player",Common.LoadBitmap(File.getDirInternal(),"settings/extrawebtv/wmp48.png"),false);
_rp.Show((android.view.View)(_viewowner.getObject()));
return "";
}
/**
 * Raised when GetAsynchronously, started with the "Download" prefix, has finished writing
 * temp/extrawebtv.zip. On success the zip is unpacked over the settings folder and the download is
 * marked complete for the rest of the process.
 */
public static String  _download_streamfinish(boolean _success,int _jobno) throws Exception{
if (_success) { 
new ArchiverForB4A().UnZip(processBA,File.getDirInternal()+"/temp","extrawebtv.zip",File.getDirInternal()+"/settings","");
File.Delete(File.getDirInternal(),"temp/extrawebtv.zip");
_isdownloadcomplete = true;
Common.ToastMessageShow(BA.ObjectToCharSequence("download success"),false);
 };
// Runs whether or not the download succeeded, so the menu is always built, from whatever settings
// are on disk.
_isdownloading = false;
Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_showmenu();
return "";
}
/**
 * Builds the menu at once if this process has already downloaded settings. Otherwise it shows
 * progress and, unless a request is already running, starts one. If a request is running (for
 * example after the activity was recreated), only the progress is shown and the pending response
 * later calls _showmenu.
 */
public static String  _downloadmenusettings() throws Exception{
OkHttpClientWrapper.OkHttpRequest _req = null;
if (Common.Not(_isdownloadcomplete)) { 
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Downloading data ..."));
mostCurrent._ab._showprogressbar();
if (Common.Not(_isdownloading)) { 
// The folders must exist before the response is written to temp and unpacked into settings.
File.MakeDir(File.getDirInternal(),"settings");
File.MakeDir(File.getDirInternal(),"temp");
// A leftover zip from an earlier run is removed first, because the response writes over this path.
File.Delete(File.getDirInternal(),"temp/extrawebtv.zip");
_req = new OkHttpClientWrapper.OkHttpRequest();
_req.InitializeGet("https://onedrive.live.com/download?cid=YOUR_CID&resid=YOUR_RESID&authkey=YOUR_AUTHKEY");
// The timeout is in milliseconds, so 30000 gives the request 30 seconds.
_req.setTimeout((int) (30000));
_hc.Initialize("hc");
// Task id 1 is passed back with the response events and then on to the stream-finish event.
_hc.Execute(processBA,_req,(int) (1));
_isdownloading = true;
_isdownloadcomplete = false;
 };
 }else {
_showmenu();
 };
return "";
}
/**
 * Acts only once the TV list has been built. Empty text cancels the filter and restores the flat
 * base colour. Any other text filters through the TV_Contains callback and switches to a dark gray
 * gradient.
 */
public static String  _edtfilter1_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._lsttv.IsInitialized()) { 
if ((mostCurrent._edtfilter1.getText()).equals("")) { 
mostCurrent._lsttv._cancelfilter();
_changecolor(mostCurrent._pnlbg1,Colors.RGB((int) (0),(int) (96),(int) (0)));
 }else {
mostCurrent._lsttv._filtertext((int) (1),"TV_Contains");
_changecolor(mostCurrent._pnlbg1,Colors.DarkGray);
 };
 };
return "";
}
/**
 * Does the same for the radio page, using the FM_Contains callback and the radio background.
 */
public static String  _edtfilter2_textchanged(String _old,String _new) throws Exception{
if (mostCurrent._lstfm.IsInitialized()) { 
if ((mostCurrent._edtfilter2.getText()).equals("")) { 
mostCurrent._lstfm._cancelfilter();
_changecolor(mostCurrent._pnlbg2,Colors.RGB((int) (0),(int) (96),(int) (0)));
 }else {
mostCurrent._lstfm._filtertext((int) (1),"FM_Contains");
_changecolor(mostCurrent._pnlbg2,Colors.DarkGray);
 };
 };
return "";
}
/**
 * Opens the channel's Facebook page in the app, by id, if the app package is installed, and
 * otherwise opens the facebook URL in a browser.
 */
public static String  _facebook1_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _url = "";
String _fb_id = "";
Phone.PhoneIntents _pi = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_url = BA.ObjectToString(_tv_data.Get((Object)("facebook")));
if (modmyfunc._checkpackage(mostCurrent.activityBA,"com.facebook.katana")) { 
_fb_id = BA.ObjectToString(_tv_data.Get((Object)("facebook_id")));
modmyfunc._openfacebook2(mostCurrent.activityBA,_fb_id,_url);
 }else {
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_url)));
 };
return "";
}
public static String  _flash1_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _url = "";
String _icon = "";
httpjob _job = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_url = BA.ObjectToString(_tv_data.Get((Object)("flash_url")));
_tvname = BA.ObjectToString(_tv_data.Get((Object)("name")));
// type "e": the configured url returns the actual stream url
if ((_tv_data.Get((Object)("flash_type"))).equals((Object)("e"))) { 
mostCurrent._ab._showprogressbar();
_job = new httpjob();
// The "FlashStreamUrl" job name is what _jobdone matches on to play the returned URL.
_job._initialize(processBA,"FlashStreamUrl",getObject());
_job._download(_url);
 }else {
_icon = BA.ObjectToString(_tv_data.Get((Object)("icon")));
_videoplayer2(_tvname,_url,"settings/extrawebtv/",_icon);
 };
return "";
}
/**
 * Filter callback for the radio list. The result goes into _lstfm._filterresult, not the return
 * value. A null filter matches everything; otherwise the match is a case-insensitive substring
 * test, so an item "City FM" matches the filter text "city".
 */
public static String  _fm_contains(Object _filter,Object _item) throws Exception{
if (_filter== null) { 
mostCurrent._lstfm._filterresult = true;
 }else {
mostCurrent._lstfm._filterresult = BA.ObjectToString(_item).toLowerCase().indexOf(mostCurrent._edtfilter2.getText().toLowerCase())!=-1;
 };
return "";
}
/**
 * Builds the radio page: a background panel filling the page, a filter box 10 dip in from each
 * side and 5 dip from the top at 40 dip high, and the scroll list from 50 dip down to the bottom.
 */
public static String  _fmlistpanel(PanelWrapper _fmpanel) throws Exception{
ColorDrawable _filterdrawable = null;
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
CanvasWrapper.BitmapWrapper _radiobmp = null;
int _i = 0;
mostCurrent._pnlbg2.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg2.setColor(Colors.RGB((int) (0),(int) (96),(int) (0)));
_fmpanel.AddView((android.view.View)(mostCurrent._pnlbg2.getObject()),(int) (0),(int) (0),_fmpanel.getWidth(),_fmpanel.getHeight());
_filterdrawable = new ColorDrawable();
_filterdrawable.Initialize(Colors.White,(int) (10));
mostCurrent._edtfilter2.Initialize(mostCurrent.activityBA,"edtFilter2");
mostCurrent._edtfilter2.setSingleLine(true);
mostCurrent._edtfilter2.setHint("Search Radio");
mostCurrent._edtfilter2.setBackground((android.graphics.drawable.Drawable)(_filterdrawable.getObject()));
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._edtfilter2.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlbg2.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)));
mostCurrent._svlist2.Initialize(mostCurrent.activityBA,(int) (mostCurrent._pnlbg2.getHeight()-Common.DipToCurrent((int) (50))));
mostCurrent._pnlbg2.AddView((android.view.View)(mostCurrent._svlist2.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (50)),(int) (mostCurrent._pnlbg2.getWidth()-Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlbg2.getHeight()-Common.DipToCurrent((int) (50))));
// The list raises lstFM_Click on taps; the callback prefixes make the list events land in this
// class through getObject.
mostCurrent._lstfm._initialize(mostCurrent.activityBA,getObject(),mostCurrent._svlist2,"lstFM_CheckChange","lstFM_Click","",Common.DipToCurrent((int) (1)));
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("radio"))));
{
final int limit8 = (int) (_stations.getSize()-1);
// Only entries with publish set are shown, but each keeps its array index _i. If entry 1 is
// unpublished, the rows show entries 0 and 2, and tapping the second row reports index 2.
for (_i = 0;_i <= limit8 ;_i++) {
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get(_i)));
if (BA.ObjectToBoolean(_tv_data.Get((Object)("publish")))) { 
_radiobmp = new CanvasWrapper.BitmapWrapper();
_radiobmp.Initialize(File.getDirInternal(),"settings/extrawebtv/"+BA.ObjectToString(_tv_data.Get((Object)("icon"))));
mostCurrent._lstfm._additemnochkbx(_i,BA.ObjectToString(_tv_data.Get((Object)("name"))),BA.ObjectToString(_tv_data.Get((Object)("description"))),_radiobmp);
 };
 }
};
// The panel height is recalculated once, after all rows are added.
mostCurrent._lstfm._resizepanel();
return "";
}
/**
 * Runs for each new activity instance, through the "globals" event. It creates fresh wrappers and
 * clears the selection values, while the download state in the process globals is kept.
 */
public static String  _globals() throws Exception{
mostCurrent._ab = new clsmyactionbar();
mostCurrent._pm = new quickpopup();
mostCurrent._pnlbg1 = new PanelWrapper();
mostCurrent._pnlbg2 = new PanelWrapper();
mostCurrent._svlist1 = new ScrollViewWrapper();
mostCurrent._svlist2 = new ScrollViewWrapper();
mostCurrent._lsttv = new clschecklist();
mostCurrent._lstfm = new clschecklist();
mostCurrent._edtfilter1 = new EditTextWrapper();
mostCurrent._edtfilter2 = new EditTextWrapper();
_tvid = "";
_tvname = "";
_radioid = 0;
mostCurrent._container = new AHPageContainer();
mostCurrent._pager = new AHViewPager();
mostCurrent._fixedtabs = new AHFixedTabs();
return "";
}
/**
 * On a request error the download flag is cleared, so the next activity_create can try again, and
 * the menu is built from the settings already on disk.
 */
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _error,int _statuscode,int _taskid) throws Exception{
Common.ToastMessageShow(BA.ObjectToCharSequence("download error"),false);
_isdownloading = false;
Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
_showmenu();
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// Streams the body into the temp zip; the "Download" prefix raises _download_streamfinish, and the
// task id is passed along.
_response.GetAsynchronously(processBA,"Download",(java.io.OutputStream)(File.OpenOutput(File.getDirInternal(),"temp/extrawebtv.zip",false).getObject()),true,_taskid);
return "";
}
/**
 * Handles the two httpjob requests. "YTLiveID" returns a search result whose first item holds the
 * live video id. "FlashStreamUrl" returns the stream URL as the body. Progress is hidden first,
 * and the job is released on both the success and the error path.
 */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
Map _thumb = null;
String _html = "";
String _vidid = "";
String _msg = "";
String _icon = "";
Common.ProgressDialogHide();
mostCurrent._ab._hideprogressbar();
if (_job._success) { 
_html = _job._getstring();
if ((_job._jobname).equals("YTLiveID")) { 
_parser = new JSONParser();
_parser.Initialize(_html);
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("items"))));
// No items means the channel is not broadcasting live, and a notice is shown instead.
if (_stations.getSize()>0) { 
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (0))));
_thumb = new Map();
_thumb.setObject((Map.MyMap)(_tv_data.Get((Object)("id"))));
_vidid = BA.ObjectToString(_thumb.Get((Object)("videoId")));
// The video is played in the installed app if there is one, and otherwise through the other player
// helper.
if (modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")) { 
modmyfunc._youtubeplayer1(mostCurrent.activityBA,_vidid,true);
 }else {
modmyfunc._youtubeplayer2(mostCurrent.activityBA,_vidid);
 };
 }else {
Common.Msgbox2(BA.ObjectToCharSequence("Maaf, tiada siaran langsung buat masa ini !"),BA.ObjectToCharSequence("E R R OR"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
 };
 }else if((_job._jobname).equals("FlashStreamUrl") && !(_html).equals("")) { 
// the response body is the stream url; the station details come from the menu settings
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_tvname = BA.ObjectToString(_tv_data.Get((Object)("name")));
_icon = BA.ObjectToString(_tv_data.Get((Object)("icon")));
_videoplayer2(_tvname,_html,"settings/extrawebtv/",_icon);
 };
_job._release();
 }else {
_msg = _job._errormessage;
Common.Msgbox2(BA.ObjectToCharSequence(_msg),BA.ObjectToCharSequence("Status"),"Ok","","",Common.LoadBitmap(File.getDirAssets(),"icon/others/failed.png").getObject(),mostCurrent.activityBA);
_job._release();
 };
return "";
}
public static String  _lstfm_click(PanelWrapper _item,int _index) throws Exception{
_radioid = _index;
// A second tap on the row that is currently expanded collapses it; any other tap stores the index
// and shows the player popup.
if (mostCurrent._lstfm._hasextracontent() && (mostCurrent._lstfm._extendeditemid()).equals(_index)) { 
mostCurrent._lstfm._collapseitem();
 }else {
_createradioplayermenu(_item,(Object)(_index));
 };
return "";
}
public static String  _lsttv_click(PanelWrapper _item,int _index) throws Exception{
_tvid = BA.NumberToString(_index);
// Same collapse rule as the radio list; otherwise the index is kept as a string in _tvid for the
// channel handlers.
if (mostCurrent._lsttv._hasextracontent() && (mostCurrent._lsttv._extendeditemid()).equals(_index)) { 
mostCurrent._lsttv._collapseitem();
 }else {
_configuremenu(_item,(Object)(_index));
 };
return "";
}
/**
 * Handles the overflow popup ids set in _createoverflowmenu: 1 opens chat and 2 closes the
 * activity.
 */
public static String  _om_click(int _tag,int _id) throws Exception{
if (_id==1) { 
_openchat();
 }else if(_id==2) { 
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Passes the title and URLs to the browser activity through its static fields before starting it.
 */
public static String  _openchat() throws Exception{
webbrowser1activity._title = "Sembang WebTV";
webbrowser1activity._currenturl = "";
webbrowser1activity._homeurl = "http://webtv.example/webtv/cbox2.html";
Common.StartActivity(processBA,(Object)(webbrowser1activity.getObject()));
return "";
}
/**
 * If the UStream app is installed, opens the channel id there. Otherwise a modal dialog asks
 * whether to install it: Yes opens the app's store listing with an explicit store component, and
 * No opens the embed URL in a browser.
 */
public static String  _openustream(String _id,String _name,String _url) throws Exception{
int _result = 0;
IntentWrapper _in = null;
Phone.PhoneIntents _pi = null;
if (modmyfunc._checkpackage(mostCurrent.activityBA,"tv.ustream.ustream")) { 
modmyfunc._openustreamplayer(mostCurrent.activityBA,_id);
 }else {
_result = Common.Msgbox2(BA.ObjectToCharSequence("Untuk membolehkan anda menonton siaran ini, sila install ustream player. Install sekarang?"),BA.ObjectToCharSequence("N O T I S"),"Ya","Tidak","",Common.LoadBitmap(File.getDirAssets(),"icon/action1/ab1_about.png").getObject(),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
_in = new IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id=tv.ustream.ustream&feature=search_result#?t=W251bGwsMSwxLDEsInR2LnVzdHJlYW0udXN0cmVhbSJd");
_in.SetComponent("com.android.vending/.AssetBrowserActivity");
Common.StartActivity(processBA,(Object)(_in.getObject()));
 }else {
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_url)));
 };
 };
return "";
}
/**
 * With the app installed, type "c" opens a channel and "s" a search; other types do nothing.
 * Without the app, the id value is opened in a browser as a URL.
 */
public static String  _openyoutube2(String _yttype,String _id) throws Exception{
Phone.PhoneIntents _pi = null;
if (modmyfunc._checkpackage(mostCurrent.activityBA,"com.google.android.youtube")) { 
if ((_yttype).equals("c")) { 
modmyfunc._openyoutubechannel(mostCurrent.activityBA,_id);
 }else if((_yttype).equals("s")) { 
modmyfunc._youtubehomesearch(mostCurrent.activityBA,_id);
 };
 }else {
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_id)));
 };
return "";
}
/**
 * The page is remembered so _showmenu can return to it if the activity is recreated.
 */
public static String  _pager_pagechanged(int _newpage) throws Exception{
Common.Log("Page Changed to "+BA.NumberToString(_newpage));
_currentpage = _newpage;
return "";
}
/**
 * The pager can create a page again after destroying it. The tag set in _createpanel keeps the
 * content from being built twice on the same panel. Index 0 is TV and 1 is Radio, matching the
 * AddPage order in _showmenu.
 */
public static String  _pager_pagecreated(int _index,Object _contentpanel) throws Exception{
PanelWrapper _panel = null;
Common.Log("Page created "+BA.NumberToString(_index));
_panel = new PanelWrapper();
_panel.setObject((ViewGroup)(_contentpanel));
if (_panel.getTag().equals((Object)(false))) { 
_panel.setTag((Object)(true));
if (_index==0) { 
_tvlistpanel(_panel);
 }else if(_index==1) { 
_fmlistpanel(_panel);
 };
 };
return "";
}
/**
 * The page content stays in its panel, so there is nothing to release here.
 */
public static String  _pager_pagedestroyed(int _index,Object _page) throws Exception{
Common.Log("Page destroyed "+BA.NumberToString(_index));
return "";
}
/**
 * Runs once per process, through the main module, so the download state and the selected page last
 * while activities are recreated.
 */
public static String  _process_globals() throws Exception{
_hc = new OkHttpClientWrapper();
_isdownloading = false;
_isdownloadcomplete = false;
_currentpage = 0;
return "";
}
public static String  _radioexternalplayer() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _radio_data = null;
IntentWrapper _i = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("radio"))));
_radio_data = new Map();
_radio_data.setObject((Map.MyMap)(_stations.Get(_radioid)));
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(_radio_data.Get((Object)("stream_url"))));
_i.SetType("audio/*");
Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Passes the selected station's fields to the first player activity through its static fields,
 * then starts it.
 */
public static String  _radiointernalplayer1() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _radio_data = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("radio"))));
_radio_data = new Map();
_radio_data.setObject((Map.MyMap)(_stations.Get(_radioid)));
radioplayer1activity._streamlistfolder = "settings/extrawebtv/";
radioplayer1activity._channelid = _radioid;
radioplayer1activity._title = BA.ObjectToString(_radio_data.Get((Object)("name")));
radioplayer1activity._streamurl = BA.ObjectToString(_radio_data.Get((Object)("stream_url")));
radioplayer1activity._blogurl = BA.ObjectToString(_radio_data.Get((Object)("website")));
radioplayer1activity._facebookurl = BA.ObjectToString(_radio_data.Get((Object)("facebook")));
radioplayer1activity._facebookid = BA.ObjectToString(_radio_data.Get((Object)("facebook_id")));
radioplayer1activity._twitterurl = BA.ObjectToString(_radio_data.Get((Object)("twitter")));
radioplayer1activity._twitterid = BA.ObjectToString(_radio_data.Get((Object)("twitter_id")));
radioplayer1activity._iconfile = BA.ObjectToString(_radio_data.Get((Object)("icon")));
Common.StartActivity(processBA,(Object)(radioplayer1activity.getObject()));
return "";
}
/**
 * Same as _radiointernalplayer1, but also passes the numeric stream_type that the second player
 * reads.
 */
public static String  _radiointernalplayer2() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _radio_data = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("radio"))));
_radio_data = new Map();
_radio_data.setObject((Map.MyMap)(_stations.Get(_radioid)));
radioplayer2activity._streamlistfolder = "settings/extrawebtv/";
radioplayer2activity._channelid = _radioid;
radioplayer2activity._title = BA.ObjectToString(_radio_data.Get((Object)("name")));
radioplayer2activity._streamtype = (int) (BA.ObjectToNumber(_radio_data.Get((Object)("stream_type"))));
radioplayer2activity._streamurl = BA.ObjectToString(_radio_data.Get((Object)("stream_url")));
radioplayer2activity._blogurl = BA.ObjectToString(_radio_data.Get((Object)("website")));
radioplayer2activity._facebookurl = BA.ObjectToString(_radio_data.Get((Object)("facebook")));
radioplayer2activity._facebookid = BA.ObjectToString(_radio_data.Get((Object)("facebook_id")));
radioplayer2activity._twitterurl = BA.ObjectToString(_radio_data.Get((Object)("twitter")));
radioplayer2activity._twitterid = BA.ObjectToString(_radio_data.Get((Object)("twitter_id")));
radioplayer2activity._iconfile = BA.ObjectToString(_radio_data.Get((Object)("icon")));
Common.StartActivity(processBA,(Object)(radioplayer2activity.getObject()));
return "";
}
/**
 * Builds the TV and Radio pages and the tab strip, and places them below the 42 dip action bar.
 * The tabs take 42 to 92 dip and the pager fills the rest. At density 2 on a 1280 px tall
 * activity, the tabs sit at 84 px and the pager starts at 184 px with a height of 1096 px.
 */
public static String  _showmenu() throws Exception{
mostCurrent._container.Initialize(mostCurrent.activityBA);
mostCurrent._container.AddPage((ViewGroup)(_createpanel().getObject()),"TV");
mostCurrent._container.AddPage((ViewGroup)(_createpanel().getObject()),"Radio");
mostCurrent._pager.Initialize(mostCurrent.activityBA,mostCurrent._container,"Pager");
mostCurrent._fixedtabs.Initialize(mostCurrent.activityBA,mostCurrent._pager);
mostCurrent._fixedtabs.setTextSize((float) (18));
mostCurrent._fixedtabs.setTextColor(Colors.White);
mostCurrent._fixedtabs.setLineColor(Colors.Cyan);
mostCurrent._fixedtabs.setLineColorSelected(Colors.Cyan);
mostCurrent._fixedtabs.setLineHeightSelected(Common.DipToCurrent((int) (8)));
mostCurrent._fixedtabs.setLineHeight(Common.DipToCurrent((int) (2)));
mostCurrent._fixedtabs.setColor(Colors.RGB((int) (0),(int) (96),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._fixedtabs.getObject()),(int) (0),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pager.getObject()),(int) (0),Common.DipToCurrent((int) (92)),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-Common.DipToCurrent((int) (92))));
// Moves back to the page that was last selected.
mostCurrent._pager.GotoPage(_currentpage,true);
return "";
}
/**
 * Sets up the 42 dip action bar with the "AB" event prefix: home action id 0 and overflow action
 * id 99, both handled in _ab_itemclicked.
 */
public static String  _showtopactionbar() throws Exception{
BitmapDrawable _homeiconbw = null;
BitmapDrawable _overflowiconbw = null;
_homeiconbw = new BitmapDrawable();
_overflowiconbw = new BitmapDrawable();
_homeiconbw.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icon/action2/ic_action_back.png").getObject()));
_overflowiconbw.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB",(int) (0),Common.DipToCurrent((int) (42)),Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Web TV & Radio");
mostCurrent._ab._addhomeaction((int) (0),_homeiconbw);
mostCurrent._ab._addaction((int) (99),_overflowiconbw);
return "";
}
/**
 * Filter callback for the TV list, with the same rule as _fm_contains but using the TV filter box.
 */
public static String  _tv_contains(Object _filter,Object _item) throws Exception{
if (_filter== null) { 
mostCurrent._lsttv._filterresult = true;
 }else {
mostCurrent._lsttv._filterresult = BA.ObjectToString(_item).toLowerCase().indexOf(mostCurrent._edtfilter1.getText().toLowerCase())!=-1;
 };
return "";
}
/**
 * Builds the TV page in the same way as _fmlistpanel, reading the 'webtv' array; rows keep their
 * array index so that _lsttv_click can store it in _tvid.
 */
public static String  _tvlistpanel(PanelWrapper _tvpanel) throws Exception{
ColorDrawable _filterdrawable = null;
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
CanvasWrapper.BitmapWrapper _channelbmp = null;
int _i = 0;
mostCurrent._pnlbg1.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlbg1.setColor(Colors.RGB((int) (0),(int) (96),(int) (0)));
_tvpanel.AddView((android.view.View)(mostCurrent._pnlbg1.getObject()),(int) (0),(int) (0),_tvpanel.getWidth(),_tvpanel.getHeight());
_filterdrawable = new ColorDrawable();
_filterdrawable.Initialize(Colors.White,(int) (10));
mostCurrent._edtfilter1.Initialize(mostCurrent.activityBA,"edtFilter1");
mostCurrent._edtfilter1.setSingleLine(true);
mostCurrent._edtfilter1.setHint("Search WebTV");
mostCurrent._edtfilter1.setBackground((android.graphics.drawable.Drawable)(_filterdrawable.getObject()));
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._edtfilter1.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pnlbg1.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)));
mostCurrent._svlist1.Initialize(mostCurrent.activityBA,(int) (mostCurrent._pnlbg1.getHeight()-Common.DipToCurrent((int) (50))));
mostCurrent._pnlbg1.AddView((android.view.View)(mostCurrent._svlist1.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (50)),(int) (mostCurrent._pnlbg1.getWidth()-Common.DipToCurrent((int) (20))),(int) (mostCurrent._pnlbg1.getHeight()-Common.DipToCurrent((int) (50))));
mostCurrent._lsttv._initialize(mostCurrent.activityBA,getObject(),mostCurrent._svlist1,"lstTV_CheckChange","lstTV_Click","",Common.DipToCurrent((int) (1)));
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
{
final int limit8 = (int) (_stations.getSize()-1);
for (_i = 0;_i <= limit8 ;_i++) {
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get(_i)));
if (BA.ObjectToBoolean(_tv_data.Get((Object)("publish")))) { 
_channelbmp = new CanvasWrapper.BitmapWrapper();
_channelbmp.Initialize(File.getDirInternal(),"settings/extrawebtv/"+BA.ObjectToString(_tv_data.Get((Object)("icon"))));
mostCurrent._lsttv._additemnochkbx(_i,BA.ObjectToString(_tv_data.Get((Object)("name"))),BA.ObjectToString(_tv_data.Get((Object)("description"))),_channelbmp);
 };
 }
};
mostCurrent._lsttv._resizepanel();
return "";
}
/**
 * Opens the Twitter profile in the app, by twitter_id, if it is installed, and otherwise opens the
 * twitter URL in a browser.
 */
public static String  _twitter1_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _tw_id = "";
String _url = "";
Phone.PhoneIntents _pi = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
if (modmyfunc._checkpackage(mostCurrent.activityBA,"com.twitter.android")) { 
_tw_id = BA.ObjectToString(_tv_data.Get((Object)("twitter_id")));
modmyfunc._opentwitter2(mostCurrent.activityBA,_tw_id);
 }else {
_url = BA.ObjectToString(_tv_data.Get((Object)("twitter")));
_pi = new Phone.PhoneIntents();
Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(_url)));
 };
return "";
}
/**
 * The ustream_url field holds the channel id. The embed URL built from it is used only for the
 * browser fallback, and nothing opens when the id is empty.
 */
public static String  _ustream1_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _ustream_id = "";
String _name = "";
String _url = "";
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_ustream_id = BA.ObjectToString(_tv_data.Get((Object)("ustream_url")));
_name = BA.ObjectToString(_tv_data.Get((Object)("name")));
_url = "http://www.ustream.tv/embed/"+_ustream_id+"?autoplay=True";
if ((_ustream_id).equals("") == false) { 
_openustream(_ustream_id,_name,_url);
 };
return "";
}
/**
 * Passes the title, the stream URL and the icon location to the video player activity through its
 * static fields, then starts it.
 */
public static String  _videoplayer2(String _title,String _url,String _folder,String _icon) throws Exception{
videoplayer2activity._title = _title;
videoplayer2activity._streamurl = _url;
videoplayer2activity._iconfolder = _folder;
videoplayer2activity._iconfile = _icon;
Common.StartActivity(processBA,(Object)(videoplayer2activity.getObject()));
return "";
}
/**
 * Plays the channel's MMS/RTSP URL in the internal video player, using the channel icon from the
 * settings folder.
 */
public static String  _wm1_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _url = "";
String _icon = "";
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_tvname = BA.ObjectToString(_tv_data.Get((Object)("name")));
_url = BA.ObjectToString(_tv_data.Get((Object)("wm_url")));
_icon = BA.ObjectToString(_tv_data.Get((Object)("icon")));
_videoplayer2(_tvname,_url,"settings/extrawebtv/",_icon);
return "";
}
/**
 * Passes the youtube_type and the youtube_url value to _openyoutube2, which chooses a channel, a
 * search or a browser.
 */
public static String  _youtube1_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _yttype = "";
String _id = "";
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_yttype = BA.ObjectToString(_tv_data.Get((Object)("youtube_type")));
_id = BA.ObjectToString(_tv_data.Get((Object)("youtube_url")));
_openyoutube2(_yttype,_id);
return "";
}
public static String  _youtube2_click() throws Exception{
JSONParser _parser = null;
Map _parent = null;
List _stations = null;
Map _tv_data = null;
String _yttype = "";
String _cid = "";
String _url = "";
httpjob _job1 = null;
_parser = new JSONParser();
_parser.Initialize(File.ReadString(File.getDirInternal(),"settings/extrawebtv/webtvmenu.json"));
_parent = _parser.NextObject();
_stations = new List();
_stations.setObject((java.util.List)(_parent.Get((Object)("webtv"))));
_tv_data = new Map();
_tv_data.setObject((Map.MyMap)(_stations.Get((int) (Double.parseDouble(_tvid)))));
_yttype = BA.ObjectToString(_tv_data.Get((Object)("youtube_type")));
_cid = BA.ObjectToString(_tv_data.Get((Object)("youtube_cid")));
// The progress bar shown here is hidden in _jobdone.
mostCurrent._ab._showprogressbar();
_job1 = new httpjob();
// look up the channel's current live video
_url = "https://www.googleapis.com/youtube/v3/search?part=snippet&channelId="+_cid+"&eventType=live&type=video&key=YOUR_API_KEY";
// The "YTLiveID" job name sends the response to the live-video branch of _jobdone.
_job1._initialize(processBA,"YTLiveID",getObject());
_job1._download(_url);
return "";
}
}
