/*
 * Shows a paged collection of Qur'anic prayers that is read from a JSON asset. Each page is drawn
 * as generated HTML in a web view, or as stacked labels in a scroll view when the SDK level is
 * below 11. The Android lifecycle callbacks pass control to processBA by raising named events such
 * as activity_create and globals, which match the static underscore methods further down. Those
 * static methods reach every view through mostCurrent, so they only work while an instance is
 * current. Page moves from the top bar, the selection list and the bottom buttons all go through
 * _gotopage, which updates _pagenumber and rebuilds the bottom bar.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.maximus.id.id;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.amr.arabic.ArabicReshaper;

public class doaquran extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub reads its views
	 * through this field. Callbacks that find this != mostCurrent return early, so a replaced
	 * instance does no work.
	 */
	public static doaquran mostCurrent;
	/**
	 * Reset to false in each onCreate. WaitForLayout sets it to true once the layout has a size,
	 * and that ends its polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has been raised. So
	 * _activity_create sees firstTime as true once per process, not once per instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is built only in the first onCreate and is kept
	 * across later recreations.
	 */
	public static BA processBA;
	/**
	 * Caches whether an activity_keypress sub exists. Null means the check has not been made yet,
	 * so subExists runs at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes it if it is
     * a different object. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	
public Common __c = null;
/**
 * One-based index into _lstdoa: page 1 is element 0. A value of 0 means nothing has been shown
 * yet. Being static, it outlives the instance, so a recreated activity reopens the same page.
 */
public static int _pagenumber = 0;
/**
 * Started by _gotopage and _webview1_overrideurl. It ticks every 200 ms to show load progress, and
 * stops at 100% or when the page finishes.
 */
public static anywheresoftware.b4a.objects.Timer _tmrload = null;
public Reflection _rr = null;
/**
 * Filled in _globals. Values below 11 select the label path instead of the web view. Values below
 * 18 also turn on web view plugins.
 */
public static int _sdk = 0;
/**
 * _title, _arabic, _indo and _surah hold the current page's fields. Either _generatehtml or
 * _showdoa sets them, and _sharedoa reads them.
 */
public static String _title = "";
public static String _arabic = "";
public static String _indo = "";
public static String _surah = "";
public clsmyactionbar _abtop = null;
public clsactionbar _abbottom = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public thalmy.webviewxtended.xtender _wvxtender = null;
public uk.co.martinpearman.b4a.webviewextras.WebViewExtras _wvextras = null;
public uk.co.martinpearman.b4a.webviewsettings.WebViewSettings _wvsettings = null;
/**
 * Filled by _loaddoa with the maps under the JSON key "doas". Each map is read for the keys title,
 * arabic, indo and surah.
 */
public anywheresoftware.b4a.objects.collections.List _lstdoa = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmalay = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsurah = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scvbg = null;
public anywheresoftware.b4a.phone.Phone _p = null;
/**
 * Loaded under the key "QURANDOA". It supplies TitleFontSize, ArabicFontSize, TranslationFontSize
 * and ReferenceFontSize to both rendering paths.
 */
