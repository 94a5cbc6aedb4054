/*
 * Shows one chapter of a hadith collection from a local SQLite database as generated HTML in a
 * WebView. The WebView sits between a top action bar (share, favourite, settings) and a bottom bar
 * with previous and next buttons. The Android lifecycle methods pass every event to the shared
 * processBA: onCreate sets up a BALayout and waits until it has a size, then afterFirstLayout runs
 * the globals initialisers and raises activity_create and activity_resume, which reach the static
 * underscore methods. Those methods reach views through mostCurrent, while the book and chapter
 * ids and counts are static and outlive a recreated instance. Navigation changes the ids, then
 * _showcontent reloads the row, rebuilds the HTML and redraws the bottom bar.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Android activity that hosts the BA runtime; the instance members handle the lifecycle and the
 * static members below hold the screen's logic.
 */
public class shahihbukharicontent extends Activity implements B4AActivity{
	/**
	 * The instance whose events are being handled. It is set in onCreate and onResume and cleared
	 * in onPause, and every static handler below dereferences it, so they must only run while an
	 * instance is current.
	 */
	public static shahihbukharicontent mostCurrent;
	/**
	 * Becomes true once WaitForLayout has finished; each onCreate resets it so the new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; that event receives it
	 * as its first-run flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this activity; it is created only on the first onCreate of the
	 * process and reused afterwards.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process builds the process BA, loads its subs for this class and
		// records the display density for dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.shahihbukharicontent");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (shahihbukharicontent).");
				previous.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before any content is set, so this must stay ahead of
        // setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the link to the previous activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so the WaitForLayout created next is not skipped by a value left over from an
		// earlier instance.
		afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout wait is posted with a 5 ms delay only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false))
		    BA.handler.postDelayed(waitForLayout, 5);
	}
	// Polls until the layout has been measured, then finishes creating the activity.
	static class WaitForLayout implements Runnable {
		public void run() {
			// A wait that has already finished must not run the rest of the create sequence a
			// second time.
			if (afterFirstLayout)
				return;
			// The activity was paused before it got a size, so there is nothing left to lay out.
			if (mostCurrent == null)
				return;
			// A width of 0 means the layout is not measured yet; the runnable reposts itself every
			// 5 ms until it is.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured pixel size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the rest of the create sequence once the size is known: it builds the activity BA,
	 * raises globals and activity_create, then resumes.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one was waiting for its layout.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.shahihbukharicontent");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts automatic view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.shahihbukharicontent", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first, then the activity globals; _globals creates the wrappers
        // that activity_create then initialises, so both must run before that event.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (shahihbukharicontent) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as the first-run flag and cleared straight after, so only the first
        // create of the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because onPause can clear mostCurrent while activity_create is running; a
		// paused instance must not raise activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (shahihbukharicontent) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item, so it stays null when no menu items were
		// added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar's home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection keeps the call away from APIs below 11.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem item : menuItems) {
			MenuItem menuItem = menu.add(item.title);
			if (item.drawable != null)
				menuItem.setIcon(item.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is called through reflection with 1,
                    // MenuItem.SHOW_AS_ACTION_IF_ROOM, only for items flagged addToBar.
                    if (item.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its own lower-cased event name with "_click" added when tapped.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick and consumes the selection; all other
        // items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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
	/**
	 * Raises "<eventName>_click" from the UI thread with the menu item's title as the sender, and
	 * always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	public static Class<?> getObject() {
		return shahihbukharicontent.class;
	}
	/**
	 * Tri-state cache: null means processBA has not yet been asked whether activity_keypress
	 * exists.
	 */
	private Boolean onKeySubExist = null;
	/**
	 * Same cache for activity_keyup.
	 */
	private Boolean onKeyUpSubExist = null;
	
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// The lookup is done once per instance, on the first key event.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later Back is consumed at once and the keypress event runs on a posted
			// runnable; other keys are handled directly and fall back to the default handling when
			// not consumed.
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false lets Back finish
		 * the activity and passes other keys on. Example: a volume key makes _activity_keypress
		 * return False, so this returns false and onKeyDown calls super.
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
/**
 * A hook or an activity_keyup result of null or true consumes the key; otherwise the default
 * handling runs.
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
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null when the activity is paused before afterFirstLayout has run.
        if (_activity == null)
            return;
		// A stale instance that is no longer current raises no pause event.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed, both in the log and in activity_pause.
        BA.LogInfo("** Activity (shahihbukharicontent) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers have no current instance until onResume sets one again.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised here, and ResumeMessage checks again at run time
        	// that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
		public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only when its sub exists.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Holds the activity weakly and raises activity_resume only if that activity is still the
	 * current one when the message runs.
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
            BA.LogInfo("** Activity (shahihbukharicontent) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is first handed to processBA; the hook then receives only the request and
		// result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
    /**
     * Raises the globals event, which reaches _globals and creates this instance's view and helper
     * objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	
    /**
     * Raises one activity_permissionresult per permission, paired with whether its grant result is
     * 0, which is PackageManager.PERMISSION_GRANTED; grantResults is read at the same index as
     * permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up the main class of the application package by reflection and runs its
     * initializeProcessGlobals; any failure is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
             
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Book and chapter position plus the counts used to bound navigation; they are static, so they
 * keep their values across recreated instances.
 */
public static int _bookid = 0;
public static int _bookcount = 0;
public static int _chapterid = 0;
public static int _chaptercount = 0;
/**
 * Android API level, read from the Phone object in _globals before activity_create checks it.
 */
public static int _sdk = 0;
/**
 * Reflection helper used only during create to reach the WebView's settings object.
 */
public anywheresoftware.b4a.agraham.reflection.Reflection _rr = null;
public clsmyactionbar _abtop = null;
public clsactionbar _abbottom = null;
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
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
public anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Book name, chapter name and content of the chapter on screen; _loadcontent fills them and the
 * HTML and share methods read them.
 */
public static String _bookname = "";
public static String _chaptername = "";
public static String _content = "";
/**
 * Timer that updates the loading percentage in the top bar title while the WebView loads.
 */
public anywheresoftware.b4a.objects.Timer _tmrwebview = null;
/**
 * Font sizes keyed by TitleFontSize, ArabicFontSize, TranslationFontSize and ReferenceFontSize,
 * which _generatehtml reads.
 */
public anywheresoftware.b4a.objects.collections.Map _fontsettings = null;
/**
 * References to the app's other modules; the code below reads _modmyfunc for font settings and
 * _fontsettingsactivity to open the settings screen.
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
public shahihmuslimcontent _shahihmuslimcontent = null;
public shahihmuslimchapter _shahihmuslimchapter = null;
public shahihmuslimbook _shahihmuslimbook = null;
public fontsettingsactivity _fontsettingsactivity = null;
public statemanager _statemanager = null;
/**
 * Handles taps on the top action bar. Ids 1 to 3 are the actions added in _showactionbartop, 99
 * leaves through _exitactivity, and any other id is ignored.
 */
public static String  _ab1_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 1: {
_sharehadith();
 break; }
case 2: {
_savefavhadith();
 break; }
case 3: {
_changesettings();
 break; }
case 99: {
_exitactivity();
 break; }
default: {
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firstrun) throws Exception{
// Font settings are loaded first because _showcontent, called at the end, builds the HTML from
// them.
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"SAHIHBUKHARI");
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
// The content panel starts 42dip down and is 84dip shorter than the screen, leaving 42dip for each
// bar. Example: an 800 px screen at density 1.5 gives 63 px per bar, so the panel runs from 63
// with height 674.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (84))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
// The bottom bar panel is 42dip high and sits at the bottom; with the example above it starts at
// 737 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
// The bottom bar is built inside pnlab using pnlab's height, so pnlab must be added to the
// activity first.
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),(Object)(shahihbukharicontent.getObject()));
// The scroll view and its labels are added with a height of 0 and then hidden, so only the WebView
// shows the content.
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblarabic.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblarabic.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblarabic.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblarabic.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblmalay.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblmalay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblmalay.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblmalay.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._lblsurah.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblsurah.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsurah.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblsurah.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
// After this call the reflection target is the WebView's WebSettings object rather than the
// WebView itself.
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
// setPluginsEnabled was removed from WebSettings in API 18, so it is only called on older
// versions.
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
 };
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState(mostCurrent._webview1.getObject(),"ON");
// Pages loaded in the WebView can reach this activity through the JavaScript name "B4A".
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(Object)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(Object)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The timer fires every 200 ms and stays disabled until _showcontent or _webview1_overrideurl
// enables it.
mostCurrent._tmrwebview.Initialize(processBA,"tmrWebView",(long) (200));
// Must run last, because it needs the WebView, the timer, both bars and the font settings.
_showcontent();
return "";
}
/**
 * Back leaves through _exitactivity; the method returns False for every key, so runDirectly still
 * goes on to handle the key.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _changesettings() throws Exception{
// The module key is set before the settings screen starts; _reloadfontsettings below loads
// settings for that same key.
mostCurrent._fontsettingsactivity._module = "SAHIHBUKHARI";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
public static String  _exitactivity() throws Exception{
// Stops any page load and turns JavaScript off before finishing the activity.
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a complete XHTML page for the current chapter. Example: book 3, chapter 12 gives a title
 * of "Sahih Bukhari - 3. <book name>" and a centred header "12. <chapter name>". Each style class
 * takes its size in points from _fontsettings, so a TitleFontSize of 18 becomes "font-size:
 * 18pt;". The content goes into the page as is, including the <br/> tags added by _loadcontent.
 */
