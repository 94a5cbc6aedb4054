/*
 * Shows the stored push-notification messages in a WebView inside an Android activity that runs on
 * the B4A runtime, and lets the user select, copy, share or delete them. Android lifecycle
 * callbacks forward into processBA, which raises named events such as activity_create,
 * activity_resume and activity_pause that reach the static underscore methods further down.
 * _showmessages reads the GCM_History table in syscfg.dat through _generatehtml and loads the page
 * it returns. Script in that page calls SelectMessage and DeselectMessage, which keep _recids in
 * step with the highlighted rows. The action bar and popup handlers then act on _recids, while the
 * tmrLoad timer shows load progress in the title until the page finishes.
 */
package com.syvelia.pas.touch.n.get;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.maximus.quickpopup.quickpopup;

import de.amberhome.quickaction.ActionItem;

import flm.b4a.betterdialogs.BetterDialogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import thalmy.webviewxtended.xtender;

import uk.co.martinpearman.b4a.webviewextras.WebViewExtras;
import uk.co.martinpearman.b4a.webviewsettings.WebViewSettings;

public class showgcmactivity extends Activity implements B4AActivity{
	/**
	 * The instance that is currently shown. onCreate and onResume set it and onPause clears it.
	 * Every static handler below reaches the views through it, so those handlers expect an
	 * instance to be current when they run.
	 */
	public static showgcmactivity mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width, and reset by each onCreate. A
	 * true value stops any poll that is still posted from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. afterFirstLayout
	 * passes it to activity_create and to the shell event, then sets it to false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes that
     * instance, so only one copy of this activity stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    /**
     * _globals replaces the first nine of these UI objects with new ones on every activity create.
     * The static handlers reach them through mostCurrent.
     */
    public Reflection _rr = null;
    public clsmyactionbar _ab = null;
    public quickpopup _pm = null;
    public BetterDialogs _bd = null;
    public PanelWrapper _pnlbg = null;
    public WebViewWrapper _webview1 = null;
    public xtender _wvxtender = null;
    public WebViewExtras _wvextras = null;
    public WebViewSettings _wvsettings = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public sendpushmessage _sendpushmessage = null;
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
    public shahihbukharicontent _shahihbukharicontent = null;
    public shahihmuslimcontent _shahihmuslimcontent = null;
    public shahihmuslimchapter _shahihmuslimchapter = null;
    public shahihmuslimbook _shahihmuslimbook = null;
    public fontsettingsactivity _fontsettingsactivity = null;
    public statemanager _statemanager = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        // processBA is created only once per process, so this branch also sets the device scale
        // only once. A later onCreate in the same process takes the else branch, which finishes
        // any earlier instance that is still alive.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.showgcmactivity");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showgcmactivity).");
				p.finish();
			}
		}
        // The activity is marked paused until afterFirstLayout or ResumeMessage clears the flag.
        // Until then, the runtime treats this instance as not yet running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to run before setContentView on the next lines, because Android
        // rejects window features once content has been set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The old activity-level BA is dropped here. afterFirstLayout sets a new one once the
        // layout has been measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

	 /**
	  * Polls every 5 ms until the root layout has a width. It stops early when the first layout
	  * has already been handled or when no instance is current, for example after onPause.
	  */
	 static class WaitForLayout implements Runnable {
		 public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
            } else {
            	// Copies the measured height and width into the layout params, so the layout keeps
            	// the size it was measured at.
            	mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            	mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            	afterFirstLayout = true;
            	mostCurrent.afterFirstLayout();
            }
		}
	}
	/**
	 * Runs once per created instance after the first measurement. It builds the activity-level BA
	 * and the ActivityWrapper, raises globals and activity_create, and then raises the first
	 * activity_resume itself.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		
		activityBA = new BA(this, layout, processBA, "com.syvelia.pas.touch.n.get", "com.syvelia.pas.touch.n.get.showgcmactivity");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the counter for view ids, so the views created by this activity are numbered from
        // the start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.syvelia.pas.touch.n.get.showgcmactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. _activity_create calls Initialize on _pnlbg and _webview1, and those
        // objects exist only after the globals event has run _globals. Raising activity_create
        // first would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showgcmactivity) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because another instance may have become current while activity_create
		// ran. In that case this instance skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showgcmactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so the options menu
        // is built again with any items added during activity_create.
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
		// The list is created on the first item. If no item is ever added it stays null, and
		// onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Any reflection failure is printed to the log and does not stop the
            // menu from being built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu, so the items below are not added.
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
				        // Items marked addToBar get setShowAsAction(1) through reflection, which
				        // is done only on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item named "Refresh" raises
			// "refresh_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item whose id equals this constant raises activity_actionbarhomeclick and is consumed.
    // Any other item goes to the default handling.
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
    // The hook's return value is ignored, so the menu is always shown.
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
       // The event is raised only when a handler exists, so an activity without one does no work
       // here.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * _showactionbar passes this class object to the action bar as its owner.
     */
    public static Class<?> getObject() {
		return showgcmactivity.class;
	}
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static BA processBA;
	BA activityBA;
    /**
     * These are cached after the first key event, so subExists is looked up only once per instance
     * for each event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
 // The hook is asked first. When it returns true, activity_keypress is not raised.
 if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
     return true;
if (onKeySubExist == null)
onKeySubExist = processBA.subExists("activity_keypress");
if (onKeySubExist) {
    // On API 18 and later the back key is handled on a later handler turn, and the event is
    // reported as consumed right away. Every other key is handled on this call.
    if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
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
     * Carries a key code to runDirectly, either posted to the handler or called directly from
     * onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A missing (null) result or a true result consumes the key. A false result lets the
            // default handling run, except for the back key.
            if (res == null || res == true)
                return true;
            // the keypress sub declined the back key, so close the activity here
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Follows the same pattern as onKeyDown but with no back-key special case: a null or true
        // result from activity_keyup consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
        	Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent stores the new intent, so later calls to getIntent see it instead of the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when the activity was paused before afterFirstLayout created _activity, or
        // when another instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (showgcmactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume no instance is current. Posted ResumeMessage and WaitForLayout
        // runs therefore stop early.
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
		// The reference is cleared so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume after a create comes from afterFirstLayout instead. That is why only
        // later resumes post a ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly. When it runs, it raises activity_resume only if that same
      * activity is still the current one.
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
            BA.LogInfo("** Activity (showgcmactivity) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The request and result codes go to the hook, but the data intent goes only to processBA.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, and a grant result of 0 is
        // sent as true. For example, two permissions with results {0, -1} raise (p0, true) and
        // then (p1, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * These are process-wide. _tmrload ticks every 200 ms while enabled, _recids holds the ids of
 * highlighted rows, and _x and _y hold the WebView scroll saved on pause.
 */