public anywheresoftware.b4a.objects.collections.Map _fontsettings = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads its subs and records the
		// display density. Later creations reuse all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.doaquran");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (doaquran).");
				previous.finish();
			}
		}
        // Treated as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Cleared so that no stale activity BA is used before afterFirstLayout builds a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The poll runnable is passed to startFromActivity. It is posted here with a 5 ms delay
		// only when that call returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a width. Then it copies the measured size into the
	 * layout params and runs afterFirstLayout once for the current instance. When mostCurrent is
	 * null, as after onPause, polling simply stops.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// polls until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, so the layout keeps
			// these pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Sets up this instance in a fixed order: the activity BA and wrapper, the shell events, the
	 * process globals, then the globals, activity_create and the first resume. Globals must run
	 * before activity_create, because _globals allocates the view wrappers that _activity_create
	 * initialises.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.doaquran");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this instance adds any views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.doaquran", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (doaquran) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may run long enough for this instance to be paused or replaced. In that
		// case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (doaquran) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection is used because invalidateOptionsMenu only exists from SDK 11. Calling it
        // makes the menu pick up items added during create. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Runs initializeProcessGlobals on the package's main class through reflection. Any failure,
 * including a missing class or method, is rethrown as a RuntimeException and aborts the layout
 * step.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * The list is created on the first add. onCreateOptionsMenu turns its entries into menu items in
 * the order they were added.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	// The home button is enabled only when an activity_actionbarhomeclick sub exists. Reflection
	// errors are printed and otherwise ignored.
	super.onCreateOptionsMenu(menu);
    try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
		e.printStackTrace();
    }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
	// With no items added, false is returned and no options menu is shown.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        // Items flagged addToBar are placed in the action bar on SDK 11 and above. On older levels
        // they stay in the overflow menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The event name is lowercased, so a click raises "<name>_click" in lowercase.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this fixed item id is handled here: it raises the home-click event and consumes the
    // selection. All other ids go to the default handling.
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
    // The hook result is ignored, and true is always returned, so the menu is always shown.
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
 * Raises "<eventName>_click" from the UI thread, with the clicked item's title as the sender. The
 * click is always consumed.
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
     * Passed to both action-bar classes as the module that receives their events.
     */
    public static Class<?> getObject() {
		return doaquran.class;
	}
    /**
     * Returns true when the key is consumed, or null to fall back to the default handling in
     * onKeyDown. On SDK 18 and above the back key is posted to run later and is reported as
     * consumed at once. Other keys run synchronously, and a false result falls through to null.
     * For example, a volume key whose sub returns false yields null, so the system handles it.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res =  new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;
	}
	/**
	 * kc carries the key code into the posted run. runDirectly can also be called synchronously
	 * without it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress counts as consumed. False with the back key
		 * finishes the activity. In this file, back makes _activity_keypress call _exitactivity
		 * and return False, so this branch then also calls finish().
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
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    Boolean res = onKeyDownHandler(keyCode, event);
    return res == null? super.onKeyDown(keyCode, event) : res;
}

@Override
 public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The same rule applies on key release: a hook or an activity_keyup sub that returns null
        // or true consumes the key.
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
	// Stores the new intent, so later calls to getIntent return it rather than the one that
	// launched the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing is done if layout never completed (_activity is null) or if a newer instance is
        // current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event. isFinishing is then passed as
		// UserClosed.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (doaquran) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a destroyed instance is never finished a second time.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume message is posted. ResumeMessage compares
        // against this value.
        doaquran.mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //null until afterFirstLayout has run
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly. It raises activity_resume only if that same activity is still
     * current when the posted message runs. A pause in between clears mostCurrent, and the message
     * is then skipped.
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
            BA.LogInfo("** Activity (doaquran) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which matches _globals here. It must run before activity_create so
	 * that the view wrappers exist.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. A grant result of 0 is sent as
     * true and anything else as false. For example, two permissions with results {0, -1} produce
     * (perm0, true) and then (perm1, false).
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

/**
 * Builds three vertical bands: a 42-dip top bar, the content panel, and a 42-dip bottom bar. It
 * then loads the list and shows the saved page or page 1. At density 2 on an 800 px tall screen,
 * 42 dip is 84 px. So pnlbg runs from y 84 with height 632, and pnlab sits at y 716 with height
 * 84.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"QURANDOA");
_showactionbartop();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),Common.DipToCurrent((int) (42)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (84))));
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (42))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (42)));
// The bottom bar is created inside pnlab and uses pnlab's height. That height is set by the
// AddView just above.
mostCurrent._abbottom._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),doaquran.getObject());
// Starts the inner panel at the full content height. _showdoa later resets it to the height of the
// stacked labels.
mostCurrent._scvbg.Initialize(mostCurrent.activityBA,mostCurrent._pnlbg.getHeight());
mostCurrent._scvbg.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._scvbg.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextSize((float) (22));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Each of the four labels is inset by 15 dip on both sides and starts at zero height. _showdoa
// sets their tops and heights when a page is shown.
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
mostCurrent._lblsurah.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblsurah.setTextSize((float) (18));
mostCurrent._lblsurah.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lblsurah.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._scvbg.getPanel().AddView((android.view.View)(mostCurrent._lblsurah.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (0));
// Both the scroll view and the web view start hidden. The SDK check below makes exactly one of
// them visible.
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
// _rr is first aimed at the web view and then at the object returned by its getSettings.
// setPluginsEnabled is invoked on that object only below SDK 18.
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
if (_sdk<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState(mostCurrent._webview1.getObject(),"ON");
// Registers a JavaScript interface named "B4A" on the web view and attaches a chrome client with
// an empty event prefix.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setLoadsImagesAutomatically(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically(mostCurrent._webview1.getObject(),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
// older devices show the labels in a scroll view instead of the web view
if (_sdk<11) { 
mostCurrent._scvbg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// Not enabled here. Its ticks, named tmrLoad, reach _tmrload_tick only after _gotopage or
// _webview1_overrideurl enables it.
_tmrload.Initialize(processBA,"tmrLoad",(long) (200));
// Must run before _gotopage, because page lookup indexes into _lstdoa.
_loaddoa();
// Still 0 only before the first page has been shown in this process. Otherwise the page from the
// earlier instance is shown again.
if (_pagenumber==0) { 
_pagenumber = (int) (1);};
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * The positions match the actions added in _showactionbartop: 0 is the list icon, 1 is share and 2
 * is settings. Any other position does nothing.
 */