public static String  _generatehtml() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbhtml = null;
String _title = "";
String _header = "";
_sbhtml = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_title = "";
_header = "";
_title = "Sahih Bukhari - "+BA.NumberToString(_bookid)+". "+_bookname;
_header = BA.NumberToString(_chapterid)+". "+_chaptername;
_sbhtml.Initialize();
_sbhtml.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<title>").Append(_title).Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF8'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<meta http-equiv='Content-Language' content='ar'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("font-family: Arabic-Font-1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("src: url('file:///android_asset/my_qurn.ttf') format('truetype');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append(".TitleText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append(".ArabicText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("font-family: 'ArabicFont1';").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append(".TranslationText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append(".ReferenceText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("font-size: ").Append(BA.ObjectToString(mostCurrent._fontsettings.Get((Object)("ReferenceFontSize")))).Append("pt;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("color: black;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<tr><td align='center'><div class='TitleText'><b>").Append(_header).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("<tr><td align='justify'><br/><div class='TranslationText'>").Append(_content).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbhtml.Append("</html>");
return _sbhtml.ToString();
}
/**
 * Counts the chapters of the book in _bookid, so _bookid must already hold the target book. The
 * count comes back as text and is parsed through a double, so "40" becomes 40.
 */
public static int  _getchaptercount() throws Exception{
int _count = 0;
anywheresoftware.b4a.sql.SQL _sqlx = null;
_count = 0;
_sqlx = new anywheresoftware.b4a.sql.SQL();
_sqlx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shahihbukhari/shahihbukhari.db",anywheresoftware.b4a.keywords.Common.False);
_count = (int)(Double.parseDouble(_sqlx.ExecQuerySingleResult2("SELECT count(*) FROM Chapter WHERE book_id = ?",new String[]{BA.NumberToString(_bookid)})));
_sqlx.Close();
return _count;
}
/**
 * Creates a fresh set of view and helper objects for the current instance and clears the chapter
 * text. It runs before activity_create, which initialises these objects.
 */
public static String  _globals() throws Exception{
mostCurrent._rr = new anywheresoftware.b4a.agraham.reflection.Reflection();
mostCurrent._abtop = new clsmyactionbar();
mostCurrent._abbottom = new clsactionbar();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
// bottom action bar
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
 * Reads the current book name, chapter name and content for _bookid and _chapterid. When no row
 * matches, the three strings keep their earlier values. Every carriage return (character 13) in
 * the content becomes <br/> so lines break in the HTML. The method returns false on every path.
 */
public static boolean  _loadcontent() throws Exception{
anywheresoftware.b4a.sql.SQL _sqlx = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _csr = null;
// The progress dialog and the top bar's progress bar stay visible for the duration of the query
// and are hidden again before returning.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar();
_sqlx = new anywheresoftware.b4a.sql.SQL();
_csr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sqlx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shahihbukhari/shahihbukhari.db",anywheresoftware.b4a.keywords.Common.False);
_csr.setObject((android.database.Cursor)(_sqlx.ExecQuery2("SELECT b.book_name_malay, c.chapter_name_malay, a.content_malay FROM (content as a INNER JOIN book as b ON a.book_id = b.book_id) INNER JOIN chapter as c ON a.book_id = c.book_id AND a.chapter_id = c.chapter_id WHERE a.book_id = ? AND a.chapter_id = ?",new String[]{BA.NumberToString(_bookid),BA.NumberToString(_chapterid)})));
if (_csr.getRowCount()>0) { 
_csr.setPosition((int) (0));
mostCurrent._bookname = _csr.GetString("book_name_malay");
mostCurrent._chaptername = _csr.GetString("chapter_name_malay");
mostCurrent._content = _csr.GetString("content_malay");
mostCurrent._content = mostCurrent._content.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))),"<br/>");
 };