public static anywheresoftware.b4a.objects.Timer _tmrload = null;
public static anywheresoftware.b4a.objects.collections.List _recids = null;
public static int _x = 0;
public static int _y = 0;
public static String _htmlcss = "";

public static void initializeProcessGlobals() {
             try {
                // Runs initializeProcessGlobals of the package's main class by reflection. Any
                // failure is rethrown as a RuntimeException, which stops afterFirstLayout.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Action ids come from _showactionbar: 0 is the home action, 1 share, 2 copy, 3 delete and 4
 * refresh. For 99, the popup is shown anchored to that action's view. Any other id is ignored.
 */
public static String  _ab_itemclicked(int _itemid) throws Exception{
switch (_itemid) {
case 0: {
_exitactivity();
 break; }
case 1: {
_shareselectedmessages();
 break; }
case 2: {
_copyselectedmessages();
 break; }
case 3: {
_deleteselectedmessages();
 break; }
case 4: {
_showmessages();
 break; }
case 99: {
mostCurrent._pm.show((android.view.View)(mostCurrent._ab._getactionview(_itemid).getObject()));
 break; }
}
;
return "";
}
/**
 * Item ids match _createoverflowmenu. Id 1 starts the sendpushmessage activity, 2 subscribes, 3
 * unsubscribes, 4 deletes all messages and 9 exits. Other ids do nothing.
 */
public static String  _ac_click(int _actionitem_id,int _item_id) throws Exception{
switch (_item_id) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._sendpushmessage.getObject()));
 break; }