public static String  _ab1_itemclicked(int _itemposition) throws Exception{
switch (_itemposition) {
case 0: {
_selectdoa();
 break; }
case 1: {
_sharedoa();
 break; }
case 2: {
_changesettings();
 break; }
}
;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Passes the same "QURANDOA" key that this activity uses to load its font settings. The settings
 * activity then edits that group.
 */
public static String  _changesettings() throws Exception{
mostCurrent._fontsettingsactivity._module = "QURANDOA";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._fontsettingsactivity.getObject()));
return "";
}
/**
 * Stops any page load and disables JavaScript before finishing.
 */
public static String  _exitactivity() throws Exception{
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Always returns False. For the back key it first calls _exitactivity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Looks up entry pageno - 1, so page 1 reads element 0. It stores the trimmed fields in the static
 * text fields and returns a full XHTML page. The field values are inserted as they are, so markup
 * inside them, such as <br/>, is rendered. Each font size comes from _fontsettings with "pt"
 * appended.
 */
public static String  _generatehtml(int _pageno) throws Exception{
StringBuilderWrapper _html = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
_html = new StringBuilderWrapper();
_mp = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DoEvents();
// A page number outside 1..size gives an index outside the list, so the lookup fails.
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdoa.Get((int) (_pageno-1))));
_title = BA.ObjectToString(_mp.Get((Object)("title")));
_title = _title.trim();
_arabic = BA.ObjectToString(_mp.Get((Object)("arabic")));
_arabic = _arabic.trim();
_indo = BA.ObjectToString(_mp.Get((Object)("indo")));
_indo = _indo.trim();
_surah = BA.ObjectToString(_mp.Get((Object)("surah")));
_surah = _surah.trim();
_html.Initialize();
_html.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<title>Do'a dalam Al-Quran (").Append(BA.NumberToString(_pageno)).Append(")").Append("</title>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF8'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<meta http-equiv='Content-Language' content='ar'/>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<style type='text/css'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("@font-face {").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("font-family: ArabicFont1;").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// The Arabic class uses the same asset font that _showdoa loads for the label path.
_html.Append("src: url('file:///android_asset/dejavusans.ttf') format('truetype');").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("}").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append(".TitleText").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("{").Append(anywheresoftware.b4a.keywords.Common.CRLF);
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
_html.Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</head>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<table width='100%'>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='center'><div class='TitleText'><b>").Append(_title).Append("</b></div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='right'><br/><div class='ArabicText' dir='rtl' lang='ar'>").Append(_arabic).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='justify'><br/><div class='TranslationText'>").Append(_indo).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("<tr><td align='right'><br/><div class='ReferenceText'>").Append(_surah).Append("</div></td></tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</table>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_html.Append("</html>");
if (true) return _html.ToString();
return "";
}
/**
 * Runs through the globals event on each afterFirstLayout. It gives the new instance fresh
 * wrappers, resets the four text fields and records the SDK level. _fontsettings stays empty until
 * _activity_create loads it.
 */