_csr.Close();
_sqlx.Close();
mostCurrent._abtop._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return false;
}
/**
 * Steps back one chapter, or to the last chapter of the previous book. Example: book 3, chapter 1
 * becomes book 2 with _chaptercount set to book 2's count, say 40, and chapter 40. At book 1,
 * chapter 1 nothing changes, but the chapter is still reloaded.
 */
public static String  _mnubackward_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
if (_chapterid>1) { 
_chapterid = (int) (_chapterid-1);
 }else if(_bookid>1) { 
_bookid = (int) (_bookid-1);
// The count is read after the book id changes, so it belongs to the new book.
_chaptercount = _getchaptercount();
_chapterid = _chaptercount;
 };
_showcontent();
return "";
}
/**
 * Steps forward one chapter, or to chapter 1 of the next book. _chaptercount must hold the current
 * book's count for the chapter limit to be right; at the last chapter of the last book nothing
 * changes.
 */
public static String  _mnuforward_click(clsactionbar _sender,anywheresoftware.b4a.objects.ConcreteViewWrapper _item) throws Exception{
if (_chapterid<_chaptercount) { 
_chapterid = (int) (_chapterid+1);
 }else if(_bookid<_bookcount) { 
_bookid = (int) (_bookid+1);
_chaptercount = _getchaptercount();
_chapterid = (int) (1);
 };
_showcontent();
return "";
}
/**
 * Resets the position and counts to 0 for a new process.
 */