case 2: {
_subscribe();
 break; }
case 3: {
_unsubscribe();
 break; }
case 4: {
_deleteallmessages();
 break; }
case 9: {
_exitactivity();
 break; }
}
;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The action bar is built first. The panel then starts below its 42 dip height. For example, if
// the activity is 800 px tall and 42 dip is 63 px, the panel sits at y = 63 with a height of 737
// px.
_showactionbar();
mostCurrent._pnlbg.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlbg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))));
mostCurrent._webview1.Initialize(mostCurrent.activityBA,"WebView1");
// The WebView fills the panel, using the panel size set by AddView just above.
mostCurrent._pnlbg.AddView((android.view.View)(mostCurrent._webview1.getObject()),(int) (0),(int) (0),mostCurrent._pnlbg.getWidth(),mostCurrent._pnlbg.getHeight());
// The reflection target is set to the WebView and then to the object its getSettings returns, so
// RunMethod2 below calls setPluginsEnabled on the settings.
mostCurrent._rr.Target = (Object)(mostCurrent._webview1.getObject());
mostCurrent._rr.Target = mostCurrent._rr.RunMethod("getSettings");
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<18) { 
mostCurrent._rr.RunMethod2("setPluginsEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");};
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setJavaScriptEnabled((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setAcceptCookie((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvxtender.setPluginState((android.webkit.WebView)(mostCurrent._webview1.getObject()),"ON");
// The page script calls Java through the name "B4A". The HighLightTR function in _generatehtml
// depends on this name for B4A.CallSub.
mostCurrent._wvextras.addJavascriptInterface(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"B4A");
mostCurrent._wvextras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webview1.getObject()),"");
mostCurrent._wvsettings.setAllowFileAccess((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setAppCacheEnabled((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setDOMStorageEnabled((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setLoadsImagesAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wvsettings.setJavaScriptCanOpenWindowsAutomatically((android.webkit.WebView)(mostCurrent._webview1.getObject()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The overflow popup is built only here. A change in admin or subscription state shows in the menu
// only after the activity is created again.
_createoverflowmenu();
// The timer is set up but left disabled. _showmessages and _webview1_overrideurl turn it on. No
// messages are loaded here; the first load comes from _activity_resume.
_tmrload.Initialize(processBA,"tmrLoad",(long) (200));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Returning False means HandleKeyDelayed.runDirectly also calls finish() for the back key after
// _exitactivity. Other keys return false and go to the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitactivity();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The scroll position is saved only when the activity is not being closed by the user. After a
// user close, _x and _y keep their earlier values.
if (anywheresoftware.b4a.keywords.Common.Not(_userclosed)) { 
_x = (int) (mostCurrent._wvxtender.getScrollX((android.webkit.WebView)(mostCurrent._webview1.getObject())));
_y = (int) (mostCurrent._wvxtender.getScrollY((android.webkit.WebView)(mostCurrent._webview1.getObject())));
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Reloading clears the selection. The scroll then goes back to the offsets saved on the last
// pause, or to 0,0 as set by _process_globals.
_showmessages();
mostCurrent._wvxtender.scrollTo((android.webkit.WebView)(mostCurrent._webview1.getObject()),_x,_y);
return "";
}
public static String  _copyselectedmessages() throws Exception{
String _finalresult = "";
_finalresult = "";
// Mode "c" gets the selected text without the share footer that mode "s" appends.
_finalresult = _getselectedmessages("c");
b4a.util.BClipboard.setText(mostCurrent.activityBA,_finalresult);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Mesej telah disalin ke clipboard"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _createoverflowmenu() throws Exception{
ActionItem _item = null;
_item = new ActionItem();
// The event prefix "AC" routes the popup's clicks to _ac_click.
mostCurrent._pm.Initialize(processBA,"AC");
// "Send Message" is added only when main._ispmadmin is true.
if (mostCurrent._main._ispmadmin) { 
_item.Initialize((int) (1),"Send Message",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pm.addActionItem(_item);
 };
// Exactly one of Subscribe (id 2) or Unsubscribe (id 3) is added. Unsubscribe appears only when
// _gcm_isregistered equals "Y".
if ((mostCurrent._modmyfunc._gcm_isregistered).equals("Y") == false) { 
_item.Initialize((int) (2),"Subscribe",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pm.addActionItem(_item);
 }else {
_item.Initialize((int) (3),"Unsubscribe",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pm.addActionItem(_item);
 };
_item.Initialize((int) (4),"Empty",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pm.addActionItem(_item);
_item.Initialize((int) (9),"Exit",(android.graphics.drawable.Drawable)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._pm.addActionItem(_item);
return "";
}
public static String  _deleteallmessages() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
// Nothing happens unless the user confirms in the _yesno dialog.
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to delete all messages in then notification box","Confirmation",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) { 
_sql1 = new anywheresoftware.b4a.sql.SQL();
// Opens syscfg.dat in the internal directory with the create flag set to False.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) { 
try {
// Removes every row of Gcm_History. The list is then reloaded and a status box is shown.
_sql1.ExecNonQuery("DELETE FROM Gcm_History");
_sql1.Close();
_showmessages();
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("All messages has been deleted !"),BA.ObjectToCharSequence("Status"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/info2.png").getObject()),mostCurrent.activityBA);
 } 
       catch (Exception e29) {
			// Any failure is recorded as the last exception, and its message is shown in an error
			// box.
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
 };
 };
return "";
}
public static String  _deleteselectedmessages() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
int _i = 0;
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to delete the selected messages in then notification box","Confirmation",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) { 
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) { 
try {
{
final int step10 = 1;
// The loop runs from 0 to size - 1 with step 1. For _recids [17, 23] it runs two DELETE
// statements, one per id. An empty list gives limit -1, so no row is deleted but the success box
// is still shown.
final int limit10 = (int) (_recids.getSize()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
// Each stored id is converted to a long and bound as the statement's single parameter.
_sql1.ExecNonQuery2("DELETE FROM Gcm_History WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.ObjectToLongNumber(_recids.Get(_i)))}));
 }
};
_sql1.Close();
_showmessages();
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("The selected messages has been deleted !"),BA.ObjectToCharSequence("Status"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/info2.png").getObject()),mostCurrent.activityBA);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
 };
 };
return "";
}
public static String  _deselectmessage(String _position) throws Exception{
long _recid = 0L;
int _i = 0;
_recid = 0L;
// The position string from the page is parsed as a double and then cast to long, so "23" becomes
// 23L and matches the Long values that _selectmessage stores.
_recid = (long) (Double.parseDouble(_position));
if (anywheresoftware.b4a.keywords.Common.Not(_recids.IsInitialized())) { 
_recids.Initialize();
 };
_i = 0;
// Only the first matching entry is removed. For example, with [17, 23], deselecting "23" leaves
// [17] and the share, copy and delete actions stay visible.
_i = _recids.IndexOf((Object)(_recid));
if (_i!=-1) { 
_recids.RemoveAt(_i);
 };
// The three selection actions are hidden only once no selected id is left.
if (_recids.getSize()>0) { 
 }else {
mostCurrent._ab._setactionvisibility((int) (1),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._setactionvisibility((int) (2),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._setactionvisibility((int) (3),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _exitactivity() throws Exception{
// _recids is process-wide, so it is cleared here and the selection does not carry into the next
// time the activity is opened.
if (_recids.IsInitialized()) { 
_recids.Clear();};
mostCurrent._webview1.StopLoading();
mostCurrent._webview1.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _generatehtml() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _totalrow = 0;
int _i = 0;
String _evenchecklistitem1 = "";
String _oddchecklistitem2 = "";
String _datestr = "";
// DoEvents lets pending UI messages run before the database work and again on each row below.
anywheresoftware.b4a.keywords.Common.DoEvents();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.False);
// If the database cannot be opened the method returns "", and _showmessages then loads an empty
// page.
if (anywheresoftware.b4a.keywords.Common.Not(_sql1.IsInitialized())) { 
return "";
 };
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// Rows are ordered newest first. The columns are used by position: 0 is Id, 1 is TimeStamp and 2
// is Message.
_cur.setObject(_sql1.ExecQuery("SELECT Id, TimeStamp, Message, ReadStatus FROM GCM_History ORDER BY TimeStamp DESC"));
_totalrow = _cur.getRowCount();
_sb.Initialize();
_sb.Append("<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>").Append("\n");
_sb.Append("<html xmlns='http://www.w3.org/1999/xhtml'>").Append("\n");
_sb.Append("<head>").Append("\n");
_sb.Append("<meta http-equiv='Content-Type' content='text/html;charset=UTF8'>").Append("\n");
_sb.Append("<meta name='viewport' content='width=device-width, initial-scale=1.0'>").Append("\n");
_sb.Append("<title>Notifikasi</title>").Append("\n");
_sb.Append("<style type='text/css'>").Append("\n");
_sb.Append("#main {width: 100%; display: -webkit-flex; -webkit-flex-wrap: wrap; display: flex; flex-wrap: wrap;}").Append("\n");
_sb.Append("table {width: 100%; border-collapse: collapse; border: 0px solid #cceeff; text-align: left;}").Append("\n");
_sb.Append("th {font-weight: bold; background-color: #aaccff; border-bottom: 0px solid #cceeff;}").Append("\n");
_sb.Append("td, th {width: 100%; padding: 4px 5px;}").Append("\n");
_sb.Append(".odd {background-color: #ddeeff; } .odd td { border-bottom: 0px solid #cceeff;}").Append("\n");
_sb.Append(".datetext {font-size: 11px; font-style: italic;}").Append("\n");
_sb.Append(".messagetext {width: 100%; overflow-wrap: break-word; word-wrap:break-word; display:inline-block; }").Append("\n");
_sb.Append("a { text-decoration:none; color: #0000ff; }").Append("\n");
_sb.Append("</style>").Append("\n");
// clicking a row toggles its highlight and reports the record id back to SelectMessage / DeselectMessage
_sb.Append("<script type='text/javascript'>").Append("\n");
// A row counts as selected only when its inline background reads back as the highlight value. Any
// other value, including the empty inline style of an untouched row, selects it.
_sb.Append("function HighLightTR(el,oddrow,recid){").Append("\n");
_sb.Append("  var oldColor = el.style.backgroundColor;").Append("\n");
_sb.Append("  if (oldColor != 'rgb(255, 255, 187)') {").Append("\n");
_sb.Append("     el.style.backgroundColor = '#ffffbb'; ").Append("\n");
_sb.Append("     B4A.CallSub('SelectMessage',true,recid);").Append("\n");
// The oddrow argument decides which colour a deselected row gets back, white or the odd-row
// colour, so it matches the row's CSS class.
_sb.Append("  } else if (oddrow == true) { ").Append("\n");
_sb.Append("      el.style.backgroundColor = '#ddeeff'; ").Append("\n");
_sb.Append("     B4A.CallSub('DeselectMessage',true,recid);").Append("\n");
_sb.Append("  } else { ").Append("\n");
_sb.Append("      el.style.backgroundColor = '#ffffff'; ").Append("\n");
_sb.Append("     B4A.CallSub('DeselectMessage',true,recid);").Append("\n");
_sb.Append("  } ").Append("\n");
_sb.Append("}").Append("\n");
_sb.Append("</script>").Append("\n");
_sb.Append("</head>").Append("\n");
_sb.Append("<body>").Append("\n");
_sb.Append("<table>").Append("\n");
if (_totalrow>0) { 
final int limit = _totalrow-1;
for (_i = 0; _i <= limit; _i++) {
anywheresoftware.b4a.keywords.Common.DoEvents();
_cur.setPosition(_i);
// For the row at cursor index 0 with Id 17, the even handler becomes "HighLightTR(this,false,17)".
// The id is written as a bare number, and that is what _selectmessage and _deselectmessage later
// parse.
_evenchecklistitem1 = "\"HighLightTR(this,false,"+BA.NumberToString(_cur.GetInt2((int) (0)))+")\"";
_oddchecklistitem2 = "\"HighLightTR(this,true,"+BA.NumberToString(_cur.GetInt2((int) (0)))+")\"";
// Even indexes get a plain row and odd indexes get class "odd". Index 0 is the newest message.
if (_i%2==0) { 
_sb.Append("<tr onclick=").Append(_evenchecklistitem1).Append(">").Append("\n");
 }else {
_sb.Append("<tr class='odd' onclick=").Append(_oddchecklistitem2).Append(">").Append("\n");
 };
_sb.Append("<td>");
_sb.Append("<br/><span class='datetext'>");
// These setters are static on DateTime, so the dd-MM-yyyy and HH:mm:ss formats stay in effect
// after this method returns.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yyyy");
// The TimeStamp column is read as a long and formatted with the date format and the time format
// set around it.
_datestr = anywheresoftware.b4a.keywords.DateTime.Date(_cur.GetLong2((int) (1)));
anywheresoftware.b4a.keywords.DateTime.setTimeFormat("HH:mm:ss");
_sb.Append(_datestr+"&nbsp;"+anywheresoftware.b4a.keywords.DateTime.Time(_cur.GetLong2((int) (1)))).Append("</span></br>");
_sb.Append("<span class='messagetext'>").Append(_cur.GetString2((int) (2))).Append("</span>");
_sb.Append("<br/><br/>");
_sb.Append("</td>");
_sb.Append("</tr>").Append("\n");
 }
 }else {
// An empty history gives a single row with no click handler, so nothing can be selected.
_sb.Append("<tr>");
_sb.Append("<td>No message found !</td>");
_sb.Append("</tr>").Append("\n");
 };
// The cursor and the database are closed before the closing tags are added.
_cur.Close();
_sql1.Close();
_sb.Append("</table>").Append("\n");
_sb.Append("</body>").Append("\n");
_sb.Append("</html>");
return _sb.ToString();
}
public static String  _getselectedmessages(String _mode) throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _result = "";
String _msg = "";
int _i = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"syscfg.dat",anywheresoftware.b4a.keywords.Common.False);
if (_sql1.IsInitialized()) { 
try {
// Ids are visited in the order they were selected, not in timestamp order. An id with no matching
// row adds nothing.
final int limit = _recids.getSize()-1;
_result = "";
for (_i = 0; _i <= limit; _i++) {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The long id is turned into its decimal string and bound as the query parameter.
_cur.setObject(_sql1.ExecQuery2("SELECT * FROM Gcm_History WHERE id = ?",new String[]{BA.NumberToString(BA.ObjectToLongNumber(_recids.Get(_i)))}));
if (_cur.getRowCount()>0) { 
_cur.setPosition((int) (0));
_msg = _cur.GetString("Message");
// Only mode "s" appends the share footer to each message.
if ((_mode).equals("s")) { 
_msg = _msg+"\n\n>>> Dikongsi dari applikasi PAS Touch 'n Get ( http://share.example/app )";
 };
// Messages are joined with three newlines. For example, "A" and "B" give "A\n\n\nB".
if ((_result).equals("")) { 
_result = _msg;
 }else {
_result = _result+"\n\n\n"+_msg;
 };
 };
_cur.Close();
 }
_sql1.Close();
// The joined text goes to _removepattern with a <br> pattern and a newline, and then to
// _removehtmltags.
_result = mostCurrent._modmyfunc._removepattern(mostCurrent.activityBA,_result,"<br[^>]*>","\n");
_result = mostCurrent._modmyfunc._removehtmltags(mostCurrent.activityBA,_result);
 } 
       catch (Exception e) {
			// On failure the error box is shown and whatever text was joined so far is returned.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Error"),"ok","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/others/failed.png").getObject()),mostCurrent.activityBA);
 };
 };
return _result;
}
public static String  _globals() throws Exception{
// These objects are created again on every activity create, so each new instance gets its own
// action bar, popup, panel and WebView.
mostCurrent._rr = new Reflection();
mostCurrent._ab = new clsmyactionbar();
mostCurrent._pm = new quickpopup();
mostCurrent._bd = new BetterDialogs();
mostCurrent._pnlbg = new PanelWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._wvxtender = new xtender();
mostCurrent._wvextras = new WebViewExtras();
mostCurrent._wvsettings = new WebViewSettings();
_htmlcss = "";
return "";
}
public static String  _process_globals() throws Exception{
_tmrload = new anywheresoftware.b4a.objects.Timer();
// The list is created but not initialized. _selectmessage and _deselectmessage initialize it on
// first use, and the other methods check IsInitialized before clearing it.
_recids = new anywheresoftware.b4a.objects.collections.List();
_x = 0;
_y = 0;
return "";
}
public static String  _selectmessage(String _position) throws Exception{
long _recid = 0L;
_recid = 0L;
_recid = (long) (Double.parseDouble(_position));
if (anywheresoftware.b4a.keywords.Common.Not(_recids.IsInitialized())) { 
_recids.Initialize();
 };
// Each select call appends one entry, and the three selection actions are then shown.
_recids.Add((Object)(_recid));
mostCurrent._ab._setactionvisibility((int) (1),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ab._setactionvisibility((int) (2),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ab._setactionvisibility((int) (3),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _shareselectedmessages() throws Exception{
String _finalresult = "";
_finalresult = "";
_finalresult = _getselectedmessages("s");
// The first two arguments are passed as empty strings, and the joined messages with their footers
// are the shared text.
mostCurrent._modmyfunc._sharetext(mostCurrent.activityBA,"","",_finalresult);
return "";
}
public static String  _showactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_back = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_share = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_copy = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_remove = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_refresh = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ic_overflow = null;
_ic_back = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic_share = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic_copy = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic_remove = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic_refresh = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic_overflow = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ic_back.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_back.png").getObject()));
_ic_share.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_share.png").getObject()));
_ic_copy.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_copy.png").getObject()));
_ic_remove.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_discard.png").getObject()));
_ic_refresh.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_refresh.png").getObject()));
_ic_overflow.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action2/ic_action_overflow.png").getObject()));
// The event prefix "AB" routes action clicks to _ab_itemclicked. The bar is placed at the top with
// a height of 42 dip, which matches the panel offset in _activity_create.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._activity,(Object)(showgcmactivity.getObject()),"AB",(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
mostCurrent._ab._settitle("Notifikasi");
mostCurrent._ab._addhomeaction((int) (0),_ic_back);
mostCurrent._ab._addaction((int) (1),_ic_share);
mostCurrent._ab._addaction((int) (2),_ic_copy);
mostCurrent._ab._addaction((int) (3),_ic_remove);
mostCurrent._ab._addaction((int) (4),_ic_refresh);
mostCurrent._ab._addaction((int) (99),_ic_overflow);
// Share, copy and delete start hidden and are shown only while _recids is not empty.
mostCurrent._ab._setactionvisibility((int) (1),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._setactionvisibility((int) (2),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._setactionvisibility((int) (3),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _showmessages() throws Exception{
String _finalhtml = "";
// The new page has no highlighted rows, so the selection is cleared and its actions are hidden to
// match.
if (_recids.IsInitialized()) { 
_recids.Clear();};
mostCurrent._ab._setactionvisibility((int) (1),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._setactionvisibility((int) (2),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._setactionvisibility((int) (3),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._showprogressbar();
_finalhtml = "";
// The HTML is built on the UI thread before loading starts. The timer is enabled so _tmrload_tick
// can show progress until _webview1_pagefinished stops it.
_finalhtml = _generatehtml();
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._webview1.LoadHtml(_finalhtml);
return "";
}
public static String  _subscribe() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawable = null;
String _msg = "";
int _choice = 0;
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_msg = "";
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon/action1/ab1_about.png").getObject()));
_msg = "<B>A</B>ssalamu'alaikum dan Salam Sejahtera.<BR/><BR/>";
_msg = _msg+"<B>M</B>elalui sistem notifikasi kami, anda akan ";
_msg = _msg+"menerima mesej daripada kami yang mengandungi maklumat tentang aktiviti-aktiviti PAS dan yang seumpamanya.<BR/><BR/>";
_msg = _msg+"<B>N</B>amun begitu, peranti (device) anda perlu didaftarkan di komputer pelayan (server) kami menggunakan satu nama/id yang unik. ";
_msg = _msg+"Untuk itu, pihak kami akan menggunakan nombor <B>IMEI</B> peranti anda sebagai unik id tersebut.<BR/><BR/>";
_msg = _msg+"<B>J</B>adi, adakah anda bersetuju?";
_choice = 0;
// Only the POSITIVE answer is handled. Any other choice leaves the subscription as it is.
_choice = mostCurrent._bd.MsgBox("<B>S</B>ila <B>B</B>aca",_msg,"<B>Y</B>a","","<B>T</B>idak",_drawable.getObject(),mostCurrent.activityBA);
switch (_choice) {
case anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE: {
// RegisterDevice is called on the push service with False, and only after _updatepolicyacceptance
// returns true.
if (mostCurrent._modmyfunc._updatepolicyacceptance(mostCurrent.activityBA,"Y")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._pushservice.getObject()),"RegisterDevice",anywheresoftware.b4a.keywords.Common.False);
 };
 break; }
}
;
return "";
}
public static String  _tmrload_tick() throws Exception{
String _percent = "";
anywheresoftware.b4a.keywords.Common.DoEvents();
// The title shows the WebView progress, for example "Loading 45% ...". The timer turns itself off
// when the text equals "100%".
_percent = BA.NumberToString(mostCurrent._wvxtender.getProgress((android.webkit.WebView)(mostCurrent._webview1.getObject())))+"%";
mostCurrent._ab._settitle("Loading "+_percent+" ...");
if ((_percent).equals("100%")) { 
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _unsubscribe() throws Exception{
if (mostCurrent._modmyfunc._yesno(mostCurrent.activityBA,"Are you sure to unsubscribe our notification service?","Confirmation",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))))) { 
// After confirmation, the same RegisterDevice sub is called on the push service with True instead
// of False.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._pushservice.getObject()),"RegisterDevice",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static boolean  _webview1_overrideurl(String _url1) throws Exception{
// Every link opened from the page is sent to an external browser through an intent, and the
// progress timer is turned on again.
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser(_url1)));
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _webview1_pagefinished(String _url1) throws Exception{
// Loading has ended, so the progress bar is hidden, the timer is stopped and the title becomes the
// loaded page's title.
mostCurrent._ab._hideprogressbar();
_tmrload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ab._settitle(mostCurrent._wvxtender.getTitle((android.webkit.WebView)(mostCurrent._webview1.getObject())));
// Resets the push service's _msgcount to 0 each time a page finishes loading.
mostCurrent._pushservice._msgcount = (int) (0);
return "";
}
}