public static String  _globals() throws Exception{
mostCurrent._rr = new Reflection();
mostCurrent._abtop = new clsmyactionbar();
mostCurrent._abbottom = new clsactionbar();
mostCurrent._pnlbg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._wvxtender = new thalmy.webviewxtended.xtender();
mostCurrent._wvextras = new uk.co.martinpearman.b4a.webviewextras.WebViewExtras();
mostCurrent._wvsettings = new uk.co.martinpearman.b4a.webviewsettings.WebViewSettings();
mostCurrent._lstdoa = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmalay = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsurah = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scvbg = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
_sdk = mostCurrent._p.getSdkVersion();
_title = "";
_arabic = "";
_indo = "";
_surah = "";
mostCurrent._fontsettings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * The page arrives as a string and is parsed through Double, so "3" and "3.0" both mean page 3.
 * Below SDK 11 the labels are filled synchronously and the progress bar is hidden at once.
 * Otherwise the HTML is loaded, the timer starts, and _webview1_pagefinished hides the bar.
 * _pagenumber is updated before the bottom bar is rebuilt, so its buttons reflect the new page.
 */
public static String  _gotopage(String _pageno) throws Exception{
String _html = "";
mostCurrent._abtop._showprogressbar();
if (_sdk<11) { 
_showdoa((int) (Double.parseDouble(_pageno)));
mostCurrent._abtop._hideprogressbar();
 }else {
_html = _generatehtml((int) (Double.parseDouble(_pageno)));
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.LoadHtml(_html);
 };
_pagenumber = (int) (Double.parseDouble(_pageno));
_showactionbarbottom();
return "";
}
/**
 * Synchronously reads doa/doa_alquran.json from the assets and parses one top-level object. Its
 * "doas" list becomes _lstdoa. A progress dialog and the top bar's progress indicator are shown
 * for the duration of the read.
 */
public static String  _loaddoa() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_mm = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading data ..."));
mostCurrent._abtop._showprogressbar();
_p.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"doa/doa_alquran.json"));
_mm = _p.NextObject();
mostCurrent._lstdoa.setObject((java.util.List)(_mm.Get((Object)("doas"))));
mostCurrent._abtop._hideprogressbar();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Does nothing on page 1, so the page never goes below 1.
 */
public static String  _mnubackward_click(clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _icon) throws Exception{
if (_pagenumber>1) { 
_gotopage(BA.NumberToString(_pagenumber-1));
 };
return "";
}
/**
 * Does nothing once _pagenumber equals the list size. With N entries, page N is the last one
 * reachable.
 */
public static String  _mnuforward_click(clsactionbar _actionbar,anywheresoftware.b4a.objects.ConcreteViewWrapper _icon) throws Exception{
if (_pagenumber<mostCurrent._lstdoa.getSize()) { 
_gotopage(BA.NumberToString(_pagenumber+1));
 };
return "";
}
/**
 * Process-level reset: the page goes back to "none shown" and a new, uninitialised timer is
 * created. _activity_create initialises the timer.
 */
public static String  _process_globals() throws Exception{
_pagenumber = (int) (0);
_tmrload = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Reloads the settings under "QURANDOA" and re-renders the current page, so new font sizes take
 * effect without changing page.
 */
public static String  _reloadfontsettings() throws Exception{
mostCurrent._fontsettings = mostCurrent._modmyfunc._loadfontsettings(mostCurrent.activityBA,"QURANDOA");
_gotopage(BA.NumberToString(_pagenumber));
return "";
}
/**
 * Builds the title list in the same order as _lstdoa, so a position in it maps straight to a page.
 * _mm is one wrapper that is re-pointed at each entry in turn. An empty _lstdoa gives a limit of
 * -1, so the loop is skipped.
 */
public static String  _selectdoa() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
int _i = 0;
int _a = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_mm = new anywheresoftware.b4a.objects.collections.Map();
_lst.Initialize();
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._lstdoa.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_mm.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdoa.Get(_i)));
_lst.Add(_mm.Get((Object)("title")));
 }
};
new id();
// Only a result above -1 changes the page. The result + 1 is used as the page number.
_a = id.InputList1(_lst,"Pilihan Do'a",mostCurrent.activityBA);
// the list index is zero-based, pages start at 1
if (_a>-1) { 
_gotopage(BA.NumberToString(_a+1));};
return "";
}
/**
 * Builds the share text from blank lines, the title, the Arabic text, the translation with <br/>
 * turned into newlines, and the reference. It then opens a send chooser for plain text. Below SDK
 * 11 the Arabic comes from the label, which holds the reshaped text from _showdoa. Any exception
 * is shown in an error box with its message.
 */