public static String  _process_globals() throws Exception{
_bookid = 0;
_bookcount = 0;
_chapterid = 0;
_chaptercount = 0;
return "";
}
/**
 * Reloads the font sizes and redraws the chapter so the new sizes apply at once.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"SAHIHBUKHARI");
_showcontent();
return "";
}
/**
 * Sets the favourite flag on the current chapter and its book. Any failure is shown in an error
 * dialog, and the database is closed afterwards on both paths once it has been opened.
 */
public static String  _savefavhadith() throws Exception{
anywheresoftware.b4a.sql.SQL _sqlx = null;
_sqlx = new anywheresoftware.b4a.sql.SQL();
try {
_sqlx.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shahihbukhari/shahihbukhari.db",anywheresoftware.b4a.keywords.Common.False);
_sqlx.ExecNonQuery2("UPDATE chapter SET favourite = 1 WHERE book_id = ? AND chapter_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bookid),(Object)(_chapterid)}));
_sqlx.ExecNonQuery2("UPDATE book SET favourite = 1 WHERE book_id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_bookid)}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your favourite hadith has been saved"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
if (_sqlx.IsInitialized()) { 
_sqlx.Close();};
return "";
}
/**
 * Shares the chapter as plain text through a chooser, with the chapter name as the subject and two
 * line breaks before the body. Each <br/> is turned back into a carriage return, undoing the
 * change made in _loadcontent.
 */
public static String  _sharehadith() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
String _title = "";
String _message = "";
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_title = "";
_message = "";
try {
_title = "Sahih Bukhari: "+mostCurrent._chaptername;
_message = anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._content.replace("<br/>",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13))));
_intent1.Initialize(_intent1.ACTION_SEND,"");
_intent1.SetType("text/plain");
_intent1.PutExtra("android.intent.extra.SUBJECT",(Object)(_title));
_intent1.PutExtra("android.intent.extra.TEXT",(Object)(_message));
_intent1.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilds both navigation buttons each time it runs, so their enabled state follows the position
 * after every move.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._seticonaswideastext(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// A button is enabled while there is a chapter before or after the current one. A disabled button
// uses the greyed "d" icon and has no event name.
if (_bookid>1 || _chapterid>1) { 
// The previous button uses short value 1 and the next button -1 in _addbutton.
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (3),(short) (1),"mnuBackward_Click","");
 }else {
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (3),(short) (1),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Both buttons get a fixed width of 100dip.
mostCurrent._abbottom._setfixedwidth(_btn,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// Example: book 5 of 5 at chapter 10 of 10 fails both tests, so the next button is greyed out and
// disabled.
if (_bookid<_bookcount || _chapterid<_chaptercount) { 
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (3),(short) (-1),"mnuForward_Click","");
 }else {
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (3),(short) (-1),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth(_btn,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
/**
 * Sets up the top bar 42dip high at the top of the activity with the share, star and settings
 * icons as actions 1, 2 and 3, which _ab1_itemclicked handles.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable3 = null;
_bitmapdrawable1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bitmapdrawable2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bitmapdrawable3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bitmapdrawable1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_bitmapdrawable2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_star.png").getObject()));
_bitmapdrawable3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(shahihbukharicontent.getObject()),"AB1",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Sahih Bukhari");
mostCurrent._abtop._addaction((int) (1),_bitmapdrawable1);
mostCurrent._abtop._addaction((int) (2),_bitmapdrawable2);
mostCurrent._abtop._addaction((int) (3),_bitmapdrawable3);
return "";
}
/**
 * Order matters: load the row, build the HTML, start the timer and the progress bar, load the
 * page, then redraw the bottom bar for the new position.
 */
public static String  _showcontent() throws Exception{
String _html = "";
_html = "";
_loadcontent();
_html = _generatehtml();
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._webview1.LoadHtml(_html);
_showactionbarbottom();
return "";
}
/**
 * Shows the load progress in the title, for example "Loading 45% ...". The timer stops only when
 * the text is exactly "100%".
 */
public static String  _tmrwebview_tick() throws Exception{
String _progress = "";
// DoEvents lets pending UI messages run before the progress is read.
anywheresoftware.b4a.keywords.Common.DoEvents();
_progress = "";
_progress = BA.NumberToString(mostCurrent._wvxtender.getProgress(mostCurrent._webview1.getObject()))+"%";
mostCurrent._abtop._settitle("Loading "+_progress+" ...");
if ((_progress).equals("100%")) { 
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Each new URL restarts the progress timer and the progress bar; returning False leaves loading
 * the URL to the WebView.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * When the page finishes, the progress display stops and the title becomes the page title, which
 * for generated content is the "Sahih Bukhari - n. name" title from _generatehtml.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar();
mostCurrent._tmrwebview.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return "";
}
/**
 * Builds an HTML email intent with the chapter name, two <br/> tags and the content, which keeps
 * its <br/> tags. The recipient list holds one empty address, and any failure is shown in an error
 * dialog.
 */
public static String  _xsharehadith() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
String _title = "";
String _message = "";
_email = new anywheresoftware.b4a.phone.Phone.Email();
_title = "";
_message = "";
try {
_title = mostCurrent._chaptername+"<br/><br/>";
_message = _title+mostCurrent._content;
_email.To.Add("");
_email.Subject = "Sahih Bukhari";
_email.Body = _message;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_email.GetHtmlIntent());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
}