public static String  _sharedoa() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
String _s = "";
try { _in = new anywheresoftware.b4a.objects.IntentWrapper();
_s = "";
_s = "\n\n"+_title+"\n\n";
if (_sdk<11) { 
_s = _s+mostCurrent._lblarabic.getText();
 }else {
_s = _s+_arabic;
 };
_s = _s+"\n\n"+_indo.replace("<br/>","\n");
_s = _s+"\n\n"+_surah;
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.SUBJECT","Do'a dalam Al-Quran");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_s));
_in.WrapAsIntentChooser("Select Application");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"Ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Rebuilt on every page change. All buttons are removed, then previous and next are added, each
 * 100 dip wide. At a boundary the dimmed icon is used, with no event and disabled. For example,
 * page 1 of 5 gets a disabled previous and an active next. A one-entry list gets both disabled.
 */
public static String  _showactionbarbottom() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn1 = null;
mostCurrent._abbottom._title.setText(BA.ObjectToCharSequence(""));
mostCurrent._abbottom._removeallbuttons();
mostCurrent._abbottom._aspanel().setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abbottom._seticonaswideastext(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abbottom._setdividerwidth((byte) (0));
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn1 = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
if (_pagenumber>1) { 
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2.png").getObject()),"",(byte) (3),(short) (1),"mnuBackward_Click","");
 }else {
_btn = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/previous2d.png").getObject()),"",(byte) (3),(short) (1),"","");
_btn.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth(_btn,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
if (_pagenumber<mostCurrent._lstdoa.getSize()) { 
_btn1 = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2.png").getObject()),"",(byte) (3),(short) (-1),"mnuForward_Click","");
 }else {
_btn1 = mostCurrent._abbottom._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action3/next2d.png").getObject()),"",(byte) (3),(short) (-1),"","");
_btn1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._abbottom._setfixedwidth(_btn1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
return "";
}
/**
 * Places the top bar at y 0 with a height of 42 dip and the event prefix "AB1", which routes
 * clicks to _ab1_itemclicked. The list icon is added as home action 0, and share and settings as
 * actions 1 and 2, matching the switch there.
 */
public static String  _showactionbartop() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd2 = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/list.png").getObject()));
_bd1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_bd2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_settings.png").getObject()));
mostCurrent._abtop._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"AB1",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._abtop._settitle("Do'a dalam Al-Quran");
mostCurrent._abtop._addhomeaction((int) (0),_bd);
mostCurrent._abtop._addaction((int) (1),_bd1);
mostCurrent._abtop._addaction((int) (2),_bd2);
return "";
}
/**
 * Fills the four labels for page pageno and stacks them. It sets the scroll panel's height to
 * their total height plus margins. The Arabic text is passed through ArabicReshaper and shown in
 * the dejavusans.ttf asset font.
 */
public static String  _showdoa(int _pageno) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.StringUtils _st = null;
int _h = 0;
String _s = "";
TypefaceWrapper _tf = null;
ArabicReshaper _ar = null;
String _reshaped = "";
int _a = 0;
_mp = new anywheresoftware.b4a.objects.collections.Map();
anywheresoftware.b4a.keywords.Common.DoEvents();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstdoa.Get((int) (_pageno-1))));
_title = BA.ObjectToString(_mp.Get((Object)("title")));
_title = _title.trim();
_arabic = BA.ObjectToString(_mp.Get((Object)("arabic")));
_arabic.trim();
_indo = BA.ObjectToString(_mp.Get((Object)("indo")));
_indo = _indo.trim();
_surah = BA.ObjectToString(_mp.Get((Object)("surah")));
_surah = _surah.trim();
mostCurrent._abtop._settitle("Doa dalam Al-quran ("+BA.NumberToString(_pageno)+")");
_st = new anywheresoftware.b4a.objects.StringUtils();
_h = 0;
// labels are stacked vertically, each sized to its measured text height
mostCurrent._lbltitle.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TitleFontSize")))));
mostCurrent._lbltitle.setText(BA.ObjectToCharSequence(_title));
_h = _st.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbltitle.getObject()),BA.ObjectToCharSequence(_title));
mostCurrent._lbltitle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lbltitle.setHeight(_h);
// Each label's top is the previous label's top plus its height plus 15 dip. The running value is
// kept as a string in _s and parsed back. At density 1, with heights 30, 100, 50 and 20, the tops
// are 15, 60, 175 and 240.
_s = BA.NumberToString(_h+mostCurrent._lbltitle.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_tf = new TypefaceWrapper();
_ar = new ArabicReshaper();
_tf.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("dejavusans.ttf")));
// The Arabic text is trimmed at this point, before reshaping.
_reshaped = _ar.reshape(_arabic.trim());
mostCurrent._lblarabic.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ArabicFontSize")))));
mostCurrent._lblarabic.setText(BA.ObjectToCharSequence(_reshaped));
mostCurrent._lblarabic.setTypeface((android.graphics.Typeface)(_tf.getObject()));
mostCurrent._lblarabic.setTop((int)(Double.parseDouble(_s)));
_h = _st.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblarabic.getObject()),BA.ObjectToCharSequence(_reshaped));
mostCurrent._lblarabic.setHeight(_h);
_s = BA.NumberToString(_h+mostCurrent._lblarabic.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lblmalay.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("TranslationFontSize")))));
mostCurrent._lblmalay.setText(BA.ObjectToCharSequence(_indo));
mostCurrent._lblmalay.setTop((int)(Double.parseDouble(_s)));
_h = _st.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblmalay.getObject()),BA.ObjectToCharSequence(_indo));
mostCurrent._lblmalay.setHeight(_h);
_s = BA.NumberToString(_h+mostCurrent._lblmalay.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._lblsurah.setTextSize((float) (BA.ObjectToNumber(mostCurrent._fontsettings.Get((Object)("ReferenceFontSize")))));
mostCurrent._lblsurah.setText(BA.ObjectToCharSequence(_surah));
mostCurrent._lblsurah.setTop((int)(Double.parseDouble(_s)));
_h = _st.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblsurah.getObject()),BA.ObjectToCharSequence(_surah));
mostCurrent._lblsurah.setHeight(_h);
// The panel height is the last label's bottom plus 15 dip. In the example above that is 240 + 20 +
// 15 = 275, so the scroll view covers all four labels.
_a = (int) (_h+mostCurrent._lblsurah.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
mostCurrent._scvbg.getPanel().setHeight(_a);
return "";
}
/**
 * Writes the web view's load progress into the top bar title every 200 ms, for example "Loading
 * 40% ...". It stops itself only when the text is exactly "100%".
 */
public static String  _tmrload_tick() throws Exception{
String _s = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
_s = BA.NumberToString(mostCurrent._wvxtender.getProgress(mostCurrent._webview1.getObject()))+"%";
mostCurrent._abtop._settitle("Loading "+_s+" ...");
if ((_s).equals("100%")) { 
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Stops the progress timer and hides the indicator. It then shows the loaded page's title, which
 * for generated pages is the <title> set in _generatehtml.
 */
public static String  _webview1_pagefinished(String _url) throws Exception{
mostCurrent._abtop._hideprogressbar();
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
return "";
}
/**
 * Restarts the progress display for a navigation and returns False, so the web view keeps loading
 * the URL itself.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._abtop._showprogressbar();
mostCurrent._abtop._settitle(mostCurrent._wvxtender.getTitle(mostCurrent._webview1.getObject()));
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
}
